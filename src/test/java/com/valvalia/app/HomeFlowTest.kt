/*
 * Each test opens real activities through Robolectric, types into their fields, clicks their
 * views, and then checks a toast, a text or the next started activity. Because the screens'
 * requests finish asynchronously, most checks poll with waitFor from AppTestBase instead of
 * reading once. The server is reset before every test, so seeded users and courses are the same
 * each time, and an account one test registers or deletes does not carry over. The last two tests
 * call the parsing helpers directly, with no screen.
 */
package com.valvalia.app

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valvalia.app.api.SafeJsonParser
import com.valvalia.app.databinding.ActivityDashboardBinding
import com.valvalia.app.models.User
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Launch, sign-in, sign-up, dashboard, search, notifications, profile; then their rules. */
class HomeFlowTest : AppTestBase() {

    /**
     * setup() runs create, start and resume, so the screen is visible and any requests its
     * onCreate issues are already under way.
     */
    private fun <A : Activity> open(cls: Class<A>): A = Robolectric.buildActivity(cls).setup().get()
    /**
     * Asserts that performClick returned true, which needs a click listener; a view without one
     * fails the test instead of clicking silently.
     */
    private fun View.click(id: Int) = assertTrue(findViewById<View>(id).performClick())
    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()
    /**
     * The decor view lets the View helpers search the whole window.
     */
    private fun Activity.view() = window.decorView
    private fun Activity.type(id: Int, s: String) = findViewById<EditText>(id).setText(s)
    /**
     * Only the latest toast is read, so checks that follow a request wait for the expected text.
     */
    private fun toast() = ShadowToast.getTextOfLatestToast()
    /**
     * Advances the main looper's clock by two seconds, so delayed posts such as a splash delay run
     * without real waiting.
     */
    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

    /**
     * Waits for both the expected item count and a bound holder at pos, so a row from an earlier,
     * shorter list is never returned.
     */
    private fun RecyclerView.row(pos: Int, count: Int): View {
        waitFor { adapter?.itemCount == count && findViewHolderForAdapterPosition(pos) != null }
        return findViewHolderForAdapterPosition(pos)!!.itemView
    }

    /**
     * Fills both fields and clicks sign-in without waiting; callers then wait for a toast or a
     * started screen.
     */
    private fun login(email: String, password: String): LoginActivity {
        val a = open(LoginActivity::class.java)
        a.type(R.id.etEmail, email)
        a.type(R.id.etPassword, password)
        a.view().click(R.id.btnLogin)
        return a
    }

    /**
     * Signs in seeded user 1, then waits until the course grid holds 3 items, so tests start from
     * a loaded dashboard.
     */
    private fun dashboard(): ActivityDashboardBinding {
        signIn()
        val b = open(DashboardActivity::class.java).binding
        b.rvCoursesGrid.row(0, 3)
        return b
    }

    // A new user's launch refreshes the branding and reaches sign-in after the splash delay.
    @Test fun splashReachesSignIn() {
        val a = open(SplashActivity::class.java)
        // Waiting for the app name shows the branding request has finished before the delay is
        // advanced.
        waitFor { a.view().text(R.id.tvAppName) == "Valva Learning" }
        settle()
        started(LoginActivity::class.java)
    }

    // Empty fields, a wrong password, then the right one stores the session and opens the dashboard.
    @Test fun signInStoresSessionAndOpensDashboard() {
        // Empty fields are rejected before any request, so the toast is read at once.
        val a = login("", "")
        assertEquals("Please enter email and password", toast())
        a.view().click(R.id.tvGoToSignup)
        started(SignupActivity::class.java)
        // A wrong password must leave nextStarted null; started has already consumed the earlier
        // sign-up start from the queue.
        login("asha@example.com", "wrong")
        waitFor { toast() == "Invalid email or password" }
        assertNull(nextStarted())
        login("asha@example.com", "secret123")
        started(DashboardActivity::class.java)
        val s = SessionManager(a)
        assertEquals(1, s.getUserId())
        assertTrue(!s.getToken().isNullOrEmpty())
        assertEquals("Valva Learning", AppSettingsManager(a).getAppName())
    }

