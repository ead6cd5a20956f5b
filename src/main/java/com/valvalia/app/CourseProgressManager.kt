package com.valvalia.app

import android.content.Context

/**
 * Remembers where the student last was: one entry, overwritten by every lecture played.
 */
class CourseProgressManager(context: Context) {

    private val prefs = context.getSharedPreferences("course_progress", Context.MODE_PRIVATE)

    fun saveProgress(courseId: Int, courseTitle: String, chapterId: Int, chapterTitle: String, lectureTitle: String, videoUrl: String) {
        prefs.edit().putInt("course_id", courseId).putString("course_title", courseTitle)
            .putInt("chapter_id", chapterId).putString("chapter_title", chapterTitle)
            .putString("lecture_title", lectureTitle).putString("video_url", videoUrl).apply()
    }
}
