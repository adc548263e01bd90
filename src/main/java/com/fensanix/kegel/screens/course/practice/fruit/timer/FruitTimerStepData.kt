/*
 * Parcelable bundle of one timer step's texts, its step number, a back-button flag (false by
 * default) and a time value.
 */
package com.fensanix.kegel.screens.course.practice.fruit.timer

import android.os.Parcelable
import com.fensanix.kegel.common.text.NativeText
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code from these constructor properties.
 */
@Parcelize
data class FruitTimerStepData(
    val toolbarTitle: NativeText,
    val body: NativeText,
    val info: NativeText,
    val topButtonTitle: NativeText,
    val bottomButtonTitle: NativeText,
    val stepNumber: Int,
    val isBackButtonVisible: Boolean = false,
    val time: Long
) : Parcelable
