/*
 * Holds one practice's locally stored course progress as mutable flags and counters, plus optional
 * per-type storage blocks, and converts it into a ServerCourseUserProgress.
 * convertToServerCourseUserProgress relies on getProgress and two private helpers, each keyed by a
 * practiceType string passed in by the caller. practiceTypeOrEmpty infers a type from which
 * storage blocks are set. Its result is the kind of string those methods accept.
 */
package com.fensanix.kegel.model.sexology

import com.fensanix.kegel.api.model.CourseState
import com.fensanix.kegel.api.model.ServerCourseUserProgress
import com.fensanix.kegel.screens.course.practice.PracticeStepType
import com.fensanix.kegel.screens.course.practice.StepBlueData
import java.util.Date

data class PracticeStorageData(
    val practiceId: String,
    var isInstructionPassed: Boolean,
    var instructionProgress: Int,
    var isOpened: Boolean,
    var isFinished: Boolean,
    val practiceType: String,
    var practiceProgress: Int,
    var practiceName: String,
    var courseId: String,
    var repeatsCount: Int,
    var isGreenFirstStepCompleted: Boolean,
    var blueData: StepBlueData?,
    var delightStorageData: DelightStorageData?,
    var dollStageNumber: Int?,
    var bridgeStorageData: BridgeStorageData?,
    var wasFinished: Boolean = false,
    val weekId: String,
    var date: Date,
    var state: CourseState,
    var isSkipped: Boolean = false,
    var dirtyTalkStorageData: DirtyTalkStorageData? = null,
    var forbiddenFruitStorageData: ForbiddenFruitStorageData? = null,
    var finishDate: Date? = null
) {
    /**
     * Sets the finished flag and Completed state, and stamps finishDate with the current time. A
     * second call overwrites the earlier finishDate.
     */
    fun markPracticeAsFinished() {
        isFinished = true
        state = CourseState.Completed
        finishDate = Date()
    }

    fun convertToServerCourseUserProgress(
        practiceType: String = "",
    ): ServerCourseUserProgress {
        // The practiceType parameter shadows the stored practiceType property, so progress,
        // phrases and timer follow the argument, not the field.
        val date = date
        val courseId = courseId
        val weekId = weekId
        val practiceId = practiceId
        val state = state
        val progress = getProgress(practiceType)
        // Reported as completed if either the current flag or wasFinished is set.
        val finished = isFinished || wasFinished
        // problemIndex is sent one-based as text, so index 0 becomes "1". It is null when there is
        // no bridge data.
        val sequence = bridgeStorageData?.let { (it.problemIndex + 1).toString() }
        // option and options are sent as heroName and heroTraits. Both are null when blueData is
        // null.
        val option = blueData?.option
        val options = blueData?.options
        val dirtyTalkPhrases = getDirtyTalkPhrases(practiceType)
        val forbiddenFruitTimer = getForbiddenFruitTimer(practiceType)
        return ServerCourseUserProgress(
            createAt = date,
            courseId = courseId,
            weekId = weekId,
            activityId = practiceId,
            state = state,
            completesCount = progress,
            isCompleted = finished,
            dirtyTalkPhrases = dirtyTalkPhrases,
            timer = forbiddenFruitTimer,
            bridgeType = sequence,
            heroName = option,
            heroTraits = options
        )
    }

    // Progress is counted across all stages, so each stage adds the lengths of the stages before it.
    fun getProgress(
        practiceType: String,
    ): Int = when {
        // A null dollStageNumber reports 0.
        practiceType == PracticeStepType.DOLL.practiceType -> {
            dollStageNumber ?: 0
        }

        practiceType == PracticeStepType.DELIGHT.practiceType -> {
            delightStorageData?.let {
                when (it.stageNumber) {
                    1 -> it.currentStageProgress
                    // Stage 1 is 14 long and stage 2 is 5 long. For example, stage 3 with
                    // currentStageProgress 2 gives 2 + 14 + 5 = 21. Any stage number outside 1 to
                    // 3 gives 0.
                    2 -> it.currentStageProgress + 14
                    3 -> it.currentStageProgress + 14 + 5
                    else -> 0
                }
            } ?: 0
        }

        practiceType == PracticeStepType.BRIDGE.practiceType -> {
            bridgeStorageData?.let {
                when (it.stageNumber) {
                    1 -> it.currentStageProgress
                    // Each earlier bridge stage adds 3. For example, stage 4 with
                    // currentStageProgress 1 gives 1 + 9 = 10. Stages outside 1 to 5 give 0.
                    2 -> it.currentStageProgress + 3
                    3 -> it.currentStageProgress + 3 + 3
                    4 -> it.currentStageProgress + 3 + 3 + 3
                    5 -> it.currentStageProgress + 3 + 3 + 3 + 3
                    else -> 0
                }
            } ?: 0
        }

        practiceType == PracticeStepType.DIRTY_TALK.practiceType -> {
            dirtyTalkStorageData?.stageNumber ?: 0
        }

        practiceType == PracticeStepType.FORBIDDEN_FRUIT.practiceType -> {
            forbiddenFruitStorageData?.stageNumber ?: 0
        }

        else -> {
            // practiceProgress is reported only once repeatsCount is positive. Otherwise the
            // result is 0 even if practiceProgress is set.
            if (repeatsCount > 0) {
                practiceProgress
            } else 0
        }
    }

    /**
     * Phrases are sent only for the dirty-talk type. Any other type sends null even when the data
     * exists.
     */
    private fun getDirtyTalkPhrases(
        practiceType: String,
    ): List<String>? = if (practiceType == PracticeStepType.DIRTY_TALK.practiceType) {
        dirtyTalkStorageData?.phrases
    } else {
        null
    }

    /**
     * Works like getDirtyTalkPhrases: the timer is sent only for the forbidden-fruit type.
     */
    private fun getForbiddenFruitTimer(
        practiceType: String,
    ): Long? = if (practiceType == PracticeStepType.FORBIDDEN_FRUIT.practiceType) {
        forbiddenFruitStorageData?.forbiddenFruitTime
    } else {
        null
    }

    fun practiceTypeOrEmpty(): String = when {
        // Branches are checked in order. Doll is chosen only when no other block is set and
        // practiceProgress is at most 0. empty() sets dollStageNumber to 0 rather than null, so a
        // fresh record reports the doll type. When several blocks are set, delight wins over
        // bridge, and so on down the list.
        dollStageNumber != null &&
                delightStorageData == null &&
                bridgeStorageData == null &&
                dirtyTalkStorageData == null &&
                forbiddenFruitStorageData == null &&
                practiceProgress <= 0 -> PracticeStepType.DOLL.practiceType

        delightStorageData != null -> PracticeStepType.DELIGHT.practiceType

        bridgeStorageData != null -> PracticeStepType.BRIDGE.practiceType

        dirtyTalkStorageData != null -> PracticeStepType.DIRTY_TALK.practiceType

        forbiddenFruitStorageData != null -> PracticeStepType.FORBIDDEN_FRUIT.practiceType

        else -> ""
    }

    companion object {
        /**
         * Creates an opened, unfinished record in Opened state, dated now, with blank ids and no
         * type-specific data.
         */
        fun empty(practiceId: String) = PracticeStorageData(
            practiceId = practiceId,
            isInstructionPassed = false,
            instructionProgress = 0,
            isOpened = true,
            isFinished = false,
            practiceType = "",
            practiceProgress = 0,
            practiceName = "",
            courseId = "",
            repeatsCount = 0,
            isGreenFirstStepCompleted = false,
            blueData = null,
            delightStorageData = null,
            dollStageNumber = 0,
            bridgeStorageData = null,
            wasFinished = false,
            weekId = "",
            date = Date(),
            state = CourseState.Opened,
            dirtyTalkStorageData = null,
            forbiddenFruitStorageData = null,
            finishDate = null
        )
    }
}
