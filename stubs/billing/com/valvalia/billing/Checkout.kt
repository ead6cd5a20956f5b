// Stand-in for the payment provider's checkout (a billing service that is not rebuilt here).
// It always answers UNPAID, so nothing is ever bought through it; only code under src/test may
// set testAnswer to make it answer paid.
package com.valvalia.billing

import android.app.Activity

class PaymentResult(val paid: Boolean, val paymentId: String = "", val signature: String = "")

object Checkout {
    var testAnswer: ((orderId: String) -> PaymentResult)? = null

    fun open(activity: Activity, orderId: String, amount: Double, listener: (PaymentResult) -> Unit) {
        listener(testAnswer?.invoke(orderId) ?: PaymentResult(false))
    }
}
