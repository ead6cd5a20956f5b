/*
 * Turns raw response text into org.json values without throwing. Each method trims the input,
 * picks a path from its first character, and returns null for null, empty, malformed or unexpected
 * shapes, since every parsing exception is swallowed.
 */
package com.valvalia.app.api

import org.json.JSONArray
import org.json.JSONObject

object SafeJsonParser {
    fun parseObject(jsonStr: String?): JSONObject? {
        if (jsonStr.isNullOrEmpty()) return null
        val cleanStr = jsonStr.trim()
        try {
            if (cleanStr.startsWith("{")) {
                return JSONObject(cleanStr)
            } else if (cleanStr.startsWith("[")) {
                val arr = JSONArray(cleanStr)
                // An array yields only its first element, e.g. [{"a":1},{"a":2}] gives {"a":1}. An
                // empty array or a non-object first item gives null.
                if (arr.length() > 0) {
                    val item = arr.opt(0)
                    if (item is JSONObject) return item
                }
            }
        } catch (e: Exception) { }
        return null
    }

    fun parseArray(jsonStr: String?): JSONArray? {
        if (jsonStr.isNullOrEmpty()) return null
        val cleanStr = jsonStr.trim()
        try {
            if (cleanStr.startsWith("[")) {
                return JSONArray(cleanStr)
            } else if (cleanStr.startsWith("{")) {
                val obj = JSONObject(cleanStr)
                // An object is unwrapped only when its data field is an array, so {"data":{}}
                // gives null.
                if (obj.has("data")) {
                    val dataItem = obj.get("data")
                    if (dataItem is JSONArray) return dataItem
                }
            }
        } catch (e: Exception) { }
        return null
    }
}
