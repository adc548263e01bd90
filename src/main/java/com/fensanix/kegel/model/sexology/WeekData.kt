/*
 * A titled week of lessons, Parcelable so it fits in a Bundle or Intent.
 */
package com.fensanix.kegel.model.sexology

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class WeekData(
    val id: String,
    val title: String,
    val steps: List<LessonData>
) : Parcelable