    // Sign-up checks its fields, shows a server error, registers and returns; the new account signs in.
    @Test fun signUpThenSignIn() {
        val a = open(SignupActivity::class.java)
        // A click with every field empty is rejected locally, and the toast is checked without
        // waiting.
        a.view().click(R.id.btnSignUp)
        assertEquals("Please fill all fields", toast())
        a.type(R.id.etName, "Neha Singh")
        // This email belongs to a seeded account, which triggers the server's duplicate error.
        a.type(R.id.etEmail, "asha@example.com")
        a.type(R.id.etPhone, "9876500003")
        a.type(R.id.etPassword, "neha1234")
        a.view().click(R.id.btnSignUp)
        waitFor { toast() == "Email already registered" }
        a.type(R.id.etEmail, "neha@example.com")
        a.view().click(R.id.btnSignUp)
        // isFinishing shows the screen closed itself after registering; the server is then checked
        // for the new account.
        waitFor { a.isFinishing }
        assertTrue(server.userId("neha@example.com") > 0)
        login("neha@example.com", "neha1234")
        started(DashboardActivity::class.java)
    }

    // Greeting, header, banners and the course grid; a course and every card/tab open their screens.
    @Test fun dashboardShowsContentAndNavigates() {
        val b = dashboard()
        assertEquals("Hello, Asha Verma", b.tvGreeting.text.toString())
        // The header title and the two banners arrive through separate requests, so both are
        // awaited together.
        waitFor { b.tvHeaderTitle.text.toString() == "Valva Learning" && b.bannerSlider.adapter?.itemCount == 2 }
        val card = b.rvCoursesGrid.row(0, 3)
        assertEquals("Physics Foundation", card.text(R.id.tvCourseTitle))
        assertEquals("₹499", card.text(R.id.tvPrice))
        assertEquals("50% OFF", card.text(R.id.tvDiscount))
        card.click(R.id.btnViewDetails)
        val i = started(CourseDetailActivity::class.java)
        assertEquals(1, i.getIntExtra("COURSE_ID", 0))
        assertEquals("12 Months", i.getStringExtra("COURSE_VALIDITY"))
        // Each click is followed by started, which both waits for and consumes that start, so each
        // check sees only its own screen.
        mapOf(b.btnNotifications to NotificationsActivity::class.java, b.cardNotesStore to NotesStoreActivity::class.java,
            b.cardTestStore to TestStoreActivity::class.java, b.navMyCourses to MyCoursesActivity::class.java,
            b.navLive to LiveClassesActivity::class.java, b.navDownloads to DownloadsActivity::class.java,
            b.navProfile to ProfileActivity::class.java).forEach { (v, cls) -> v.performClick(); started(cls) }
    }

    // Search narrows by title and description, shows the empty text, and a result opens the course.
    @Test fun searchFiltersAndOpensCourse() {
        val b = dashboard()
        b.cardSearch.performClick()
        val d = ShadowDialog.getLatestDialog()
        val et = d.findViewById<EditText>(R.id.etSearch)
        val rv = d.findViewById<RecyclerView>(R.id.rvSearchResults)
        et.setText("first principles")
        // The dialog filters as the text changes, so item counts are read right after setText
        // without waiting.
        assertEquals(1, rv.adapter!!.itemCount)
        et.setText("zzz")
        assertEquals(View.VISIBLE, d.findViewById<View>(R.id.tvEmptySearch).visibility)
        assertEquals(View.GONE, rv.visibility)
        et.setText("chem")
        val row = rv.row(0, 1)
        assertEquals("Chemistry Crash Course", row.text(R.id.tvSearchTitle))
        row.performClick()
        assertEquals("Chemistry Crash Course", started(CourseDetailActivity::class.java).getStringExtra("COURSE_TITLE"))
        // Opening a result also dismisses the dialog.
        assertTrue(!d.isShowing)
    }

