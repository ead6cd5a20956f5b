/*
 * The splash screen shows the cached branding at once and starts two background requests: one
 * refreshes the branding, the other checks maintenance status. After a fixed delay it moves on to
 * the dashboard or the login screen. The isNavigated and isMaintenanceMode flags are read and
 * written only on the main thread, so the delayed navigation and the maintenance result cannot
 * both act; whichever sets a flag first wins. FLAG_SECURE is set before the content view, so the
 * screen cannot be captured in screenshots or recordings.
 */
package com.valvalia.app

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity

import com.bumptech.glide.Glide
import com.valvalia.app.api.ApiClient
import com.valvalia.app.databinding.ActivitySplashBinding

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SplashActivity : AppCompatActivity() {

    private lateinit var binding: ActivitySplashBinding
    /**
     * Makes proceedToNextScreen run at most once; showMaintenanceDialog also sets it so the
     * delayed callback cannot navigate away from the dialog.
     */
    private var isNavigated = false
    /**
     * Becomes true only when the status response reports maintenance; after that,
     * proceedToNextScreen returns without starting any activity.
     */
    var isMaintenanceMode = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val appSettings = AppSettingsManager(this)

        // Apply locally saved settings right away
        findViewById<TextView>(R.id.tvAppName).text = appSettings.getAppName()
        findViewById<TextView>(R.id.tvTagline).text = appSettings.getTagline()
        findViewById<android.view.View>(R.id.splashRoot).setBackgroundColor(appSettings.getSplashBgColor())
        val logoUrl = appSettings.getLogoUrl()
        if (logoUrl.isNotEmpty()) {
            Glide.with(this).load(logoUrl).placeholder(R.drawable.logo).into(findViewById<ImageView>(R.id.imgSplashLogo))
        }

        // Fetch latest settings in background
        fetchBranding(appSettings)

        // 🟢 Check App Status for Maintenance Mode
        checkAppStatus()

        // Fires 2000 ms after onCreate. If the status response arrives later, finish() has already
        // run, so showMaintenanceDialog sees isFinishing and returns without showing anything.
        Handler(Looper.getMainLooper()).postDelayed({
            proceedToNextScreen()
        }, 2000)
    }

    private fun checkAppStatus() {
        // The scope is not tied to the activity's lifecycle, so the request keeps running after
        // the activity finishes; any exception, including a network failure, is swallowed and
        // normal navigation goes ahead.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val response = ApiClient.apiService.getAppStatus()
                withContext(Dispatchers.Main) {
                    // Only a successful response whose maintenance_mode is exactly 1 counts; a
                    // null body, 0 or any other value leaves the flow unchanged.
                    if (response.isSuccessful && response.body()?.maintenance_mode == 1) {
                        isMaintenanceMode = true
                        showMaintenanceDialog()
                    }
                }
            } catch (e: Exception) {
                // Ignore
            }
        }
    }

    private fun proceedToNextScreen() {
        if (isFinishing || isDestroyed) return // Left before the delay ran out
        if (isNavigated) return // Already proceeded, skip
        if (isMaintenanceMode) return // Don't navigate if in maintenance mode
        isNavigated = true // Mark that we've navigated

        val sessionManager = SessionManager(this)

        // Set token if it exists
        val token = sessionManager.getToken()
        // The saved token is handed to the shared ApiClient before the next activity starts; a
        // null or empty token leaves its current token as it was.
        if (!token.isNullOrEmpty()) {
            ApiClient.setToken(token)
        }

        // Navigate to dashboard when logged in, otherwise to login
        val nextActivity = if (sessionManager.getUserId() > 0) {
            DashboardActivity::class.java
        } else {
            LoginActivity::class.java
        }

        startActivity(Intent(this, nextActivity))
        // finish removes the splash from the back stack, so pressing back from the next screen
        // does not return here.
        finish()
    }
    fun showMaintenanceDialog() {
        // सिर्फ तब dialog दिखाएं जब activity valid हो
        if (isFinishing || isDestroyed) return

        isNavigated = true // Prevent any navigation while dialog is showing

        AlertDialog.Builder(this)
            .setTitle("🔧 App Under Maintenance")
            .setMessage("We are currently performing scheduled maintenance to improve your experience. Please check back later.")
            .setCancelable(false)
            .setPositiveButton("Close App") { _, _ ->
                finishAffinity() // Closes all activities of this task
            }
            .show()
    }


    private fun fetchBranding(settings: AppSettingsManager) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val response = ApiClient.apiService.getAppSettings()
                withContext(Dispatchers.Main) {
                    // Any non-success status or failed response yields null, which leaves the
                    // locally saved settings in place.
                    val data = if (response.isSuccessful && response.body()?.status == "success") {
                        response.body()?.data
                    } else null

                    // The body data is untyped; an object is serialised back to JSON and parsed as
                    // AppSettings, while a JSON array, which arrives as a List, is skipped.
                    if (data != null && data !is List<*>) {
                        val json = com.google.gson.Gson().toJson(data)
                        val appSettings = com.google.gson.Gson().fromJson(json, com.valvalia.app.models.AppSettings::class.java)
                        if (appSettings != null) {
                            // Missing fields fall back to defaults before saving, so null values
                            // are never written over the stored settings.
                            settings.saveSettings(
                                appSettings.app_name ?: "Target Vision Academy",
                                appSettings.app_tagline ?: "",
                                appSettings.logo_url ?: "",
                                appSettings.theme_color ?: "#0D6EFD",
                                appSettings.splash_bg_color ?: "#0D6EFD"
                            )
                            // Apply visually if still on splash process
                            findViewById<TextView>(R.id.tvAppName).text = settings.getAppName()
                            findViewById<TextView>(R.id.tvTagline).text = settings.getTagline()
                            findViewById<android.view.View>(R.id.splashRoot).setBackgroundColor(settings.getSplashBgColor())
                            // The values are read back from the settings manager after saving, so
                            // the screen shows exactly what the next launch will show first.
                            val logoUrl = settings.getLogoUrl()
                            if (logoUrl.isNotEmpty()) {
                                Glide.with(this@SplashActivity).load(logoUrl).placeholder(R.drawable.logo).into(findViewById<ImageView>(R.id.imgSplashLogo))
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                // Silently pass using defaults
            }
        }
    }

}
