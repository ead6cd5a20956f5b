package com.valvalia.app

import android.webkit.WebView

/** The 11-character id of a youtube.com / youtube-nocookie.com / youtu.be link, else null. */
fun extractYoutubeId(youtubeUrl: String): String? {
    val regex = "(?:youtube(?:-nocookie)?\\.com/(?:[^/]+/.+/|(?:v|e(?:mbed)?)/|.*[?&]v=)|youtu\\.be/)([^\"&?/ ]{11})".toRegex()
    return regex.find(youtubeUrl)?.groupValues?.get(1)
}

/**
 * Plays a video link: a YouTube link in an embed page, any other http link loaded directly.
 * Returns the YouTube id, or null for other links.
 */
fun WebView.playVideo(url: String): String? {
    val videoId = extractYoutubeId(url)
    if (videoId != null) {
        val html = "<html style=\"height:100%\"><body style=\"margin:0;height:100%;background:#000\">" +
            "<iframe style=\"border:0;width:100%;height:100%\" src=\"https://www.youtube-nocookie.com/embed/$videoId?autoplay=1&playsinline=1&rel=0\" " +
            "allow=\"autoplay; encrypted-media\" allowfullscreen></iframe></body></html>"
        loadDataWithBaseURL("https://www.youtube-nocookie.com", html, "text/html", "UTF-8", null)
    } else if (url.startsWith("http")) {
        loadUrl(url)
    }
    return videoId
}
