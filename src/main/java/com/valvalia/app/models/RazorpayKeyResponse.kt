/*
 * Reply holding a status and a key string, both of them nullable.
 */
package com.valvalia.app.models

data class RazorpayKeyResponse(
    val status: String? = null,
    val key: String? = null
)
