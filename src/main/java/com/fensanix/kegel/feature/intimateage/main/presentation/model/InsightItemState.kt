/*
 * Closed set of insight entry states; only Active carries data, an Int for its button text.
 */
package com.fensanix.kegel.feature.intimateage.main.presentation.model

sealed class InsightItemState {
    data class Active(val buttonTextRes: Int) : InsightItemState()
    data object Locked : InsightItemState()
    data object Completed : InsightItemState()
}
