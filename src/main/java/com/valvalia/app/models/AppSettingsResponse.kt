package com.valvalia.app.models

/**
 * data is left untyped because the server sends an object, or an empty list when nothing is set.
 */
data class AppSettingsResponse(
    val status: String? = null,
    val data: Any? = null
)
