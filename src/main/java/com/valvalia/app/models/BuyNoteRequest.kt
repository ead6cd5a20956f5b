/*
 * Holds one note purchase: student and note ids, amount paid, and the Razorpay payment id.
 */
package com.valvalia.app.models

data class BuyNoteRequest(
    val student_id: Int,
    val note_id: Int,
    val amount: Double,
    val razorpay_payment_id: String
)
