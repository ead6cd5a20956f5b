/*
 * Pairs a status string with a list of Notification records.
 */
package com.valvalia.app.models

data class NotificationResponse(
    val status: String,
    val data: List<Notification>
)
