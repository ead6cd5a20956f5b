/*
 * Status with nullable score and counts; each defaults to 0 when omitted, but an explicit null
 * stays null.
 */
package com.valvalia.app.models

data class TestResultResponse(
    val status: String,
    val score: Int? = 0,
    val correct: Int? = 0,
    val wrong: Int? = 0,
    val total: Int? = 0
)
