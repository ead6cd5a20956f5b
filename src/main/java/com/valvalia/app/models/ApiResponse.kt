package com.valvalia.app.models

/**
 * The common list reply: a status string and the items of the endpoint's type.
 */
data class ApiResponse<T>(
    val status: String = "",
    val data: List<T>? = null
)
