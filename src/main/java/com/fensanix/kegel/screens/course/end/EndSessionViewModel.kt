/*
 * Holds the two lesson-type labels, visible only within this file.
 */
package com.fensanix.kegel.screens.course.end

private const val LESSON_TYPE = "lesson"
private const val PRACTICE_TYPE = "practice"
