/*
 * One banner, known only by its image URL, which may be null.
 */
package com.valvalia.app.models

data class Banner(
    val image_url: String? = null
)