    // The notifications are listed with title, message and date.
    @Test fun notificationsListed() {
        signIn()
        val a = open(NotificationsActivity::class.java)
        // Three notifications are seeded; row waits for all three before the first is read.
        val row = a.findViewById<RecyclerView>(R.id.rvNotifications).row(0, 3)
        assertEquals("Welcome", row.text(R.id.tvTitle))
        assertEquals("Welcome to Valva Learning!", row.text(R.id.tvMessage))
        assertEquals("2026-12-01 10:00:00", row.text(R.id.tvDate))
        assertEquals(View.GONE, a.findViewById<View>(R.id.emptyState).visibility)
    }

    // The profile shows the user; logout and delete end on sign-in, and a deleted account can't sign in.
    @Test fun profileLogoutAndDelete() {
        signIn(1)
        var a = open(ProfileActivity::class.java)
        waitFor { a.view().text(R.id.tvName) == "Asha Verma" }
        assertEquals("9876500001", a.view().text(R.id.tvPhone))
        a.view().click(R.id.btnLogout)
        val i = started(LoginActivity::class.java)
        // Logout starts sign-in with NEW_TASK and CLEAR_TASK, clearing the back stack, and the
        // stored user id drops to 0.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, i.flags)
        assertEquals(0, SessionManager(a).getUserId())
        signIn(2)
        a = open(ProfileActivity::class.java)
        a.view().click(R.id.btnDeleteAccount)
        started(LoginActivity::class.java)
        // Deletion removes the account on the server, so its lookup gives 0 and a later sign-in
        // with the same credentials is refused.
        assertEquals(0, server.userId("ravi@example.com"))
        assertEquals(0, SessionManager(a).getUserId())
        login("ravi@example.com", "ravi12345")
        waitFor { toast() == "Invalid email or password" }
        assertNull(nextStarted())
    }

    // Splash routing: maintenance shows the blocking dialog and never navigates; a stored session goes to the dashboard.
    @Test fun splashMaintenanceAndSessionRouting() {
        // With maintenance set to 1, splash shows a dialog, and settle advances far enough to
        // prove that no navigation follows.
        server.setMaintenance(1)
        signIn()
        open(SplashActivity::class.java)
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        settle()
        assertNull(nextStarted())
        // With maintenance back at 0 and the signIn session still stored, splash goes to the
        // dashboard instead of sign-in.
        server.setMaintenance(0)
        open(SplashActivity::class.java)
        settle()
        started(DashboardActivity::class.java)
    }

    /**
     * parseObject trims text and takes the first element of an array of objects; it gives null for
     * null, empty text, an empty or number array, broken JSON or plain text. parseArray accepts a
     * bare array or one under data, and gives null for anything else, including data holding an
     * object, and the text null.
     */
    @Test fun safeJsonParserShapes() {
        assertEquals(1, SafeJsonParser.parseObject(" {\"a\":1} ")!!.getInt("a"))
        assertEquals(2, SafeJsonParser.parseObject("[{\"a\":2},{\"a\":3}]")!!.getInt("a"))
        // The input itself is passed as the message to assertNull, so a failure names the case.
        listOf(null, "", "[]", "[1]", "{bad", "text").forEach { assertNull(it, SafeJsonParser.parseObject(it)) }
        assertEquals(2, SafeJsonParser.parseArray("[1,2]")!!.length())
        assertEquals(1, SafeJsonParser.parseArray("{\"data\":[5]}")!!.length())
        listOf(null, "", "{\"data\":{}}", "{\"x\":[1]}", "[1,", "null").forEach { assertNull(it, SafeJsonParser.parseArray(it)) }
    }

    /**
     * idValue reads whole numbers, truncates 3.9 to 3, and parses numeric text; mixed text, null
     * and a boolean give 0.
     */
    @Test fun userIdReadsNumbersAndText() {
        assertEquals(listOf(7, 3, 12, 0, 0, 0), listOf(7, 3.9, "12", "12a", null, true).map { User(id = it).idValue })
    }
}
