package com.valvalia.app

import android.content.Context
import android.graphics.Color

/**
 * The branding last received from the server, with the defaults shown before any arrives.
 */
class AppSettingsManager(context: Context) {

    private val prefs = context.getSharedPreferences("app_settings", Context.MODE_PRIVATE)

    fun saveSettings(name: String, tagline: String, logoUrl: String, themeColor: String, splashBgColor: String) {
        prefs.edit().putString("app_name", name).putString("app_tagline", tagline).putString("logo_url", logoUrl)
            .putString("theme_color", themeColor).putString("splash_bg_color", splashBgColor).apply()
    }

    fun getAppName(): String = prefs.getString("app_name", null) ?: "Target Vision Academy"

    fun getTagline(): String = prefs.getString("app_tagline", null) ?: ""

    fun getLogoUrl(): String = prefs.getString("logo_url", null) ?: ""

    fun getThemeColor(): Int = parseColor(prefs.getString("theme_color", null))

    fun getSplashBgColor(): Int = parseColor(prefs.getString("splash_bg_color", null))

    // "#RRGGBB" (or any form Color.parseColor takes); a missing or bad value gives #0D6EFD.
    private fun parseColor(value: String?): Int =
        try { Color.parseColor(value ?: "") } catch (e: Exception) { Color.parseColor("#0D6EFD") }
}
