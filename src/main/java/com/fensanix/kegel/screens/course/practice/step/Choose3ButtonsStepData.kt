/*
 * Parcelable content for a three-button choice step: title, body, one label per button, step
 * number, and a back-button flag that defaults to false.
 */
package com.fensanix.kegel.screens.course.practice.step

import android.os.Parcelable
import com.fensanix.kegel.common.text.NativeText
import kotlinx.parcelize.Parcelize

@Parcelize
data class Choose3ButtonsStepData(
    val title: NativeText,
    val body: NativeText,
    val topButtonTitle: NativeText,
    val centralButtonTitle: NativeText,
    val bottomButtonTitle: NativeText,
    val stepNumber: Int,
    val isBackButtonVisible: Boolean = false
) : Parcelable
