/*
 * Runs a step-by-step practice screen. On creation it reads the lesson from the local provider on
 * an IO coroutine and builds one flat list of typed steps, either from a PracticeLocalStepHelper
 * builder for single-step special types or by mapping each generic step's assets. It then posts
 * the step count and the first step. The view reports answers through showNextStep(data),
 * showHalfNextStep and previous, which write them into the blueData of fixed step positions and
 * move practiceStepsIndex. Running past the last step calls finishPractice, which updates
 * progress, saves, uploads and posts either the rate or the close event. The step list and index
 * are shared between the loading coroutine and these view calls.
 */
package com.fensanix.kegel.screens.course.practice

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.fensanix.kegel.R
import com.fensanix.kegel.api.model.CourseState
import com.fensanix.kegel.base.BaseViewModel
import com.fensanix.kegel.base.SingleLiveEvent
import com.fensanix.kegel.common.text.NativeText
import com.fensanix.kegel.framework.di.DispatcherProvider
import com.fensanix.kegel.framework.mappers.UserCourseProgressMapper
import com.fensanix.kegel.framework.repository.CourseRepository
import com.fensanix.kegel.framework.repository.ServerUserProgressRepository
import com.fensanix.kegel.model.sexology.CourseActivePracticeType
import com.fensanix.kegel.model.sexology.LessonData
import com.fensanix.kegel.screens.course.PracticeLocalStepHelper
import com.fensanix.kegel.screens.course.UploadPracticeDataDelegate
import com.fensanix.kegel.screens.course.UploadPracticeDataDelegateImpl
import com.fensanix.kegel.screens.course.practice.step.StepCallBackData
import com.fensanix.kegel.screens.course.tab.SexologyLocalDataProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Upload calls come from UploadPracticeDataDelegateImpl, which is built from the same courseId,
 * practiceId, dispatcher provider and repositories passed here. This lets finishPractice and
 * loadPracticeData call uploadPracticeToServer directly.
 */
