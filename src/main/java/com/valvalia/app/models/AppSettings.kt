package com.valvalia.app.models

/**
 * Every field may be absent; callers fall back to their own defaults.
 */
data class AppSettings(
    val app_name: String? = null,
    val app_tagline: String? = null,
    val logo_url: String? = null,
    val theme_color: String? = null,
    val splash_bg_color: String? = null
)
