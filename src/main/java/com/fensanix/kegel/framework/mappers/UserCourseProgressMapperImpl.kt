/*
 * Converts course progress records in both directions between the local ServerCourseUserProgress
 * model and the API models. It also builds the PracticeStorageData and LessonStorageData that
 * screens restore from. Outgoing requests carry the user id read from UserPurchaseRepository, send
 * integer ids (-1 when a string id does not parse) and encode phrase and trait lists as JSON text;
 * incoming records reverse this. mapToPracticeStorageData reads the practice type from the first
 * step of the lesson and builds at most one type-specific state block. It uses getStateSafety and
 * the bridge and delight stage tables to turn the single completesCount counter into a stage
 * number and progress within that stage.
 */
package com.fensanix.kegel.framework.mappers

import com.fensanix.kegel.api.model.CourseState
import com.fensanix.kegel.api.model.ServerCourseUserProgress
import com.fensanix.kegel.api.model.ServerCourseUserProgressApi
import com.fensanix.kegel.api.model.ServerCourseUserProgressApiRequest
import com.fensanix.kegel.framework.repository.UserPurchaseRepository
import com.fensanix.kegel.model.sexology.BridgeStorageData
import com.fensanix.kegel.model.sexology.CourseActivePracticeType
import com.fensanix.kegel.model.sexology.DelightStorageData
import com.fensanix.kegel.model.sexology.DirtyTalkStorageData
import com.fensanix.kegel.model.sexology.ForbiddenFruitStorageData
import com.fensanix.kegel.model.sexology.LessonData
import com.fensanix.kegel.model.sexology.LessonStorageData
import com.fensanix.kegel.model.sexology.PracticeStorageData
import com.fensanix.kegel.screens.course.practice.PracticeStepType
import com.fensanix.kegel.screens.course.practice.StepBlueData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import java.util.Date

