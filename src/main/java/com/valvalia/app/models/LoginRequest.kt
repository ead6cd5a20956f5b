/*
 * Email and password pair with no defaults, so both are required.
 */
package com.valvalia.app.models

data class LoginRequest(
    val email: String,
    val password: String
)
