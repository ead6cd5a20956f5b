/*
 * Carries a test's detail reply: optional status, message, test and questions, plus a purchase
 * flag that defaults to false.
 */
package com.valvalia.app.models

data class PaidTestDetailResponse(
    val status: String? = null,
    val message: String? = null,
    val test: PaidTest? = null,
    val questions: List<Question>? = null,
    val is_purchased: Boolean = false
)
