/*
 * Describes one test by id, title, question count and duration in minutes.
 */
package com.valvalia.app.models

data class Test(
    val id: Int,
    val title: String,
    val total_questions: Int,
    val duration_minutes: Int
)
