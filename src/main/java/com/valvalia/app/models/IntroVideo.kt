/*
 * Describes an intro video by type, id, URLs, MIME type, two thumbnails and provider; every field
 * is optional and defaults to null.
 */
package com.valvalia.app.models

data class IntroVideo(
    val type: String? = null,
    val video_id: String? = null,
    val url: String? = null,
    val embed_url: String? = null,
    val mime_type: String? = null,
    val thumbnail: String? = null,
    val thumbnail_hq: String? = null,
    val provider: String? = null
)
