/*
 * Describes one downloaded file, pairing its remote URL with a local path; size and date stay
 * plain strings.
 */
package com.valvalia.app.models

data class DownloadedItem(
    val id: String,
    val title: String,
    val type: String,
    val fileUrl: String,
    val localFilePath: String,
    val fileSize: String,
    val downloadDate: String
)
