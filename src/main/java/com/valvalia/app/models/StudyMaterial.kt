/*
 * A titled file link whose two fields default to empty strings.
 */
package com.valvalia.app.models

data class StudyMaterial(
    val title: String = "",
    val file_url: String = ""
)
