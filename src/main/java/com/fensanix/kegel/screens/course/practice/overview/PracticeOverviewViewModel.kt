/*
 * Loads one practice's lesson content and stored progress, publishes its icon and a PracticeData
 * summary, and decides what pressing start does. start() reads both sources on the IO dispatcher,
 * caches the finished, skipped and repeat-dialog flags in fields, and posts the summary.
 * startPractice() branches on those cached flags, so it depends on start() having finished at
 * least once; init runs it first. A finished or skipped practice is reset through clearPractice,
 * which edits local storage and uploads it, then reloads with start() and starts again. A practice
 * that is not available is stored as a post-billing action, and a billing-screen request is
 * emitted.
 */
package com.fensanix.kegel.screens.course.practice.overview

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import com.fensanix.kegel.api.model.CourseState
import com.fensanix.kegel.base.BaseViewModel
import com.fensanix.kegel.base.PostBillingActionVMDelegate
import com.fensanix.kegel.base.PostBillingActionVMDelegateIml
import com.fensanix.kegel.base.SingleLiveEvent
import com.fensanix.kegel.framework.di.DispatcherProvider
import com.fensanix.kegel.framework.mappers.UserCourseProgressMapper
import com.fensanix.kegel.framework.repository.CourseRepository
import com.fensanix.kegel.framework.repository.ServerUserProgressRepository
import com.fensanix.kegel.framework.storage.Storage
import com.fensanix.kegel.model.sexology.LessonData
import com.fensanix.kegel.screens.course.UploadPracticeDataDelegate
import com.fensanix.kegel.screens.course.UploadPracticeDataDelegateImpl
import com.fensanix.kegel.screens.course.course_details.page.OpenPracticeData
import com.fensanix.kegel.screens.course.domain.usecase.IsSexologyActivityAvailableUseCase
import com.fensanix.kegel.screens.course.domain.usecase.IsSexologyCourseAvailableUseCase
import com.fensanix.kegel.screens.course.host.LessonHostViewModel
import com.fensanix.kegel.screens.course.practice.PracticeStepType
import com.fensanix.kegel.screens.course.tab.SexologyLocalDataProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import java.util.Date

/**
 * A null courseId is passed to the upload delegate as an empty string, while the local data
 * provider and repository calls in this class receive it unchanged.
 */
