/*
 * Supplies the default text size and brightness, exposes the values read from CourseRepository,
 * and writes new values back through the repository.
 */
package com.fensanix.kegel.screens.course.text

import com.fensanix.kegel.base.BaseViewModel
import com.fensanix.kegel.framework.repository.CourseRepository

class LessonTextSettingViewModel(
    private val courseRepository: CourseRepository,
) : BaseViewModel() {

    internal val TEXT_SIZE = 18
    internal val TEXT_BRIGHTNESS = 0.7f

    /**
     * Read once at construction; later saves do not update these properties.
     */
    internal val savedTextSize = courseRepository.getTextSize()
    internal val savedTextBrightness = courseRepository.getTextBrightness()

    fun saveTextSize(textSize: Int) {
        courseRepository.setTextSize(textSize)
    }

    fun saveTextBrightness(brightness: Float) {
        courseRepository.setTextBrightness(brightness)
    }

    fun resetSettings() {
        saveTextSize(TEXT_SIZE)
        saveTextBrightness(TEXT_BRIGHTNESS)
    }
}
