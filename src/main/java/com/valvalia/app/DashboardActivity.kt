/*
 * Runs the main screen after login: it checks the stored session, then fills the header, a banner
 * slider and a two-column course grid from three independent network calls. fetchSettings,
 * fetchBanners and fetchCourses each run network I/O in lifecycleScope on the IO dispatcher and
 * switch to the main thread before touching views. The calls start together from onCreate and
 * again on pull-to-refresh, with no fixed order of completion. courseList is the one shared piece
 * of state: fetchCourses refills it, the grid adapter is built from it, and the search sheet
 * filters it on every keystroke.
 */
package com.valvalia.app

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.valvalia.app.api.ApiClient
import com.valvalia.app.databinding.ActivityDashboardBinding
import com.valvalia.app.models.AppSettings
import com.valvalia.app.models.Course
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DashboardActivity : AppCompatActivity() {

    lateinit var binding: ActivityDashboardBinding
    lateinit var settingsManager: AppSettingsManager
    lateinit var courseAdapter: CourseGridAdapter
    lateinit var bannerAdapter: BannerAdapter
    private lateinit var session: SessionManager
    /**
     * Shared by the grid adapter and the search sheet. fetchCourses only clears and refills this
     * instance and never reassigns it.
     */
    val courseList = mutableListOf<Course>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // SCREENSHOT LOCK
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)

        binding = ActivityDashboardBinding.inflate(layoutInflater)
        setContentView(binding.root)

        session = SessionManager(this)
        // A stored user id of 0 counts as signed out, so the dashboard is never built in that
        // case.
        if (session.getUserId() == 0) {
            val intent = Intent(this, LoginActivity::class.java)
            // CLEAR_TASK with NEW_TASK empties the back stack, so pressing Back on the login
            // screen does not return here.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
            finish()
            // Returning here leaves the lateinit adapters and settingsManager unset, which is safe
            // only because the activity is already finishing.
            return
        }

        val token = session.getToken()
        if (!token.isNullOrEmpty()) {
            // ApiClient's token is only replaced when a non-empty token is stored, so an empty
            // value leaves the current one in place.
            ApiClient.setToken(token)
        }

        settingsManager = AppSettingsManager(this)

        val userName = session.getUserName()
        // With no stored name, the greeting falls back to the string resource.
        binding.tvGreeting.text = if (!userName.isNullOrEmpty()) "Hello, $userName" else getString(R.string.hello_student)
        binding.tvHeaderTitle.text = settingsManager.getAppName()
        // The cached logo URL is used first, and fetchSettings may replace it later. An empty URL
        // leaves the layout's own image in place.
        if (settingsManager.getLogoUrl().isNotEmpty()) {
            Glide.with(this).load(settingsManager.getLogoUrl()).placeholder(R.drawable.logo).into(binding.imgHeaderLogo)
        }

        ViewCompat.setOnApplyWindowInsetsListener(binding.bottomNav) { view, insets ->
            val sysBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // Only the bottom padding changes: the system bar height plus 12 raw pixels, so a 48
            // px navigation bar gives 60 px of padding.
            view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, sysBars.bottom + 12)
            insets
        }

        // All three data sets reload. The spinner stops as soon as either banners or courses
        // finish, because both clear it and settings never does.
        binding.swipeRefresh.setOnRefreshListener {
            fetchSettings()
            fetchBanners()
            fetchCourses()
        }

        binding.btnNotifications.setOnClickListener { startActivity(Intent(this, NotificationsActivity::class.java)) }

        binding.cardSearch.setOnClickListener { showSearchDialog() }

        binding.cardNotesStore.setOnClickListener {
            startActivity(Intent(this, NotesStoreActivity::class.java))
        }
        binding.cardTestStore.setOnClickListener {
            startActivity(Intent(this, TestStoreActivity::class.java))
        }

        // Starts empty so the slider has an adapter before fetchBanners swaps in a filled one.
        bannerAdapter = BannerAdapter(emptyList())
        binding.bannerSlider.adapter = bannerAdapter

        courseAdapter = CourseGridAdapter(courseList) { course ->
            openCourseDetail(course)
        }
        // Two equal columns.
        binding.rvCoursesGrid.layoutManager = GridLayoutManager(this, 2)
        binding.rvCoursesGrid.adapter = courseAdapter

        // Left empty so tapping Home on the home screen does not open it a second time.
        binding.navHome.setOnClickListener { /* current screen */ }
        binding.navMyCourses.setOnClickListener { startActivity(Intent(this, MyCoursesActivity::class.java)) }
        binding.navLive.setOnClickListener { startActivity(Intent(this, LiveClassesActivity::class.java)) }
        binding.navDownloads.setOnClickListener { startActivity(Intent(this, DownloadsActivity::class.java)) }
        binding.navProfile.setOnClickListener { startActivity(Intent(this, ProfileActivity::class.java)) }

        fetchSettings()
        fetchBanners()
        fetchCourses()
    }

    private fun openCourseDetail(course: Course) {
        val intent = Intent(this, CourseDetailActivity::class.java)
        // These extra keys must match what CourseDetailActivity reads, because each field is sent
        // separately rather than as one Course object.
        intent.putExtra("COURSE_ID", course.id)
        intent.putExtra("COURSE_TITLE", course.title)
        intent.putExtra("COURSE_DESC", course.displayDescription)
        intent.putExtra("COURSE_PRICE", course.priceValue)
        intent.putExtra("COURSE_MRP", course.mrpValue)
        intent.putExtra("COURSE_DISCOUNT", course.discountValue)
        // A null validity is sent as "N/A", so the receiver gets a string either way.
        intent.putExtra("COURSE_VALIDITY", course.validity ?: "N/A")
        intent.putExtra("COURSE_FEATURES", course.featuresRawString)
        intent.putExtra("COURSE_IMAGE", course.thumbnail)
        intent.putExtra("COURSE_VIDEO", course.introVideoUrl)
        startActivity(intent)
    }

    private fun showSearchDialog() {
        val dialogView = layoutInflater.inflate(R.layout.dialog_search, null)
        val dialog = BottomSheetDialog(this)
        dialog.setContentView(dialogView)

        val etSearch = dialogView.findViewById<EditText>(R.id.etSearch)
        val rvSearchResults = dialogView.findViewById<RecyclerView>(R.id.rvSearchResults)
        val tvEmptySearch = dialogView.findViewById<TextView>(R.id.tvEmptySearch)

        rvSearchResults.layoutManager = LinearLayoutManager(this)
        // Picking a result closes the sheet before opening the course, so Back from the detail
        // screen lands on the dashboard.
        val searchAdapter = SearchAdapter(courseList) { course ->
            dialog.dismiss()
            openCourseDetail(course)
        }
        rvSearchResults.adapter = searchAdapter

        etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Trimming means a query of spaces counts as empty, and " math " matches a title
                // like "Mathematics" because the comparison ignores case.
                val query = s?.toString()?.trim() ?: ""
                // Match the query against title and description
                val filtered = if (query.isEmpty()) courseList else courseList.filter {
                    it.title.contains(query, ignoreCase = true) ||
                            it.displayDescription.contains(query, ignoreCase = true)
                }
                searchAdapter.updateList(filtered)
                // If courseList itself is empty, clearing the query still shows the empty message.
                if (filtered.isEmpty()) {
                    tvEmptySearch.visibility = View.VISIBLE
                    rvSearchResults.visibility = View.GONE
                } else {
                    tvEmptySearch.visibility = View.GONE
                    rvSearchResults.visibility = View.VISIBLE
                }
            }
            override fun afterTextChanged(s: Editable?) {}
        })

        dialog.show()
    }

    private fun fetchSettings() {
        // Any failure is silently dropped, and the cached settings remain in effect. Requests end
        // with the screen.
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                // The request runs on the IO dispatcher, and views are only touched inside the
                // Main block below.
                val response = ApiClient.apiService.getAppSettings()
                withContext(Dispatchers.Main) {
                    if (response.isSuccessful) {
                        val body = response.body()
                        if (body?.status == "success") {
                            val dataObj = body.data
                            // A list-shaped data value is skipped, so only an object is read as
                            // settings.
                            if (dataObj != null && dataObj !is List<*>) {
                                // Converting data to JSON and parsing it again turns the loosely
                                // typed payload into AppSettings through Gson's field mapping.
                                val jsonStr = Gson().toJson(dataObj)
                                val settings = Gson().fromJson(jsonStr, AppSettings::class.java)
                                if (settings != null) {
                                    // Null fields are stored with these defaults, while empty
                                    // strings are stored as empty.
                                    settingsManager.saveSettings(
                                        settings.app_name ?: "Target Vision Academy",
                                        settings.app_tagline ?: "",
                                        settings.logo_url ?: "",
                                        settings.theme_color ?: "#0D6EFD",
                                        settings.splash_bg_color ?: "#0D6EFD"
                                    )
                                    // The header changes only for non-empty values, so an empty
                                    // name or logo from the server keeps what is on screen now.
                                    if (!settings.app_name.isNullOrEmpty()) binding.tvHeaderTitle.text = settings.app_name
                                    if (!settings.logo_url.isNullOrEmpty()) Glide.with(this@DashboardActivity).load(settings.logo_url).placeholder(R.drawable.logo).into(binding.imgHeaderLogo)
                                }
                            }
                        }
                    }
                }
            } catch (_: Exception) {}
        }
    }

    private fun fetchBanners() {
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                val response = ApiClient.apiService.getBanners()
                withContext(Dispatchers.Main) {
                    // The spinner is cleared before the success check, so a failed or non-success
                    // response still ends the refresh.
                    binding.swipeRefresh.isRefreshing = false
                    if (response.isSuccessful) {
                        val body = response.body()
                        if (body?.status == "success") {
                            val bannerList = body.data ?: emptyList()
                            // A fresh adapter replaces the old one on each success. A null data
                            // list gives an empty slider.
                            bannerAdapter = BannerAdapter(bannerList)
                            binding.bannerSlider.adapter = bannerAdapter
                        }
                    }
                }
            } catch (_: Exception) {
                // On an exception the spinner is still cleared, on the main thread, and the old
                // banners stay.
                withContext(Dispatchers.Main) { binding.swipeRefresh.isRefreshing = false }
            }
        }
    }

    private fun fetchCourses() {
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                val response = ApiClient.apiService.getCourses()
                withContext(Dispatchers.Main) {
                    binding.swipeRefresh.isRefreshing = false
                    if (response.isSuccessful) {
                        val body = response.body()
                        if (body?.status == "success") {
                            val list = body.data ?: emptyList()
                            // The list is cleared and refilled in the same instance that the grid
                            // and search adapters were built from, then the grid is told to redraw
                            // everything.
                            courseList.clear()
                            courseList.addAll(list)
                            courseAdapter.notifyDataSetChanged()
                        }
                    }
                }
            } catch (_: Exception) {
                // On an exception the previous courses remain and only the spinner is stopped.
                withContext(Dispatchers.Main) { binding.swipeRefresh.isRefreshing = false }
            }
        }
    }
}
