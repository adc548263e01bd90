/*
 * Reports how far a list has been scrolled, in whole percent, from the furthest item reached.
 */
package com.fensanix.kegel.feature.fitness.landing.ui.controllers

class FitnessLandingScrollUiController {

    private var totalItemPosition = 0

    private var viewedItemPosition = 0

    val scrolledPercent: Int
        get() = ((viewedItemPosition.toFloat() / totalItemPosition) * 100).toInt()

    fun updateTotalItemPosition(totalItemPosition: Int) {
        this.totalItemPosition = totalItemPosition
    }

    fun updateViewedItemPosition(itemPosition: Int) {
        // Keeps the maximum, so scrolling back never lowers the percent.
        if (itemPosition < viewedItemPosition) return
        viewedItemPosition = itemPosition
    }

}
