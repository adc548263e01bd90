/*
 * Pairs a checklist media category with lastShowedIndex, which defaults to 0.
 */
package com.fensanix.kegel.model

import com.fensanix.kegel.screens.trainingchecklist.ChecklistMediaCategory

data class ChecklistStory(
    val checklistCategory: ChecklistMediaCategory,
    val lastShowedIndex: Int = 0
)
