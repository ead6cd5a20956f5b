package com.valvalia.app

import android.content.Context
import com.valvalia.app.api.ApiClient

/**
 * The signed-in user, the last lecture played in each course and the notes unlocked on this
 * device, kept in SharedPreferences so they outlive the screens that wrote them.
 */
class SessionManager(context: Context) {

    private val prefs = context.getSharedPreferences("session", Context.MODE_PRIVATE)

    fun saveUser(id: Int, name: String, email: String, role: String, token: String) {
        prefs.edit().putInt("user_id", id).putString("user_name", name).putString("user_email", email)
            .putString("user_role", role).putString("token", token).apply()
    }

    /**
     * 0 means nobody is signed in.
     */
    fun getUserId(): Int = prefs.getInt("user_id", 0)

    fun getUserName(): String? = prefs.getString("user_name", null)

    fun getToken(): String? = prefs.getString("token", null)

    /**
     * 0 when no lecture of this course has been played yet.
     */
    fun getLastLectureId(courseId: Int): Int = prefs.getInt("last_lecture_$courseId", 0)

    fun saveLastLecture(courseId: Int, chapterId: Int, lectureId: Int) {
        prefs.edit().putInt("last_lecture_$courseId", lectureId).putInt("last_chapter_$courseId", chapterId).apply()
    }

    fun getUnlockedNotes(): Set<Int> =
        prefs.getStringSet("unlocked_notes", null)?.mapNotNull { it.toIntOrNull() }?.toSet() ?: emptySet()

    fun saveUnlockedNote(id: Int) {
        // A new set is written: the one SharedPreferences returns must not be changed in place.
        prefs.edit().putStringSet("unlocked_notes", getUnlockedNotes().map { it.toString() }.toSet() + id.toString()).apply()
    }

    /**
     * Forgets the user, token, progress and unlocked notes, and stops sending the token.
     */
    fun logout() {
        prefs.edit().clear().apply()
        ApiClient.setToken("")
    }
}
