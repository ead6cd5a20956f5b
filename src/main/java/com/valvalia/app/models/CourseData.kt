package com.valvalia.app.models

data class CourseData(
    val id: Int,
    val title: String,
    val is_purchased: Any? = false
) {
    // Accepts boolean, numeric (1) or string ("true"/"1") forms of the flag
    val isPurchased: Boolean
        get() {
            // Null or any other type counts as not purchased; a number like 1.9 truncates to 1 and
            // counts as purchased.
            return when (is_purchased) {
                is Boolean -> is_purchased
                is Number -> is_purchased.toInt() == 1
                is String -> is_purchased.lowercase() == "true" || is_purchased == "1"
                else -> false
            }
        }
}
