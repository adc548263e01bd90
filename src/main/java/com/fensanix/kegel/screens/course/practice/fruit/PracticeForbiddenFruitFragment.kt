/*
 * Hosts a practice screen whose view model is built from the course and practice ids in its
 * navigation arguments. For each step event, it builds a child fragment chosen by the step's type
 * and shows it under the step's title, with or without animation. Button presses in those child
 * fragments come back through two callback objects and become positive, negative or optional
 * choices, or a step back, on the view model. Back presses close the info pop-up first and finish
 * the screen only when at most one child entry is on the back stack.
 */
package com.fensanix.kegel.screens.course.practice.fruit

import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.navArgs
import com.fensanix.kegel.base.BaseFragment
import com.fensanix.kegel.extensions.dispatchBackPressed
import com.fensanix.kegel.extensions.hideKeyboard
import com.fensanix.kegel.screens.course.practice.PracticeStepType
import com.fensanix.kegel.screens.course.practice.fruit.timer.FruitTimerCallBack
import com.fensanix.kegel.screens.course.practice.fruit.timer.PracticeFruitTimerStepFragment
import com.fensanix.kegel.screens.course.practice.single.SinglePracticeBaseFragment
import com.fensanix.kegel.screens.course.practice.single.SinglePracticeBaseVM
import com.fensanix.kegel.screens.course.practice.step.Choose3ButtonsCallBack
import com.fensanix.kegel.screens.course.practice.step.PracticeChoose3ButtonsStepFragment
import com.fensanix.kegel.screens.course.practice.step.PracticeChooseStepFragment
import com.fensanix.kegel.screens.course.practice.step.PracticeStepBoldTextFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class PracticeForbiddenFruitFragment :
    SinglePracticeBaseFragment<ForbiddenFruitStepData>() {

    private val args: PracticeForbiddenFruitFragmentArgs by navArgs()
    /**
     * Resolved lazily with courseId and practiceId as parameters, so both read the navigation
     * arguments at first use.
     */
    private val practiceViewModel by viewModel<PracticeForbiddenFruitViewModel> {
        parametersOf(
            courseId,
            practiceId
        )
    }
    override val viewModel: SinglePracticeBaseVM<ForbiddenFruitStepData>
        get() = practiceViewModel

    override val courseId: String
        get() = args.courseId.orEmpty()

    override val practiceId: String
        get() = args.practiceId

    override fun onInfoPupUpClicked() {
        // Hides the keyboard before the pop-up opens; the chooser callback below opens the pop-up
        // without this step.
        hideKeyboard()
        showInfoPopUp()
    }

    override fun handleStepEvent(stepData: ForbiddenFruitStepData) {
        // The fragment is built before the title is read, and both come from the same step data.
        val fragment: BaseFragment<*> = getStepFragment(stepData.forbiddenFruitPracticeStepData, stepData.stepNumber)

        showStepFragment(
            fragment,
            stepData.forbiddenFruitPracticeStepData.title.getString(requireContext()),
            stepData.isNeedAnimation
        )
    }

    private fun getStepFragment(
        forbiddenFruitStepData: PracticeForbiddenFruitHelper.ForbiddenFruitPracticeStepData,
        stepNumber: Int
    ) : BaseFragment<*> {
        val type = PracticeStepType.getTypeByValue(forbiddenFruitStepData.type)
        // Any type with no branch here, and TEXT_BOLD itself, falls back to a bold text fragment
        // with this fragment as its callback.
        return when (type) {
            PracticeStepType.TEXT_BOLD -> PracticeStepBoldTextFragment.newInstance(
                forbiddenFruitStepData.toPracticeStepData(stepNumber),
                this
            )
            PracticeStepType.CHOOSE -> PracticeChooseStepFragment.newInstance(
                forbiddenFruitStepData.toChooseStepData(stepNumber),
                chooseCallBack
            )
            // Shares chooseCallBack with the two-button CHOOSE step, so onOptionalBtnClick only
            // has an effect when this three-button fragment calls it.
            PracticeStepType.CHOOSE_OPTIONAL -> {
                PracticeChoose3ButtonsStepFragment.newInstance(
                    forbiddenFruitStepData.toChooseWithOptionsStepData(stepNumber),
                    chooseCallBack
                )
            }
            // Timer steps use callBack, whose two buttons call the same positive and negative
            // continuations as the choose buttons.
            PracticeStepType.TIMER -> PracticeFruitTimerStepFragment.newInstance(
                forbiddenFruitStepData.toFruitTimerStepData(stepNumber),
                callBack
            )
            else -> PracticeStepBoldTextFragment.newInstance(
                forbiddenFruitStepData.toPracticeStepData(stepNumber),
                this
            )
        }
    }

    private val chooseCallBack: Choose3ButtonsCallBack = object : Choose3ButtonsCallBack {
        override fun onOptionalBtnClick() {
            practiceViewModel.continueWithOptionalChose()
        }

        override fun onPositiveButtonClick() {
            practiceViewModel.continueWithPositiveChose()
        }

        override fun onNegativeButtonClick() {
            practiceViewModel.continueWithNegativeChose()
        }

        // Steps back through the view model, whereas the timer callback's previousStep calls
        // dispatchBackPressed instead.
        override fun previousStep() {
            practiceViewModel.shownPreviousStep()
        }

        override fun onInfoPupUpClicked() {
            showInfoPopUp()
        }
    }

    /**
     * Public, unlike chooseCallBack; passed only to timer step fragments.
     */
    val callBack: FruitTimerCallBack = object : FruitTimerCallBack {
        override fun onIGotItButtonClick() {
            practiceViewModel.continueWithPositiveChose()
        }

        override fun onWeFailedButtonClick() {
            practiceViewModel.continueWithNegativeChose()
        }

        override fun onInfoPupUpClick() {
            showInfoPopUp()
        }

        override fun previousStep() {
            // Does not touch the view model, unlike chooseCallBack.previousStep.
            dispatchBackPressed()
        }
    }

    override fun handleOnBackPressed(callback: OnBackPressedCallback) {
        // An open info pop-up takes priority and the default back handling runs.
        if (isInfoPopUpShown()) {
            super.handleOnBackPressed(callback)
        } else if (childFragmentManager.backStackEntryCount <= 1) {
            finish()
        }
    }
}
