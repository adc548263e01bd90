/*
 * Holds one working-hours screen step's integer title, body, icon, button title and step number,
 * with the back button shown by default.
 */
package com.fensanix.kegel.screens.course.practice.working_hours

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable implementation from the constructor properties.
 */
@Parcelize
data class WorkingHoursScreenStepData(
    val title: Int,
    val body: Int,
    val icon: Int,
    val buttonTitle: Int,
    val stepNumber: Int,
    val isBackButtonVisible: Boolean = true
) : Parcelable
