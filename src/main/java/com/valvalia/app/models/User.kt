/*
 * All user fields default to null, and id accepts any type.
 */
package com.valvalia.app.models

data class User(
    val id: Any? = null,
    val name: String? = null,
    val email: String? = null,
    val role: String? = null
) {
    /**
     * Numbers are truncated, so 3.9 gives 3; null, other types and unparsable strings such as
     * "12a" give 0.
     */
    val idValue: Int
        get() = when (id) {
            is Number -> id.toInt()
            is String -> id.toIntOrNull() ?: 0
            else -> 0
        }
}
