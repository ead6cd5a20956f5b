/*
 * Fetches the signed-in user's live classes on the IO dispatcher and shows them, or an empty
 * state, on the main thread. An HTTP error or a non-success status ends as an empty list. An
 * exception gives an empty list plus a toast. Tapping a class opens LivePlayerActivity with its
 * title, course name, video URL and status as extras.
 */
package com.valvalia.app

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.valvalia.app.api.ApiClient
import com.valvalia.app.databinding.ActivityLiveClassesBinding
import com.valvalia.app.models.LiveClass
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LiveClassesActivity : AppCompatActivity() {

    private lateinit var binding: ActivityLiveClassesBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
        binding = ActivityLiveClassesBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.btnBack.setOnClickListener { finish() }
        binding.rvLiveClasses.layoutManager = LinearLayoutManager(this)

        // The user id is read before the coroutine starts, so the background code only uses the
        // value.
        val userId = SessionManager(this).getUserId()
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                val response = ApiClient.apiService.getMyLiveClasses(userId)
                // A null data list in a successful reply also counts as empty.
                val classes = if (response.isSuccessful && response.body()?.status == "success") response.body()?.data ?: emptyList() else emptyList()
                withContext(Dispatchers.Main) { showClasses(classes) }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    showClasses(emptyList())
                    Toast.makeText(this@LiveClassesActivity, "Error: ${e.message}", Toast.LENGTH_LONG).show()
                }
            }
        }
    }

    private fun showClasses(classes: List<LiveClass>) {
        binding.emptyState.visibility = if (classes.isEmpty()) View.VISIBLE else View.GONE
        // showClasses sets a new adapter every time it runs, so the list always matches the
        // classes it was given.
        binding.rvLiveClasses.adapter = LiveClassAdapter(classes) { live ->
            val intent = Intent(this, LivePlayerActivity::class.java)
            intent.putExtra("LIVE_TITLE", live.title)
            intent.putExtra("COURSE_NAME", live.course_title)
            intent.putExtra("VIDEO_URL", live.video_url)
            // The player shows its live badge only when this status equals "live", ignoring case.
            intent.putExtra("STATUS", live.status)
            startActivity(intent)
        }
    }
}
