/*
 * Reply listing banners with a status; the list may be null.
 */
package com.valvalia.app.models

data class BannerResponse(
    val status: String? = null,
    val data: List<Banner>? = null
)
