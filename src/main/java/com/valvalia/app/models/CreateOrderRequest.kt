package com.valvalia.app.models

/**
 * type names what is bought ("course", "test" or "note"); item_id is its id.
 */
data class CreateOrderRequest(
    val student_id: Int,
    val item_id: Int,
    val type: String,
    val amount: Double
)
