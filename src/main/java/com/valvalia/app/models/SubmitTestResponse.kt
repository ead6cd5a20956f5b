/*
 * Holds a submission result: status text plus integer score, correct, wrong and total counts.
 */
package com.valvalia.app.models

data class SubmitTestResponse(
    val status: String,
    val score: Int,
    val correct: Int,
    val wrong: Int,
    val total: Int
)
