/*
 * Robolectric tests for taking a chapter or paid test, the result screen, the test and notes
 * stores and payment, run against the server that AppTestBase provides. Its hold and release calls
 * delay a route's answer, owns checks a recorded purchase and sign signs an order for a faked
 * checkout answer. The open helper builds an activity from typed extras, row steps the main looper
 * one frame at a time until a list has its expected size and the wanted row is bound, and extras
 * turns a started intent into a map for a single equality check. The last tests pin down the
 * stores' lock rules and how Note and PaidTest read loosely typed JSON.
 */
package com.valvalia.app

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.valvalia.app.models.Note
import com.valvalia.app.models.PaidTest
import com.valvalia.billing.Checkout
import com.valvalia.billing.PaymentResult
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Taking a test, result, test store, notes store, payment; then their rules. */
class StoreFlowTest : AppTestBase() {

    /**
     * Checkout.testAnswer is shared across tests, so a paid answer set in one test must not carry
     * over into later ones.
     */
    @After fun noPayments() { Checkout.testAnswer = null }

    // The extras the stores send to PaymentActivity for test 303 and note 402.
    private val neet = mapOf("COURSE_ID" to 303, "TEST_ID" to 303, "TYPE" to "test", "COURSE_TITLE" to "NEET Mock 1", "COURSE_PRICE" to 149.0)
    /**
     * Ids go in as Int and prices as Double, so equality with extras() holds only when the stores
     * put extras of these same types; the same maps also serve as extras when PaymentActivity is
     * opened directly.
     */
    private val organic = mapOf("COURSE_ID" to 402, "NOTE_ID" to 402, "TYPE" to "note", "COURSE_TITLE" to "Organic Chemistry Notes", "COURSE_PRICE" to 99.0)

    private fun <A : Activity> open(cls: Class<A>, vararg extras: Pair<String, Any>): A {
        val i = Intent(RuntimeEnvironment.getApplication(), cls)
        // putExtra is overloaded on the static type, so the when narrows each Any value to Int,
        // Double or Boolean; any other value is sent as its string.
        for ((k, v) in extras) when (v) {
            is Int -> i.putExtra(k, v); is Double -> i.putExtra(k, v)
            is Boolean -> i.putExtra(k, v); else -> i.putExtra(k, v.toString())
        }
        return Robolectric.buildActivity(cls, i).setup().get()
    }

    private fun Activity.text(vararg ids: Int) = window.decorView.text(*ids)
    private fun Activity.click(id: Int) = findViewById<View>(id).performClick()

