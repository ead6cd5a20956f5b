/*
 * Plays a chapter's lectures in a WebView and shows that chapter's notes and tests in tabs below
 * it; lectures, materials and tests are each fetched from ApiClient on an IO coroutine and applied
 * on the main thread. onCreate reads the course and chapter ids from the intent and sets up the
 * WebView. fetchLectures then builds lectureList from the chapter call, the course-details call or
 * a lecture passed in the intent, and setupLecturesList picks one to hand to playLecture.
 * playLecture records that lecture through SessionManager and CourseProgressManager, then loads
 * either a generated YouTube embed page or the URL itself. Fullscreen video, rotation and the back
 * button all read the customView field to tell whether the fullscreen container or the normal
 * layout is showing.
 */
package com.valvalia.app

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.valvalia.app.api.ApiClient
import com.valvalia.app.databinding.ActivityCoursePlayerBinding
import com.valvalia.app.models.Lecture
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CoursePlayerActivity : AppCompatActivity() {

    private lateinit var binding: ActivityCoursePlayerBinding
    /**
     * Defaults to 1 when the intent carries no COURSE_ID.
     */
    private var courseId = 0
    /**
     * 0 means no chapter was given, so fetchLectures skips the per-chapter request and goes
     * straight to course details.
     */
    private var chapterId = 0
    private var lectureList: List<Lecture> = emptyList()
    /**
     * -1 until playLecture runs; it is passed to the adapter as the lecture to mark active.
     */
    private var currentLectureId = -1
    /**
     * One of "video", "notes" or "tests". switchTab stores it, and onConfigurationChanged replays
     * it when the device returns to portrait.
     */
    private var currentTab = "video"
    /**
     * The id SessionManager saved for this course. 0 is treated as nothing saved, and
     * setupLecturesList prefers this lecture when it is in the list.
     */
    private var lastLectureId = 0
    /**
     * Non-null exactly while a page's fullscreen view sits in fullscreenContainer; back handling
     * and rotation branch on it.
     */
    private var customView: View? = null
    private var customViewCallback: WebChromeClient.CustomViewCallback? = null
    /**
     * Kept in a field so the back callback can call onHideCustomView on the same instance that set
     * the WebView into fullscreen.
     */
    private var customWebChromeClient: WebChromeClient? = null
    /**
     * Held so onDestroy can unregister the same listener object it registered.
     */
    private var clipListener: ClipboardManager.OnPrimaryClipChangedListener? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // FLAG_SECURE stops screenshots and screen recordings from capturing this window's
        // content.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )

        binding = ActivityCoursePlayerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Runs before any lecture loads, so copying is watched for the whole life of the screen.
        setupClipboardProtection()

        courseId = intent.getIntExtra("COURSE_ID", 1)
        chapterId = intent.getIntExtra("CHAPTER_ID", 0)
        val chapterTitle = intent.getStringExtra("CHAPTER_TITLE") ?: "Chapter"

        binding.tvChapterName.text = chapterTitle

        binding.btnBack.setOnClickListener {
            finish()
        }

        // Back first leaves fullscreen video, then walks the WebView's history, and only then
        // closes the screen. Without the first branch, back would finish the activity with the
        // video's view still attached.
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (customView != null) {
                        customWebChromeClient?.onHideCustomView()
                    } else if (binding.webViewVideo.canGoBack()) {
                        binding.webViewVideo.goBack()
                    } else {
                        finish()
                    }
                }
            }
        )

        setupWebView()

        // Every tab passes the chapterId field, so notes and tests always come from the chapter
        // this screen was opened for.
        binding.tabVideo.setOnClickListener { switchTab("video", chapterId) }
        binding.tabNotes.setOnClickListener { switchTab("notes", chapterId) }
        binding.tabTests.setOnClickListener { switchTab("tests", chapterId) }

        val sessionManager = SessionManager(this)
        // Read before fetchLectures starts, because setupLecturesList relies on it to choose which
        // lecture to resume.
        lastLectureId = sessionManager.getLastLectureId(courseId)

        fetchLectures(chapterId)
    }

    private fun hideSystemUI() {
        // Passing false lets content draw under the bars. With transient-by-swipe, a swipe brings
        // the bars back only briefly.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        val windowInsetsController =
            WindowInsetsControllerCompat(window, window.decorView)

        windowInsetsController.hide(
            WindowInsetsCompat.Type.systemBars()
        )

        windowInsetsController.systemBarsBehavior =
            WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
    }

    private fun showSystemUI() {
        // Reverses hideSystemUI: content fits inside the system bars again and the bars stay
        // visible.
        WindowCompat.setDecorFitsSystemWindows(window, true)
        val windowInsetsController =
            WindowInsetsControllerCompat(window, window.decorView)

        windowInsetsController.show(
            WindowInsetsCompat.Type.systemBars()
        )
    }

    private fun setupWebView() {

        // A WebViewClient keeps link navigation inside this WebView, which gives canGoBack a
        // history to walk. The spinner playLecture shows goes when the page has loaded.
        binding.webViewVideo.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                binding.videoProgress.visibility = View.GONE
            }
        }

        customWebChromeClient = object : WebChromeClient() {

            override fun onShowCustomView(
                view: View,
                callback: CustomViewCallback
            ) {

                // If a fullscreen view is already showing, a second show request only closes the
                // current one; the new view is never attached.
                if (customView != null) {
                    onHideCustomView()
                    return
                }

                customView = view
                customViewCallback = callback

                // The page's video view moves into fullscreenContainer, and bringToFront draws it
                // above the header, tabs and lists.
                binding.fullscreenContainer.addView(view)
                binding.fullscreenContainer.visibility = View.VISIBLE
                binding.fullscreenContainer.bringToFront()

                // DISABLE TOP GUARD
                binding.topTouchGuard.visibility = View.GONE

                hideSystemUI()

                // Sensor landscape keeps the screen landscape while still allowing either
                // landscape side.
                requestedOrientation =
                    ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
            }

            override fun onHideCustomView() {

                // Returns early when nothing is shown, so the back callback and the page can both
                // call this without removing a view twice.
                if (customView == null) return

                binding.fullscreenContainer.removeView(customView)
                binding.fullscreenContainer.visibility = View.GONE

                // ENABLE TOP GUARD
                binding.topTouchGuard.visibility = View.VISIBLE

                // Cleared before the callback, so any onHideCustomView call made after this point
                // stops at the guard above.
                customView = null

                customViewCallback?.onCustomViewHidden()

                showSystemUI()

                // Hands orientation back to the system, so the screen can return to portrait.
                requestedOrientation =
                    ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            }
        }

        binding.webViewVideo.webChromeClient = customWebChromeClient

        binding.webViewVideo.settings.apply {

            // JavaScript is needed for the generated embed page's script and for players on loaded
            // pages.
            javaScriptEnabled = true

            domStorageEnabled = true

            allowFileAccess = true

            allowContentAccess = true

            // With this false, the embed's autoplay=1 can start playback without the user tapping
            // first.
            mediaPlaybackRequiresUserGesture = false

            useWideViewPort = true

            loadWithOverviewMode = true

            // An https page that tries to load http subresources has them blocked.
            mixedContentMode =
                android.webkit.WebSettings.MIXED_CONTENT_NEVER_ALLOW

            // Every request reports a fixed mobile Chrome user agent, whatever WebView version is
            // installed.
            userAgentString =
                "Mozilla/5.0 (Linux; Android 10; Mobile) AppleWebKit/537.36 " +
                        "(KHTML, like Gecko) Chrome/120.0.0.0 Mobile Safari/537.36"
        }
    }

    /**
     * Landscape without a fullscreen view makes the inline player fill the screen by hiding
     * everything else. Portrait puts the layout back and resizes the player to 240dp. The system
     * bars follow the orientation either way, even while a fullscreen view is up.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {

        super.onConfigurationChanged(newConfig)

        if (newConfig.orientation ==
            Configuration.ORIENTATION_LANDSCAPE
        ) {

            hideSystemUI()

            // While a fullscreen view is up it already covers the layout, so the normal views are
            // left alone.
            if (customView == null) {

                binding.header.visibility = View.GONE

                binding.currentLectureLayout.visibility =
                    View.GONE

                binding.tabLayout.visibility =
                    View.GONE

                binding.rvLectures.visibility =
                    View.GONE

                binding.rvMaterials.visibility =
                    View.GONE

                binding.rvTests.visibility =
                    View.GONE

                // DISABLE TOUCH GUARD
                binding.topTouchGuard.visibility =
                    View.GONE

              // MATCH_PARENT lets the video container take all the space freed by hiding the other
              // views.
              val params =
    binding.videoContainer.layoutParams

params.height =
    ViewGroup.LayoutParams.MATCH_PARENT

binding.videoContainer.layoutParams = params
            }

        } else if (
            newConfig.orientation ==
            Configuration.ORIENTATION_PORTRAIT
        ) {

            showSystemUI()

            if (customView == null) {

                binding.header.visibility =
                    View.VISIBLE

                binding.currentLectureLayout.visibility =
                    View.VISIBLE

                binding.tabLayout.visibility =
                    View.VISIBLE

                // ENABLE TOUCH GUARD
                binding.topTouchGuard.visibility =
                    View.VISIBLE

                // Makes the current tab's list visible again after landscape hid all three. On the
                // notes or tests tab this also fetches that data again.
                switchTab(currentTab, chapterId)

                val params =
    binding.videoContainer.layoutParams

// 240dp in pixels, for example 240 × 2.75 = 660 px on a device with density 2.75.
params.height =
    (240 * resources.displayMetrics.density)
        .toInt()

binding.videoContainer.layoutParams = params
            }
        }
    }

    /**
     * First resets all three tabs to the inactive colours and hides all three lists, then marks
     * only the chosen tab active and shows its list. Any other tab string leaves every tab
     * inactive and every list hidden. The video tab fetches nothing because fetchLectures already
     * filled its list; notes and tests fetch on every switch.
     */
    private fun switchTab(tab: String, chapterId: Int) {
        currentTab = tab
        binding.tabVideo.setBackgroundColor(Color.parseColor("#FFFFFF"))
        binding.tabVideo.setTextColor(Color.parseColor("#64748B"))
        binding.tabNotes.setBackgroundColor(Color.parseColor("#FFFFFF"))
        binding.tabNotes.setTextColor(Color.parseColor("#64748B"))
        binding.tabTests.setBackgroundColor(Color.parseColor("#FFFFFF"))
        binding.tabTests.setTextColor(Color.parseColor("#64748B"))

        binding.rvLectures.visibility = View.GONE
        binding.rvMaterials.visibility = View.GONE
        binding.rvTests.visibility = View.GONE

        when (tab) {
            "video" -> {
                binding.tabVideo.setBackgroundColor(Color.parseColor("#F1F5F9"))
                binding.tabVideo.setTextColor(Color.parseColor("#0D6EFD"))
                binding.rvLectures.visibility = View.VISIBLE
            }
            "notes" -> {
                binding.tabNotes.setBackgroundColor(Color.parseColor("#F1F5F9"))
                binding.tabNotes.setTextColor(Color.parseColor("#0D6EFD"))
                binding.rvMaterials.visibility = View.VISIBLE
                fetchMaterials(chapterId)
            }
            "tests" -> {
                binding.tabTests.setBackgroundColor(Color.parseColor("#F1F5F9"))
                binding.tabTests.setTextColor(Color.parseColor("#0D6EFD"))
                binding.rvTests.visibility = View.VISIBLE
                fetchTests(chapterId)
            }
        }
    }

    /**
     * Tries sources in order: the chapter's lectures, then lectures from the course-details
     * response, then a single lecture built from the intent. The view work is done on Main after
     * the IO calls. setupLecturesList runs on both the success path and the exception path, so the
     * lecture adapter is always installed.
     */
    private fun fetchLectures(chapterId: Int) {
        // LECTURE_URL takes priority over VIDEO_URL, and both are read before the coroutine
        // starts.
        val directVideoUrl = intent.getStringExtra("LECTURE_URL") ?: intent.getStringExtra("VIDEO_URL")
        val directLectureTitle = intent.getStringExtra("LECTURE_TITLE")

        lifecycleScope.launch(Dispatchers.IO) {
            try {
                // Determine valid courseId
                val fetchedCourseId = if (courseId > 0) courseId else 1
                var apiLectures: List<Lecture> = emptyList()

                if (chapterId > 0) {
                    val response = ApiClient.apiService.getLectures(chapterId)
                    // A response counts only when the HTTP call succeeded and the body's status is
                    // "success"; otherwise apiLectures stays empty and the course-details fallback
                    // runs.
                    if (response.isSuccessful && response.body()?.status == "success") {
                        apiLectures = response.body()?.data ?: emptyList()
                    }
                }

                if (apiLectures.isEmpty()) {
                    val session = SessionManager(this@CoursePlayerActivity)
                    val userId = session.getUserId()
                    val detailResponse = ApiClient.apiService.getCourseDetails(fetchedCourseId, userId)
                    
                    if (detailResponse.isSuccessful && detailResponse.body()?.status == "success") {
                        val allChapters = detailResponse.body()?.chapters ?: emptyList()
                        // Uses the chapter whose id matches. If none matches, for example
                        // chapterId 0 or an id missing from the list, the first chapter's lectures
                        // are used instead.
                        val activeChapter = allChapters.firstOrNull { it.id == chapterId } ?: allChapters.firstOrNull()
                        apiLectures = activeChapter?.lectures ?: emptyList()
                    }
                }

                // lectureList and the views are only changed on the main thread, since Android
                // views must not be touched from IO threads.
                withContext(Dispatchers.Main) {
                    // Start with whatever was successfully fetched
                    lectureList = apiLectures

                    // Fall back to the direct intent lecture if the API returned none
                    if (lectureList.isEmpty() && !directVideoUrl.isNullOrEmpty()) {
                        // The fallback lecture has id 1 and order 1. A saved lastLectureId of 1
                        // would therefore match it in setupLecturesList.
                        lectureList = listOf(
                            Lecture(
                                id = 1,
                                title = directLectureTitle ?: "Lecture 1",
                                video_url = directVideoUrl,
                                display_order = 1
                            )
                        )
                    }

                    setupLecturesList(directVideoUrl)
                }
            } catch (e: Exception) {
                // If any call throws, whatever the API returned is dropped. lectureList becomes
                // the intent lecture when one exists; otherwise it keeps its earlier value.
                withContext(Dispatchers.Main) {
                    // Fallback order if exceptions are thrown in network calls
                    if (!directVideoUrl.isNullOrEmpty()) {
                        lectureList = listOf(
                            Lecture(
                                id = 1,
                                title = directLectureTitle ?: "Lecture 1",
                                video_url = directVideoUrl,
                                display_order = 1
                            )
                        )
                    }
                    setupLecturesList(directVideoUrl)
                }
            }
        }
    }

    /**
     * Each successful call replaces the layout manager and adapter on rvMaterials. Tapping a
     * material opens WebViewActivity with its file URL and title. A non-success status gives a
     * short toast, and an exception shows its message.
     */
    private fun fetchMaterials(chapterId: Int) {
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                val response = ApiClient.apiService.getMaterials(chapterId)
                withContext(Dispatchers.Main) {
                    if (response.isSuccessful && response.body()?.status == "success") {
                        val materials = response.body()?.data ?: emptyList()
                        binding.rvMaterials.layoutManager = LinearLayoutManager(this@CoursePlayerActivity)
                        binding.rvMaterials.adapter = MaterialAdapter(materials) { material ->
                            val intent = Intent(this@CoursePlayerActivity, WebViewActivity::class.java)
                            intent.putExtra("PDF_URL", material.file_url)
                            intent.putExtra("TITLE", material.title)
                            startActivity(intent)
                        }
                    } else {
                        Toast.makeText(this@CoursePlayerActivity, "No materials found", Toast.LENGTH_SHORT).show()
                    }
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    Toast.makeText(this@CoursePlayerActivity, "Error: ${e.message}", Toast.LENGTH_LONG).show()
                }
            }
        }
    }

    /**
     * Works like fetchMaterials against rvTests, except a tap opens TestActivity with only the
     * test's id.
     */
    private fun fetchTests(chapterId: Int) {
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                val response = ApiClient.apiService.getTests(chapterId)
                withContext(Dispatchers.Main) {
                    if (response.isSuccessful && response.body()?.status == "success") {
                        val tests = response.body()?.data ?: emptyList()
                        binding.rvTests.layoutManager = LinearLayoutManager(this@CoursePlayerActivity)
                        binding.rvTests.adapter = TestAdapter(tests) { test ->
                            val intent = Intent(this@CoursePlayerActivity, TestActivity::class.java)
                            intent.putExtra("TEST_ID", test.id)
                            startActivity(intent)
                        }
                    } else {
                        Toast.makeText(this@CoursePlayerActivity, "No tests found", Toast.LENGTH_SHORT).show()
                    }
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    Toast.makeText(this@CoursePlayerActivity, "Error: ${e.message}", Toast.LENGTH_LONG).show()
                }
            }
        }
    }

    private fun setupLecturesList(directVideoUrl: String?) {
        binding.rvLectures.layoutManager = LinearLayoutManager(this)
        // The adapter gets currentLectureId as it stands now, which is -1 on the first load;
        // playLecture below then moves the highlight with setActiveLecture.
        binding.rvLectures.adapter = LecturePlayerAdapter(lectureList, currentLectureId) { lecture ->
            playLecture(lecture)
        }

        if (lectureList.isNotEmpty()) {
            // The saved lecture wins if it is in this list. Because it is saved per course, a
            // lecture from another chapter is not found here and the next rule applies. Example:
            // saved id 12 with lectures 10, 11, 12 plays 12.
            val targetLecture = if (lastLectureId > 0 && lectureList.any { it.id == lastLectureId }) {
                lectureList.first { it.id == lastLectureId }
            } else if (!directVideoUrl.isNullOrEmpty()) {
                // With no usable saved lecture, the lecture whose URL equals the intent's URL is
                // chosen, otherwise the first lecture.
                lectureList.firstOrNull { it.video_url == directVideoUrl } ?: lectureList[0]
            } else {
                lectureList[0]
            }
            playLecture(targetLecture)
        }
    }

    /**
     * Saves the lecture as the course's last one and records progress, then updates the title,
     * spinner and list highlight before loading. The order matters: the spinner is shown before a
     * load starts, and onPageFinished or one of the branches below hides it.
     */
    private fun playLecture(lecture: Lecture) {
        currentLectureId = lecture.id

        val sessionManager = SessionManager(this)
        sessionManager.saveLastLecture(courseId, chapterId, lecture.id)

        // Save progress to CourseProgressManager
        val chapterTitle = intent.getStringExtra("CHAPTER_TITLE") ?: ""
        val courseTitle = intent.getStringExtra("COURSE_TITLE") ?: "Course"
        val progressManager = CourseProgressManager(this)
        progressManager.saveProgress(
            courseId = courseId,
            courseTitle = courseTitle,
            chapterId = chapterId,
            chapterTitle = chapterTitle,
            lectureTitle = lecture.title,
            videoUrl = lecture.video_url
        )

        // Update Current Lecture Card
        binding.tvCurrentLectureTitle.text = lecture.title

        // Show loading spinner before load
        binding.videoProgress.visibility = View.VISIBLE

        // Sync active states in Adapter
        (binding.rvLectures.adapter as? LecturePlayerAdapter)?.setActiveLecture(lecture.id)

        val videoUrl = lecture.video_url
        // Substring checks, so any URL containing either host text is sent to the YouTube embed
        // path.
        if (videoUrl.contains("youtube.com") || videoUrl.contains("youtu.be")) {
            // It is a YouTube video. Extract video ID and load with YouTube Iframe Player in WebView
            val videoId = extractYoutubeId(videoUrl)
            // With no usable id, nothing loads and onPageFinished would never fire, so the spinner
            // is hidden here.
            if (!videoId.isNullOrEmpty()) {
                loadYouTubePlayer(videoId)
            } else {
                binding.videoProgress.visibility = View.GONE
            }
        } else if (videoUrl.startsWith("http")) {
            // Other http links are loaded directly with a Referer header
            val extraHeaders = HashMap<String, String>()
            extraHeaders["Referer"] = "https://videoportal.example"
            // The extra headers go with this initial page request.
            binding.webViewVideo.loadUrl(videoUrl, extraHeaders)
        } else {
            // Nothing loads, so the spinner is hidden here rather than in onPageFinished
            binding.videoProgress.visibility = View.GONE
        }
    }

    /**
     * When the primary clip changes and holds at least one item that is not already the empty
     * text, it is overwritten with an empty plain-text clip and a toast is shown; the empty clip
     * is left alone, so clearing does not set the listener off again. Errors from reading or
     * writing the clipboard are swallowed so they never reach the UI. onDestroy removes the
     * listener.
     */
    private fun setupClipboardProtection() {
        try {
            // If the cast yields null, the listener is still built but never registered.
            val clipboard = getSystemService(CLIPBOARD_SERVICE) as? ClipboardManager
            clipListener = ClipboardManager.OnPrimaryClipChangedListener {
                try {
                    val clipData = clipboard?.primaryClip
                    // An item with no text also counts: null is not equal to "", so the clipboard
                    // is overwritten for URI or intent clips too. Only a first item whose text is
                    // exactly empty is left as it is.
                    if (clipData != null && clipData.itemCount > 0 && clipData.getItemAt(0).text?.toString() != "") {
                        clipboard?.setPrimaryClip(ClipData.newPlainText("", ""))
                        Toast.makeText(this@CoursePlayerActivity, "Link copying is disabled for security.", Toast.LENGTH_SHORT).show()
                    }
                } catch (e: Exception) {
                    // Ignore clipboard access failures
                }
            }
            clipboard?.addPrimaryClipChangedListener(clipListener)
        } catch (e: Exception) {
            // Ignore
        }
    }

    /**
     * Unregisters the clipboard listener before the activity is torn down.
     */
    override fun onDestroy() {
        (getSystemService(CLIPBOARD_SERVICE) as? ClipboardManager)?.removePrimaryClipChangedListener(clipListener)
        super.onDestroy()
    }

    /**
     * Builds an HTML page that embeds the video id in a YouTube iframe with autoplay and inline
     * playback. Its script replaces clipboard writeText and execCommand copy/cut, and blanks copy
     * events on this page. The CSS turns off text selection and the long-press callout. A
     * transparent 58px strip above the iframe takes touches aimed at the top of the player.
     */
    private fun loadYouTubePlayer(videoId: String) {
        // Embed the video in a privacy-enhanced iframe with copy protection
        val htmlData = """
            <!DOCTYPE html>
            <html>
            <head>
                <meta name="viewport" content="width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=no">
                <meta name="referrer" content="strict-origin-when-cross-origin">
                <style>
                    * { margin: 0; padding: 0; box-sizing: border-box; -webkit-touch-callout: none; -webkit-user-select: none; user-select: none; }
                    body, html { width: 100%; height: 100%; background: #000; overflow: hidden; }
                    .player-wrapper { position: relative; width: 100%; height: 100%; overflow: hidden; }
                    iframe { width: 100%; height: 100%; border: none; }
                    .top-shield { position: absolute; top: 0; left: 0; width: 100%; height: 58px; z-index: 999999; background: transparent; pointer-events: auto; }
                    .ytp-chrome-top, .ytp-title, .ytp-share-button, .ytp-youtube-button, .ytp-watermark { display: none !important; visibility: hidden !important; pointer-events: none !important; }
                </style>
                <script>
                    if (navigator.clipboard) {
                        navigator.clipboard.writeText = function() {
                            return Promise.reject("Copy disabled");
                        };
                    }
                    document.execCommand = function(cmd) {
                        if (cmd === 'copy' || cmd === 'cut') return false;
                        return true;
                    };
                    document.addEventListener('copy', function(e) {
                        e.preventDefault();
                        if (e.clipboardData) {
                            e.clipboardData.setData('text/plain', '');
                        }
                        return false;
                    }, true);
                </script>
            </head>
            <body>
                <div class="player-wrapper">
                    <div class="top-shield"></div>
                    <iframe 
                        src="https://www.youtube-nocookie.com/embed/$videoId?autoplay=1&modestbranding=1&rel=0&showinfo=0&iv_load_policy=3&controls=1&enablejsapi=1&playsinline=1" 
                        allow="autoplay; encrypted-media; clipboard-write 'none'"
                        referrerpolicy="strict-origin-when-cross-origin"
                        allowfullscreen>
                    </iframe>
                </div>
            </body>
            </html>
        """.trimIndent()
        // The https base URL gives the generated page a real origin instead of a data URL. The
        // iframe and its referrer policy then work from that origin, and page-finished still fires
        // to hide the spinner.
        binding.webViewVideo.loadDataWithBaseURL("https://www.youtube-nocookie.com", htmlData, "text/html", "UTF-8", null)
    }
}
