package com.valvalia.app

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.os.Looper
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.valvalia.app.models.CourseData
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Course detail, chapters and lectures, the player; then the player's and CourseData's rules. */
@Config(qualifiers = "w360dp-h780dp") // a common phone: the player's list sits below a 240dp video
class CourseFlowTest : AppTestBase() {

    private val app get() = RuntimeEnvironment.getApplication()
    private val yt101 = "https://www.youtube.com/watch?v=dQw4w9WgXcQ"
    private val url102 = "http://videos.example/lectures/102.mp4"

    private fun <A : Activity> open(cls: Class<A>, intent: Intent = Intent(app, cls)): A = Robolectric.buildActivity(cls, intent).setup().get()

    /** Opens the screen the app started next, with the intent it sent. */
    private fun <A : Activity> next(cls: Class<A>): A = open(cls, started(cls))

    private fun player(chapterId: Int, url: String?, courseId: Int = 1): CoursePlayerActivity =
        open(CoursePlayerActivity::class.java, Intent(app, CoursePlayerActivity::class.java).putExtra("COURSE_ID", courseId).putExtra("CHAPTER_ID", chapterId)
            .putExtra("CHAPTER_TITLE", "Ch").putExtra("LECTURE_URL", url))

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun Activity.row(rvId: Int, pos: Int): View {
        val rv = findViewById<RecyclerView>(rvId)
        // Frames are let run too: a list changed after its layout has its rows only after the next one.
        waitFor { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); rv.findViewHolderForAdapterPosition(pos) != null }
        return rv.findViewHolderForAdapterPosition(pos)!!.itemView
    }

    private fun Activity.web() = shadowOf(findViewById<WebView>(R.id.webViewVideo))

    /** The page the player or detail screen shows: the embedded YouTube id, else the plain link loaded. */
    private fun Activity.playing(): String? =
        web().lastLoadDataWithBaseURL?.data?.let { Regex("embed/([^?\"]+)").find(it)!!.groupValues[1] } ?: web().lastLoadedUrl

    private fun Intent.extras() = extras!!.keySet().associateWith { extras!!.get(it) }

    /** Lets a request the screen started come back before a click that depends on it. */
    private fun settle() = repeat(40) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(25) }

    // A course from the dashboard grid shows its detail; not bought, Buy Now goes to payment.
    @Test fun dashboardCourseShowsDetailAndUnboughtBuyNowOpensPayment() {
        signIn(2)
        val dash = open(DashboardActivity::class.java)
        dash.row(R.id.rvCoursesGrid, 0).performClick()
        val d = next(CourseDetailActivity::class.java)
        assertEquals(listOf("Physics Foundation", "Mechanics from first principles with solved problems.", "₹499", "₹999", "50% OFF"),
            listOf(R.id.tvCourseTitle, R.id.tvCourseDesc, R.id.tvPrice, R.id.tvMrp, R.id.tvDiscount).map { d.text(it) })
        val features = d.findViewById<LinearLayout>(R.id.layoutFeatures)
        assertEquals(listOf("Validity: 12 Months", "✓ Live classes", "✓ Notes PDF", "✓ Chapter tests"),
            (0 until features.childCount).map { (features.getChildAt(it) as TextView).text.toString() })
        assertEquals("dQw4w9WgXcQ", d.playing())
        settle()
        assertEquals("Buy Now", d.text(R.id.btnBuyNow))
        d.findViewById<View>(R.id.btnBuyNow).performClick()
        assertEquals(mapOf("COURSE_ID" to 1, "TYPE" to "course", "COURSE_TITLE" to "Physics Foundation", "COURSE_PRICE" to 499.0),
            started(PaymentActivity::class.java).extras())
    }

    // A bought course opens its chapters, a chapter its lectures, a lecture the player.
    @Test fun boughtCourseOpensChaptersLecturesAndPlayer() {
        signIn(1)
        val d = open(CourseDetailActivity::class.java, Intent(app, CourseDetailActivity::class.java)
            .putExtra("COURSE_ID", 1).putExtra("COURSE_TITLE", "Physics Foundation").putExtra("COURSE_VIDEO", url102))
        assertEquals(url102, d.playing())
        waitFor { d.text(R.id.btnBuyNow) == "Open Course" }
        d.findViewById<View>(R.id.btnBuyNow).performClick()
        val c = next(ChaptersActivity::class.java)
        assertEquals("Physics Foundation", c.text(R.id.tvCourseTitle))
        val forces = c.row(R.id.rvChapters, 1)
        assertEquals("Forces", forces.findViewById<TextView>(R.id.tvChapterName).text.toString())
        forces.findViewById<View>(R.id.layoutChapterHeader).performClick()
        val l = next(LecturesActivity::class.java)
        assertEquals("Forces", l.text(R.id.tvChapterTitle))
        val friction = l.row(R.id.rvLectures, 1)
        assertEquals("Friction", friction.findViewById<TextView>(R.id.tvLectureTitle).text.toString())
        friction.performClick()
        val p = started(CoursePlayerActivity::class.java)
        assertEquals(listOf(1, 12, "http://videos.example/lectures/104.mp4"),
            listOf(p.getIntExtra("COURSE_ID", 0), p.getIntExtra("CHAPTER_ID", 0), p.getStringExtra("LECTURE_URL")))
    }

    // The tapped lecture plays, a reopen resumes the last one, Notes and Tests tabs open their screens.
    @Test fun playerPlaysResumesAndOpensNotesAndTests() {
        signIn(1)
        val p = player(11, url102)
        waitFor { p.text(R.id.tvCurrentLectureTitle) == "Speed and Velocity" }
        assertEquals(url102, p.playing())
        p.row(R.id.rvLectures, 0).performClick()
        assertEquals("dQw4w9WgXcQ", p.playing())
        p.row(R.id.rvLectures, 1).performClick()
        val again = player(11, yt101)
        waitFor { again.text(R.id.tvCurrentLectureTitle) == "Speed and Velocity" }
        assertEquals(url102, again.playing())
        again.findViewById<View>(R.id.tabNotes).performClick()
        again.row(R.id.rvMaterials, 0).performClick()
        val pdf = started(WebViewActivity::class.java)
        assertEquals("Motion Notes", pdf.getStringExtra("TITLE"))
        assertTrue(pdf.getStringExtra("PDF_URL")!!.endsWith("/motion.pdf"))
        again.findViewById<View>(R.id.tabTests).performClick()
        again.row(R.id.rvTests, 0).performClick()
        assertEquals(501, started(TestActivity::class.java).getIntExtra("TEST_ID", 0))
    }

    // The player lets no http part into an https page, and clears copied text only while it is open.
    @Test fun playerBlocksMixedContentAndClearsCopiesOnlyWhileOpen() {
        val c = Robolectric.buildActivity(CoursePlayerActivity::class.java, Intent(app, CoursePlayerActivity::class.java).putExtra("CHAPTER_ID", 11)).setup()
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, c.get().findViewById<WebView>(R.id.webViewVideo).settings.mixedContentMode)
        val clipboard = app.getSystemService(ClipboardManager::class.java)
        fun copy(text: String): String { clipboard.setPrimaryClip(ClipData.newPlainText("t", text)); return clipboard.primaryClip!!.getItemAt(0).text.toString() }
        assertEquals("", copy(url102))
        c.pause().stop().destroy()
        assertEquals("kept", copy("kept"))
    }

    // Starting lecture: saved one only if in this chapter, else the tapped link, else the first; the
    // course's first chapter when no chapter is given; the link alone when nothing is fetched.
    // YouTube ids from watch?v=, youtu.be/ and embed/ links; a link without an id loads nothing.
    @Test fun playerStartingLectureAndYoutubeIds() {
        signIn(1)
        SessionManager(app).saveLastLecture(1, 11, 101)
        val other = player(12, "https://youtu.be/9bZkp7q19f0")
        waitFor { other.text(R.id.tvCurrentLectureTitle) == "Newton's Laws" }
        assertEquals("9bZkp7q19f0", other.playing())
        val first = player(0, null, courseId = 3)
        waitFor { first.text(R.id.tvCurrentLectureTitle) == "Counting and Place Value" }
        assertEquals("M7lc1UVf-VE", first.playing())
        val direct = player(0, "https://www.youtube.com/embed/abcdefghijk?start=5", courseId = 99)
        waitFor { direct.text(R.id.tvCurrentLectureTitle) == "Lecture 1" }
        assertEquals("abcdefghijk", direct.playing())
        val bad = player(0, "https://www.youtube.com/watch?v=short", courseId = 99)
        waitFor { bad.text(R.id.tvCurrentLectureTitle) == "Lecture 1" }
        assertNull(bad.playing())
    }

    // CourseData.isPurchased: true, 1, "1" and "TRUE" mean bought; false, 0, "0", "yes" and absent do not.
    @Test fun courseDataPurchasedFlagReadings() {
        fun bought(json: String) = Gson().fromJson("{\"id\":1,\"title\":\"t\"$json}", CourseData::class.java).isPurchased
        assertEquals(listOf(true, true, true, true, false, false, false, false, false),
            listOf(",\"is_purchased\":true", ",\"is_purchased\":1", ",\"is_purchased\":\"1\"", ",\"is_purchased\":\"TRUE\"",
                ",\"is_purchased\":false", ",\"is_purchased\":0", ",\"is_purchased\":\"0\"", ",\"is_purchased\":\"yes\"", "").map { bought(it) })
    }
}
