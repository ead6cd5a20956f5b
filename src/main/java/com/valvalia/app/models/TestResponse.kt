package com.valvalia.app.models

// Data class for the complete test response
data class TestResponse(
    val status: String,
    val test: TestInfo?,
    val questions: List<Map<String, String>>?
)
