package com.valvalia.app.models

/**
 * status is "live", "scheduled"/"upcoming" or "recorded"/"completed"/"ended"; video_url is the
 * stream or recording link the player opens.
 */
data class LiveClass(
    val title: String = "",
    val course_title: String? = null,
    val status: String = "",
    val video_url: String? = null
)