class PracticeOverviewViewModel(
    val courseId: String?,
    val practiceId: String,
    val courseRepository: CourseRepository,
    private val courseProgressMapper: UserCourseProgressMapper,
    private val sexologyLocalDataProvider: SexologyLocalDataProvider,
    private val storage: Storage,
    serverUserProgressRepository: ServerUserProgressRepository,
    private val dispatcherProvider: DispatcherProvider,
    private val isSexologyCourseAvailableUseCase: IsSexologyCourseAvailableUseCase,
    private val isSexologyActivityAvailableUseCase: IsSexologyActivityAvailableUseCase
) : BaseViewModel(), UploadPracticeDataDelegate by UploadPracticeDataDelegateImpl(
    courseId.orEmpty(),
    practiceId,
    dispatcherProvider,
    sexologyLocalDataProvider,
    serverUserProgressRepository,
    courseProgressMapper
), PostBillingActionVMDelegate<StartPractice> by PostBillingActionVMDelegateIml(storage) {

    /**
     * Copied from the stored isFinished by start(). startPractice() and clearPractice() read it,
     * so it is only as fresh as the last completed load.
     */
    internal var isPracticeFinished: Boolean = false
    /**
     * Copied from the stored wasFinished. Together with isPracticeFinished, it keeps the
     * wasFinished history true when clearPractice resets the record.
     */
    internal var isPracticeWasFinished: Boolean = false
    /**
     * A skipped practice is reset before starting, just like a finished one.
     */
    private var isPracticeSkipped: Boolean = false
    /**
     * Recomputed by every start(). repeatPractice() sets it to false so that the start which
     * follows does not show the repeat dialog again.
     */
    private var shouldShowRepeatDialog: Boolean = false

    private val _practiceIcon = MutableLiveData<String>()
    /**
     * distinctUntilChanged keeps repeated loads of the same URL from notifying observers again.
     */
    val practiceIcon: LiveData<String> = _practiceIcon.distinctUntilChanged()

    private val _practiceData = MutableLiveData<PracticeData>()
    val practiceData: LiveData<PracticeData> = _practiceData.distinctUntilChanged()

    /**
     * With no replay and no buffer, an emission made while nothing collects is dropped, not
     * queued.
     */
    private val _startPracticeEvent = MutableSharedFlow<StartPractice>()
    val startPracticeEvent: SharedFlow<StartPractice> = _startPracticeEvent
    private val _startPracticeInstructionEvent = SingleLiveEvent<OpenPracticeData>()
    val startPracticeInstructionEvent = _startPracticeInstructionEvent as LiveData<OpenPracticeData>

    private val _showNewExerciseEvent = SingleLiveEvent<Unit>()
    val showNewExerciseEvent = _showNewExerciseEvent as LiveData<Unit>

    private val _showBillingScreenEvent = MutableSharedFlow<Unit>()
    val showBillingScreenEvent: Flow<Unit> = _showBillingScreenEvent

    /**
     * The first load starts as soon as the ViewModel is created, so the icon and summary appear
     * without a call from the screen.
     */
    init {
        start()
    }

    /**
     * isRestarted forces the posted skipped flag to false. loadedCallBack runs after the cached
     * flags are updated and before the summary is posted, so chained starts see the refreshed
     * state.
     */
    fun start(
        isRestarted: Boolean = false,
        loadedCallBack: (() -> Unit)? = null
    ) {
        viewModelScope.launch(dispatcherProvider.io) {
            // If the lesson is missing, nothing is posted and the cached flags keep their previous
            // values.
            val lessonData = sexologyLocalDataProvider.getLessonData(
                courseId = courseId,
                activityId = practiceId
            ) ?: return@launch

            // postValue is used because this runs on the IO dispatcher, not the main thread.
            lessonData.imageUrlSummary?.let { _practiceIcon.postValue(it) }
            val practiceData = sexologyLocalDataProvider.getOpenedPractice(courseId, practiceId)
            isPracticeFinished = practiceData.isFinished
            isPracticeSkipped = practiceData.isSkipped
            isPracticeWasFinished = practiceData.wasFinished
            // When there are no steps, or the first step has no type, AUDIO is assumed, and AUDIO
            // never triggers the repeat dialog on its own.
            val firstPracticeStepType =
                lessonData.practiceSteps?.firstOrNull()?.type?.let {
                    PracticeStepType.getTypeByValue(it)
                } ?: PracticeStepType.AUDIO
            // A finished practice offers a repeat dialog when it has repeats or is a staged practice type
            shouldShowRepeatDialog = isPracticeFinished
                    && (practiceData.repeatsCount > 0
                    || firstPracticeStepType == PracticeStepType.GREEN
                    || firstPracticeStepType == PracticeStepType.DELIGHT
                    || firstPracticeStepType == PracticeStepType.DOLL
                    || firstPracticeStepType == PracticeStepType.BRIDGE
                    || firstPracticeStepType == PracticeStepType.EIGHT_MIRRORS
                    || firstPracticeStepType == PracticeStepType.DIRTY_TALK
                    || firstPracticeStepType == PracticeStepType.FORBIDDEN_FRUIT)

            val subtitle = when {
                // The delight branch needs stored delight data and any step, not only the first,
                // typed "delight". With title "Focus" and stage 2, the subtitle is "Focus (Stage
                // 2/3)". A missing stage number shows as 1.
                practiceData.delightStorageData != null
                        && lessonData.practiceSteps?.firstOrNull {
                    it.type == "delight"
                }?.type == "delight" -> {
                    "${lessonData.title} (Stage ${practiceData.delightStorageData?.stageNumber ?: 1}/3)"
                }
                // The doll stage is shown only while the practice is unfinished and the stored
                // stage is above 0. Stage 1 gives "Title (Stage 1/2)". Otherwise the subtitle is
                // null and the plain title is used.
                lessonData.practiceSteps?.firstOrNull {
                    it.type == "doll"
                }?.type == "doll"
                        && !isPracticeFinished
                        && (practiceData.dollStageNumber ?: 0) > 0
                    -> {
                    "${lessonData.title} (Stage ${practiceData.dollStageNumber ?: 1}/2)"
                }
                else -> null
            }
            // The callback fires before the summary is built, so a chained startPractice() may run
            // before observers get the new PracticeData.
            loadedCallBack?.invoke()
            // The total comes from the lesson's repeatsCount, then the step count, then the stored
            // progress. For example, a null repeatsCount with 5 steps gives 5. The finished flag
            // fills two positions, and the last argument is true when there is no course id.
            val data = PracticeData(
                subtitle ?: lessonData.title,
                lessonData.withPartner == true,
                lessonData.repeatsCount ?: lessonData.practiceSteps?.size
                ?: practiceData.practiceProgress,
                practiceData.practiceProgress,
                lessonData.aboutPractice,
                lessonData.howOfftenToPractice,
                isPracticeFinished,
                practiceData.isGreenFirstStepCompleted,
                practiceData.delightStorageData,
                practiceData.bridgeStorageData,
                practiceData.dirtyTalkStorageData,
                practiceData.forbiddenFruitStorageData,
                isPracticeFinished,
                if (isRestarted) false else practiceData.isSkipped,
                courseId.isNullOrEmpty()
            )
            _practiceData.postValue(data)
        }
    }

    /**
     * Resets the stored practice, then reloads and starts. Because the dialog flag is cleared
     * first, this start skips the repeat prompt.
     */
    fun repeatPractice() {
        shouldShowRepeatDialog = false
        clearPractice {
            start()
            startPractice()
        }
    }

    /**
     * The checks run in this order: the repeat dialog, then a reset if the practice is finished or
     * skipped, then availability, then the emit or the billing path.
     */
    fun startPractice() {
        viewModelScope.launch {
            if (shouldShowRepeatDialog) {
                _showNewExerciseEvent.postValue(Unit)
            } else {
                // After the reset, the start callback re-enters startPractice() once the flags
                // have been reloaded. The cleared record is no longer finished or skipped, so the
                // second pass reaches the availability check.
                if (isPracticeFinished || isPracticeSkipped) {
                    clearPractice {
                        start {
                            startPractice()
                        }
                    }
                } else {
                    // A practice without a course id is checked as a standalone activity.
                    // Otherwise the whole course's availability decides.
                    val isAvailable =
                        if (courseId.isNullOrEmpty()) isSexologyActivityAvailableUseCase(practiceId)
                        else isSexologyCourseAvailableUseCase(courseId)

                    if (isAvailable) {
                        viewModelScope.launch(dispatcherProvider.io) {
                            val practiceData =
                                sexologyLocalDataProvider.getOpenedPractice(courseId, practiceId)
                            // The stored wasFinished is negated for every StartPractice variant,
                            // so their flag is true only for a practice never finished before.
                            val today = practiceData.wasFinished
                            // If the lesson data is missing, the generic StartAllPractice is
                            // emitted instead of a type-specific start.
                            val practice = sexologyLocalDataProvider.getLessonData(
                                courseId = courseId,
                                activityId = practiceId
                            )
                                ?: return@launch _startPracticeEvent.emit(
                                    StartPractice.StartAllPractice(today.not())
                                )

                            _startPracticeEvent.emit(getStartPracticeData(practice, today))
                        }
                    } else {
                        // Locked practice: keep the start action for after billing and open the billing screen
                        viewModelScope.launch(dispatcherProvider.io) {
                            val practiceData =
                                sexologyLocalDataProvider.getOpenedPractice(courseId, practiceId)
                            val today = practiceData.wasFinished
                            val practice = sexologyLocalDataProvider.getLessonData(
                                courseId = courseId,
                                activityId = practiceId
                            )

                            // The start is chosen the same way as on the available path, but it is
                            // handed to initPostAction with the start flow instead of being
                            // emitted here.
                            if (practice != null) {
                                initPostAction(
                                    getStartPracticeData(practice, today),
                                    _startPracticeEvent
                                )
                            } else {
                                initPostAction(
                                    StartPractice.StartAllPractice(today.not()),
                                    _startPracticeEvent
                                )
                            }

                            // The billing request is emitted only after the post action has been
                            // registered.
                            _showBillingScreenEvent.emit(Unit)
                        }
                    }
                }
            }
        }
    }

    /**
     * The first listed type found anywhere in the steps wins, so the order of the branches
     * matters. For example, steps ["doll", "delight"] give StartDelightPractice because delight is
     * checked first. Types not listed, and an empty or null step list, give StartAllPractice.
     */
    private fun getStartPracticeData(
        practice: LessonData,
        wasFinished: Boolean
    ): StartPractice {
        val stepsType = practice.practiceSteps?.map { it.type }.orEmpty()

        return when {
            PracticeStepType.DELIGHT.practiceType in stepsType -> {
                StartPractice.StartDelightPractice(wasFinished.not())
            }
            PracticeStepType.REWRITE_SCENE.practiceType in stepsType -> {
                StartPractice.StartRewriteScenePractice(wasFinished.not())
            }
            PracticeStepType.DOLL.practiceType in stepsType -> {
                StartPractice.StartDollPractice(wasFinished.not())
            }
            PracticeStepType.BELIEFS.practiceType in stepsType -> {
                StartPractice.StartBeliefsPractice(wasFinished.not())
            }
            PracticeStepType.BRIDGE.practiceType in stepsType -> {
                StartPractice.StartBridgePractice(wasFinished.not())
            }
            PracticeStepType.DIRTY_TALK.practiceType in stepsType -> {
                StartPractice.StartDirtyTalkPractice(wasFinished.not())
            }
            PracticeStepType.EIGHT_MIRRORS.practiceType in stepsType -> {
                StartPractice.StartEightMirrorsPractice(wasFinished.not())
            }
            PracticeStepType.FORBIDDEN_FRUIT.practiceType in stepsType -> {
                StartPractice.StartForbiddenFruitPractice(wasFinished.not())
            }
            PracticeStepType.WORKING_HOURS.practiceType in stepsType -> {
                StartPractice.StartWorkingHoursPractice(wasFinished.not())
            }
            else -> StartPractice.StartAllPractice(wasFinished.not())
        }
    }

    /**
     * Edits the stored record on the IO dispatcher, uploads it, and then calls doneCallBack on
     * that same coroutine, not on the main thread.
     */
    private fun clearPractice(doneCallBack: () -> Unit) {
        viewModelScope.launch(dispatcherProvider.io) {
            sexologyLocalDataProvider.savePracticeWithEdit(
                courseId = courseId,
                activityId = practiceId,
            ) {
                it.apply {
                    isFinished = false
                    practiceProgress = 0
                    isGreenFirstStepCompleted = false
                    blueData = null
                    delightStorageData = null
                    dollStageNumber = null
                    bridgeStorageData = null
                    // Uses the flags cached by the last start(), so a practice finished now or at
                    // any earlier time stays marked as once finished.
                    wasFinished = isPracticeFinished || isPracticeWasFinished
                    date = Date()
                    state = CourseState.ExplanationCompleted
                    dirtyTalkStorageData = null
                    forbiddenFruitStorageData = null
                    isSkipped = false
                }
            }

            // The upload runs after the local edit, so it sends the cleared record, and
            // doneCallBack waits for this call to return.
            uploadPracticeToServer()
            doneCallBack()
        }
    }

    /**
     * Builds the lesson-host data needed to reopen the practice's explanation and posts it as a
     * one-shot instruction event. It does nothing if the lesson is missing.
     */
    fun repeatAllExplanation() {
        viewModelScope.launch(dispatcherProvider.io) {
            val lessonData = sexologyLocalDataProvider.getLessonData(
                courseId = courseId,
                activityId = practiceId
            ) ?: return@launch
            // Uses the title of the first week that has a step with the same title as the lesson.
            // It falls back to the lesson title when the course, the week or the match is missing.
            val courseName = courseRepository.getCourseById(courseId.orEmpty())
                ?.weeks
                ?.firstOrNull { week ->
                    week.steps.map { it.title }.contains(lessonData.title)
                }
                ?.title
                ?: lessonData.title
            val secondTitle = lessonData.title
            val videoUrl = lessonData.assets?.book
            val audioUrl = lessonData.assets?.audio
            // The course is looked up again here, and weekName receives the course's name, or an
            // empty string if the course is not found.
            val weekName = courseRepository.getCourseById(courseId.orEmpty())?.name.orEmpty()
            val data = LessonHostViewModel.LessonData(
                courseName,
                secondTitle,
                audioUrl,
                videoUrl,
                weekName,
                null,
                lessonData.imageUrl,
                lessonData.repeatsCount ?: 0,
            )

            // A missing course id is sent as an empty string here.
            _startPracticeInstructionEvent.postValue(
                OpenPracticeData(
                    courseId.orEmpty(),
                    practiceId,
                    0,
                    data
                )
            )
        }
    }
}
