/*
 * Describes one paid test, with Gson mapping the JSON keys "class" and "is_purchased" onto these
 * fields. Numeric fields are kept as Any?, since they may hold numbers or strings, and the getters
 * below turn them into usable numbers.
 */
package com.valvalia.app.models

import com.google.gson.annotations.SerializedName

data class PaidTest(
    val id: Int,
    val title: String,
    val description: String? = null,
    val thumbnail: String? = null,
    val total_questions: Any? = null,
    val duration_minutes: Any? = null,
    val total_marks: Any? = null,
    val type: String = "paid",
    val price: Any? = null,
    val mrp: Any? = null,
    val discount_percent: Any? = null,
    @SerializedName("class") val class_name: String? = null,
    val subject: String? = null,
    @SerializedName("is_purchased") val is_purchased: Any? = null,
    val can_open: Boolean = false
) {
    /**
     * Accepts a Number or a numeric String, so "499" gives 499.0; null or any other value gives
     * 0.0.
     */
    val priceValue: Double get() = (price as? Number)?.toDouble() 
        ?: (price as? String)?.toDoubleOrNull() ?: 0.0
    /**
     * A Number is truncated (30.9 gives 30), but a String must be a whole number, so "30.5" gives
     * 0.
     */
    val totalQuestionsInt: Int get() = (total_questions as? Number)?.toInt() 
        ?: (total_questions as? String)?.toIntOrNull() ?: 0
    val durationMinutesInt: Int get() = (duration_minutes as? Number)?.toInt() 
        ?: (duration_minutes as? String)?.toIntOrNull() ?: 0
}
