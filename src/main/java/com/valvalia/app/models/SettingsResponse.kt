/*
 * Reply that carries only a nullable status string, defaulting to null.
 */
package com.valvalia.app.models

data class SettingsResponse(
    val status: String? = null
)
