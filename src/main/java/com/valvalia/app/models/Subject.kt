/*
 * A subject known only by its numeric id, 0 by default.
 */
package com.valvalia.app.models

data class Subject(
    val id: Int = 0
)
