/*
 * Shows the lectures of one chapter. It reads the chapter and course from the launching intent,
 * fetches the whole course on a background coroutine, and then, on the main thread, picks that
 * chapter's lectures and binds them to a list. onCreate must store chapterId and courseId before
 * fetchLectures runs, because both the fetch and the click handler read those fields. Tapping a
 * lecture passes the same ids and the lecture on to CoursePlayerActivity.
 */
package com.valvalia.app

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.valvalia.app.api.ApiClient
import com.valvalia.app.databinding.ActivityLecturesBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LecturesActivity : AppCompatActivity() {
    private lateinit var binding: ActivityLecturesBinding
    private var chapterId: Int = 0
    private var courseId: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Marks the window secure, so the system blocks screenshots and hides the screen's content
        // in recent-app previews.
        window.setFlags(
            android.view.WindowManager.LayoutParams.FLAG_SECURE,
            android.view.WindowManager.LayoutParams.FLAG_SECURE
        )
        binding = ActivityLecturesBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // A missing CHAPTER_ID becomes 0, which matches a chapter only if one has id 0; otherwise
        // the fetch falls back to the first chapter.
        chapterId = intent.getIntExtra("CHAPTER_ID", 0)
        courseId = intent.getIntExtra("COURSE_ID", 1) // Fallback to 1 if missing
        val chapterTitle = intent.getStringExtra("CHAPTER_TITLE") ?: "Chapter"

        binding.tvChapterTitle.text = chapterTitle
        binding.btnBack.setOnClickListener { finish() }

        fetchLectures()
    }

    private fun fetchLectures() {
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                // A non-positive courseId, for example -3 from the intent, is replaced by 1, so
                // the request always names a positive course id.
                val response = ApiClient.apiService.getCourseDetails(if (courseId > 0) courseId else 1)
                withContext(Dispatchers.Main) {
                    // Lectures are bound only when the HTTP call succeeds and the body reports
                    // status "success"; any other reply sets no adapter and shows no message.
                    if (response.isSuccessful && response.body()?.status == "success") {
                        val course = response.body()
                        val allChapters = course?.chapters ?: emptyList()
                        // Matches by exact id: with chapterId 0 and chapters 5, 6 and 7, nothing
                        // matches, so chapter 5's lectures are shown.
                        val targetChapter = allChapters.find { it.id == chapterId }
                        
                        // Lectures of the selected chapter, else of the first chapter
                        val lectures = targetChapter?.lectures ?: if (allChapters.isNotEmpty()) allChapters[0].lectures else emptyList()

                        // Tapping a lecture opens the player with that lecture's URL and title and
                        // this screen's course, chapter and chapter title.
                        val adapter = LectureListAdapter(lectures) { lecture ->
                            val intent = Intent(this@LecturesActivity, CoursePlayerActivity::class.java)
                            // Passes courseId as stored, so after a -3 from the intent the player
                            // receives -3, not the 1 that was requested.
                            intent.putExtra("COURSE_ID", courseId).putExtra("CHAPTER_ID", chapterId)
                            intent.putExtra("CHAPTER_TITLE", binding.tvChapterTitle.text.toString())
                            intent.putExtra("LECTURE_URL", lecture.video_url)
                            intent.putExtra("LECTURE_TITLE", lecture.title)
                            startActivity(intent)
                        }
                        // The layout manager and adapter are attached only here, after a
                        // successful load.
                        binding.rvLectures.layoutManager = LinearLayoutManager(this@LecturesActivity)
                        binding.rvLectures.adapter = adapter
                    }
                }
            } catch (e: Exception) {
                // Any exception from the request or the binding block lands here, and the toast
                // switches back to Main before touching the UI.
                withContext(Dispatchers.Main) {
                    Toast.makeText(this@LecturesActivity, "Error: ${e.message}", Toast.LENGTH_LONG).show()
                }
            }
        }
    }
}
