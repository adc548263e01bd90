/*
 * Holds the header title string resource and whether a see-more action appears.
 */
package com.fensanix.kegel.feature.plan.ui.view.model

import androidx.annotation.StringRes

data class PlanIntimateAgeHeaderUiModel(
    @StringRes val titleRes: Int,
    val showSeeMore: Boolean
)
