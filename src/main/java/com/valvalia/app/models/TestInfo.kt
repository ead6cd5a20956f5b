package com.valvalia.app.models

// Data class for the test details
data class TestInfo(
    val id: Int,
    val title: String,
    val duration_minutes: Int
)
