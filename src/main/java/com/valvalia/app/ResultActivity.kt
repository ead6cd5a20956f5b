/*
 * Reads SCORE, CORRECT, WRONG and TOTAL from the intent into four text views, each defaulting to 0
 * when absent, and offers a single button back to the dashboard.
 */
package com.valvalia.app

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity

// Shows the score TestActivity got back from the server.
class ResultActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
        setContentView(R.layout.activity_result)

        findViewById<TextView>(R.id.tvScore).text = intent.getIntExtra("SCORE", 0).toString()
        findViewById<TextView>(R.id.tvCorrect).text = intent.getIntExtra("CORRECT", 0).toString()
        findViewById<TextView>(R.id.tvWrong).text = intent.getIntExtra("WRONG", 0).toString()
        findViewById<TextView>(R.id.tvStats).text = "Total questions: ${intent.getIntExtra("TOTAL", 0)}"

        findViewById<View>(R.id.btnBackHome).setOnClickListener {
            // CLEAR_TOP finishes the activities above an existing DashboardActivity in the task,
            // so the test screens underneath are dropped from the back stack.
            startActivity(Intent(this, DashboardActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK))
            finish()
        }
    }
}
