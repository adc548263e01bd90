/*
 * Hosts one working-hours practice. It reads the course and practice ids from navigation
 * arguments, builds its view model from them, and turns each step event from that view model into
 * a child screen chosen by the step's type. When the view model emits the rate-screen event, it
 * first increases the progress of the last step and only then navigates to the end-of-lesson
 * screen.
 */
package com.fensanix.kegel.screens.course.practice.working_hours

import androidx.navigation.fragment.navArgs
import com.fensanix.kegel.base.BaseFragment
import com.fensanix.kegel.extensions.hideKeyboard
import com.fensanix.kegel.extensions.injectRouterWithNavController
import com.fensanix.kegel.screens.course.common.navigation.model.SexologyDestination
import com.fensanix.kegel.screens.course.common.navigation.router.internal.SexologyInternalRouter
import com.fensanix.kegel.screens.course.practice.PracticeStepType
import com.fensanix.kegel.screens.course.practice.single.SinglePracticeBaseFragment
import com.fensanix.kegel.screens.course.practice.single.SinglePracticeBaseVM
import com.fensanix.kegel.screens.course.practice.step.PracticeStepBoldTextFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class PracticeWorkingHoursFragment :
    SinglePracticeBaseFragment<WorkingHoursStepData>() {
    private val router: SexologyInternalRouter by injectRouterWithNavController()

    private val args: PracticeWorkingHoursFragmentArgs by navArgs()

    /**
     * A null course id becomes an empty string here, so the view model and the base class always
     * get a non-null id.
     */
    override val courseId: String get() = args.courseId.orEmpty()
    override val practiceId: String get() = args.practiceId

    /**
     * Koin builds the view model lazily from these two ids on first access, so the arguments are
     * read only when the view model is first needed.
     */
    private val practiceViewModel: PracticeWorkingHoursViewModel by viewModel { parametersOf(courseId, practiceId) }

    /**
     * Hands the concrete view model to the base class under the generic type that the base class
     * expects.
     */
    override val viewModel: SinglePracticeBaseVM<WorkingHoursStepData> get() = practiceViewModel

    override fun handleStepEvent(stepData: WorkingHoursStepData) {
        val stepFragment = getStepFragment(stepData.workingHoursPracticeStepData, stepData.stepNumber)

        // The title is a string resource id resolved here, and the event's animation flag is
        // passed through unchanged.
        showStepFragment(
            stepFragment,
            getString(stepData.workingHoursPracticeStepData.title),
            stepData.isNeedAnimation
        )
    }

    private fun getStepFragment(
        delightPracticeStepData: PracticeWorkingHoursHelper.WorkingHoursPracticeStepData,
        stepNumber: Int
    ): BaseFragment<*> {

        // Any type that maps to neither working-hours kind falls to the bold-text step, whatever
        // other value the mapping returns.
        return when (PracticeStepType.getTypeByValue(delightPracticeStepData.type)) {
            PracticeStepType.WORKING_HOURS_STEP -> PracticeWorkingHoursStepFragment
                .newInstance(
                    delightPracticeStepData.toWorkingHoursScreenStepData(stepNumber),
                    this
                )

            // The chart step also gets the hour list. A null list is replaced with an empty one,
            // so the chart fragment always receives a list.
            PracticeStepType.WORKING_HOURS_CHART_STEP -> PracticeWorkingHoursChartFragment
                .newInstance(
                    delightPracticeStepData.toPracticeStepData(stepNumber),
                    delightPracticeStepData.hoursList ?: emptyList(),
                    this
                )

            else -> PracticeStepBoldTextFragment.newInstance(
                delightPracticeStepData.toPracticeStepData(stepNumber),
                this
            )
        }
    }

    override fun setupObservers() {
        // Base observers are registered before the rate-screen event is observed.
        super.setupObservers()

        observe(viewModel.openRateScreenEvent) {
            // Navigation runs inside this callback, so it happens only after the last step's
            // progress has been increased.
            increaseProgressOfLastIndex {

                // The course id here is taken straight from the arguments and so can be null. The
                // all-lessons flag is always false from this screen.
                router.navigate(
                    SexologyDestination.EndLessonFromWorkingHoursScreen(
                        courseId = args.courseId,
                        lessonId = args.practiceId,
                        courseName = viewModel.courseName,
                        lessonName = viewModel.practiceName,
                        isNeedShowAllLesson =  false
                    )
                )
            }
        }
    }

    override fun onInfoPupUpClicked() {
        // The keyboard is hidden before the info popup is shown.
        hideKeyboard()

        showInfoPopUp()
    }
}
