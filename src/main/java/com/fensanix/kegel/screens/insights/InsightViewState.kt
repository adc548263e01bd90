/*
 * Holds the screen state: the list of categories to render.
 */
package com.fensanix.kegel.screens.insights

sealed class InsightViewState {
    data class InsightsData(val insights: List<CategoryUI>): InsightViewState()
}
