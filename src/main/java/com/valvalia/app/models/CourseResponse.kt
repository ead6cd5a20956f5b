/*
 * Pairs a status with an optional list of Course items; count is untyped and defaults to null.
 */
package com.valvalia.app.models

data class CourseResponse(
    val status: String,
    val count: Any? = null,
    val data: List<Course>? = null
)
