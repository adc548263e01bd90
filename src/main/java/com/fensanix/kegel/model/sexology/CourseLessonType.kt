/*
 * Maps a name to PRACTICE if it contains "prac" in any case, such as "Practice 2"; any other name
 * is LESSON.
 */
package com.fensanix.kegel.model.sexology

enum class CourseLessonType {
    LESSON, PRACTICE;

    companion object {
        fun getType(name: String) = when {
            name.contains("prac", true) -> PRACTICE
            else -> LESSON
        }
    }
}
