/*
 * Records one past attempt with its title, Double score, answer counts and attempt time as text.
 */
package com.valvalia.app.models

data class TestHistory(
    val title: String,
    val score: Double,
    val correct_answers: Int,
    val wrong_answers: Int,
    val attempted_at: String
)
