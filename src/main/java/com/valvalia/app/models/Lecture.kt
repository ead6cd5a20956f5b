package com.valvalia.app.models

/**
 * Every field has a default, so Gson keeps them when the JSON leaves one out.
 */
data class Lecture(
    val id: Int = 0,
    val title: String = "",
    val video_url: String = "",
    val display_order: Int = 0
)
