package com.valvalia.app.models

/**
 * 1 means the app is under maintenance; anything else, or a missing field (0), means it is not.
 */
data class AppStatusResponse(
    val maintenance_mode: Int = 0
)