class PracticeViewModel(
    val courseId: String,
    val practiceId: String,
    val courseRepository: CourseRepository,
    private val practiceLocalStepHelper: PracticeLocalStepHelper,
    private val serverUserProgressRepository: ServerUserProgressRepository,
    private val courseProgressMapper: UserCourseProgressMapper,
    private val sexologyLocalDataProvider: SexologyLocalDataProvider,
    private val dispatcherProvider: DispatcherProvider,
) : BaseViewModel(), UploadPracticeDataDelegate by UploadPracticeDataDelegateImpl(
    courseId,
    practiceId,
    dispatcherProvider,
    sexologyLocalDataProvider,
    serverUserProgressRepository,
    courseProgressMapper,
) {

    /**
     * Guards finishPractice so progress is counted once per ViewModel, even though showNextStep
     * keeps calling it once the index is past the end.
     */
    private var isFinished = false
    /**
     * Posted from IO coroutines with postValue; it fires when no rate screen is needed after
     * finishing.
     */
    private val _closePracticeScreenEvent = SingleLiveEvent<Unit>()
    val closePracticeScreenEvent: LiveData<Unit> = _closePracticeScreenEvent

    /**
     * Posted instead of the close event when finishPractice decides the practice should be
     * reviewed.
     */
    private val _openRateScreenEvent = SingleLiveEvent<Unit>()
    val openRateScreenEvent: LiveData<Unit> = _openRateScreenEvent

    /**
     * Carries the step the view should render next; all display paths post here.
     */
    private val _showStepEvent = SingleLiveEvent<ShowStepData>()
    val showStepEvent: LiveData<ShowStepData> = _showStepEvent

    /**
     * Posted once with the total number of steps, before the first step is shown.
     */
    private val _showStepProgressEvent = SingleLiveEvent<Int>()
    val showStepProgressEvent: LiveData<Int> = _showStepProgressEvent

    /**
     * Read by the view. It is true when the shown step's stepNumber is above 1 or when a question
     * index moved past the first question.
     */
    internal var isNeedAnimation = false

    /**
     * courseName and practiceName are filled in finishPractice before the rate or close event is
     * posted.
     */
    internal var courseName = ""
    internal var practiceName = ""
    /**
     * Filled once during loading. The callbacks below address entries by fixed positions (1 to 7),
     * so they rely on the layout each helper builder returns.
     */
    private val practiceSteps = mutableListOf<PracticeStepTyped>()
    /**
     * Zero-based position in practiceSteps. It can pass the end (which triggers finishing) or drop
     * to -1 through showPreviousStep; the display methods ignore out-of-range values.
     */
    private var practiceStepsIndex: Int = 0

    /**
     * Set while mapping generic steps when a GREEN step appears. An IN_PROGRESS practice then
     * finishes without its progress being incremented.
     */
    private var isPracticeGreen = false

    /**
     * Only set for a hero practice that was already started; cleared again by its endCallBack.
     */
    private var openSeveralStepsHelper: OpenSeveralStepsHelper? = null

    init {
        // Loading starts as soon as the ViewModel is created, so the events may already hold
        // values when the view subscribes.
        loadPracticeData()
    }

    private fun loadPracticeData() {
        // Uses Dispatchers.IO directly rather than dispatcherProvider.
        viewModelScope.launch(Dispatchers.IO) {
            // Without lesson data nothing is posted and the state fix-up below is skipped.
            val practice = sexologyLocalDataProvider.getLessonData(courseId, practiceId) ?: return@launch
            // A practice with exactly one step of a special type expands into a multi-step flow
            // built by the helper. Other single types, multi-step lists and a null step list (size
            // check is false) go through the generic mapping.
            if (practice.practiceSteps?.size == 1) {
                // The !! cannot fail here because size == 1 already proved the list non-null.
                when (PracticeStepType.getTypeByValue(practice.practiceSteps!![0].type)) {
                    PracticeStepType.HERO -> setupHeroAndStartPractice()
                    PracticeStepType.DOMESTICS_DEBT -> setupDomesticsDebtAndStartPractice()
                    PracticeStepType.ACHIEVEMENT -> setupAchievementAndStartPractice()
                    PracticeStepType.DECART_SQUARE -> setupDecartSquareStartPractice()
                    PracticeStepType.KEYS_TO_EXCITEMENT -> setupKeysToExcitementAndStartPractice()
                    PracticeStepType.THIRTY_SIX_QUESTION -> setupThirtySixQuestionsPractice()
                    PracticeStepType.BODY_MAP -> setupBodyMapAndStartPractice()
                    PracticeStepType.MESSAGE_FOR_PENIS -> setupLetterAndStartPractice()
                    else -> processPracticeStepsAndStartPractice(practice)
                }
            } else {
                processPracticeStepsAndStartPractice(practice)
            }

            // a finished practice that isn't opened yet is switched back to the opened state
            val isNewState =
                sexologyLocalDataProvider.getOpenedPractice(courseId, practiceId)?.state == CourseState.Opened
            // An already Opened practice needs no change and no upload.
            if (isNewState) {
                return@launch
            }

            // Despite its name this reads isFinished. A missing record yields false, so nothing is
            // saved or uploaded.
            val isAlreadyStarted =
                sexologyLocalDataProvider.getOpenedPractice(courseId, practiceId)?.isFinished ?: false
            if (isAlreadyStarted) {
                sexologyLocalDataProvider.savePracticeWithEdit(courseId, practiceId) {
                    it.state = CourseState.Opened
                }
                // Uploads only after the local state was rewritten to Opened.
                uploadPracticeToServer()
            }
        }
    }

    /**
     * Needs a stored opened-practice record; the !! throws if there is none, even when
     * practiceSteps is null. Every mapped step carries the same progress, finished flags and
     * blueData snapshot taken from that record.
     */
    private suspend fun processPracticeStepsAndStartPractice(practice: LessonData) {
        val openedPractice = sexologyLocalDataProvider.getOpenedPractice(courseId, practiceId)!!
        practice.practiceSteps?.let { practiceSteps ->
            val practiceStepData = practiceSteps.mapIndexed { index, stepData ->
                val i = index + 1
                val type = PracticeStepType.getTypeByValue(stepData.type)
                val data = PracticeStepData(
                    stepNumber = i,
                    title = stepData.assets?.title.toSimpleNativeTextOrEmpty(),
                    audioTitle = stepData.assets?.audioTitle.toSimpleNativeTextOrEmpty(),
                    buttonTitle = stepData.assets?.buttonTitle.toSimpleNativeTextOrEmpty(),
                    url = stepData.assets?.url.orEmpty(),
                    imageName = stepData.assets?.imageName.toSimpleNativeTextOrEmpty(),
                    body = stepData.assets?.body.toSimpleNativeTextOrEmpty(),
                    alignment = stepData.assets?.alignment,
                    type = stepData.type,
                    imageUrl = practice.imageUrl,
                    info = stepData.assets?.info.toSimpleNativeTextOrEmpty(),
                    startButtonTitle = stepData.assets?.startButtonTitle.toSimpleNativeTextOrEmpty(),
                    endButtonTitle = stepData.assets?.endButtonTitle.toSimpleNativeTextOrEmpty(),
                    practiceProgress = openedPractice.practiceProgress,
                    isFinished = openedPractice.isFinished,
                    isGreenFirstStepCompleted = openedPractice.isGreenFirstStepCompleted,
                    practiceId = openedPractice.practiceId,
                    duration = practice.duration,
                    blueData = openedPractice.blueData
                )
                // Any type other than the four listed here is shown as a bold text step.
                when (type) {
                    PracticeStepType.TEXT_REGULAR -> PracticeStepTyped.TextRegularStep(data)
                    PracticeStepType.TEXT_BOLD -> PracticeStepTyped.TextBoldStep(data)
                    PracticeStepType.AUDIO -> PracticeStepTyped.AudioStep(data)
                    PracticeStepType.GREEN -> {
                        // Side effect inside the mapping; one GREEN step marks the whole practice
                        // as green.
                        isPracticeGreen = true
                        PracticeStepTyped.GreenStep(data)
                    }
                    else -> PracticeStepTyped.TextBoldStep(data)
                }

            }
            // The count is posted before the steps are appended and the first one is posted.
            _showStepProgressEvent.postValue(practiceStepData.count())
            this.practiceSteps.addAll(practiceStepData)
            // Resets to the first step so showCurrentStep posts index 0.
            practiceStepsIndex = 0
            showCurrentStep()
        }
    }

    /**
     * A hero practice counts as started when a record exists, is not finished and has progress
     * above 0. Only the not-started case posts its first step right away.
     */
    private suspend fun setupHeroAndStartPractice() {
        val openedPractice = sexologyLocalDataProvider.getOpenedPractice(courseId, practiceId)
        val hasOpenStep = openedPractice?.let { !it.isFinished && it.practiceProgress > 0 } ?: false
        // The record may be null here and is handed to the helper as is.
        val heroSteps = practiceLocalStepHelper.getHeroSteps(openedPractice)
        if (hasOpenStep) {
            _showStepProgressEvent.postValue(heroSteps.count())
            practiceSteps.addAll(heroSteps)
            // a started practice opens its first two steps one after another
            openSeveralStepsHelper = OpenSeveralStepsHelper(
                targetStepIndex = 1,
                showStepInvoke = { index ->
                    practiceStepsIndex = index
                    if (practiceSteps.isEmpty()) return@OpenSeveralStepsHelper
                    if (!(practiceStepsIndex > -1 && practiceStepsIndex < practiceSteps.size)) return@OpenSeveralStepsHelper
                    val currentStep = practiceSteps[practiceStepsIndex]
                    isNeedAnimation = currentStep.practiceStepData.stepNumber > 1
                    _showStepEvent.postValue(ShowStepData(currentStep, 2, isNeedSetListener = true))
                },
                endCallBack = {
                    openSeveralStepsHelper = null
                }
            )
        } else {
            // A fresh or finished hero practice starts at the first step like the other builders.
            _showStepProgressEvent.postValue(heroSteps.count())
            practiceSteps.addAll(heroSteps)
            practiceStepsIndex = 0
            showCurrentStep()
        }
    }

    /**
     * Like the other single-type builders below: the helper gets the possibly null record, then
     * the count and the first step are posted. The local name heroSteps is reused in each.
     */
    private suspend fun setupDomesticsDebtAndStartPractice() {
        val openedPractice = sexologyLocalDataProvider.getOpenedPractice(courseId, practiceId)
        val heroSteps = practiceLocalStepHelper.getDomesticsDebtSteps(openedPractice)
        _showStepProgressEvent.postValue(heroSteps.count())
        practiceSteps.addAll(heroSteps)
        practiceStepsIndex = 0
        showCurrentStep()
    }

    private suspend fun setupAchievementAndStartPractice() {
        val openedPractice = sexologyLocalDataProvider.getOpenedPractice(courseId, practiceId)
        val heroSteps = practiceLocalStepHelper.getAchievementSteps(openedPractice)
        _showStepProgressEvent.postValue(heroSteps.count())
        practiceSteps.addAll(heroSteps)
        practiceStepsIndex = 0
        showCurrentStep()
    }

    private suspend fun setupDecartSquareStartPractice() {
        val openedPractice = sexologyLocalDataProvider.getOpenedPractice(courseId, practiceId)
        val heroSteps = practiceLocalStepHelper.getDecartSquareSteps(openedPractice)
        _showStepProgressEvent.postValue(heroSteps.count())
        practiceSteps.addAll(heroSteps)
        practiceStepsIndex = 0
        showCurrentStep()
    }

    private suspend fun setupKeysToExcitementAndStartPractice() {
        val openedPractice = sexologyLocalDataProvider.getOpenedPractice(courseId, practiceId)
        val heroSteps = practiceLocalStepHelper.getKeyToExcitementSteps(openedPractice)
        _showStepProgressEvent.postValue(heroSteps.count())
        practiceSteps.addAll(heroSteps)
        practiceStepsIndex = 0
        showCurrentStep()
    }

    private suspend fun setupThirtySixQuestionsPractice() {
        val openedPractice = sexologyLocalDataProvider.getOpenedPractice(courseId, practiceId)
        val heroSteps = practiceLocalStepHelper.getThirtySixQuestionsSteps(openedPractice)
        _showStepProgressEvent.postValue(heroSteps.count())
        practiceSteps.addAll(heroSteps)
        practiceStepsIndex = 0
        showCurrentStep()
    }

    private suspend fun setupBodyMapAndStartPractice() {
        val openedPractice = sexologyLocalDataProvider.getOpenedPractice(courseId, practiceId)
        val heroSteps = practiceLocalStepHelper.getBodyMapSteps(openedPractice)
        _showStepProgressEvent.postValue(heroSteps.count())
        practiceSteps.addAll(heroSteps)
        practiceStepsIndex = 0
        showCurrentStep()
    }

    private suspend fun setupLetterAndStartPractice() {
        val openedPractice = sexologyLocalDataProvider.getOpenedPractice(courseId, practiceId)
        val heroSteps = practiceLocalStepHelper.getLetterSteps(openedPractice)
        _showStepProgressEvent.postValue(heroSteps.count())
        practiceSteps.addAll(heroSteps)
        practiceStepsIndex = 0
        showCurrentStep()
    }

    /**
     * Calls after the first return at once.
     */
    fun finishPractice() {
        if (isFinished) {
            return
        }
        isFinished = true
        viewModelScope.launch(Dispatchers.IO) {
            // The practice title is found by flattening every week's steps and matching the id.
            // Without course data the course name stays empty and the lesson title is used
            // instead.
            sexologyLocalDataProvider.getCourseData(courseId)?.let {
                courseName = it.name
                practiceName = it.weeks.map { it.steps }.flatten().find { it.id == practiceId }?.title.orEmpty()
            } ?: let {
                courseName = ""
                practiceName = sexologyLocalDataProvider.getLessonData(courseId, practiceId)?.title.orEmpty()
            }
            // Requires the stored record; the !! throws if it is missing.
            val openedPractice = sexologyLocalDataProvider.getOpenedPractice(courseId, practiceId)!!
            val isNeedReview = when (CourseActivePracticeType.getType(openedPractice.practiceType)) {
                CourseActivePracticeType.IN_PROGRESS -> {
                    // Review is requested only on a first ever completion: progress still 0 and
                    // never finished before.
                    val isNeedReview = openedPractice.practiceProgress == 0 && !openedPractice.wasFinished
                    if (!isPracticeGreen) {
                        // Example: repeatsCount 3 and progress 2 becomes 3, equal to repeatsCount,
                        // so the practice is marked finished. Green practices skip the increment,
                        // so their stored progress is compared as is.
                        openedPractice.practiceProgress += 1
                    }
                    if (openedPractice.practiceProgress == openedPractice.repeatsCount) {
                        openedPractice.markPracticeAsFinished()
                    } else {
                        openedPractice.state = CourseState.InProgress
                    }
                    isNeedReview
                }
                CourseActivePracticeType.RESPONSE_NEEDED -> {
                    // Read before the apply block changes isFinished, so the review decision sees
                    // the old value.
                    val previousIsFinished = openedPractice.isFinished
                    openedPractice.apply {
                        this.isGreenFirstStepCompleted = false
                        // Progress is capped at repeatsCount. For example, repeatsCount 2 and
                        // progress 1 becomes 2 and finishes as Completed. With repeatsCount 0,
                        // progress stays 0, equals the count and completes at once.
                        if (repeatsCount > 0 && practiceProgress < repeatsCount) {
                            this.practiceProgress += 1
                        }
                        this.isFinished = practiceProgress == repeatsCount
                        this.state = if (this.isFinished) CourseState.Completed else CourseState.ResponseNeeded
                        if (practiceProgress == repeatsCount) markPracticeAsFinished()
                    }
                    // Only practices with no repeats ask for a review, and only when they were not
                    // finished before this call.
                    openedPractice.repeatsCount == 0 && !previousIsFinished && !openedPractice.wasFinished
                }
                else -> {
                    // Any other practice type is always marked finished; review is asked only if
                    // it was neither finished nor finished before.
                    val isNeedReview = !openedPractice.isFinished && !openedPractice.wasFinished
                    openedPractice.markPracticeAsFinished()
                    isNeedReview
                }
            }

            // The event choice is wrapped so it runs only after the save and upload calls below
            // have returned.
            val function = {
                if (isNeedReview) {
                    _openRateScreenEvent.postValue(Unit)
                } else {
                    _closePracticeScreenEvent.postValue(Unit)
                }
            }
            sexologyLocalDataProvider.saveOpenedPractice(openedPractice)
            uploadPracticeToServer()
            function()

        }
    }

    /**
     * Example with 4 steps: moving from index 3 to 4 exceeds 3, so the practice finishes. The
     * index is not reset, so later calls land in finishPractice again and return early.
     */
    fun showNextStep() {
        practiceStepsIndex += 1
        if (practiceStepsIndex > practiceSteps.size - 1) {
            finishPractice()
            return
        }
        showCurrentStep()
    }

    /**
     * Shows a partial update of the current step instead of moving to the next step.
     */
    fun showHalfNextStep(data: StepCallBackData, context: Context) {
        when (data) {
            is StepCallBackData.SubmitChangedDomesticsAttitudes -> {
                // Inserts the changed option at data.index into step 3's list, so data.index must
                // lie between 0 and the list size. Without earlier data a new list is created that
                // remembers data.index.
                val prevBlueData = practiceSteps[3].practiceStepData.blueData
                if (prevBlueData != null) prevBlueData.options?.add(data.index, data.option)
                else practiceSteps[3].practiceStepData.blueData =
                    StepBlueData(options = mutableListOf(data.option), currentIndex = data.index)

                val prevBlueData1 = practiceSteps[2].practiceStepData.blueData
                // Advances step 2's cursor to the next attitude, and the same step is posted
                // again.
                if (prevBlueData1 != null) prevBlueData1.currentIndex = prevBlueData1.currentIndex + 1
                showCurrentStep()
            }
            is StepCallBackData.ThirtySixQuestionShowNextHalf -> {
                // Moves to the next question inside the same 36-questions step, then posts it
                // without touching stepNumber-based animation.
                updateThirtySixQuestionsStepWithIndex(context)
                showCurrentHalfStep()
            }
            else -> showCurrentStep()
        }
    }

    /**
     * Only moves the index and posts nothing; it can reach -1, which the display methods ignore.
     */
    fun showPreviousStep() {
        practiceStepsIndex -= 1
    }

    /**
     * Unlike showCurrentStep it keeps isNeedAnimation as the caller set it.
     */
    private fun showCurrentHalfStep() {
        if (practiceSteps.isEmpty()) return
        if (!(practiceStepsIndex > -1 && practiceStepsIndex < practiceSteps.size)) return
        _showStepEvent.postValue(practiceSteps[practiceStepsIndex].toShowStepData())
    }

    /**
     * Empty lists and out-of-range indices post nothing, so a bad index leaves the current screen
     * unchanged.
     */
    private fun showCurrentStep() {
        if (practiceSteps.isEmpty()) return
        if (!(practiceStepsIndex > -1 && practiceStepsIndex < practiceSteps.size)) return
        val currentStep = practiceSteps[practiceStepsIndex]
        isNeedAnimation = currentStep.practiceStepData.stepNumber > 1
        _showStepEvent.postValue(currentStep.toShowStepData())
    }

    /**
     * Each branch stores the answer on a fixed step position of a helper-built layout and then
     * advances. The list must be long enough for that position, for example at least 8 steps for
     * index 7.
     */
    fun showNextStep(data: StepCallBackData) {
        when (data) {
            is StepCallBackData.SubmitDomesticsAttitudes -> {
                // New attitudes go to step 2, and step 3's changed list is cleared so a new round
                // starts empty.
                practiceSteps[2].practiceStepData.blueData =
                    StepBlueData(options = data.options.toMutableList())
                practiceSteps[3].practiceStepData.blueData = null
                showNextStep()
            }
            is StepCallBackData.SubmitChangedDomesticsAttitudes -> {
                // Same insert as in showHalfNextStep, but here the flow moves on to the next step.
                val prevBlueData = practiceSteps[3].practiceStepData.blueData
                if (prevBlueData != null) prevBlueData.options?.add(data.index, data.option)
                else practiceSteps[3].practiceStepData.blueData =
                    StepBlueData(options = mutableListOf(data.option), currentIndex = data.index)
                showNextStep()
            }
            is StepCallBackData.SubmitHeroName -> {
                // Keeps any other data already stored on step 1 and only replaces the name.
                val prevBlueData = practiceSteps[1].practiceStepData.blueData
                if (prevBlueData != null) prevBlueData.option = data.name
                else practiceSteps[1].practiceStepData.blueData =
                    StepBlueData(option = data.name)
                showNextStep()
            }
            is StepCallBackData.SubmitHeroFeatures -> {
                // Both steps get separate list copies from toMutableList, so editing one does not
                // change the other.
                practiceSteps[1].practiceStepData.blueData = StepBlueData(option = data.name, options = data.options.toMutableList())
                practiceSteps[2].practiceStepData.blueData = StepBlueData(option = data.name, options = data.options.toMutableList())
                showNextStep()
            }
            is StepCallBackData.SubmitAchievements -> {
                practiceSteps[1].practiceStepData.blueData = StepBlueData(option = data.option)
                showNextStep()
            }
            is StepCallBackData.SubmitDecartSquare -> {
                // The decart square result is kept on step 7, updating its fields in place when
                // data exists.
                val prevBlueData = practiceSteps[7].practiceStepData.blueData
                if (prevBlueData != null) {
                    prevBlueData.startChanges = data.changes
                    prevBlueData.doNothing = data.doNothing
                } else {
                    practiceSteps[7].practiceStepData.blueData =
                        StepBlueData(startChanges = data.changes, doNothing = data.doNothing)
                }
                showNextStep()
            }
            is StepCallBackData.ThirtySixQuestionShowNext -> {
                // Advances without the end-of-list check of showNextStep, so passing the end posts
                // nothing and does not finish.
                practiceStepsIndex += 1
                showCurrentHalfStep()
            }
            is StepCallBackData.ThirtySixQuestionNextFromTimer -> {
                val isEnd = data.isTimerFinished
                // Only a finished timer is recorded. Whichever container level is missing on step
                // 3 is created.
                if (isEnd) {
                    val prevBlueData = practiceSteps[3].practiceStepData.blueData
                    val thirtySixQuestionData = prevBlueData?.thirtySixQuestionData
                    if (thirtySixQuestionData != null) thirtySixQuestionData.isTimerEnd = data.isTimerFinished
                    else if (prevBlueData != null) prevBlueData.thirtySixQuestionData = ThirtySixQuestionData(isTimerEnd = data.isTimerFinished)
                    else practiceSteps[3].practiceStepData.blueData = StepBlueData(thirtySixQuestionData = ThirtySixQuestionData(isTimerEnd = data.isTimerFinished))
                }
                showNextStep()
            }
            is StepCallBackData.SubmitKeysToExcitementStep1 -> {
                practiceSteps[1].practiceStepData.blueData = StepBlueData(option = data.option)
                showNextStep()
            }
            is StepCallBackData.SubmitKeysToExcitementStep2 -> {
                // currentIndex -1 clears the selection on step index 2 when new options are
                // sent to index 4.
                practiceSteps[2].practiceStepData.blueData = StepBlueData(currentIndex = -1)
                // The options object is a fresh copy; step 4 later appends to it.
                practiceSteps[4].practiceStepData.blueData = StepBlueData(options = data.options.toMutableList())
                showNextStep()
            }
            is StepCallBackData.SubmitKeysToExcitementStep3 -> {
                practiceSteps[3].practiceStepData.blueData = StepBlueData(option = data.option)
                showNextStep()
            }
            is StepCallBackData.SubmitKeysToExcitementStep4 -> {
                val prevBlueData = practiceSteps[4].practiceStepData.blueData
                // Appends to the options stored by SubmitKeysToExcitementStep2. If that blueData
                // exists but its options are null, nothing is stored.
                if (prevBlueData != null) prevBlueData.options?.addAll(data.options)
                else practiceSteps[4].practiceStepData.blueData = StepBlueData(options = data.options.toMutableList())
                showNextStep()
            }
            is StepCallBackData.SubmitLetterWriteMessageStep -> {
                val prevBlueData = practiceSteps[5].practiceStepData.blueData
                if (prevBlueData != null) {
                    // stepNumber is 1-based. With 2 stored options, stepNumber 2 replaces index 1
                    // while stepNumber 3 appends. A larger gap still appends at the end, for
                    // example size 1 with stepNumber 4 lands at index 1.
                    if ((prevBlueData.options?.size ?: 0) > data.stepNumber - 1)
                        prevBlueData.options?.set(
                            index = data.stepNumber - 1,
                            element = data.option
                        )
                    else prevBlueData.options?.add(data.option)
                }
                else practiceSteps[5].practiceStepData.blueData =
                    StepBlueData(options = mutableListOf(data.option))
                showNextStep()
            }
            else -> showNextStep()
        }
    }

    /**
     * Only sets the position; nothing is posted.
     */
    fun setPracticeStepsIndex(index: Int) {
        practiceStepsIndex = index
    }

    fun stepShown() {
        // Does nothing for other practices or after the helper's endCallBack cleared the field.
        openSeveralStepsHelper?.processToNextStep()
    }

    /**
     * Uses ShowStepData's defaults for everything except the step.
     */
    private fun PracticeStepTyped.toShowStepData(): ShowStepData {
        return ShowStepData(
            this,
        )
    }

    /**
     * These back actions change step data or the index in place and post no step event.
     */
    fun previous(data: StepCallBackData, context: Context) {
        when (data) {
            is StepCallBackData.ThirtySixQuestionBackHalfTo -> {
                val practiceStepData = practiceSteps[practiceStepsIndex].practiceStepData
                // Steps back one question, never below 0; for example currentIndex 3 becomes 2.
                val currentIndex = practiceStepData.blueData?.thirtySixQuestionData?.currentIndex ?: 0
                val newCurrentIndex = if (currentIndex > 0) currentIndex - 1
                else 0
                val isNeedAnimation = newCurrentIndex > 0
                this@PracticeViewModel.isNeedAnimation = isNeedAnimation
                // Back stays visible while a question after the first is shown.
                practiceStepData.forceBackButtonVisible = isNeedAnimation
                val questions = practiceStepData.blueData?.thirtySixQuestionData?.questions
                // The question total shown in the title; it falls back to 1 when there are no
                // questions.
                val index = (questions?.getSize(context) ?: 1)
                practiceStepData.blueData?.thirtySixQuestionData?.currentIndex = newCurrentIndex
                val newIndex = practiceStepData.blueData?.thirtySixQuestionData?.questions?.getAt(context, newCurrentIndex)
                // When getAt returns null the previous body text is kept.
                if (newIndex != null) practiceStepData.body = NativeText.Simple(newIndex)
                // The title is built from the question_en string resource plus position and total;
                // index 2 of 36 reads 3, "/", 36.
                practiceStepData.title = NativeText.Composite(
                    listOf(
                        NativeText.Resource(R.string.question_en),
                        NativeText.Simple((newCurrentIndex + 1).toString()),
                        NativeText.Simple("/"),
                        NativeText.Simple(index.toString())
                    )
                )
            }
            is StepCallBackData.ThirtySixQuestionBackTo -> {
                // Only decrements the index.
                showPreviousStep()
            }
            is StepCallBackData.ThirtySixQuestionBackFromTimer -> {
                // Unlike the forward timer path, this records the timer flag on step 3 whatever
                // its value.
                practiceStepsIndex -= 1
                val prevBlueData = practiceSteps[3].practiceStepData.blueData
                val thirtySixQuestionData = prevBlueData?.thirtySixQuestionData
                if (thirtySixQuestionData != null) thirtySixQuestionData.isTimerEnd = data.isTimerFinished
                else if (prevBlueData != null) prevBlueData.thirtySixQuestionData = ThirtySixQuestionData(isTimerEnd = data.isTimerFinished)
                else practiceSteps[3].practiceStepData.blueData = StepBlueData(thirtySixQuestionData = ThirtySixQuestionData(isTimerEnd = data.isTimerFinished))
            }
            else -> Unit
        }
    }

    /**
     * Forward counterpart of ThirtySixQuestionBackHalfTo. For example currentIndex 0 becomes 1 and
     * the title shows 2, since currentIndex + 2 equals the new index + 1. The new index is always
     * at least 1, so animation and the back button are always enabled here.
     */
    private fun updateThirtySixQuestionsStepWithIndex(context: Context) {
        val practiceStepData = practiceSteps[practiceStepsIndex].practiceStepData
        val currentIndex = practiceStepData.blueData?.thirtySixQuestionData?.currentIndex ?: 0
        val newCurrentIndex = currentIndex + 1
        val isNeedAnimation = newCurrentIndex > 0
        this@PracticeViewModel.isNeedAnimation = isNeedAnimation
        practiceStepData.forceBackButtonVisible = isNeedAnimation
        val questions = practiceStepData.blueData?.thirtySixQuestionData?.questions
        val index = (questions?.getSize(context) ?: 1)
        practiceStepData.blueData?.thirtySixQuestionData?.currentIndex = newCurrentIndex
        val newIndex = practiceStepData.blueData?.thirtySixQuestionData?.questions?.getAt(context, newCurrentIndex)
        if (newIndex != null) practiceStepData.body = NativeText.Simple(newIndex)
        practiceStepData.title = NativeText.Composite(
            listOf(
                NativeText.Resource(R.string.question_en),
                NativeText.Simple((currentIndex + 2).toString()),
                NativeText.Simple("/"),
                NativeText.Simple(index.toString())
            )
        )
    }

    /**
     * Missing assets become NativeText.Empty rather than a Simple wrapper.
     */
    private fun String?.toSimpleNativeTextOrEmpty(): NativeText {
        return if (this != null) {
            NativeText.Simple(this)
        } else {
            NativeText.Empty
        }
    }
}
