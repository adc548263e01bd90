/*
 * Runs the nine-screen working-hours practice: it asks PracticeWorkingHoursManager for each
 * screen's content and passes it to showStep. It collects the hour answers for you and your
 * partner into two stacked-bar lists. The initial load must run first; it sets up the manager,
 * shows screen 1 and may mark the stored practice as explained and upload it. Each continue call
 * then branches on currentStepIndex, sets currentWorkingHoursAction and advances the index and
 * progress. The eighth screen is built from the two collected lists. The last continue finishes
 * the practice and uploads it.
 */
package com.fensanix.kegel.screens.course.practice.working_hours

import androidx.lifecycle.viewModelScope
import com.fensanix.kegel.R
import com.fensanix.kegel.api.model.CourseState
import com.fensanix.kegel.framework.di.DispatcherProvider
import com.fensanix.kegel.framework.managers.ResourceManager
import com.fensanix.kegel.framework.mappers.UserCourseProgressMapper
import com.fensanix.kegel.framework.repository.ServerUserProgressRepository
import com.fensanix.kegel.model.sexology.PracticeStorageData
import com.fensanix.kegel.screens.course.practice.PracticeStepType
import com.fensanix.kegel.screens.course.practice.single.SinglePracticeBaseVM
import com.fensanix.kegel.screens.course.practice.single.SinglePracticeData
import com.fensanix.kegel.screens.course.practice.step.StepCallBackData
import com.fensanix.kegel.screens.course.tab.SexologyLocalDataProvider
import com.fensanix.kegel.views.chart.BarChartData
import com.fensanix.kegel.views.chart.BarChartDataType
import com.fensanix.kegel.views.chart.StackedBarChartData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PracticeWorkingHoursViewModel(
    courseId: String,
    private val practiceId: String,
    private val practiceWorkingHoursManager: PracticeWorkingHoursManager,
    serverUserProgressRepository: ServerUserProgressRepository,
    courseProgressMapper: UserCourseProgressMapper,
    private val resourseManager: ResourceManager,
    private val sexologyLocalDataProvider: SexologyLocalDataProvider,
    dispatcherProvider: DispatcherProvider
) : SinglePracticeBaseVM<WorkingHoursStepData>(
    courseId = courseId,
    practiceId = practiceId,
    sexologyLocalDataProvider = sexologyLocalDataProvider,
    serverUserProgressRepository = serverUserProgressRepository,
    courseProgressMapper = courseProgressMapper,
    dispatcherProvider = dispatcherProvider
) {
    /**
     * Holds the two bars shown on the analysis screen: your total first, your partner's second. It
     * is rebuilt each time step index 6 is left.
     */
    private val practiceHoursDataList: MutableList<BarChartData> = mutableListOf()
    /**
     * This is assigned in initialLoadPracticeData before any read, so continue calls must not
     * arrive before the initial load.
     */
    private lateinit var currentWorkingHoursAction: WorkingHoursAction
    /**
     * This stays 0 until the initial load sets it, so getProgressCount reports 0 before then.
     */
    private var screenCount: Int = 0
    /**
     * Each list holds at most one entry per BarChartDataType (WORK, HOUSEWORK, KIDS), because
     * writes go through addOrUpdate.
     */
    private val yourHours: MutableList<StackedBarChartData> = mutableListOf()
    private val partnerHours: MutableList<StackedBarChartData> = mutableListOf()

    override fun getProgressCount(): Int {
        return screenCount
    }

    override suspend fun initialLoadPracticeData() {

        // This matches the step numbers 1 to 9 passed to WorkingHoursStepData below.
        screenCount = 9

        // The manager needs the stored practice before getInitPart or getNextPart is called.
        practiceWorkingHoursManager.setPractice(practiceStorageData)

        currentWorkingHoursAction = WorkingHoursAction.STEP_INIT
        val part = practiceWorkingHoursManager.getInitPart()
        // Screen 1 is the only one built with false; every later screen passes true.
        showStep(WorkingHoursStepData(part, 1, false))

        // If the practice has never been saved, there is no stored state to update, so only the
        // progress is set up.
        if (!sexologyLocalDataProvider.isPracticeSaved(courseId, practiceId)) {
            initProgress()
            return
        }

        // A saved practice still in the Opened state is left as is. Any other state is moved to
        // ExplanationCompleted once.
        if (sexologyLocalDataProvider.getOpenedPractice(courseId, practiceId).state != CourseState.Opened) {
            // This is read after savePracticeWithEdit, so it reflects the lambda only if the
            // lambda runs before that call returns.
            var needToUpload = true
            sexologyLocalDataProvider.savePracticeWithEdit(courseId, practiceId) { practiceStorage ->
                if (practiceStorage.state != CourseState.ExplanationCompleted) {
                    practiceStorage.state = CourseState.ExplanationCompleted
                } else {
                    needToUpload = false
                }
            }

            // An upload happens only when the state was actually changed here. A practice that is
            // already ExplanationCompleted is not sent again.
            if (needToUpload) {
                uploadPracticeToServer(PracticeStepType.WORKING_HOURS.practiceType)
            }
        }

        initProgress()
    }

    fun shownPreviousStep() {
        decreaseProgressView()
    }

    override fun continueStep() {
        showNextStep(null)
    }
    
    /**
     * The base class handles the callback data first; then the same step logic runs as in the
     * no-argument version.
     */
    override fun continueStep(data: StepCallBackData) {
        super.continueStep(data)
        showNextStep(data)
    }

    /**
     * The data carries the answer from the screen being left, so each branch stores it under that
     * screen's category. For example, leaving index 0 with 8 hours stores 8 as your WORK. A null
     * or non-WorkingHours callback is stored as 0.
     */
    private fun showNextStep(data: StepCallBackData?) {
        when (currentStepIndex) {
            0 -> {
                increaseProgressView()
                increaseCurrentStepIndex()
                currentWorkingHoursAction = WorkingHoursAction.STEP_2_YOUR_CHORES_HOURS
                val part = practiceWorkingHoursManager.getNextPart(currentWorkingHoursAction)
                showStep(WorkingHoursStepData(part, 2, true))
                yourHours.addOrUpdate(
                    StackedBarChartData(
                        value = data?.getHours() ?: 0f,
                        color = resourseManager.getColor(R.color.orange_red),
                        barChartDataType = BarChartDataType.WORK
                    )
                )
            }
            1 -> {
                increaseProgressView()
                increaseCurrentStepIndex()
                currentWorkingHoursAction = WorkingHoursAction.STEP_3_YOUR_CHILDCARE_HOURS
                val part = practiceWorkingHoursManager.getNextPart(currentWorkingHoursAction)
                showStep(WorkingHoursStepData(part, 3, true))
                yourHours.addOrUpdate(
                    StackedBarChartData(
                        value = data?.getHours() ?: 0f,
                        color = resourseManager.getColor(R.color.yellowish_orange),
                        barChartDataType = BarChartDataType.HOUSEWORK
                    )
                )
            }
            2 -> {
                increaseProgressView()
                increaseCurrentStepIndex()
                currentWorkingHoursAction = WorkingHoursAction.STEP_4_ASK_YOUR_PARTNER
                val part = practiceWorkingHoursManager.getNextPart(currentWorkingHoursAction)
                showStep(WorkingHoursStepData(part, 4, true))
                yourHours.addOrUpdate(
                    StackedBarChartData(
                        value = data?.getHours() ?: 0f,
                        color = resourseManager.getColor(R.color.green),
                        barChartDataType = BarChartDataType.KIDS
                    )
                )
            }
            // Index 3 stores nothing: the screen being left asks you to involve your partner and
            // has no hour answer.
            3 -> {
                increaseProgressView()
                increaseCurrentStepIndex()
                currentWorkingHoursAction = WorkingHoursAction.STEP_5_PARTNER_WORKING_HOURS
                val part = practiceWorkingHoursManager.getNextPart(currentWorkingHoursAction)
                showStep(WorkingHoursStepData(part, 5, true))
            }
            4 -> {
                increaseProgressView()
                increaseCurrentStepIndex()
                currentWorkingHoursAction = WorkingHoursAction.STEP_6_PARTNER_CHORES_HOURS
                val part = practiceWorkingHoursManager.getNextPart(currentWorkingHoursAction)
                showStep(WorkingHoursStepData(part, 6, true))
                partnerHours.addOrUpdate(
                    StackedBarChartData(
                        value = data?.getHours() ?: 0f,
                        color = resourseManager.getColor(R.color.orange_red),
                        barChartDataType = BarChartDataType.WORK
                    )
                )
            }
            5 -> {
                increaseProgressView()
                increaseCurrentStepIndex()
                currentWorkingHoursAction = WorkingHoursAction.STEP_7_PARTNER_CHILDCARE_HOURS
                val part = practiceWorkingHoursManager.getNextPart(currentWorkingHoursAction)
                showStep(WorkingHoursStepData(part, 7, true))
                partnerHours.addOrUpdate(
                    StackedBarChartData(
                        value = data?.getHours() ?: 0f,
                        color = resourseManager.getColor(R.color.yellowish_orange),
                        barChartDataType = BarChartDataType.HOUSEWORK
                    )
                )
            }
            // This stores the partner's last answer before totalling, so both bars are complete
            // when the chart is built.
            6 -> {
                increaseProgressView()
                increaseCurrentStepIndex()
                currentWorkingHoursAction = WorkingHoursAction.STEP_8_ANALYZE_RESULTS
                partnerHours.addOrUpdate(
                    StackedBarChartData(
                        value = data?.getHours() ?: 0f,
                        color = resourseManager.getColor(R.color.green),
                        barChartDataType = BarChartDataType.KIDS
                    )
                )
                // Clearing first keeps the list at exactly two bars, even if this step is reached
                // again after going back.
                practiceHoursDataList.clear()
                // Each value is truncated to Int before it is added. For example, answers of 8, 3
                // and 2 give a bar with hours = 13.
                var yourTotalCount = 0
                yourHours.forEach { barChartData ->
                    yourTotalCount += barChartData.value.toInt()
                }
                practiceHoursDataList.add(
                    BarChartData(
                        hours = yourTotalCount,
                        stackedBarChartDataList = yourHours
                    )
                )
                var partnerTotalCount = 0
                partnerHours.forEach {
                    partnerTotalCount += it.value.toInt()
                }
                practiceHoursDataList.add(
                    BarChartData(
                        hours = partnerTotalCount,
                        stackedBarChartDataList = partnerHours
                    )
                )
                val part = practiceWorkingHoursManager.getNextPart(currentWorkingHoursAction)
                // The chart data is attached before showStep, so the analysis screen receives both
                // bars with the part.
                part.hoursList = practiceHoursDataList
                showStep(WorkingHoursStepData(part, 8, true))
            }
            7 -> {
                increaseProgressView()
                increaseCurrentStepIndex()
                currentWorkingHoursAction = WorkingHoursAction.STEP_9_RECOMMENDATION
                val part = practiceWorkingHoursManager.getNextPart(currentWorkingHoursAction)
                showStep(WorkingHoursStepData(part, 9, true))
            }
            // The last screen does not advance the index. It finishes on the IO dispatcher, and
            // the upload runs after finishPractice in the same coroutine.
            8 -> {
                viewModelScope.launch(Dispatchers.IO) {
                    finishPractice()
                    uploadPracticeToServer(PracticeStepType.WORKING_HOURS.practiceType)
                }
            }
        }
    }

    // Replaces the first entry of the same chart type, or appends if none exists
    private fun MutableList<StackedBarChartData>.addOrUpdate(data: StackedBarChartData) {
        var updateIndex = -1
        forEachIndexed { index, d ->
            if (updateIndex == -1 && d.barChartDataType == data.barChartDataType) {
                updateIndex = index
            }
        }
        if (updateIndex == -1) {
            add(data)
        } else {
            this[updateIndex] = data
        }
    }

    /**
     * Only WorkingHours callbacks carry hours; any other callback type counts as zero.
     */
    private fun StepCallBackData.getHours(): Float {
        return when (this) {
            is StepCallBackData.WorkingHours -> {
                this.hours.toFloat()
            }
            else -> {
                0f
            }
        }
    }
}
