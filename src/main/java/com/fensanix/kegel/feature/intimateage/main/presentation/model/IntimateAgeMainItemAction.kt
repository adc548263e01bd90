/*
 * Three actions an insight entry can carry: one of two recaps or the final survey.
 */
package com.fensanix.kegel.feature.intimateage.main.presentation.model

enum class IntimateAgeMainItemAction {
    RECAP_SEVEN,
    RECAP_FOURTEEN,
    TAKE_FINAL_SURVEY,
}
