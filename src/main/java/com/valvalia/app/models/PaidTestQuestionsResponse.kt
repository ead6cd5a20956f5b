/*
 * Reply with a status and a PaidTestQuestion list, both possibly null.
 */
package com.valvalia.app.models

data class PaidTestQuestionsResponse(
    val status: String? = null,
    val data: List<PaidTestQuestion>? = null
)
