/*
 * Wraps a status string with an optional message, course and chapter list, each defaulting to
 * null.
 */
package com.valvalia.app.models

data class CourseDetailsResponse(
    val status: String,
    val message: String? = null,
    val course: CourseData? = null,
    val chapters: List<Chapter>? = null
)
