/*
 * A reply's status and message text; either stays null if absent.
 */
package com.valvalia.app.models

data class AuthResponse(
    val status: String? = null,
    val message: String? = null
)
