/*
 * Holds one practice's saved progress as an immutable data class, plus string constants for a
 * table name and some of its columns. Only wasFinished, isSkipped and the StepBlue fields after
 * forbiddenFruitTime have defaults, so every other field, finishTime included, must be passed on
 * construction.
 */
package com.fensanix.kegel.database.entity.sexology

import com.fensanix.kegel.api.model.CourseState

/**
 * As a data class, equality and copy cover every constructor field, so a progress update is made
 * by copying with the changed values.
 */
data class ActivityProgressDataEntity(
    val practiceId: String,
    val isInstructionPassed: Boolean,
    val instructionProgress: Int,
    val isOpened: Boolean,
    val isFinished: Boolean,
    val practiceType: String,
    val practiceProgress: Int,
    val practiceName: String,
    val courseId: String,
    val repeatsCount: Int,
    val isGreenFirstStepCompleted: Boolean,
    val wasFinished: Boolean = false,
    val weekId: String,
    val date: Long,
    val state: CourseState,
    val isSkipped: Boolean = false,
    val stageNumber: Int,
    val stageAccepted: Boolean,
    val currentStageProgressDelight: Int?,
    val maxStageProgressDelight: Int?,
    val stageRepeatCountDelight: Int?,
    val currentStageProgressBridge: Int?,
    val maxStageProgressBridge: Int?,
    val stageRepeatCountBridge: Int?,
    val problemIndexBridge: Int?,
    val phrasesDirtyTalk: List<String>?,
    val forbiddenFruitTime: Long? = null,
    val optionsStepBlue: List<String>? = null,
    val currentIndexStepBlue: Int? = null,
    val optionStepBlue: String? = null,
    val imageStepBlue: ActivityProgressImageStepBlue? = null,
    val startChangesStepBlue: Int? = null,
    val doNothingStepBlue: Int? = null,
    val finishTime: Long?,
)  {
    /**
     * Each COLUMN_ value spells a constructor property name exactly, so renaming a property means
     * renaming its constant too.
     */
    companion object {
        const val TABLE_NAME = "practice_progress_data"
        /**
         * Its value is the forbiddenFruitTime property name, despite the constant's name.
         */
        const val COLUMN_DAYS_LEFT_TIME = "forbiddenFruitTime"
        const val COLUMN_STAGE_NUMBER = "stageNumber"
        const val COLUMN_FINISH_TIME = "finishTime"
        const val COLUMN_PRACTICE_ID = "practiceId"
        const val COLUMN_STATE = "state"
        const val COLUMN_DATE = "date"
        const val COLUMN_PROGRESS = "practiceProgress"
    }
}
