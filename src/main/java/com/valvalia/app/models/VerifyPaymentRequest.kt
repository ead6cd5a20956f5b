/*
 * Values sent to confirm a payment: buyer, item, type and the three gateway strings.
 */
package com.valvalia.app.models

data class VerifyPaymentRequest(
    val student_id: Int,
    val item_id: Int,
    val type: String,
    val razorpay_order_id: String,
    val razorpay_payment_id: String,
    val razorpay_signature: String
)
