/*
 * Builds the three list item delegates for a training checklist, one for each ChecklistData state:
 * active, inactive and completed. Each delegate pairs its data class with a view binding's inflate
 * function. Its create block installs a click listener that reads the held item when tapped. Its
 * bind block fills the title and description from string resources and sets the dashed connector
 * lines for the row's position. Only active and completed rows forward clicks, and only for
 * exercises that are free.
 */
package com.fensanix.kegel.screens.trainingchecklist.adapter

import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.fensanix.kegel.databinding.ItemTrainingChecklistActiveBinding
import com.fensanix.kegel.databinding.ItemTrainingChecklistCompletedBinding
import com.fensanix.kegel.databinding.ItemTrainingChecklistInactiveBinding
import com.fensanix.kegel.framework.delegate.BindItemBindingDelegate
import com.fensanix.kegel.framework.delegate.LayoutItemDelegateBinding
import com.fensanix.kegel.framework.delegate.bind
import com.fensanix.kegel.framework.delegate.create
import com.fensanix.kegel.screens.trainingchecklist.ChecklistData
import com.fensanix.kegel.screens.trainingchecklist.ChecklistMediaCategory
import com.fensanix.kegel.screens.trainingchecklist.ChecklistPosition
import com.fensanix.kegel.screens.trainingchecklist.ChecklistType

fun getChecklistActiveItemDelegate(
    onItemClick: (type: ChecklistType, category: ChecklistMediaCategory) -> Unit
): BindItemBindingDelegate<ChecklistData.Active, ItemTrainingChecklistActiveBinding> =
    LayoutItemDelegateBinding(
        ChecklistData.Active::class.java,
        ItemTrainingChecklistActiveBinding::inflate
    ).create {
        with(binding) {
            root.setOnClickListener {
                // holdItem is read when the click happens, not when the listener is made, so the
                // tap sees the item the holder holds at that moment; a null item makes the tap do
                // nothing.
                holdItem?.let { item ->
                    // Only exercises available for free react to a click
                    if (item.isExerciseEnableForFree) {
                        // A free item must carry a media category, because the non-null assertion
                        // runs before the callback is called.
                        onItemClick(item.checklistType, item.checklistMediaCategory!!)
                    }
                }
            }
        }
    }.bind {
        binding.apply {
            // title and description are string resource ids, resolved to text through the row's
            // context.
            trainingTitleDescriptionTV.setText(root.context.getString(it.title))
            trainingDescriptionTV.setText(root.context.getString(it.description))
            // A null backgroundImage leaves the image view unchanged, including any image from an
            // item bound earlier.
            it.backgroundImage?.let { trainingImageIV.setImageResource(it) }
            // The dashes form a vertical line through the list: TOP hides the upper dash, BOTTOM
            // hides the lower one, and MIDDLE shows both. Every branch sets both views, so a
            // reused row drops the visibility left by its previous position.
            when (it.position) {
                ChecklistPosition.TOP -> {
                    activeDashTopV.isGone = true
                    activeDashBottomV.isVisible = true
                }
                ChecklistPosition.MIDDLE -> {
                    activeDashTopV.isVisible = true
                    activeDashBottomV.isVisible = true
                }
                ChecklistPosition.BOTTOM -> {
                    activeDashTopV.isVisible = true
                    activeDashBottomV.isGone = true
                }
            }
        }
    }

/**
 * Unlike the other two delegates, this one takes no click callback and sets no image.
 */
fun getChecklistInActiveItemDelegate(): BindItemBindingDelegate<ChecklistData.InActive, ItemTrainingChecklistInactiveBinding> =
    LayoutItemDelegateBinding(
        ChecklistData.InActive::class.java,
        ItemTrainingChecklistInactiveBinding::inflate
    ).create {
        with(binding) {
            root.setOnClickListener {
                // Inactive items do nothing on click
                holdItem?.let { _ -> }
            }
        }
    }.bind {
        binding.apply {
            trainingInActiveTitleTV.setText(root.context.getString(it.title))
            trainingInActiveDescriptionTV.setText(root.context.getString(it.description))
            // Applies the same TOP, MIDDLE and BOTTOM dash rule as the active row, using the
            // inactive layout's own dash views.
            when (it.position) {
                ChecklistPosition.TOP -> {
                    inActiveDashTopV.isGone = true
                    inActiveDashBottomV.isVisible = true
                }
                ChecklistPosition.MIDDLE -> {
                    inActiveDashTopV.isVisible = true
                    inActiveDashBottomV.isVisible = true
                }
                ChecklistPosition.BOTTOM -> {
                    inActiveDashTopV.isVisible = true
                    inActiveDashBottomV.isGone = true
                }
            }
        }
    }

/**
 * Handles clicks like the active delegate: only free exercises call onItemClick, with the item's
 * type and category.
 */
fun getChecklistCompletedItemDelegate(
    onItemClick: (type: ChecklistType, category: ChecklistMediaCategory) -> Unit
): BindItemBindingDelegate<ChecklistData.Completed, ItemTrainingChecklistCompletedBinding> =
    LayoutItemDelegateBinding(
        ChecklistData.Completed::class.java,
        ItemTrainingChecklistCompletedBinding::inflate
    ).create {
        with(binding) {
            root.setOnClickListener {
                holdItem?.let { item ->
                    // Only exercises available for free react to a click
                    if (item.isExerciseEnableForFree) {
                        // As in the active row, a free completed item needs a non-null media
                        // category, or the assertion throws.
                        onItemClick(item.checklistType, item.checklistMediaCategory!!)
                    }
                }
            }
        }
    }.bind {
        binding.apply {
            // Completed rows show text only; no background image is bound here.
            trainingCompletedTitleTV.setText(root.context.getString(it.title))
            trainingCompletedDescriptionTV.setText(root.context.getString(it.description))

            // Uses the same position rule, so completed rows keep the connector line continuous
            // with the other row types.
            when (it.position) {
                ChecklistPosition.TOP -> {
                    completedDashTopV.isGone = true
                    completedDashBottomV.isVisible = true
                }
                ChecklistPosition.MIDDLE -> {
                    completedDashTopV.isVisible = true
                    completedDashBottomV.isVisible = true
                }
                ChecklistPosition.BOTTOM -> {
                    completedDashTopV.isVisible = true
                    completedDashBottomV.isGone = true
                }
            }
        }
    }
