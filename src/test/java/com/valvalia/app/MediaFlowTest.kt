/*
 * Robolectric tests that drive the PDF viewer, the Downloads list, My Courses, Live Classes and
 * the live player against the backend named by the api.base.url system property, checking the
 * views each screen fills and the intents it starts. The viewer and row helpers build a
 * WebViewActivity with fixed extras and make a RecyclerView bind a given row; waitFor, signIn and
 * nextStarted come from AppTestBase. Each test reads started intents with nextStarted in the order
 * its clicks produce them, so an intent that is not read is still there for the next read.
 */
package com.valvalia.app

import android.content.Intent
import android.content.pm.ActivityInfo
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.Button
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class MediaFlowTest : AppTestBase() {

    // FileProvider caches its roots in a static map, while each test gets a new files dir.
    @Before fun clearFileProviderCache() =
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()

    /**
     * A getter, so the property is read again on each use; "/api/" in the base URL is replaced, so
     * a base ending ".../api/" gives ".../files/motion.pdf", and the !! fails the test at once if
     * the property is unset.
     */
    private val pdfUrl get() = System.getProperty("api.base.url")!!.replace("/api/", "/files/motion.pdf")

    /**
     * setup() runs create, start and resume before get(), so the viewer has already loaded the
     * URL; the "Motion Notes" title is what the Downloads row shows later.
     */
    private fun viewer(url: String) = Robolectric.buildActivity(
        WebViewActivity::class.java, Intent().putExtra("PDF_URL", url).putExtra("TITLE", "Motion Notes")
    ).setup().get()

    /** Waits for the list to fill, lays it out and returns the row at [pos]. */
    private fun row(rv: RecyclerView, pos: Int): View {
        // The adapter fills asynchronously, so this waits until the position exists and not just
        // until the list is non-empty.
        waitFor { (rv.adapter?.itemCount ?: 0) > pos }
        // A detached RecyclerView binds no view holders until it is measured and laid out; the
        // exact 1080 by 5000 size is tall enough for the few rows these tests ask for.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 5000)
        // The !! fails the test if the row at pos was not bound by this layout pass.
        return rv.findViewHolderForAdapterPosition(pos)!!.itemView
    }

    private fun text(v: View, id: Int) = v.findViewById<TextView>(id).text.toString()

    // The viewer shows and downloads a PDF, Downloads lists, opens and deletes it.
    @Test fun viewerDownloadsAndDownloadsOpensAndDeletes() {
        val activity = viewer(pdfUrl)
        assertEquals("Motion Notes", text(activity.window.decorView, R.id.tvTitle))
        // The viewer loads the PDF address straight into the WebView rather than through
        // loadDataWithBaseURL.
        assertEquals(pdfUrl, shadowOf(activity.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
        activity.findViewById<View>(R.id.btnOpenExternal).performClick()
        // Open External hands the remote address, not a local copy, to an ACTION_VIEW intent.
        nextStarted()!!.let { assertEquals(Intent.ACTION_VIEW, it.action); assertEquals(pdfUrl, it.dataString) }

        val button = activity.findViewById<Button>(R.id.btnDownloadOrOpen)
        button.performClick()
        // The download runs in the background; the label turning to "Open" marks that it finished,
        // and the same completion starts the view intent read next.
        waitFor { button.text == "Open" }
        val opened = nextStarted()!!
        assertEquals(Intent.ACTION_VIEW, opened.action)
        // The saved file is offered through the app's FileProvider authority under its downloads
        // root, and the read grant lets an outside viewer read it.
        assertTrue(opened.dataString!!.startsWith("content://com.valvalia.app.fileprovider/downloads/"))
        assertTrue(opened.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
        // single() also asserts that exactly one file was written to filesDir/downloads.
        val file = File(activity.filesDir, "downloads").listFiles()!!.single()
        // The first four bytes must be the PDF header, so the body of the server response was
        // saved.
        assertEquals("%PDF", String(file.readBytes().copyOf(4)))

        // A fresh Downloads screen, so the row comes from the stored record rather than from the
        // viewer's state.
        val downloads = Robolectric.buildActivity(DownloadsActivity::class.java).setup().get()
        val item = row(downloads.findViewById(R.id.rvDownloads), 0)
        assertEquals("Motion Notes", text(item, R.id.tvTitle))
        item.findViewById<View>(R.id.btnAction).performClick()
        // The row's action reopens the same content URI that the viewer produced.
        assertEquals(opened.dataString, nextStarted()!!.dataString)
        item.findViewById<View>(R.id.btnDelete).performClick()
        assertFalse(file.exists())
        // Deleting drops both the file and the stored record, and the empty state then shows.
        assertTrue(DownloadsActivity.load(downloads).isEmpty())
        assertEquals(View.VISIBLE, downloads.findViewById<View>(R.id.emptyState).visibility)
    }

    // My Courses lists exactly the bought courses; a course opens its chapters.
    @Test fun myCoursesListsBoughtCoursesAndOpensChapters() {
        signIn(1)
        val activity = Robolectric.buildActivity(MyCoursesActivity::class.java).setup().get()
        val rv = activity.findViewById<RecyclerView>(R.id.rvMyCourses)
        val item = row(rv, 0)
        // The count is checked only after row() has waited for it, so it holds the loaded total.
        assertEquals(1, rv.adapter!!.itemCount)
        assertEquals("Physics Foundation", text(item, R.id.tvTitle))
        item.findViewById<View>(R.id.btnViewDetails).performClick()
        val started = nextStarted()!!
        assertEquals(ChaptersActivity::class.java.name, started.component!!.className)
        assertEquals(1, started.getIntExtra("COURSE_ID", 0))
        assertEquals("Physics Foundation", started.getStringExtra("COURSE_TITLE"))

        // User 2 owns no course; the list loads asynchronously, so the test waits for the empty
        // state.
        signIn(2)
        val empty = Robolectric.buildActivity(MyCoursesActivity::class.java).setup().get()
        waitFor { empty.findViewById<View>(R.id.emptyState).visibility == View.VISIBLE }
    }

    // Live lists the bought course's classes by status; a class opens the player on its video.
    @Test fun liveClassesListByStatusAndOpenThePlayer() {
        signIn(1)
        val activity = Robolectric.buildActivity(LiveClassesActivity::class.java).setup().get()
        val rv = activity.findViewById<RecyclerView>(R.id.rvLiveClasses)
        // Waiting for position 2 makes sure all three classes arrived before the exact count is
        // checked.
        row(rv, 2)
        assertEquals(3, rv.adapter!!.itemCount)
        val words = (0..2).map { row(rv, it) }.map { text(it, R.id.tvLiveBadge) + "|" + text(it, R.id.btnJoin) }
        // Each status gets its own badge and button text, and the rows keep this order: live,
        // scheduled, recorded.
        assertEquals(listOf("● LIVE NOW|Join Live Class", "● SCHEDULED|Scheduled Class", "● RECORDED SESSION|Watch Recording"), words)
        row(rv, 0).performClick()
        val started = nextStarted()!!
        assertEquals(LivePlayerActivity::class.java.name, started.component!!.className)

        // The player is built from the intent the list started, so it receives the same extras.
        val player = Robolectric.buildActivity(LivePlayerActivity::class.java, started).setup().get()
        assertEquals("Motion Doubt Session", text(player.window.decorView, R.id.tvLiveTitle))
        assertEquals("Physics Foundation", text(player.window.decorView, R.id.tvCourseName))
        // A video address the app recognizes is wrapped in an embed page loaded with
        // loadDataWithBaseURL, and the chat view loads the live chat for the same video id.
        val live = shadowOf(player.findViewById<WebView>(R.id.webViewLive)).lastLoadDataWithBaseURL
        assertTrue(live.data.contains("youtube-nocookie.com/embed/dQw4w9WgXcQ"))
        assertTrue(shadowOf(player.findViewById<WebView>(R.id.webViewChat)).lastLoadedUrl!!.startsWith("https://www.youtube.com/live_chat?v=dQw4w9WgXcQ"))

        signIn(2)
        val empty = Robolectric.buildActivity(LiveClassesActivity::class.java).setup().get()
        waitFor { empty.findViewById<View>(R.id.emptyState).visibility == View.VISIBLE }
    }

    // Viewer rules: a failed download records nothing; a saved copy is opened without downloading again.
    @Test fun viewerDownloadFailureAndSavedCopy() {
        // Only the file name changes, so the request reaches the same server and fails there.
        val missing = viewer(pdfUrl.replace("motion.pdf", "nothing.pdf"))
        missing.findViewById<Button>(R.id.btnDownloadOrOpen).performClick()
        waitFor { ShadowToast.getTextOfLatestToast()?.startsWith("Download failed") == true }
        // A failed download leaves no record behind.
        assertTrue(DownloadsActivity.load(missing).isEmpty())

        val first = viewer(pdfUrl)
        val button = first.findViewById<Button>(R.id.btnDownloadOrOpen)
        button.performClick()
        waitFor { button.text == "Open" }
        // Reads the intent the first download started, so the read at 134 gets the one from the
        // second viewer.
        nextStarted()
        val again = viewer(pdfUrl).findViewById<Button>(R.id.btnDownloadOrOpen)
        // A new viewer for the same address finds the saved copy and labels the button "Open"
        // before any click.
        assertEquals("Open", again.text.toString())
        again.performClick()
        assertEquals("content", nextStarted()!!.data!!.scheme)
        // Still one record, so opening the saved copy did not download again.
        assertEquals(1, DownloadsActivity.load(first).size)
    }

    // Live player rules: a plain link loads directly with no chat; tabs, rotate and back with fullscreen.
    @Test fun livePlayerPlainLinkTabsRotateAndBack() {
        // A plain media address with no embed form.
        val intent = Intent().putExtra("LIVE_TITLE", "Intro Class Recording").putExtra("VIDEO_URL", "http://videos.example/live/703.mp4")
        val controller = Robolectric.buildActivity(LivePlayerActivity::class.java, intent).setup()
        val player = controller.get()
        assertEquals("http://videos.example/live/703.mp4", shadowOf(player.findViewById<WebView>(R.id.webViewLive)).lastLoadedUrl)
        // No chat address is derived from a plain link, so the chat view never loads.
        assertNull(shadowOf(player.findViewById<WebView>(R.id.webViewChat)).lastLoadedUrl)

        player.findViewById<View>(R.id.tabChat).performClick()
        assertEquals(View.VISIBLE, player.findViewById<View>(R.id.chatContainer).visibility)
        assertEquals(View.GONE, player.findViewById<View>(R.id.infoSection).visibility)
        player.findViewById<View>(R.id.tabInfo).performClick()
        assertEquals(View.GONE, player.findViewById<View>(R.id.chatContainer).visibility)

        // Each press toggles between landscape and portrait.
        player.findViewById<View>(R.id.btnRotate).performClick()
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, player.requestedOrientation)
        player.findViewById<View>(R.id.btnRotate).performClick()
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, player.requestedOrientation)

        val chrome = shadowOf(player.findViewById<WebView>(R.id.webViewLive)).webChromeClient!!
        var hidden = false
        // Simulates the page asking for fullscreen; the callback records whether the activity
        // later hides the view.
        chrome.onShowCustomView(View(player), object : WebChromeClient.CustomViewCallback { override fun onCustomViewHidden() { hidden = true } })
        assertEquals(View.VISIBLE, player.findViewById<View>(R.id.fullscreenContainer).visibility)
        // The first back leaves fullscreen through the callback and keeps the activity; only the
        // second back finishes it.
        player.onBackPressedDispatcher.onBackPressed()
        assertTrue(hidden)
        assertFalse(player.isFinishing)
        player.onBackPressedDispatcher.onBackPressed()
        assertTrue(player.isFinishing)
    }
}
