/*
 * Shows the signed-in user's name, email and phone, and offers logout and account deletion. The
 * user id is read from the session once in onCreate and used by both the profile fetch and the
 * delete request. A confirmed deletion reuses logout, which clears the session and restarts at
 * sign-in.
 */
package com.valvalia.app

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.valvalia.app.api.ApiClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ProfileActivity : AppCompatActivity() {

    private lateinit var session: SessionManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
        setContentView(R.layout.activity_profile)

        session = SessionManager(this)
        val userId = session.getUserId()

        findViewById<View>(R.id.btnBack).setOnClickListener { finish() }
        findViewById<View>(R.id.btnLogout).setOnClickListener { logout() }
        findViewById<View>(R.id.btnDeleteAccount).setOnClickListener {
            // Unlike the profile fetch, this coroutine is not tied to the activity's lifecycle, so
            // it keeps running if the screen closes.
            CoroutineScope(Dispatchers.IO).launch {
                val deleted = try {
                    // Only a body status of "success" counts as deleted; an HTTP error, a missing
                    // body or a thrown exception all give false, and the session is kept.
                    ApiClient.apiService.deleteMyAccount(mapOf("student_id" to userId)).body()?.status == "success"
                } catch (e: Exception) {
                    false
                }
                withContext(Dispatchers.Main) {
                    Toast.makeText(this@ProfileActivity, if (deleted) "Account deleted" else "Could not delete account", Toast.LENGTH_SHORT).show()
                    if (deleted) logout()
                }
            }
        }

        lifecycleScope.launch(Dispatchers.IO) {
            val profile = try {
                ApiClient.apiService.getProfile(userId).body()?.data
            } catch (e: Exception) {
                null
            }
            withContext(Dispatchers.Main) {
                if (profile == null) {
                    Toast.makeText(this@ProfileActivity, "Could not load profile", Toast.LENGTH_SHORT).show()
                } else {
                    // Null fields show as empty text.
                    findViewById<TextView>(R.id.tvName).text = profile.name ?: ""
                    findViewById<TextView>(R.id.tvEmail).text = profile.email ?: ""
                    findViewById<TextView>(R.id.tvPhone).text = profile.phone ?: ""
                }
            }
        }
    }

    // Clears the stored session and opens sign-in as the only screen of a new task.
    private fun logout() {
        session.logout()
        val intent = Intent(this, LoginActivity::class.java)
        // CLEAR_TASK together with NEW_TASK removes every activity in the task before
        // LoginActivity starts, so Back cannot return to signed-in screens.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
        finish()
    }
}
