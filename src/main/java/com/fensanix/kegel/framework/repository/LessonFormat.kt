/*
 * Lesson format choices; getType maps an index to an entry and throws when it is out of range.
 */
package com.fensanix.kegel.framework.repository

enum class LessonFormat {
    AUDIO,
    TEXT,
    UNSELECTED;

    companion object {
        fun getType(value: Int): LessonFormat {
            return entries[value]
        }
    }
}
