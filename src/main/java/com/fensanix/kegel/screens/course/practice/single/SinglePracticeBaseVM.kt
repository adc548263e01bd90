/*
 * Base view model for one practice screen: once built, it reads the opened practice from local
 * storage on an IO coroutine and then hands off to the subclass's initialLoadPracticeData.
 * Subclasses drive the view through one-shot events (step to show, step count, progress changes,
 * loading indicator, close, rate screen) and move currentStepIndex between 0 and
 * getProgressCount(). finishPractice marks the stored practice finished, can clear its
 * per-practice data, and resolves the course and practice names. It then chooses between closing
 * and the rate screen, while server uploads are forwarded to a delegate built from the same ids.
 */
package com.fensanix.kegel.screens.course.practice.single

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.fensanix.kegel.base.BaseViewModel
import com.fensanix.kegel.base.SingleLiveEvent
import com.fensanix.kegel.framework.di.DispatcherProvider
import com.fensanix.kegel.framework.mappers.UserCourseProgressMapper
import com.fensanix.kegel.framework.repository.ServerUserProgressRepository
import com.fensanix.kegel.model.sexology.PracticeStorageData
import com.fensanix.kegel.screens.course.UploadPracticeDataDelegate
import com.fensanix.kegel.screens.course.UploadPracticeDataDelegateImpl
import com.fensanix.kegel.screens.course.practice.step.StepCallBackData
import com.fensanix.kegel.screens.course.tab.SexologyLocalDataProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