class UserCourseProgressMapperImpl(
    private val purchaseRepository: UserPurchaseRepository,
) : UserCourseProgressMapper {

    /**
     * Gson type token for List<String>, shared by both JSON directions and used for hero traits as
     * well as dirty talk phrases, so both lists are stored as a plain JSON string array.
     */
    private val dirtyTalkTypeOfSrc: Type = object : TypeToken<List<String>>() {}.type

    /**
     * Builds the upload request, reading the user id from the repository at call time rather than
     * from the record. Ids that are not integers are sent as -1, for example an empty weekId. The
     * timer holds epoch milliseconds and is wrapped in a Date. Null or empty lists are sent as
     * null rather than as an empty array.
     */
    override fun map(value: ServerCourseUserProgress): ServerCourseUserProgressApiRequest {
        val userId = purchaseRepository.userId
        val createdAt = value.createAt
        val courseId = value.courseId.toIntSafely()
        val weekId = value.weekId.toIntSafely()
        val lessonId = value.activityId.toIntSafely()
        val state = value.state.stateName
        val completesCount = value.completesCount
        val isCompleted = value.isCompleted
        val dirtyTalkPhrases = value.dirtyTalkPhrases.toJsonString()
        val timer = value.timer?.let { Date(it) }
        val bridgeType = value.bridgeType
        val heroName = value.heroName
        val heroTraits = value.heroTraits.toJsonString()
        val serverProgress = ServerCourseUserProgressApi(
            createdAt,
            courseId,
            weekId,
            lessonId,
            state,
            completesCount,
            isCompleted,
            dirtyTalkPhrases,
            timer,
            bridgeType,
            heroName,
            heroTraits
        )

        return ServerCourseUserProgressApiRequest(
            userId,
            serverProgress
        )
    }

    /**
     * Any parse failure, such as "", "12a" or a number outside Int range, yields -1 instead of
     * throwing; mapToLocalStringId turns -1 back into "" for courseId and weekId on the way in.
     */
    private fun String.toIntSafely() = kotlin.runCatching { this.toInt() }.getOrDefault(-1)

    /**
     * Null and empty lists both become null, so no empty array is ever sent; a non-empty list such
     * as a, b becomes the text ["a","b"].
     */
    private fun List<String>?.toJsonString(): String? {
        return if (this.isNullOrEmpty()) {
            null
        } else {
            Gson().toJson(this, dirtyTalkTypeOfSrc).ifBlank { null }
        }
    }

    override fun map(values: List<ServerCourseUserProgressApi>): List<ServerCourseUserProgress> {
        return values.map { map(it) }
    }

    /**
     * Reverses map(ServerCourseUserProgress). courseId and weekId of -1 come back as "", while
     * activityId goes through plain toString, so -1 stays "-1". The state is resolved by name
     * through CourseState.getByName, and the Date timer becomes epoch milliseconds again.
     */
    override fun map(value: ServerCourseUserProgressApi): ServerCourseUserProgress {
        return ServerCourseUserProgress(
            createAt = value.createAt,
            courseId = value.courseId.mapToLocalStringId(),
            weekId = value.weekId.mapToLocalStringId(),
            activityId = value.activityId.toString(),
            state = CourseState.getByName(value.state),
            completesCount = value.completesCount,
            isCompleted = value.isCompleted,
            dirtyTalkPhrases = value.dirtyTalkPhrases?.fromJsonString(),
            timer = value.timer?.time,
            bridgeType = value.bridgeType,
            heroName = value.heroName,
            heroTraits = value.heroTraits?.fromJsonString(),
        )
    }

    private fun Int.mapToLocalStringId() = if (this == -1) "" else this.toString()

    /**
     * Gson throws on malformed JSON, so one bad stored string makes the whole map call, including
     * the list version, throw rather than yield an empty list.
     */
    private fun String.fromJsonString(): List<String> {
        return Gson().fromJson(this, dirtyTalkTypeOfSrc)
    }

    override fun mapToApiRequest(values: List<ServerCourseUserProgress>): List<ServerCourseUserProgressApiRequest> {
        return values.map { map(it) }
    }

    /**
     * Restores the practice screen state from one progress record. The step type comes from the
     * first practice step of the lesson; with no lesson or no steps, it is looked up from "". Each
     * type-specific block is built only once the state is past Opened and ExplanationCompleted. A
     * Skipped record discards every derived value in favour of getSkippedStorageData.
     */
    override fun mapToPracticeStorageData(
        serverProgress: ServerCourseUserProgress,
        practiceCourseData: LessonData?
    ): PracticeStorageData {
        val practiceType = practiceCourseData?.practiceSteps?.firstOrNull()?.type ?: ""
        val stepType = PracticeStepType.getTypeByValue(practiceType)
        // Only the doll practice keeps its counter as a stage number; every other type stores 0.
        val dollRepeatsCount = if (stepType == PracticeStepType.DOLL) {
            serverProgress.completesCount
        } else {
            0
        }

        val dirtyTalkStorageData = if (stepType == PracticeStepType.DIRTY_TALK
            && serverProgress.state != CourseState.Opened
            && serverProgress.state != CourseState.ExplanationCompleted
        ) {
            // getStateSafety leaves dirty talk states unchanged, so stageAccepted is false exactly
            // when the state is WaitingNextStage.
            DirtyTalkStorageData(
                stageNumber = serverProgress.completesCount,
                stageAccepted = stepType.getStateSafety(serverProgress) != CourseState.WaitingNextStage,
                phrases = serverProgress.dirtyTalkPhrases ?: listOf(),
            )
        } else {
            null
        }

        val bridgeStorageData = if (stepType == PracticeStepType.BRIDGE
            && serverProgress.state != CourseState.Opened
            && serverProgress.state != CourseState.ExplanationCompleted
        ) {
            // The counter runs through five bridge stages of three completions each. For example,
            // completesCount 7 gives stage 3 with progress 1 of 3, and 15 or more gives 0 for all
            // three values.
            val stageNumber = getBridgeStageNumber(serverProgress.completesCount)
            BridgeStorageData(
                stageNumber = stageNumber,
                currentStageProgress = getBridgeStageProgress(serverProgress.completesCount),
                maxStageProgress = getBridgeMaxStageProgress(serverProgress.completesCount),
                stageRepeatCount = 0,
                stageAccepted = stepType.getStateSafety(serverProgress) != CourseState.WaitingNextStage,
                problemIndex = kotlin.runCatching { serverProgress.bridgeType?.let { it.toInt() - 1 } ?: 0 }.getOrDefault(0),
            )
        } else {
            null
        }

        val delightStorageData = if (stepType == PracticeStepType.DELIGHT
            && serverProgress.state != CourseState.Opened
            && serverProgress.state != CourseState.ExplanationCompleted
        ) {
            // Delight stages have unequal lengths of 14, 5 and 7 completions, so completesCount 20
            // gives stage 3 with progress 1 of 7. stageAccepted is false only at counts 14, 19 or
            // 26 in WaitingNextStage.
            DelightStorageData(
                stageNumber = getDelightStageNumber(serverProgress.completesCount),
                currentStageProgress = getDelightStageProgress(serverProgress.completesCount),
                maxStageProgress = getDelightMaxStageProgress(serverProgress.completesCount),
                stageRepeatCount = 0,
                stageAccepted = stepType.getStateSafety(serverProgress) != CourseState.WaitingNextStage,
            )
        } else {
            null
        }

        val forbiddenFruitData = if (stepType == PracticeStepType.FORBIDDEN_FRUIT
            && serverProgress.state != CourseState.Opened
            && serverProgress.state != CourseState.ExplanationCompleted
        ) {
            // The stage number is the raw counter, and the timer is passed through in epoch
            // milliseconds.
            ForbiddenFruitStorageData(
                stageNumber = serverProgress.completesCount,
                stageAccepted = stepType.getStateSafety(serverProgress) != CourseState.WaitingNextStage,
                forbiddenFruitTime = serverProgress.timer,
            )
        } else {
            null
        }

        // The server flag is overridden while the state still describes an unfinished step. A
        // record marked completed but in InProgress or Timer, for example, shows as not finished,
        // while the raw flag is kept in wasFinished.
        val isCompleted =
            if (serverProgress.isCompleted &&
                (serverProgress.state == CourseState.ExplanationCompleted || serverProgress.state == CourseState.Opened
                        || serverProgress.state == CourseState.ResponseNeeded || serverProgress.state == CourseState.InProgress
                        || serverProgress.state == CourseState.WaitingNextStage || serverProgress.state == CourseState.Timer)
            ) {
                false
            } else {
                serverProgress.isCompleted
            }

        // Practices with repeats show the completion count, for example 3 with repeatsCount 5.
        // Otherwise the value stays 0, except in the doll case below.
        val repeatsCount = practiceCourseData?.repeatsCount ?: 0
        var loadingPracticeBtnState = 0
        if (repeatsCount > 0) {
            loadingPracticeBtnState = serverProgress.completesCount
        } else if (stepType == PracticeStepType.DOLL
            && serverProgress.completesCount == 2
            && serverProgress.state == CourseState.WaitingNextStage
        ) {
            // Последнее повторение в кукле, ожидающее следующего этапа
            loadingPracticeBtnState = -1
        }

        // Only the hero step carries data here: the stored trait list becomes the options and the
        // hero name the chosen option.
        val stepBlueData =
            if (stepType == PracticeStepType.HERO) {
                StepBlueData(
                    options = serverProgress.heroTraits?.toMutableList(),
                    option = serverProgress.heroName,
                )
            } else {
                null
            }

        // Skipped takes precedence over every value computed above, so a skipped record restores
        // with no progress and no type-specific data.
        return if (serverProgress.state == CourseState.Skipped) {
            getSkippedStorageData(
                serverProgress.courseId,
                serverProgress.activityId,
                practiceCourseData?.toPracticeType()?.toString() ?: "",
                practiceCourseData?.title ?: "",
                practiceCourseData?.repeatsCount ?: 0,
                serverProgress.weekId,
                serverProgress.createAt,
            )
        } else {
            // state goes through getStateSafety, so a doll, bridge or delight record in
            // WaitingNextStage between stage boundaries is restored as ResponseNeeded.
            PracticeStorageData(
                practiceId = serverProgress.activityId,
                isInstructionPassed = serverProgress.state.isInstructionPassed(),
                instructionProgress = 0,
                isOpened = true,
                isFinished = isCompleted,
                practiceType = practiceCourseData?.toPracticeType()?.toString() ?: "",
                practiceProgress = loadingPracticeBtnState,
                practiceName = practiceCourseData?.title ?: "",
                courseId = serverProgress.courseId,
                repeatsCount = practiceCourseData?.repeatsCount ?: 0,
                isGreenFirstStepCompleted = serverProgress.state == CourseState.ResponseNeeded
                        || serverProgress.state == CourseState.WaitingNextStage
                        || serverProgress.state == CourseState.Timer,
                blueData = stepBlueData,
                dollStageNumber = dollRepeatsCount,
                delightStorageData = delightStorageData,
                bridgeStorageData = bridgeStorageData,
                wasFinished = serverProgress.isCompleted,
                weekId = serverProgress.weekId,
                date = serverProgress.createAt,
                state = stepType.getStateSafety(serverProgress),
                isSkipped = false,
                dirtyTalkStorageData = dirtyTalkStorageData,
                forbiddenFruitStorageData = forbiddenFruitData,
            )
        }
    }

    /**
     * Keeps WaitingNextStage only at stage boundaries and reports ResponseNeeded elsewhere. The
     * boundaries are doll at count 2, bridge at 3, 6, 9 and 12, and delight at 14, 19 and 26,
     * which are the counts where the tables below start the next stage or, for 26, pass the last
     * one. For example, a bridge record with count 4 in WaitingNextStage reads as ResponseNeeded.
     * Other types and states pass through unchanged.
     */
    private fun PracticeStepType.getStateSafety(serverProgress: ServerCourseUserProgress): CourseState {
        return when {
            this == PracticeStepType.DOLL &&
                    serverProgress.state == CourseState.WaitingNextStage ->
                if (serverProgress.completesCount == 2) {
                    serverProgress.state
                } else {
                    CourseState.ResponseNeeded
                }

            this == PracticeStepType.BRIDGE &&
                    serverProgress.state == CourseState.WaitingNextStage ->
                when (serverProgress.completesCount) {
                    3, 6, 9, 12 -> serverProgress.state
                    else -> CourseState.ResponseNeeded
                }

            this == PracticeStepType.DELIGHT &&
                    serverProgress.state == CourseState.WaitingNextStage ->
                when (serverProgress.completesCount) {
                    14, 19, 26 -> serverProgress.state
                    else -> CourseState.ResponseNeeded
                }

            else -> serverProgress.state
        }
    }

    /**
     * A positive repeatsCount maps to IN_PROGRESS, and anything else, including a null count, maps
     * to RESPONSE_NEEDED; callers store the enum's toString form.
     */
    private fun LessonData.toPracticeType(): CourseActivePracticeType {
        return if ((this.repeatsCount ?: 0) > 0) {
            CourseActivePracticeType.IN_PROGRESS
        } else {
            CourseActivePracticeType.RESPONSE_NEEDED
        }
    }

    /**
     * Only Opened counts as not having passed the instruction; ExplanationCompleted and every
     * later state count as passed.
     */
    private fun CourseState.isInstructionPassed(): Boolean {
        return this != CourseState.Opened
    }

    /**
     * Builds the restored state for a skipped practice. The instruction is marked passed, nothing
     * is finished, progress is 0, the doll, delight, bridge and blue blocks are cleared, and the
     * state is fixed to Skipped.
     */
    private fun getSkippedStorageData(
        courseId: String,
        practiceId: String,
        practiceType: String,
        practiceName: String,
        repeatsCount: Int,
        weekId: String,
        createdAt: Date,
    ): PracticeStorageData {
        return PracticeStorageData(
            practiceId = practiceId,
            isInstructionPassed = true,
            instructionProgress = 0,
            isOpened = true,
            isFinished = false,
            practiceType = practiceType,
            practiceProgress = 0,
            practiceName = practiceName,
            courseId = courseId,
            repeatsCount = repeatsCount,
            isGreenFirstStepCompleted = false,
            blueData = null,
            dollStageNumber = null,
            delightStorageData = null,
            bridgeStorageData = null,
            wasFinished = false,
            weekId = weekId,
            date = createdAt,
            state = CourseState.Skipped,
            isSkipped = true
        )
    }

    /**
     * Unlike mapToPracticeStorageData, no state is adjusted here. The raw state is stored by its
     * name, with progress 0 and isPractice false.
     */
    override fun mapToLessonStorageData(serverProgress: ServerCourseUserProgress): LessonStorageData {
        return LessonStorageData(
            createAt = serverProgress.createAt,
            courseId = serverProgress.courseId,
            weekId = serverProgress.weekId,
            activityId = serverProgress.activityId,
            state = serverProgress.state.stateName,
            completesCount = serverProgress.completesCount,
            isCompleted = serverProgress.isCompleted,
            progress = 0,
            isPractice = false
        )
    }

    /**
     * Every bridge stage is three completions long, so the maximum is 3 for any count below 15 and
     * 0 once all five stages are past.
     */
    private fun getBridgeMaxStageProgress(i: Int): Int {
        return when {
            i < 3 -> 3
            i < 6 -> 3
            i < 9 -> 3
            i < 12 -> 3
            i < 15 -> 3
            else -> 0
        }
    }

    /**
     * Stage 1 covers counts 0–2, stage 2 covers 3–5, and so on up to stage 5 at 12–14; a count of
     * 15 or more gives 0.
     */
    private fun getBridgeStageNumber(i: Int): Int {
        return when {
            i < 3 -> 1
            i < 6 -> 2
            i < 9 -> 3
            i < 12 -> 4
            i < 15 -> 5
            else -> 0
        }
    }

    /**
     * Progress is the count minus the first count of its stage, so 13 gives 1 in stage 5.
     */
    private fun getBridgeStageProgress(i: Int): Int {
        return when {
            i < 3 -> i
            i < 6 -> i - 3
            i < 9 -> i - 6
            i < 12 -> i - 9
            i < 15 -> i - 12
            else -> 0
        }
    }

    /**
     * Stage sizes 14, 5 and 7 add up to the 26 completions the tables cover; a count of 26 or more
     * gives 0.
     */
    private fun getDelightMaxStageProgress(i: Int): Int {
        return when {
            i < 14 -> 14
            i < 19 -> 5
            i < 26 -> 7
            else -> 0
        }
    }

    private fun getDelightStageNumber(i: Int): Int {
        return when {
            i < 14 -> 1
            i < 19 -> 2
            i < 26 -> 3
            else -> 0
        }
    }

    /**
     * Progress is the count minus the stage's first count (0, 14 or 19), so 18 gives 4 of 5 in
     * stage 2.
     */
    private fun getDelightStageProgress(i: Int): Int {
        return when {
            i < 14 -> i
            i < 19 -> i - 14
            i < 26 -> i - 19
            else -> 0
        }
    }
}
