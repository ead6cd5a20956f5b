package com.valvalia.app.models

/**
 * Prices, discount and features arrive loosely typed (numbers or strings, a list or a separated
 * string), so they are kept as Any? and read through the derived values below.
 */
data class Course(
    val id: Int = 0,
    val title: String = "",
    val description: String? = null,
    val thumbnail: String? = null,
    val validity: String? = null,
    val price: Any? = null,
    val mrp: Any? = null,
    val discount_percent: Any? = null,
    val features: Any? = null,
    val intro_video: IntroVideo? = null
) {
    val displayDescription: String get() = description ?: ""

    val priceValue: Double get() = toDouble(price)

    val mrpValue: Double get() = toDouble(mrp)

    /**
     * A positive stored discount wins; otherwise it is derived from mrp and price, truncated
     * (mrp 999, price 499 gives 50), and 0 unless mrp exceeds price.
     */
    val discountValue: Int
        get() {
            val stored = toDouble(discount_percent).toInt()
            if (stored > 0) return stored
            return if (mrpValue > priceValue && mrpValue > 0) ((mrpValue - priceValue) / mrpValue * 100.0).toInt() else 0
        }

    /**
     * One feature per line, from a JSON array or a string split at "|" or new lines; blanks dropped.
     */
    val featuresRawString: String
        get() = when (val f = features) {
            is List<*> -> f.mapNotNull { it?.toString()?.trim() }
            is String -> f.split("|", "\n").map { it.trim() }
            else -> emptyList<String>()
        }.filter { it.isNotEmpty() }.joinToString("\n")

    /**
     * The intro video's url, else its embed url, else a YouTube watch link built from its id; "" if
     * there is none.
     */
    val introVideoUrl: String
        get() {
            val v = intro_video ?: return ""
            val fromId = v.video_id?.takeIf { it.isNotBlank() }?.let { "https://www.youtube.com/watch?v=$it" }
            return listOfNotNull(v.url, v.embed_url, fromId).firstOrNull { it.isNotBlank() } ?: ""
        }

    // Numbers and numeric strings give their value; null, other types and bad text give 0.0.
    private fun toDouble(v: Any?): Double = (v as? Number)?.toDouble() ?: (v as? String)?.toDoubleOrNull() ?: 0.0
}
