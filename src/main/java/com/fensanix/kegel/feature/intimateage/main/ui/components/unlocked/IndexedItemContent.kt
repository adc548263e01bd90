/*
 * Draws one row of a lazy list of unlocked intimate-age items: the caller passes a list index, the
 * item at that index is read, and a `when` on its subtype picks the composable to show. Every row
 * sits in a full-width black `Box` aligned to the top start. Click callbacks come in through the
 * constructor and are handed to the child components. Rows that open detail get the row index, not
 * the item.
 */
package com.fensanix.kegel.feature.intimateage.main.ui.components.unlocked

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.fensanix.kegel.core.ui.theme.AppColors
import com.fensanix.kegel.core.ui.theme.Dimens
import com.fensanix.kegel.feature.intimateage.main.presentation.model.IntimateAgeMainUnlockedItem

/** Content of an indexed item: picks the component for the item's type. */
class IndexedItemContent(
    private val items: List<IntimateAgeMainUnlockedItem>,
    private val onRecountItemClick: () -> Unit,
    private val onItemClick: (Int) -> Unit,
    private val onSurveyResultItemClick: (Int) -> Unit,
) {
    /**
     * The many-branch `when` below pushes this method over the complexity limit, so the warning is
     * silenced rather than the dispatch being split up.
     */
    @Suppress("CyclomaticComplexMethod")
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The index must lie within `items`, or the read throws; the lazy list should be built
        // from this same list so that its size matches.
        val model = items[index]
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(AppColors.black),
            contentAlignment = Alignment.TopStart,
        ) {
            // Card rows report `onItemClick(index)`; survey results get their callback unchanged,
            // so their `Int` comes from that component.
            when (model) {
                // This branch and `Disclaimer` have no `is`, so they match by equality against a
                // single value, not by type.
                IntimateAgeMainUnlockedItem.IntimateAgeRecount -> {
                    IntimateAgeRecountItemComponent(onRecountItemClick)
                }

                is IntimateAgeMainUnlockedItem.IntimateAge -> IntimateAgeUnlockedItemComponent(model)
                is IntimateAgeMainUnlockedItem.AgeTrends -> IntimateAgeTrendsItem(
                    item = model,
                    onClick = { onItemClick(index) },
                    modifier = ItemModifier,
                )

                is IntimateAgeMainUnlockedItem.Measurement -> IntimateAgeMeasurementItem(
                    item = model,
                    onClick = { onItemClick(index) },
                    modifier = ItemModifier,
                )

                is IntimateAgeMainUnlockedItem.KegelTraining -> IntimateAgeKegelTrainingItem(
                    item = model,
                    onClick = { onItemClick(index) },
                    modifier = ItemModifier,
                )

                is IntimateAgeMainUnlockedItem.InsightMessage -> IntimateAgeInsightMessageItem(
                    item = model,
                    onClick = { onItemClick(index) },
                    modifier = ItemModifier,
                )

                is IntimateAgeMainUnlockedItem.AddonModule -> IntimateAgeAddonModuleItem(
                    item = model,
                    onClick = { onItemClick(index) },
                    modifier = ItemModifier,
                )

                is IntimateAgeMainUnlockedItem.SurveyResults -> IntimateAgeUnlockedSurveyResultsComponent(
                    data = model,
                    onSurveyResultItemClick = onSurveyResultItemClick,
                )

                // `Disclaimer` gets its own horizontal padding in place of `ItemModifier` and
                // takes no click.
                IntimateAgeMainUnlockedItem.Disclaimer -> IntimateAgeDisclaimerItem(
                    modifier = Modifier.padding(horizontal = Dimens.space16, vertical = 0.dp),
                )
            }
        }
    }
}
