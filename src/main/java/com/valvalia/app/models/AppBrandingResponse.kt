/*
 * Reply that carries only a status string, null when not sent.
 */
package com.valvalia.app.models

data class AppBrandingResponse(
    val status: String? = null
)
