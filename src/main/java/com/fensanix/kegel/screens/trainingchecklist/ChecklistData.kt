/*
 * Models one checklist card as a sealed set of states, so a `when` over ChecklistData covers
 * Active, Completed and InActive with no else branch. Every state keeps its title, description,
 * position and type. Only Active carries a background, and InActive has no media category.
 */
package com.fensanix.kegel.screens.trainingchecklist

sealed class ChecklistData(
    val title: Int,
    val description: Int,
    val backgroundImage: Int?,
    val position: ChecklistPosition,
    val checklistType: ChecklistType,
    val checklistMediaCategory: ChecklistMediaCategory?,
    val isExerciseEnableForFree: Boolean = false
) {
    /**
     * Active passes `isActiveSubscription` into `isExerciseEnableForFree`, so that flag mirrors
     * the subscription argument.
     */
    class Active(
        title: Int,
        description: Int,
        background: Int?,
        position: ChecklistPosition,
        type: ChecklistType,
        category: ChecklistMediaCategory,
        isActiveSubscription: Boolean,
    ) : ChecklistData(
        title = title,
        description = description,
        backgroundImage = background,
        position = position,
        checklistType = type,
        checklistMediaCategory = category,
        isExerciseEnableForFree = isActiveSubscription
    )

    /**
     * The background is forced to null, so a completed card never shows an image even if the
     * caller has one.
     */
    class Completed(
        title: Int,
        description: Int,
        position: ChecklistPosition,
        type: ChecklistType,
        category: ChecklistMediaCategory,
        isActiveSubscription: Boolean,
    ) : ChecklistData(
        title = title,
        description = description,
        backgroundImage = null,
        position = position,
        checklistType = type,
        checklistMediaCategory = category,
        isExerciseEnableForFree = isActiveSubscription
    )

    /**
     * With no subscription argument, `isExerciseEnableForFree` takes its default of false, and
     * `checklistMediaCategory` is null for every inactive card.
     */
    class InActive(
        title: Int,
        description: Int,
        position: ChecklistPosition,
        type: ChecklistType,
    ) : ChecklistData(
        title = title,
        description = description,
        backgroundImage = null,
        position = position,
        checklistType = type,
        checklistMediaCategory = null
    )
}
