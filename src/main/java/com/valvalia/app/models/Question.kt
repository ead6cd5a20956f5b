package com.valvalia.app.models

/**
 * Field names are the JSON keys of get_test.php and get_paid_test_details.php, so Gson fills them
 * directly; missing texts stay empty strings.
 */
data class Question(
    val id: Int = 0,
    val question_text: String = "",
    val option_a: String = "",
    val option_b: String = "",
    val option_c: String = "",
    val option_d: String = ""
)
