/*
 * Shows the courses the signed-in user owns and opens the chapter list for the chosen one. Views
 * are found with findViewById rather than a binding class. The list is fetched on the IO
 * dispatcher and applied on the main thread, and any non-success reply shows the empty state.
 * MyCourseAdapter binds each course the way the grid cards do, through showPrices. Both the card
 * and its button go straight to ChaptersActivity rather than to the detail screen.
 */
package com.valvalia.app

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.valvalia.app.api.ApiClient
import com.valvalia.app.databinding.ItemCourseBinding
import com.valvalia.app.models.Course
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MyCoursesActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
        setContentView(R.layout.activity_my_courses)

        findViewById<View>(R.id.btnBack).setOnClickListener { finish() }
        val rvMyCourses = findViewById<RecyclerView>(R.id.rvMyCourses)
        val emptyState = findViewById<View>(R.id.emptyState)
        rvMyCourses.layoutManager = LinearLayoutManager(this)

        // The user id is read on the main thread before the fetch, so the coroutine only carries
        // the value.
        val userId = SessionManager(this).getUserId()
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                val response = ApiClient.apiService.getMyCourses(userId)
                // A failed call, a non-success status or a null data list all become an empty
                // list.
                val courses = if (response.isSuccessful && response.body()?.status == "success") response.body()?.data ?: emptyList() else emptyList()
                withContext(Dispatchers.Main) {
                    // The adapter is set even for an empty list, and the empty state covers that
                    // case.
                    emptyState.visibility = if (courses.isEmpty()) View.VISIBLE else View.GONE
                    rvMyCourses.adapter = MyCourseAdapter(courses) { course ->
                        val intent = Intent(this@MyCoursesActivity, ChaptersActivity::class.java)
                        intent.putExtra("COURSE_ID", course.id)
                        intent.putExtra("COURSE_TITLE", course.title)
                        startActivity(intent)
                    }
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    // On an exception no adapter is set, so the list stays blank behind the empty
                    // state.
                    emptyState.visibility = View.VISIBLE
                    Toast.makeText(this@MyCoursesActivity, "Error: ${e.message}", Toast.LENGTH_LONG).show()
                }
            }
        }
    }
}

/**
 * The same card binding as CourseGridAdapter, on the item_course layout. The card and its details
 * button share onClick.
 */
class MyCourseAdapter(
    private val list: List<Course>,
    private val onClick: (Course) -> Unit
) : RecyclerView.Adapter<MyCourseAdapter.ViewHolder>() {

    class ViewHolder(val binding: ItemCourseBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ItemCourseBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val course = list[position]
        with(holder.binding) {
            tvTitle.text = course.title
            tvDesc.text = course.displayDescription
            showPrices(course.priceValue, course.mrpValue, course.discountValue, tvPrice, tvMrp, tvDiscount)
            // Glide.with(root) ties the request to the row's view. The logo covers both the
            // loading time and a failed load.
            Glide.with(root).load(course.thumbnail).placeholder(R.drawable.logo).error(R.drawable.logo).into(imgCourse)
            root.setOnClickListener { onClick(course) }
            btnViewDetails.setOnClickListener { onClick(course) }
        }
    }

    override fun getItemCount() = list.size
}
