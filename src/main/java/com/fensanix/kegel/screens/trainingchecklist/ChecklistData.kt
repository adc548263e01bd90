package com.fensanix.kegel.screens.trainingchecklist

/**
 * Sealed, so Active, Completed and InActive are the only variants. isExerciseEnableForFree
 * defaults to false.
 */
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
     * Active needs a non-null media category, so only InActive produces a null
     * checklistMediaCategory.
     */
    class Active(
        title: Int,
        description: Int,
        backgroundImage: Int?,
        position: ChecklistPosition,
        checklistType: ChecklistType,
        checklistMediaCategory: ChecklistMediaCategory,
        isExerciseEnableForFree: Boolean,
    ) : ChecklistData(
        title = title,
        description = description,
        backgroundImage = backgroundImage,
        position = position,
        checklistType = checklistType,
        checklistMediaCategory = checklistMediaCategory,
        isExerciseEnableForFree = isExerciseEnableForFree
    )

    /**
     * Completed always passes a null backgroundImage, whatever the caller has.
     */
    class Completed(
        title: Int,
        description: Int,
        position: ChecklistPosition,
        checklistType: ChecklistType,
        checklistMediaCategory: ChecklistMediaCategory,
        isExerciseEnableForFree: Boolean,
    ) : ChecklistData(
        title = title,
        description = description,
        backgroundImage = null,
        position = position,
        checklistType = checklistType,
        checklistMediaCategory = checklistMediaCategory,
        isExerciseEnableForFree = isExerciseEnableForFree
    )

    /**
     * InActive has no image and no media category, and it always keeps the default false for
     * isExerciseEnableForFree.
     */
    class InActive(
        title: Int,
        description: Int,
        position: ChecklistPosition,
        checklistType: ChecklistType,
    ) : ChecklistData(
        title = title,
        description = description,
        backgroundImage = null,
        position = position,
        checklistType = checklistType,
        checklistMediaCategory = null
    )
}
