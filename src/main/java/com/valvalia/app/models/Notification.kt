/*
 * Holds one notification: its id, title and message, plus an optional target role and creation
 * time.
 */
package com.valvalia.app.models

data class Notification(
    val id: Int,
    val title: String,
    val message: String,
    val target_role: String? = null,
    val created_at: String? = null
)
