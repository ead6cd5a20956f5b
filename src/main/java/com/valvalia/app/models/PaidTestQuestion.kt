/*
 * Holds one paid-test question with nullable options and its marks, and can be turned into a
 * Question.
 */
package com.valvalia.app.models

data class PaidTestQuestion(
    val id: Int,
    val question_text: String,
    val option_a: String?,
    val option_b: String?,
    val option_c: String?,
    val option_d: String?,
    val marks: Int
) {
    /**
     * Null options become empty strings, and marks are not carried over to the Question.
     */
    fun toQuestion(): Question = Question(
        id = id,
        question_text = question_text ?: "",
        option_a = option_a ?: "",
        option_b = option_b ?: "",
        option_c = option_c ?: "",
        option_d = option_d ?: ""
    )
}
