/*
 * A closed set of progress updates that the single-practice fragment maps onto its progress view.
 */
package com.fensanix.kegel.screens.course.practice.single

sealed class ProgressData {
    object Increase : ProgressData()

    object IncreaseHalf : ProgressData()

    object Decrease : ProgressData()

    class IncreasePartOf(val amountOfParts: Int) : ProgressData()
}
