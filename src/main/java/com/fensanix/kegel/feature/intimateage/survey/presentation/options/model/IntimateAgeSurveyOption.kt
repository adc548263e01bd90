/*
 * One survey answer choice: its id, a label string resource, and a selection flag that starts
 * unselected.
 */
package com.fensanix.kegel.feature.intimateage.survey.presentation.options.model

import androidx.annotation.StringRes

data class IntimateAgeSurveyOption(
    val id: Int,
    @param:StringRes val text: Int,
    val isSelected: Boolean = false,
)
