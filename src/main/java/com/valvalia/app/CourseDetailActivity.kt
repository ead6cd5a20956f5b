/*
 * Shows one course from the values passed in the intent: title, description, prices through
 * showPrices, a validity row and one row per feature, the banner and an optional intro video. The
 * buy button depends on isPurchased. It opens ChaptersActivity for an owned course and
 * PaymentActivity otherwise. Every onResume asks the server again through checkPurchase, which
 * updates isPurchased and the button text on the main thread. The bottom bar returns home by
 * finishing this screen and opens the other sections on top of it.
 */
package com.valvalia.app

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.valvalia.app.api.ApiClient
import com.valvalia.app.databinding.ActivityCourseDetailBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CourseDetailActivity : AppCompatActivity() {

    private lateinit var binding: ActivityCourseDetailBinding
    private var courseId = 0
    /**
     * Stays false until checkPurchase hears otherwise, so a tap made before the server answers
     * goes to payment.
     */
    private var isPurchased = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // SCREENSHOT LOCK
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)

        binding = ActivityCourseDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        courseId = intent.getIntExtra("COURSE_ID", 0)
        val title = intent.getStringExtra("COURSE_TITLE") ?: ""
        val price = intent.getDoubleExtra("COURSE_PRICE", 0.0)
        val mrp = intent.getDoubleExtra("COURSE_MRP", 0.0)

        binding.tvCourseTitle.text = title
        binding.tvCourseDesc.text = intent.getStringExtra("COURSE_DESC") ?: ""
        // Price and MRP default to 0.0 and the discount to 0. With discount 0, showPrices hides
        // the MRP and the discount.
        showPrices(price, mrp, intent.getIntExtra("COURSE_DISCOUNT", 0), binding.tvPrice, binding.tvMrp, binding.tvDiscount)

        // Validity first, then one row per feature line.
        val rows = listOf("Validity: ${intent.getStringExtra("COURSE_VALIDITY") ?: "N/A"}") +
                (intent.getStringExtra("COURSE_FEATURES") ?: "").lines().filter { it.isNotBlank() }.map { "✓ ${it.trim()}" }
        // For example, no COURSE_VALIDITY and the features "Notes\n\n  Tests" give three rows:
        // "Validity: N/A", "✓ Notes", "✓ Tests". Blank lines are dropped and each line is trimmed.
        for (row in rows) {
            val tv = TextView(this)
            tv.text = row
            tv.setTextColor(ContextCompat.getColor(this, R.color.text_dark))
            // setPadding takes raw pixels, so this is 6 px top and bottom, not 6 dp.
            tv.setPadding(0, 6, 0, 6)
            binding.layoutFeatures.addView(tv)
        }

        Glide.with(this).load(intent.getStringExtra("COURSE_IMAGE")).placeholder(R.drawable.logo).into(binding.imgCourseBanner)
        // A null or empty COURSE_VIDEO hides the video view.
        showIntroVideo(intent.getStringExtra("COURSE_VIDEO"))

        binding.btnBack.setOnClickListener { finish() }
        binding.btnNotification.setOnClickListener { startActivity(Intent(this, NotificationsActivity::class.java)) }

        // The branch is chosen at tap time, so a purchase confirmed by the latest checkPurchase
        // takes effect without rebuilding the listener.
        binding.btnBuyNow.setOnClickListener {
            if (isPurchased) {
                val intent = Intent(this, ChaptersActivity::class.java)
                intent.putExtra("COURSE_ID", courseId)
                intent.putExtra("COURSE_TITLE", title)
                startActivity(intent)
            } else {
                val intent = Intent(this, PaymentActivity::class.java)
                intent.putExtra("COURSE_ID", courseId)
                // PaymentActivity gets TYPE "course", the id, the title and the price. The MRP and
                // the discount are not forwarded.
                intent.putExtra("TYPE", "course")
                intent.putExtra("COURSE_TITLE", title)
                intent.putExtra("COURSE_PRICE", price)
                startActivity(intent)
            }
        }

        // Home is the dashboard this screen was opened from.
        binding.navHome.setOnClickListener { finish() }
        // Each tab except Home starts a new activity on top of this one.
        binding.navMyCourses.setOnClickListener { startActivity(Intent(this, MyCoursesActivity::class.java)) }
        binding.navLive.setOnClickListener { startActivity(Intent(this, LiveClassesActivity::class.java)) }
        binding.navDownloads.setOnClickListener { startActivity(Intent(this, DownloadsActivity::class.java)) }
        binding.navProfile.setOnClickListener { startActivity(Intent(this, ProfileActivity::class.java)) }
    }

    override fun onResume() {
        super.onResume()
        // Asked on every return, so a purchase made on the payment screen unlocks the course here.
        checkPurchase()
    }

    private fun checkPurchase() {
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                // The course-details reply is used here only for its course.isPurchased flag.
                val response = ApiClient.apiService.getCourseDetails(courseId, SessionManager(this@CourseDetailActivity).getUserId())
                withContext(Dispatchers.Main) {
                    // On a failed or non-success reply, isPurchased and the button text keep their
                    // earlier values.
                    if (response.isSuccessful && response.body()?.status == "success") {
                        // A missing course or a null flag counts as not purchased.
                        isPurchased = response.body()?.course?.isPurchased == true
                        binding.btnBuyNow.text = if (isPurchased) "Open Course" else "Buy Now"
                    }
                }
            } catch (e: Exception) {
                // On an exception the button is left as it was and only a toast reports the error.
                withContext(Dispatchers.Main) {
                    Toast.makeText(this@CourseDetailActivity, "Error: ${e.message}", Toast.LENGTH_LONG).show()
                }
            }
        }
    }

    /**
     * A YouTube link plays in an embed page; any other http link is loaded as it is; none hides the view.
     */
    private fun showIntroVideo(url: String?) {
        // Returning here leaves the WebView's settings untouched.
        if (url.isNullOrEmpty()) {
            binding.webViewVideo.visibility = View.GONE
            return
        }
        // JavaScript and playback without a tap are turned on before playVideo loads the link. Its
        // return value is not needed here.
        binding.webViewVideo.settings.javaScriptEnabled = true
        binding.webViewVideo.settings.mediaPlaybackRequiresUserGesture = false
        binding.webViewVideo.playVideo(url)
    }
}
