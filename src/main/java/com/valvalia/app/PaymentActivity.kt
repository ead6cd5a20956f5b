/*
 * Runs a purchase in three steps on the pay button: createOrder on the server, the billing
 * Checkout with the returned order id, then verifyPayment with the payment id and signature.
 * itemId and type are read once in onCreate and sent with both requests, so the order and its
 * verification name the same item. Each network step runs on an IO coroutine and returns to the
 * main thread for any UI change. Every failure path ends in fail, which re-enables the pay button
 * so the user can try again.
 */
package com.valvalia.app

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.valvalia.app.api.ApiClient
import com.valvalia.app.models.CreateOrderRequest
import com.valvalia.app.models.VerifyPaymentRequest
import com.valvalia.billing.Checkout
import com.valvalia.billing.PaymentResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// Buys a course, test or note: the server creates the order, the provider's checkout takes the
// payment, and the server verifies it before anything is unlocked.
class PaymentActivity : AppCompatActivity() {

    private var itemId = 0
    private var type = "course"
    private lateinit var btnPay: View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
        setContentView(R.layout.activity_payment)

        // TYPE picks which id extra is read: "note" reads NOTE_ID, "test" reads TEST_ID, and any
        // other or absent type reads COURSE_ID, with 0 when that extra is missing.
        type = intent.getStringExtra("TYPE") ?: "course"
        itemId = when (type) {
            "note" -> intent.getIntExtra("NOTE_ID", 0)
            "test" -> intent.getIntExtra("TEST_ID", 0)
            else -> intent.getIntExtra("COURSE_ID", 0)
        }
        // The price comes from COURSE_PRICE for every type, and this one value goes both to the
        // server order and to Checkout.
        val price = intent.getDoubleExtra("COURSE_PRICE", 0.0)
        findViewById<TextView>(R.id.tvTitle).text = intent.getStringExtra("COURSE_TITLE") ?: ""
        findViewById<TextView>(R.id.tvPrice).text = rupees(price)
        findViewById<View>(R.id.btnBack).setOnClickListener { finish() }
        btnPay = findViewById(R.id.btnPay)
        btnPay.setOnClickListener { startPayment(price) }
    }

    private fun startPayment(price: Double) {
        // The button stays disabled until fail re-enables it or the activity finishes, so a second
        // tap cannot create a second order while one is running.
        btnPay.isEnabled = false
        val studentId = SessionManager(this).getUserId()
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val response = ApiClient.apiService.createOrder(CreateOrderRequest(studentId, itemId, type, price))
                // The map value is turned into text; a missing body or key gives an empty id,
                // which the check below treats as a failure.
                val orderId = response.body()?.get("order_id")?.toString() ?: ""
                withContext(Dispatchers.Main) {
                    if (!response.isSuccessful || orderId.isEmpty()) {
                        fail("Could not start the payment")
                    } else {
                        // Only a paid result goes on to server verification; any other outcome
                        // unlocks nothing and re-enables the button.
                        Checkout.open(this@PaymentActivity, orderId, price) { result ->
                            if (result.paid) verify(studentId, orderId, result)
                            else fail("Payment did not go through. Nothing was unlocked.")
                        }
                    }
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) { fail("Error: ${e.message}") }
            }
        }
    }

    private fun verify(studentId: Int, orderId: String, result: PaymentResult) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val response = ApiClient.apiService.verifyPayment(
                    VerifyPaymentRequest(studentId, itemId, type, orderId, result.paymentId, result.signature)
                )
                withContext(Dispatchers.Main) {
                    // Success needs both an HTTP success and a body status of "success". Only
                    // notes are also recorded in the session's unlocked set before the screen
                    // closes.
                    if (response.isSuccessful && response.body()?.status == "success") {
                        if (type == "note") SessionManager(this@PaymentActivity).saveUnlockedNote(itemId)
                        Toast.makeText(this@PaymentActivity, "Payment successful! Unlocked.", Toast.LENGTH_SHORT).show()
                        finish()
                    } else {
                        fail("Payment could not be verified. Nothing was unlocked.")
                    }
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) { fail("Error: ${e.message}") }
            }
        }
    }

    private fun fail(message: String) {
        btnPay.isEnabled = true
        Toast.makeText(this, message, Toast.LENGTH_LONG).show()
    }
}