    private fun Activity.row(rvId: Int, pos: Int, count: Int): View {
        val rv = findViewById<RecyclerView>(rvId)
        // Advances the clock a frame at a time so the list lays out its rows.
        val frame = { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)) }
        // The count must equal count exactly, so row(…, 0, 1) after switching tabs waits for My
        // Tests' one row instead of taking Explore's three.
        waitFor { frame(); rv.adapter?.itemCount == count }
        // Scrolling first lets rows below the screen be bound before their holder is looked up.
        rv.scrollToPosition(pos)
        waitFor { frame(); rv.findViewHolderForAdapterPosition(pos) != null }
        return rv.findViewHolderForAdapterPosition(pos)!!.itemView
    }

    /**
     * Joins the texts with "|", so a price and a button come back as "₹149|Buy".
     */
    private fun View.text(vararg ids: Int) = ids.joinToString("|") { findViewById<TextView>(it).text.toString() }

    /**
     * Bundle values stay boxed in their stored types, so an Int extra never equals a Long 1 in the
     * expected map.
     */
    private fun Intent.extras() = extras!!.keySet().associateWith { extras!!.get(it) }

    /** Lets a request the screen started come back before a step that depends on it. */
    private fun settle() = repeat(40) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(25) }

    // A chapter test loads, counts down, keeps answers across Next and shows the server's score.
    @Test fun chapterTestRunsAndFinishShowsServerScore() {
        signIn()
        val a = open(TestActivity::class.java, "TEST_ID" to 501)
        waitFor { a.text(R.id.tvQuestion) == "SI unit of velocity?" }
        assertEquals("Motion Quiz", a.text(R.id.tvTestTitle))
        assertEquals("Question 1 of 3", a.text(R.id.tvQuestionCounter))
        val start = a.text(R.id.tvTimer)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        // The countdown starts at ten minutes, and the first reading can be taken just before or
        // after the first tick, so five seconds later it shows 09:55 or 09:54.
        assertTrue(start.matches(Regex("10:00|09:59")) && a.text(R.id.tvTimer).matches(Regex("09:5[45]")))
        a.click(R.id.optionA) // right
        a.click(R.id.btnNext)
        a.click(R.id.optionC) // wrong (B is right)
        a.click(R.id.btnNext)
        assertEquals("Question 3 of 3", a.text(R.id.tvQuestionCounter))
        a.click(R.id.btnFinish) // third left blank
        // One right, one wrong and one blank: CORRECT 1, WRONG 1, TOTAL 3, and SCORE is what the
        // server returned.
        assertEquals(mapOf("SCORE" to 1, "CORRECT" to 1, "WRONG" to 1, "TOTAL" to 3), started(ResultActivity::class.java).extras())
        assertTrue(a.isFinishing)
    }

    @Test fun runningOutOfTimeSubmits() {
        signIn()
        val a = open(TestActivity::class.java, "TEST_ID" to 501)
        waitFor { a.text(R.id.tvQuestion).isNotEmpty() }
        a.click(R.id.optionA)
        // Ten minutes and one second runs the timer out, which submits without Finish and counts
        // the answer already given.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10).plusSeconds(1))
        assertEquals(1, started(ResultActivity::class.java).getIntExtra("CORRECT", -1))
    }

    @Test fun boughtPaidTestLoadsAndScoresOnPaidRoute() {
        signIn(1)
        val a = open(TestActivity::class.java, "TEST_ID" to 302, "IS_PAID_TEST" to true, "TEST_TITLE" to "JEE Mock 1")
        waitFor { a.text(R.id.tvQuestion) == "Derivative of x^2?" }
        a.click(R.id.optionB)
        a.click(R.id.btnNext)
        // Two Next clicks with no choice leave questions 2 and 3 blank, so WRONG stays 0.
        a.click(R.id.btnNext)
        a.click(R.id.btnFinish)
        // The paid route scores 4 for one correct answer, so SCORE comes from that route and not
        // from the correct count.
        assertEquals(mapOf("SCORE" to 4, "CORRECT" to 1, "WRONG" to 0, "TOTAL" to 3), started(ResultActivity::class.java).extras())
    }

    // Leaving while the questions load starts no countdown, so nothing is submitted later.
    @Test fun leavingWhileQuestionsLoadSubmitsNothing() {
        signIn()
        // The questions answer is kept back, so the activity is destroyed while its request is
        // still open.
        server.hold("get_test")
        val c = Robolectric.buildActivity(TestActivity::class.java, Intent(RuntimeEnvironment.getApplication(), TestActivity::class.java).putExtra("TEST_ID", 501)).setup()
        c.pause().stop().destroy()
        server.release()
        settle()
        // Eleven minutes passes any ten-minute countdown; no started intent means no timer was
        // left to submit.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(11))
        settle()
        assertEquals(null, nextStarted())
    }

    @Test fun resultShowsNumbersAndGoesHome() {
        val a = open(ResultActivity::class.java, "SCORE" to 8, "CORRECT" to 2, "WRONG" to 1, "TOTAL" to 3)
        assertEquals("8|2|1", a.text(R.id.tvScore, R.id.tvCorrect, R.id.tvWrong))
        assertTrue(a.text(R.id.tvStats).contains("3"))
        a.click(R.id.btnBackHome)
        // CLEAR_TOP sends the user back to the existing dashboard and removes the screens above
        // it.
        assertTrue(started(DashboardActivity::class.java).flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0)
        assertTrue(a.isFinishing)
    }

    @Test fun testStoreExploreLocksAndMyTests() {
        signIn(1)
        val a = open(TestStoreActivity::class.java)
        val free = a.row(R.id.rvTests, 0, 3)
        assertEquals("Free Practice Test|2 Questions • 5 mins|Free|Start",
            free.text(R.id.tvTestTitle, R.id.tvTestInfo, R.id.tvTestPrice, R.id.btnStartTest))
        val locked = a.row(R.id.rvTests, 2, 3)
        // User 1 has not bought test 303, so it shows its price and Buy, and the click goes to
        // payment.
        assertEquals("₹149|Buy", locked.text(R.id.tvTestPrice, R.id.btnStartTest))
        locked.findViewById<View>(R.id.btnStartTest).performClick()
        assertEquals(neet,
            started(PaymentActivity::class.java).extras())
        a.click(R.id.tabMyTests)
        val mine = a.row(R.id.rvTests, 0, 1)
        // My Tests holds only the one bought test, marked Purchased instead of a price.
        assertEquals("JEE Mock 1|Purchased|Start", mine.text(R.id.tvTestTitle, R.id.tvTestPrice, R.id.btnStartTest))
        mine.performClick()
        val t = started(TestActivity::class.java)
        assertEquals(302, t.getIntExtra("TEST_ID", 0))
        assertTrue(t.getBooleanExtra("IS_PAID_TEST", false))
    }

    // An Explore answer that comes after the switch to My Tests leaves My Tests' list in place.
    @Test fun testStoreLateExploreAnswerKeepsMyTests() {
        signIn(1)
        // Explore's answer is held back, so My Tests loads first.
        server.hold("get_paid_tests")
        val a = open(TestStoreActivity::class.java)
        a.click(R.id.tabMyTests)
        a.row(R.id.rvTests, 0, 1)
        server.release()
        settle()
        // The late Explore answer of three rows did not replace My Tests' single row.
        assertEquals(1, a.findViewById<RecyclerView>(R.id.rvTests).adapter!!.itemCount)
    }

    @Test fun notesStoreFreeNoteLandsInMyNotesAndPaidNoteGoesToPayment() {
        signIn(1)
        val a = open(NotesStoreActivity::class.java)
        val paid = a.row(R.id.rvNotes, 1, 2)
        assertEquals("₹99|₹199|50% OFF|Buy",
            paid.text(R.id.tvPrice, R.id.tvMrp, R.id.tvDiscount, R.id.btnAction))
        paid.findViewById<View>(R.id.btnAction).performClick()
        assertEquals(organic,
            started(PaymentActivity::class.java).extras())
        val free = a.row(R.id.rvNotes, 0, 2)
        assertEquals("Free|Get Free", free.text(R.id.tvPrice, R.id.btnAction))
        free.findViewById<View>(R.id.btnAction).performClick()
        // Get Free records a purchase on the server; the test waits for it before reading the list
        // again.
        waitFor { server.owns(1, "note", 401) }
        // Afterwards the list holds a single row, the free note, now with an Open action.
        val mine = a.row(R.id.rvNotes, 0, 1)
        assertEquals("Free Formula Sheet|Open", mine.text(R.id.tvTitle, R.id.btnAction))
        mine.performClick()
        val pdf = started(WebViewActivity::class.java)
        assertTrue(pdf.getStringExtra("PDF_URL")!!.endsWith("/files/formulas.pdf"))
        assertEquals("Free Formula Sheet", pdf.getStringExtra("TITLE"))
    }

    // The stand-in answers unpaid, so nothing is unlocked.
    @Test fun payEndsUnpaidAndUnlocksNothing() {
        signIn(2)
        // The neet pairs are spread as varargs, so PaymentActivity gets exactly the extras the
        // store sends.
        val a = open(PaymentActivity::class.java, *neet.toList().toTypedArray())
        assertEquals("NEET Mock 1|₹149", a.text(R.id.tvTitle, R.id.tvPrice))
        a.click(R.id.btnPay)
        waitFor { ShadowToast.getTextOfLatestToast()?.contains("did not go through") == true }
        assertFalse(server.owns(2, "test", 303))
        // An unpaid answer leaves the payment screen open and records nothing.
        assertFalse(a.isFinishing)
    }

    @Test fun paidCheckoutIsVerifiedRecordedAndNoteOpensInStore() {
        signIn(1)
        // Answers paid with a signature the server computes over the order and payment id, so the
        // app's verification succeeds.
        Checkout.testAnswer = { order -> PaymentResult(true, "pay_1", server.sign(order, "pay_1")) }
        val a = open(PaymentActivity::class.java, *organic.toList().toTypedArray())
        a.click(R.id.btnPay)
        // The screen finishes only after the payment is verified.
        waitFor { a.isFinishing }
        assertTrue(server.owns(1, "note", 402))
        val store = open(NotesStoreActivity::class.java)
        val row = store.row(R.id.rvNotes, 1, 2)
        assertEquals("Open", row.text(R.id.btnAction))
        row.performClick()
        assertTrue(started(WebViewActivity::class.java).getStringExtra("PDF_URL")!!.endsWith("/files/organic.pdf"))
    }

    // Rules: TestActivity's paid-route fallbacks (questions, details, then standard; submit_paid_test, then
    // submit_test) and the message when no source has questions.
    @Test fun paidRouteFallsBackAndSaysWhenNoQuestions() {
        signIn(1)
        // Test 501 is a chapter test, so on the paid route both the question load and the submit
        // fall back to the standard routes, scoring 1.
        val a = open(TestActivity::class.java, "TEST_ID" to 501, "IS_PAID_TEST" to true)
        waitFor { a.text(R.id.tvQuestion) == "SI unit of velocity?" }
        assertEquals("Motion Quiz", a.text(R.id.tvTestTitle))
        assertTrue(a.text(R.id.tvTimer).matches(Regex("10:00|09:59")))
        a.click(R.id.optionA)
        a.click(R.id.btnNext)
        a.click(R.id.btnNext)
        a.click(R.id.btnFinish)
        assertEquals(1, started(ResultActivity::class.java).getIntExtra("SCORE", -1))
        signIn(2)
        // Test 303 has no questions from any source, which shows the message.
        open(TestActivity::class.java, "TEST_ID" to 303, "IS_PAID_TEST" to true)
        waitFor { ShadowToast.getTextOfLatestToast() == "No questions found in this test." }
    }

    // Rules: what the stores open. A free test opens from Explore; a note unlocked on this device
    // opens even when the server has no purchase (its PDF then comes from the fallback address).
    @Test fun storeLockRules() {
        signIn(2)
        val tests = open(TestStoreActivity::class.java)
        // User 2 owns nothing, but the free test in Explore still starts directly.
        tests.row(R.id.rvTests, 0, 3).performClick()
        assertEquals(301, started(TestActivity::class.java).getIntExtra("TEST_ID", 0))
        // The unlock is stored only on the device; the server still has no purchase for note 402.
        SessionManager(tests).saveUnlockedNote(402)
        val notes = open(NotesStoreActivity::class.java)
        val row = notes.row(R.id.rvNotes, 1, 2)
        assertEquals("Open", row.text(R.id.btnAction))
        row.performClick()
        // With no server address, the PDF URL is built from the note id and the signed-in student
        // id 2.
        assertTrue(started(WebViewActivity::class.java).getStringExtra("PDF_URL")!!.endsWith("note_id=402&student_id=2"))
    }

    // Rules: Note's PDF address, discount and numeric flags, PaidTest's loosely typed numbers, as Gson reads them.
    @Test fun noteAndPaidTestReadings() {
        val g = Gson()
        fun note(json: String) = g.fromJson("""{"id":1,"title":"n",$json}""", Note::class.java)
        // A blank pdf_url is skipped; the file name is placed under the uploads notes path and its
        // space encoded as %20.
        assertEquals("https://learning-app.example/uploads/notes/my%20notes.pdf", note(""""pdf_url":" ","file":"my notes.pdf"""").getPdfUrl())
        // A relative path is resolved against the site root without the uploads prefix.
        assertEquals("https://learning-app.example/docs/a.pdf", note(""""path":"docs/a.pdf"""").getPdfUrl())
        // An absolute link is kept, with only its space encoded.
        assertEquals("http://h/x%20y.pdf", note(""""link":"http://h/x y.pdf"""").getPdfUrl())
        assertEquals("", note(""""pdf":null""").getPdfUrl())
        // A discount_percent given as the string "30" is used as it stands.
        assertEquals(30, note(""""price":400,"mrp":500,"discount_percent":"30"""").getDiscountValue())
        // A zero discount_percent is computed from price and mrp: (500−400)/500 gives 20.
        assertEquals(20, note(""""price":400,"mrp":"500","discount_percent":0""").getDiscountValue())
        // A price above mrp gives 0, not a negative discount.
        assertEquals(0, note(""""price":600,"mrp":500""").getDiscountValue())
        // Numeric 1 reads as true for both purchase flags.
        assertTrue(note(""""is_purchased":1""").isPurchasedOrUnlocked() && note(""""can_open":1""").can_open)
        fun test(json: String) = g.fromJson("""{"id":1,"title":"t",$json}""", PaidTest::class.java)
        val t = test(""""price":"149.5","total_questions":12.7,"duration_minutes":"30"""")
        // "149.5" parses as a Double, 12.7 is truncated to 12 and "30" parses to 30.
        assertEquals(listOf(149.5, 12, 30), listOf(t.priceValue, t.totalQuestionsInt, t.durationMinutesInt))
        val bad = test(""""price":"abc","total_questions":"12.7"""")
        // Unparseable or fractional strings and the missing duration all read as zero.
        assertEquals(listOf(0.0, 0, 0), listOf(bad.priceValue, bad.totalQuestionsInt, bad.durationMinutesInt))
    }
}
