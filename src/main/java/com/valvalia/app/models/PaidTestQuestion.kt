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
     * Null options become empty strings, so Question always gets non-null text. marks is not
     * carried over.
     */
    fun toQuestion(): Question = Question(
        id = id,
        questionText = question_text ?: "",
        optionA = option_a ?: "",
        optionB = option_b ?: "",
        optionC = option_c ?: "",
        optionD = option_d ?: ""
    )
}
