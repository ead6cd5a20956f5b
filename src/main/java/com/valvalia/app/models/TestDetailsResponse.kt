/*
 * Carries a status with an optional test and question list, both defaulting to null.
 */
package com.valvalia.app.models

data class TestDetailsResponse(
    val status: String,
    val test: Test? = null,
    val questions: List<Question>? = null
)
