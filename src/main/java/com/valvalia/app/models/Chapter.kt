/*
 * Groups a chapter's id and title with its list of Lecture entries.
 */
package com.valvalia.app.models

data class Chapter(
    val id: Int,
    val title: String,
    val lectures: List<Lecture>
)
