/*
 * Shows the chapters of one course and opens the lecture list for the chosen one. The course id
 * and title come from the intent. The chapters are fetched on the IO dispatcher from the
 * course-details call for the signed-in user, and the adapter is then set on the main thread.
 * Tapping a chapter forwards the course id and title, plus the chapter's id and title, to
 * LecturesActivity.
 */
package com.valvalia.app

import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.valvalia.app.api.ApiClient
import com.valvalia.app.databinding.ActivityChaptersBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ChaptersActivity : AppCompatActivity() {

    private lateinit var binding: ActivityChaptersBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // FLAG_SECURE keeps this screen out of screenshots and screen recordings.
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
        binding = ActivityChaptersBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // A missing COURSE_ID gives 0, which is still sent to the server.
        val courseId = intent.getIntExtra("COURSE_ID", 0)
        val courseTitle = intent.getStringExtra("COURSE_TITLE") ?: ""
        binding.tvCourseTitle.text = courseTitle
        binding.btnBack.setOnClickListener { finish() }
        binding.rvChapters.layoutManager = LinearLayoutManager(this)

        lifecycleScope.launch(Dispatchers.IO) {
            try {
                val response = ApiClient.apiService.getCourseDetails(courseId, SessionManager(this@ChaptersActivity).getUserId())
                withContext(Dispatchers.Main) {
                    // A null body and a null chapters list both become an empty list, so the check
                    // below treats them the same as no chapters.
                    val chapters = response.body()?.chapters ?: emptyList()
                    // A failed HTTP code, a status other than "success", or an empty list all end
                    // in the same toast and leave the list without an adapter.
                    if (response.isSuccessful && response.body()?.status == "success" && chapters.isNotEmpty()) {
                        binding.rvChapters.adapter = ChapterAdapter(chapters) { chapter ->
                            val intent = Intent(this@ChaptersActivity, LecturesActivity::class.java)
                            intent.putExtra("COURSE_ID", courseId)
                            intent.putExtra("COURSE_TITLE", courseTitle)
                            intent.putExtra("CHAPTER_ID", chapter.id)
                            intent.putExtra("CHAPTER_TITLE", chapter.title)
                            startActivity(intent)
                        }
                    } else {
                        Toast.makeText(this@ChaptersActivity, "No chapters found", Toast.LENGTH_SHORT).show()
                    }
                }
            } catch (e: Exception) {
                // Network and parsing failures land here. The toast has to be shown on the main
                // thread, so it is switched back there.
                withContext(Dispatchers.Main) {
                    Toast.makeText(this@ChaptersActivity, "Error: ${e.message}", Toast.LENGTH_LONG).show()
                }
            }
        }
    }
}
