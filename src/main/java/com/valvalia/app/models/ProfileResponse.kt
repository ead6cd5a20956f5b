/*
 * Reply wrapping one Profile and a status, both null when absent.
 */
package com.valvalia.app.models

data class ProfileResponse(
    val status: String? = null,
    val data: Profile? = null
)
