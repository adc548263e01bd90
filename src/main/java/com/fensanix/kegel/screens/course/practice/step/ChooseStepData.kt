/*
 * Parcelable content for a two-button choice step, where either button title may be null and the
 * back-button flag defaults to false.
 */
package com.fensanix.kegel.screens.course.practice.step

import android.os.Parcelable
import com.fensanix.kegel.common.text.NativeText
import kotlinx.parcelize.Parcelize

@Parcelize
data class ChooseStepData(
    val title: NativeText,
    val body: NativeText,
    val positiveButtonTitle: NativeText?,
    val negativeButtonTitle: NativeText?,
    val stepNumber: Int,
    val isBackButtonVisible: Boolean = false
) : Parcelable
