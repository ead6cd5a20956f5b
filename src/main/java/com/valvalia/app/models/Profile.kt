package com.valvalia.app.models

/**
 * The student as get_profile.php returns it.
 */
data class Profile(
    val name: String? = null,
    val email: String? = null,
    val phone: String? = null
)
