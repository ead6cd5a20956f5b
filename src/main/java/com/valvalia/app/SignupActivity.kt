/*
 * Collects name, email, phone and password, requires all four to be non-blank, and posts them to
 * register as a map. The outcome is folded into one nullable message and handled on the main
 * thread. Success finishes back to sign-in; any other result shows the message and lets the user
 * try again.
 */
package com.valvalia.app

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.valvalia.app.api.ApiClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SignupActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
        setContentView(R.layout.activity_signup)

        // Sign-in is the screen below this one, so going back to it is just finishing.
        findViewById<View>(R.id.tvGoToLogin).setOnClickListener { finish() }

        findViewById<View>(R.id.btnSignUp).setOnClickListener { button ->
            val keys = listOf("name", "email", "phone", "password")
            val values = listOf(R.id.etName, R.id.etEmail, R.id.etPhone, R.id.etPassword)
                .map { findViewById<EditText>(it).text.toString().trim() }
            // Values are trimmed first, so a field holding only spaces counts as empty.
            if (values.any { it.isEmpty() }) {
                Toast.makeText(this, "Please fill all fields", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // The tapped button is disabled so a second tap cannot send a second registration; it
            // is re-enabled whatever the result.
            button.isEnabled = false
            CoroutineScope(Dispatchers.IO).launch {
                // null means registered; otherwise the message to show.
                val error = try {
                    val body = ApiClient.apiService.register(keys.zip(values).toMap()).body()
                    // A non-success body without a message, or a missing body, falls back to the
                    // generic text.
                    if (body?.status == "success") null else body?.message ?: "Registration failed"
                } catch (e: Exception) {
                    "Registration failed"
                }
                withContext(Dispatchers.Main) {
                    button.isEnabled = true
                    if (error == null) {
                        Toast.makeText(this@SignupActivity, "Account created, please sign in", Toast.LENGTH_SHORT).show()
                        finish()
                    } else {
                        Toast.makeText(this@SignupActivity, error, Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
    }
}
