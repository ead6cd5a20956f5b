/*
 * Holds one note record as Gson maps it from JSON, with accessors that turn its loosely typed
 * fields into usable values. The can_open property accepts either the explicit can_open flag or
 * any of the four purchase or unlock flags. All five flags are read through the same isSet test.
 * getPdfUrl picks the first non-blank of fifteen possible file fields and builds an absolute https
 * URL from it. getDiscountValue prefers the stated discount and otherwise derives one from
 * getMrpValue and price.
 */
package com.valvalia.app.models

import com.google.gson.annotations.SerializedName
import java.net.URI

data class Note(
    val id: Int,
    val title: String,
    val description: String? = null,
    val thumbnail: String? = null,
    val type: String = "paid",
    val price: Double = 0.0,
    val mrp: Any? = null,
    val discount_percent: Any? = null,
    val `class`: String? = null,
    val subject: String? = null,
    @SerializedName("pdf_url") val pdf_url: String? = null,
    @SerializedName("pdf") val pdf: String? = null,
    @SerializedName("file_path") val file_path: String? = null,
    @SerializedName("file_url") val file_url: String? = null,
    @SerializedName("pdf_file") val pdf_file: String? = null,
    @SerializedName("file") val file: String? = null,
    @SerializedName("file_name") val file_name: String? = null,
    @SerializedName("filename") val filename: String? = null,
    @SerializedName("url") val url: String? = null,
    @SerializedName("pdf_path") val pdf_path: String? = null,
    @SerializedName("filepath") val filepath: String? = null,
    @SerializedName("path") val path: String? = null,
    @SerializedName("note_file") val note_file: String? = null,
    @SerializedName("note_pdf") val note_pdf: String? = null,
    @SerializedName("link") val link: String? = null,
    @SerializedName("is_purchased") val is_purchased: Any? = null,
    @SerializedName("purchased") val purchased: Any? = null,
    @SerializedName("is_unlocked") val is_unlocked: Any? = null,
    @SerializedName("unlocked") val unlocked: Any? = null,
    @SerializedName("can_open") val can_open_raw: Any? = null
) {
    val can_open: Boolean get() = isSet(can_open_raw) || isPurchasedOrUnlocked()
    
    fun isPurchasedOrUnlocked(): Boolean {
        return isSet(is_purchased) || isSet(purchased) || isSet(is_unlocked) || isSet(unlocked)
    }

    // A flag counts as set only for 1 (1.0 as Gson reads it), "1" or true; null or any other
    // value means not set.
    private fun isSet(v: Any?) = v == 1 || v == 1.0 || v == "1" || v == true

    fun getPdfUrl(): String {
        // List order sets priority, so pdf_url wins over link when both are non-blank; null fields
        // are dropped and blank ones skipped.
        val rawCandidate = listOfNotNull(
            pdf_url, pdf, file_path, file_url, pdf_file, file, file_name, filename,
            url, pdf_path, filepath, path, note_file, note_pdf, link
        ).firstOrNull { it.isNotBlank() } ?: ""
        
        if (rawCandidate.isEmpty()) return ""
        val baseDomain = "learning-app.example"
        
        // URI throws on characters such as spaces, and the fallback then only encodes spaces.
        return if (rawCandidate.startsWith("http://") || rawCandidate.startsWith("https://")) {
            try { URI(rawCandidate).toASCIIString() } catch (e: Exception) { rawCandidate.replace(" ", "%20") }
        } else {
            // A bare file name is resolved under the notes upload folder
            val path = if (rawCandidate.contains("/")) {
                // Relative paths that contain a slash keep their folders, so "docs/a.pdf" becomes
                // "/docs/a.pdf".
                if (rawCandidate.startsWith("/")) rawCandidate else "/$rawCandidate"
            } else {
                "/uploads/notes/$rawCandidate"
            }
            // The multi-argument URI constructor quotes illegal path characters, so "my note.pdf"
            // gets "%20" in place of the space.
            try { URI("https", baseDomain, path, null).toASCIIString() } catch (e: Exception) { "https://$baseDomain${path.replace(" ", "%20")}" }
        }
    }

    // Gson gives mrp as a Double for JSON numbers or a String for quoted ones; unparseable or
    // missing values count as 0.0.
    fun getMrpValue(): Double = when(val m = mrp) {
        is Number -> m.toDouble()
        is String -> m.toDoubleOrNull() ?: 0.0
        else -> 0.0
    }

    fun getDiscountValue(): Int {
        val rawDiscount = when(val d = discount_percent) {
            is Number -> d.toInt()
            is String -> d.toIntOrNull() ?: 0
            else -> 0
        }
        // A zero or negative stated discount falls through to the derived one.
        if (rawDiscount > 0) return rawDiscount
        val mrpVal = getMrpValue()
        // With mrp 200 and price 150, the discount is 50 / 200 * 100 = 25. toInt truncates, so
        // 33.3 becomes 33.
        return if (mrpVal > price && mrpVal > 0) {
            ((mrpVal - price) / mrpVal * 100.0).toInt()
        } else 0
    }
}
