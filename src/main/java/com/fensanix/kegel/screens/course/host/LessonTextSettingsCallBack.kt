/*
 * Callback for changes to the lesson text's size and brightness settings.
 */
package com.fensanix.kegel.screens.course.host

interface LessonTextSettingsCallBack {

    fun onTextSizeChanged(value: Int)

    fun onTextBrightnessChanges(value: Float)
}
