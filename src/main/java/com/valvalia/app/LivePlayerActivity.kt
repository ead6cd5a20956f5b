/*
 * Plays a live class in one WebView and its chat in another, with Info and Chat tabs under the
 * video. The video view's chrome client moves the page's fullscreen view into fullscreenContainer,
 * and Back or hideCustomView takes it out again before the screen can close. Rotation is handled
 * here. Landscape hides the header, the tabs and both sections and stretches the video. Portrait
 * restores them and reopens the tab saved in chatShown. The chat is loaded only when playVideo
 * returns a YouTube video id.
 */
package com.valvalia.app

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.valvalia.app.databinding.ActivityLivePlayerBinding

class LivePlayerActivity : AppCompatActivity() {

    private lateinit var binding: ActivityLivePlayerBinding
    /**
     * Non-null only while the page's fullscreen view is shown. Back checks it to decide whether to
     * leave fullscreen or close the screen.
     */
    private var customView: View? = null
    private var customViewCallback: WebChromeClient.CustomViewCallback? = null
    /**
     * Remembers the open tab so that portrait can restore it after landscape has hidden both
     * sections.
     */
    private var chatShown = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
        binding = ActivityLivePlayerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.tvLiveTitle.text = intent.getStringExtra("LIVE_TITLE") ?: "Live Class"
        binding.tvCourseName.text = intent.getStringExtra("COURSE_NAME") ?: ""
        // equals with ignoreCase on a null STATUS returns false here, so a missing status hides
        // the badge.
        binding.liveBadge.visibility = if (intent.getStringExtra("STATUS").equals("live", true)) View.VISIBLE else View.GONE

        // Back leaves an open fullscreen video first, then the screen.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (customView != null) hideCustomView() else finish()
            }
        })
        // The back button goes through the dispatcher, so it gets the same fullscreen-first
        // handling as the system Back.
        binding.btnBack.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        binding.btnRotate.setOnClickListener {
            // Toggles only between fixed landscape and fixed portrait. From any other orientation
            // setting, the first tap gives landscape.
            requestedOrientation = if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT else ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }
        binding.tabInfo.setOnClickListener { showTab(chat = false) }
        binding.tabChat.setOnClickListener { showTab(chat = true) }

        // Both views get a plain WebViewClient, which keeps navigation inside the WebView, plus
        // JavaScript, DOM storage and playback without a tap.
        setup(binding.webViewLive)
        setup(binding.webViewChat)
        // Only the video view gets a chrome client, so only it can go fullscreen.
        binding.webViewLive.webChromeClient = object : WebChromeClient() {
            override fun onShowCustomView(view: View, callback: CustomViewCallback) {
                customView = view
                customViewCallback = callback
                binding.fullscreenContainer.addView(view)
                binding.fullscreenContainer.visibility = View.VISIBLE
            }

            override fun onHideCustomView() = hideCustomView()
        }

        // A YouTube class plays in the embed page and its live chat goes to the Chat tab; other
        // http links are loaded directly and have no chat.
        val videoUrl = intent.getStringExtra("VIDEO_URL") ?: ""
        val videoId = binding.webViewLive.playVideo(videoUrl)
        if (videoId != null) {
            // The chat page is given the same video id as the player, so it shows that stream's
            // chat.
            binding.webViewChat.loadUrl("https://www.youtube.com/live_chat?v=$videoId&embed_domain=www.youtube-nocookie.com")
        }
    }

    private fun setup(webView: WebView) {
        webView.webViewClient = WebViewClient()
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.settings.mediaPlaybackRequiresUserGesture = false
    }

    /**
     * The manifest lets this activity handle rotation itself: landscape gives the screen to the
     * video, portrait brings back the header, the tabs and the open tab.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val landscape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE
        binding.header.visibility = if (landscape) View.GONE else View.VISIBLE
        // The tabs follow the header: both are hidden in landscape and both are shown in portrait.
        binding.tabLayout.visibility = binding.header.visibility
        // In landscape both sections are hidden without touching chatShown, so the previous tab
        // comes back in portrait.
        if (landscape) {
            binding.infoSection.visibility = View.GONE
            binding.chatContainer.visibility = View.GONE
        } else showTab(chatShown)
        binding.videoContainerLive.layoutParams.height =
            if (landscape) ViewGroup.LayoutParams.MATCH_PARENT else (240 * resources.displayMetrics.density).toInt()
        binding.videoContainerLive.requestLayout()
    }

    private fun showTab(chat: Boolean) {
        chatShown = chat
        binding.infoSection.visibility = if (chat) View.GONE else View.VISIBLE
        binding.chatContainer.visibility = if (chat) View.VISIBLE else View.GONE
        // The open tab's label takes the primary color and the other tab's label takes the light
        // text color.
        binding.tabInfo.setTextColor(ContextCompat.getColor(this, if (chat) R.color.text_light else R.color.primary))
        binding.tabChat.setTextColor(ContextCompat.getColor(this, if (chat) R.color.primary else R.color.text_light))
    }

    private fun hideCustomView() {
        // Returns early when nothing is fullscreen, so a second call after Back has already hidden
        // the view does nothing.
        if (customView == null) return
        binding.fullscreenContainer.removeView(customView)
        binding.fullscreenContainer.visibility = View.GONE
        customView = null
        // The page is told last that its fullscreen view is gone, after the view is removed and
        // the field is cleared.
        customViewCallback?.onCustomViewHidden()
    }
}
