/*
 * Runs the eight-mirrors practice as a sequence of step screens on top of
 * SinglePracticeBaseFragment. The Koin view model is built from the navigation course and practice
 * ids and emits step data. handleStepEvent maps each step's type to a text or green step fragment
 * and shows it with its title. The step fragments get this fragment as their callback, so continue
 * calls advance the view model, while back closes the info popup or leaves the screen. When the
 * view model emits the rate-screen event, the fragment advances the progress of the last index and
 * navigates to the lesson end screen.
 */
package com.fensanix.kegel.screens.course.practice.eightmirrors

import androidx.navigation.fragment.navArgs
import com.fensanix.kegel.base.BaseFragment
import com.fensanix.kegel.extensions.dispatchBackPressed
import com.fensanix.kegel.extensions.hideKeyboard
import com.fensanix.kegel.extensions.injectRouterWithNavController
import com.fensanix.kegel.screens.course.common.navigation.model.SexologyDestination
import com.fensanix.kegel.screens.course.common.navigation.router.internal.SexologyInternalRouter
import com.fensanix.kegel.screens.course.practice.PracticeStepData
import com.fensanix.kegel.screens.course.practice.PracticeStepType
import com.fensanix.kegel.screens.course.practice.single.SinglePracticeBaseFragment
import com.fensanix.kegel.screens.course.practice.single.SinglePracticeBaseVM
import com.fensanix.kegel.screens.course.practice.step.PracticeStepBoldTextFragment
import com.fensanix.kegel.screens.course.practice.step.PracticeStepRegularTextFragment
import com.fensanix.kegel.screens.course.practice.step.StepCallBackData
import com.fensanix.kegel.screens.course.practice.step.green.PracticeStepGreenFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class PracticeEightMirrorsFragment : SinglePracticeBaseFragment<EightMirrorsStepData>() {
    private val router: SexologyInternalRouter by injectRouterWithNavController()

    private val args by navArgs<PracticeEightMirrorsFragmentArgs>()

    /**
     * Koin creates the view model with the nullable course id and the practice id from the
     * navigation arguments as its parameters.
     */
    private val practiceViewModel: PracticeEightMirrorsViewModel by viewModel {
        parametersOf(args.courseId, args.practiceId)
    }

    override val viewModel: SinglePracticeBaseVM<EightMirrorsStepData>
        get() = practiceViewModel

    /**
     * A null course id from the arguments becomes an empty string here.
     */
    override val courseId: String
        get() = args.courseId.orEmpty()

    override val practiceId: String
        get() = args.practiceId

    override fun setupObservers() {
        super.setupObservers()
        with(viewModel) {
            observe(openRateScreenEvent) {
                // Navigation to the end screen runs inside the callback handed to
                // increaseProgressOfLastIndex, with the all-lessons list turned off.
                increaseProgressOfLastIndex {
                    router.navigate(
                        SexologyDestination.EndLessonFromEightMirrorsPracticeScreen(
                            courseId = args.courseId,
                            lessonId = args.practiceId,
                            courseName = viewModel.courseName,
                            lessonName = viewModel.practiceName,
                            isNeedShowAllLesson = false,
                        ),
                    )
                }
            }
        }
    }

    override fun handleStepEvent(stepData: EightMirrorsStepData) {
        val stepFragment = getStepFragment(stepData.eightMirrorsPracticeStepData)
        showStepFragment(
            stepFragment,
            stepData.eightMirrorsPracticeStepData.title?.getString(requireContext()) ?: "",
            stepData.isNeedAnimation
        )
    }

    /**
     * This fragment is passed to each step fragment as its callback, and only GREEN steps get the
     * extra true flag.
     */
    private fun getStepFragment(practiceStepData: PracticeStepData): BaseFragment<*> {
        val type = PracticeStepType.getTypeByValue(practiceStepData.type)
        return when (type) {
            PracticeStepType.GREEN -> {
                PracticeStepGreenFragment.newInstance(
                    practiceStepData,
                    this,
                    true
                )
            }

            PracticeStepType.TEXT_REGULAR -> {
                PracticeStepRegularTextFragment.newInstance(practiceStepData, this)
            }

            PracticeStepType.TEXT_BOLD -> {
                PracticeStepBoldTextFragment.newInstance(practiceStepData, this)
            }

            else -> {
                // Any other type result falls through to the bold text fragment, so a step of an
                // unlisted type still gets a screen.
                PracticeStepBoldTextFragment.newInstance(practiceStepData, this)
            }
        }
    }

    /**
     * Both continue overloads ignore any step callback data and just ask the view model for the
     * next step.
     */
    override fun continueStep() {
        practiceViewModel.showNextStep()
    }

    override fun continueHalfStep(data: StepCallBackData) {
        //no implementation
    }

    override fun continueStep(data: StepCallBackData) {
        practiceViewModel.showNextStep()
    }

    override fun previousStep(data: StepCallBackData?) {
        // Back first dismisses an open info popup; only when none is shown is the back press
        // dispatched.
        if (isInfoPopUpShown()) {
            closeInfoPopUp()
        } else {
            dispatchBackPressed()
        }
    }

    override fun onInfoPupUpClicked() {
        // The keyboard is hidden before the info popup appears.
        hideKeyboard()
        showInfoPopUp()
    }

    /**
     * Finishing returns to the first sexology launch fragment.
     */
    override fun finish() {
        backToFirstSexologyLaunchFragment()
    }
}
