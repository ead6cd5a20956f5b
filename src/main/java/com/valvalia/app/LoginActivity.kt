/*
 * Shows the login screen, styles it from cached app settings and refreshes those settings from the
 * server in the background. onCreate applies the stored logo and theme color at once, then
 * fetchAppSettings saves any fresh values through AppSettingsManager and applies them again. The
 * login button checks its input and hands off to loginUser, which posts the credentials, parses
 * the raw reply, stores the session and token, and opens the dashboard. Both network calls run on
 * the IO dispatcher and switch to the main thread before touching views.
 */
package com.valvalia.app

import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.valvalia.app.api.ApiClient
import com.valvalia.app.api.SafeJsonParser
import com.valvalia.app.databinding.ActivityLoginBinding
import com.valvalia.app.models.AppSettings
import com.valvalia.app.models.LoginRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LoginActivity : AppCompatActivity() {

    private lateinit var binding: ActivityLoginBinding
    private lateinit var settingsManager: AppSettingsManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // FLAG_SECURE blocks screenshots and hides the window content in the recents screen while
        // credentials are on it.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
        
        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Must be set before applySettings, which reads logoUrl and themeColor from it; the
        // lateinit property would throw if read first.
        settingsManager = AppSettingsManager(this)

        // Apply cached settings immediately
        applySettings()

        // Fetch fresh settings from API
        fetchAppSettings()

        binding.tvGoToSignup.setOnClickListener {
            startActivity(Intent(this, SignupActivity::class.java))
        }

        binding.tvForgotPassword.setOnClickListener {
            Toast.makeText(this, "Forgot Password Clicked", Toast.LENGTH_SHORT).show()
        }
        
        binding.btnLogin.setOnClickListener {
            // Both fields are trimmed, so whitespace-only entries count as empty and the password
            // is sent without leading or trailing spaces.
            val email = binding.etEmail.text.toString().trim()
            val password = binding.etPassword.text.toString().trim()
            if (email.isNotEmpty() && password.isNotEmpty()) {
                loginUser(email, password)
            } else {
                Toast.makeText(this, "Please enter email and password", Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun fetchAppSettings() {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val response = ApiClient.apiService.getAppSettings()
                withContext(Dispatchers.Main) {
                    if (response.isSuccessful) {
                        val body = response.body()
                        // A null body or any status other than "success" leaves the cached
                        // settings untouched.
                        if (body?.status == "success") {
                            val data = response.body()?.data
                            // The data field may come back as an object or as an empty list
                            if (data != null && data !is List<*>) {
                                // Serializing data back to a JSON string and reading it again maps
                                // whatever form it was parsed into onto AppSettings' typed fields.
                                val jsonString = Gson().toJson(data)
                                val settings = Gson().fromJson(jsonString, AppSettings::class.java)
                                if (settings != null) {
                                    // Missing fields fall back to defaults so saveSettings always
                                    // gets non-null strings; an empty logo URL makes applySettings
                                    // keep the bundled logo.
                                    settingsManager.saveSettings(
                                        settings.app_name ?: "Target Vision Academy",
                                        settings.app_tagline ?: "",
                                        settings.logo_url ?: "",
                                        settings.theme_color ?: "#0D6EFD",
                                        settings.splash_bg_color ?: "#0D6EFD"
                                    )
                                    applySettings()
                                }
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                // Ignore errors, cached settings remain applied
            }
        }
    }

    private fun applySettings() {
        // With an empty URL Glide is skipped and the layout's logo stays; otherwise
        // R.drawable.logo shows until the download finishes.
        if (settingsManager.getLogoUrl().isNotEmpty()) {
            Glide.with(this)
                .load(settingsManager.getLogoUrl())
                .placeholder(R.drawable.logo)
                .into(binding.logoImage)
        }
        
        // Apply theme color to login button
        binding.btnLogin.backgroundTintList = ColorStateList.valueOf(settingsManager.getThemeColor())
    }

    private fun loginUser(email: String, password: String) {
        // Clearing the text and disabling the button lets the progress bar show in its place and
        // stops repeated taps from starting a second request; the finally block restores all
        // three.
        binding.btnLogin.setText("")
        binding.progressBar.visibility = View.VISIBLE
        binding.btnLogin.isEnabled = false

        CoroutineScope(Dispatchers.IO).launch {
            try {
                val response = ApiClient.apiService.login(LoginRequest(email, password))
                // On an error status the error body is read instead, so a server message sent with
                // a failed response still reaches the parser.
                val rawString = response.body()?.string() ?: response.errorBody()?.string()

                withContext(Dispatchers.Main) {
                    val json = SafeJsonParser.parseObject(rawString)
                    // If parsing gives null, status and message become empty, so the else branch
                    // shows the default message.
                    val status = json?.optString("status", "") ?: ""
                    val message = json?.optString("message", "") ?: ""

                    if (status == "success") {
                        val token = json?.optString("token", "") ?: ""
                        val userObj = json?.optJSONObject("user")
                        // Absent fields take defaults: with no user object the session gets id 0,
                        // name "Student", the typed email and role "student".
                        val userId = userObj?.optInt("id", 0) ?: 0
                        val userName = userObj?.optString("name", "Student") ?: "Student"
                        val userEmail = userObj?.optString("email", email) ?: email
                        val userRole = userObj?.optString("role", "student") ?: "student"

                        val sessionManager = SessionManager(this@LoginActivity)
                        sessionManager.saveUser(userId, userName, userEmail, userRole, token)

                        // The session is saved even with an empty token, but ApiClient only
                        // receives a token when one was returned.
                        if (token.isNotEmpty()) {
                            ApiClient.setToken(token)
                        }

                        Toast.makeText(this@LoginActivity, "Welcome $userName", Toast.LENGTH_SHORT).show()
                        startActivity(Intent(this@LoginActivity, DashboardActivity::class.java))
                        // Finishing removes the login screen from the back stack, so Back from the
                        // dashboard does not return here.
                        finish()

                    } else {
                        Toast.makeText(this@LoginActivity, message.ifEmpty { "Invalid email or password" }, Toast.LENGTH_SHORT).show()
                    }
                }

            } catch (e: Exception) {
                // Network and parsing failures show the error, not a credentials message.
                withContext(Dispatchers.Main) {
                    Toast.makeText(this@LoginActivity, "Error: ${e.message}", Toast.LENGTH_SHORT).show()
                }
            } finally {
                // Runs after both success and failure; on success it resets the views of an
                // activity that is already finishing.
                withContext(Dispatchers.Main) {
                    binding.btnLogin.setText("Login")
                    binding.progressBar.visibility = View.GONE
                    binding.btnLogin.isEnabled = true
                }
            }
        }
    }
}
