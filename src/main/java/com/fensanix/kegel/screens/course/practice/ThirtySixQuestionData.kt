/*
 * Holds the state of a timed question screen: an optional question list, the index shown, two
 * button labels, a title and a timer-finished flag.
 */
package com.fensanix.kegel.screens.course.practice

import android.os.Parcelable
import com.fensanix.kegel.common.text.NativeArrayText
import com.fensanix.kegel.common.text.NativeText
import kotlinx.parcelize.Parcelize

@Parcelize
data class ThirtySixQuestionData(
    var questions: NativeArrayText? = null,
    var currentIndex: Int = 0,
    var buttonTitle: NativeText = NativeText.Empty,
    var buttonEndTitle: NativeText = NativeText.Empty,
    var title: String = "",
    var isTimerEnd: Boolean = false
) : Parcelable
