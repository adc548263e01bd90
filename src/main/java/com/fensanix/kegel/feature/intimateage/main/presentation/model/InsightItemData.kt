/*
 * One insight entry: icon, title and subtitle as Ints, a day number, its state and its action.
 */
package com.fensanix.kegel.feature.intimateage.main.presentation.model

data class InsightItemData(
    val iconRes: Int,
    val day: Int,
    val titleRes: Int,
    val subtitleRes: Int,
    val state: InsightItemState,
    val action: IntimateAgeMainItemAction,
)