abstract class SinglePracticeBaseVM<SD : SinglePracticeData>(
    protected val courseId: String,
    private val practiceId: String,
    private val sexologyLocalDataProvider: SexologyLocalDataProvider,
    private val serverUserProgressRepository: ServerUserProgressRepository,
    private val courseProgressMapper: UserCourseProgressMapper,
    dispatcherProvider: DispatcherProvider
) : BaseViewModel(), UploadPracticeDataDelegate {

    /**
     * Changed only by increaseCurrentStepIndex and decreaseCurrentStepIndex, which keep it between
     * 0 and getProgressCount() inclusive.
     */
    protected var currentStepIndex = 0
        private set

    /**
     * Assigned on an IO coroutine that init starts once construction is done. Reading it before
     * fetchPracticeData completes throws UninitializedPropertyAccessException.
     */
    protected lateinit var practiceStorageData: PracticeStorageData

    /**
     * Built from the same course and practice ids as this view model, so uploadPracticeToServer
     * acts on the practice shown here.
     */
    private val uploadPracticeDataDelegate = UploadPracticeDataDelegateImpl(
        courseId = courseId,
        practiceId = practiceId,
        dispatcherProvider = dispatcherProvider,
        practiceProvider = sexologyLocalDataProvider,
        serverUserProgressRepository = serverUserProgressRepository,
        courseProgressMapper = courseProgressMapper,
    )
    /**
     * Set by finishPractice, and left empty when the course or lesson lookup finds no title.
     */
    internal var practiceName: String = ""
    internal var courseName: String = ""

    /**
     * Every event is set with postValue, so the methods below can be called from the IO coroutines
     * this class launches.
     */
    private val _showStepEvent = SingleLiveEvent<SD>()
    val showStepEvent: LiveData<SD> = _showStepEvent

    private val _showStepProgressEvent = SingleLiveEvent<Int>()
    val showStepProgressEvent: LiveData<Int> = _showStepProgressEvent

    private val _closePracticeEvent = SingleLiveEvent<Boolean>()
    val closePracticeEvent: LiveData<Boolean> = _closePracticeEvent

    private val _updateProgressEvent = SingleLiveEvent<ProgressData>()
    val updateProgressEvent: LiveData<ProgressData> = _updateProgressEvent

    private val _showProgressEvent = SingleLiveEvent<Boolean>()
    val showProgressEvent: LiveData<Boolean> = _showProgressEvent

    private val _openRateScreenEvent = SingleLiveEvent<Unit>()
    val openRateScreenEvent: LiveData<Unit> = _openRateScreenEvent

    /**
     * Dispatchers.Main queues the first load behind the construction (a view model is built on the
     * main thread), so the subclass has assigned its own properties before initialLoadPracticeData
     * runs; fetchPracticeData assigns practiceStorageData before it.
     */
    init {
        viewModelScope.launch(Dispatchers.Main) {
            fetchPracticeData {
                initialLoadPracticeData()
            }
        }
    }

    /**
     * Each call rereads the practice and reassigns practiceStorageData on IO, then runs fetched on
     * that same IO coroutine, so the callback must post results rather than touch views.
     */
    protected fun fetchPracticeData(fetched: suspend () -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            practiceStorageData =
                sexologyLocalDataProvider.getOpenedPractice(courseId, practiceId)
            fetched()
        }
    }

    abstract suspend fun initialLoadPracticeData()

    /**
     * Posts the total from getProgressCount() for the step progress view.
     */
    protected fun initProgress() {
        _showStepProgressEvent.postValue(getProgressCount())
    }

    protected fun closePractice() {
        _closePracticeEvent.postValue(true)
    }

    protected suspend fun finishPractice(isNeedClear: Boolean = false, hasNextScreen: Boolean = false) {
        val practiceData = sexologyLocalDataProvider.getOpenedPractice(courseId, practiceId)

        // An already finished practice is not saved again and gets no rate screen; it closes
        // unless the caller has its own next screen to show.
        if (practiceData.isFinished) {
            if (!hasNextScreen) {
                _closePracticeEvent.postValue(true)
            }
            return
        }

        practiceData.isSkipped = false
        practiceData.markPracticeAsFinished()
        // Clearing drops the stored state of every practice kind at once, so the saved record
        // keeps only its finished and skipped flags.
        if (isNeedClear) {
            practiceData.isGreenFirstStepCompleted = false
            practiceData.bridgeStorageData = null
            practiceData.delightStorageData = null
            practiceData.dollStageNumber = null
            practiceData.blueData = null
            practiceData.dirtyTalkStorageData = null
            practiceData.forbiddenFruitStorageData = null
        }
        // Persisted before the name lookup, so the finished state is saved even if the later steps
        // return early.
        sexologyLocalDataProvider.saveOpenedPractice(practiceData)

        val courseData = sexologyLocalDataProvider.getCourseData(courseId)
        // With course data, the title comes from the first step with practiceId across all weeks;
        // for example, weeks [[a, b], [c]] flatten to [a, b, c]. Without it, the practice is
        // looked up as a lesson and courseName stays empty.
        if (courseData != null) {
            courseName = courseData.name
            practiceName = courseData.weeks
                .map { week -> week.steps }
                .flatten()
                .firstOrNull { it.id == practiceId }?.title ?: ""
        } else {
            courseName = ""
            val practiceData = sexologyLocalDataProvider.getLessonData(courseId, practiceId)
            practiceName = practiceData?.title ?: ""
        }

        // With a next screen, neither the close nor the rate event is posted, and the caller
        // decides what follows.
        if (hasNextScreen) {
            return
        }

        showRateIfItNeeded()
    }

    /**
     * Runs in its own coroutine, so it returns before deciding: wasFinished on the stored practice
     * closes the screen, otherwise the rate screen opens.
     */
    protected fun showRateIfItNeeded() {
        viewModelScope.launch(Dispatchers.IO) {
            val practiceData = sexologyLocalDataProvider.getOpenedPractice(courseId, practiceId)
            if (practiceData.wasFinished) {
                _closePracticeEvent.postValue(true)
            } else {
                _openRateScreenEvent.postValue(Unit)
            }
        }
    }

    fun showStep(step: SD) {
        _showStepEvent.postValue(step)
    }

    protected fun showProgress() {
        _showProgressEvent.postValue(true)
    }

    protected fun hideProgress() {
        _showProgressEvent.postValue(false)
    }

    /**
     * Only moves the index back; subclasses override it to also show the step.
     */
    open fun showPreviousStep() {
        decreaseCurrentStepIndex()
    }

    /**
     * The callback data is ignored, so it only moves the index back.
     */
    fun previousStep(data: StepCallBackData?) {
        decreaseCurrentStepIndex()
    }

    open fun continueStep() {
        // make this function open and do nothing because not all practices need this function
    }

    open fun continueStep(data: StepCallBackData) {
        // make this function open and do nothing because not all practices need this function
    }

    /**
     * Progress view events are separate from currentStepIndex; callers must keep the two in step.
     */
    fun increaseProgressView() {
        _updateProgressEvent.postValue(ProgressData.Increase)
    }

    @Suppress("unused")
    protected fun decreaseProgressView() {
        _updateProgressEvent.postValue(ProgressData.Decrease)
    }

    /**
     * With a count of 3, the index goes 0, 1, 2, 3 and then stays at 3.
     */
    fun increaseCurrentStepIndex() {
        if (currentStepIndex < getProgressCount()) {
            currentStepIndex++
        }
    }

    fun continueHalfStep(data: StepCallBackData) {
        // do nothing because not all practices need this function
    }

    protected fun increaseHalfOfProgress() {
        _updateProgressEvent.postValue(ProgressData.IncreaseHalf)
    }

    protected fun increasePartOfProgress(amountOfPart: Int) {
        _updateProgressEvent.postValue(ProgressData.IncreasePartOf(amountOfPart))
    }

    /**
     * Stops at 0, so extra back presses on the first step change nothing.
     */
    protected fun decreaseCurrentStepIndex() {
        if (currentStepIndex > 0) {
            currentStepIndex--
        }
    }

    /**
     * Upper bound for currentStepIndex and the value initProgress posts.
     */
    abstract fun getProgressCount(): Int

    override fun uploadPracticeToServer(practiceType: String) {
        uploadPracticeDataDelegate.uploadPracticeToServer(practiceType)
    }
}
