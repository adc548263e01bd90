/*
 * Hosts the multi-step beliefs practice. It binds a Koin view model keyed by the course and
 * practice ids from the navigation arguments, and shows one child fragment per step as the view
 * model emits step events. Each step's type decides which child fragment is built and which
 * payload it receives: the belief list, the core belief or the challenge. The step title is used
 * as the back-stack name. When the view model signals the rate screen, progress for the last step
 * is raised first, and only then does the router move to the end-of-lesson screen.
 */
package com.fensanix.kegel.screens.course.practice.contrBeliefs

import androidx.navigation.fragment.navArgs
import com.fensanix.kegel.base.BaseFragment
import com.fensanix.kegel.extensions.hideKeyboard
import com.fensanix.kegel.extensions.injectRouterWithNavController
import com.fensanix.kegel.screens.course.common.navigation.model.SexologyDestination
import com.fensanix.kegel.screens.course.common.navigation.router.internal.SexologyInternalRouter
import com.fensanix.kegel.screens.course.practice.PracticeStepData
import com.fensanix.kegel.screens.course.practice.single.SinglePracticeBaseFragment
import com.fensanix.kegel.screens.course.practice.single.SinglePracticeBaseVM
import com.fensanix.kegel.screens.course.practice.step.PracticeStepBoldTextFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class PracticeBeliefsFragment :
  SinglePracticeBaseFragment<BeliefsPracticeData>() {

  private val router: SexologyInternalRouter by injectRouterWithNavController()

  /**
   * The parameters are read when the view model is first created, which goes through courseId and
   * practiceId and so through args; the fragment's arguments must already be set by then.
   */
  private val beliefsViewModel: PracticeBeliefsViewModel by viewModel {
    parametersOf(
      courseId,
      practiceId
    )
  }

  /**
   * Exposes the beliefs view model through the base type so the base fragment's shared logic
   * drives the same instance.
   */
  override val viewModel: SinglePracticeBaseVM<BeliefsPracticeData>
    get() = beliefsViewModel

  override fun setupObservers() {
    super.setupObservers()
    viewModel.apply {
      observe(showStepEvent) {
        handleStepEvent(it)
      }

      observe(openRateScreenEvent) {
        // Navigation runs inside the callback, so the end-lesson screen opens only after the
        // progress update completes.
        increaseProgressOfLastIndex {
          router.navigate(
            SexologyDestination.EndLessonFromBeliefsPracticeScreen(
              args.courseId,
              args.practiceId,
              viewModel.courseName,
              viewModel.practiceName,
              false
            )
          )
        }
      }
    }
  }

  override fun handleStepEvent(stepData: BeliefsPracticeData) {
    // A missing title gives an empty back-stack name rather than null.
    val title = stepData.practiceStepData.title?.getString(requireContext()).orEmpty()
    showStepFragment(
      getStepFragment(
        practiceStepData = stepData.practiceStepData,
        practiceStepType = stepData.practiceStepType,
        stepData = stepData
      ),
      backStackName = title,
      isNeedAnimation = stepData.isNeedAnimation
    )
  }

  /**
   * The when is used as an expression over the step enum, so it must be exhaustive: adding a step
   * type fails compilation here until it is given a fragment.
   */
  private fun getStepFragment(
    practiceStepData: PracticeStepData,
    practiceStepType: PracticeBeliefsStepType,
    stepData: BeliefsPracticeData
  ): BaseFragment<*> = when (practiceStepType) {
    PracticeBeliefsStepType.STEP_1 -> PracticeBeliefsStep1Fragment.newInstance(
      step = practiceStepData,
      stepCallBack = this
    )

    PracticeBeliefsStepType.STEP_2 -> PracticeBeliefsStep2Fragment.newInstance(
      step = practiceStepData,
      stepCallBack = this,
      beliefs = stepData.beliefs ?: emptyList()
    )

    PracticeBeliefsStepType.STEP_3 -> PracticeBeliefsStep3Fragment.newInstance(
      step = practiceStepData,
      stepCallBack = this,
      belief = stepData.coreBelief.orEmpty()
    )

    // Reuses the step 3 fragment and the core belief; step 4 differs from step 3 only in the step
    // data passed.
    PracticeBeliefsStepType.STEP_4 -> PracticeBeliefsStep3Fragment.newInstance(
      step = practiceStepData,
      stepCallBack = this,
      belief = stepData.coreBelief.orEmpty()
    )

    PracticeBeliefsStepType.STEP_5 -> PracticeBeliefsStep5Fragment.newInstance(
      step = practiceStepData,
      stepCallBack = this,
      change = stepData.challenge.orEmpty(),
    )

    PracticeBeliefsStepType.STEP_6 -> PracticeStepBoldTextFragment.newInstance(
      step = practiceStepData,
      stepCallBack = this
    )
  }

  private val args by navArgs<PracticeBeliefsFragmentArgs>()

  /**
   * A null course id from navigation becomes an empty string, so the view model always receives a
   * non-null id.
   */
  override val courseId get() = args.courseId.orEmpty()
  override val practiceId get() = args.practiceId

  /**
   * The keyboard is hidden first so it does not cover the info pop-up.
   */
  override fun onInfoPupUpClicked() {
    hideKeyboard()
    showInfoPopUp()
  }
}
