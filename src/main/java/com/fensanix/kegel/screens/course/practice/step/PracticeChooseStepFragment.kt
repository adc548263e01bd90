/*
 * Renders a two-choice practice step with a toolbar, a subtitle, an optional bold body, and a
 * positive and a negative button whose taps go to a ChooseCallBack. The step property's getter
 * falls back to the arguments whenever the field is null, so setupView needs no explicit restore
 * step. setupView fills the title, body and buttons, and each of these returns without changes
 * when no step data is found.
 */
package com.fensanix.kegel.screens.course.practice.step

import androidx.core.os.bundleOf
import com.fensanix.kegel.R
import com.fensanix.kegel.base.BaseFragment
import com.fensanix.kegel.base.edgetoedge.EdgeToEdgeConfig
import com.fensanix.kegel.databinding.FragmentPracticeStepChooseBinding
import com.fensanix.kegel.extensions.onClick
import com.fensanix.kegel.extensions.setDebounceClick
import com.fensanix.kegel.screens.course.extensions.getStepTitle

/**
 * Two-button practice step. Step data and callback are set through newInstance; after recreation
 * the step data comes from arguments.
 */
class PracticeChooseStepFragment :
    BaseFragment<FragmentPracticeStepChooseBinding>(FragmentPracticeStepChooseBinding::class.java) {

    override val edgeToEdgeConfig = EdgeToEdgeConfig.onlyIme

    /**
     * Only newInstance sets this. Taps use safe calls and do nothing while it is null.
     */
    private var chooseCallBack: ChooseCallBack? = null
    private var chooseStepData: ChooseStepData? = null
        /**
         * The fallback result is never stored, so each read while the field is null fetches from
         * the arguments again. Each setup method reads it once into a local.
         */
        @Suppress("DEPRECATION")
        get() = field ?: arguments?.get(ARG_STEP_DATA) as? ChooseStepData

    override fun setupView() {
        super.setupView()
        setupTitle()
        setupBody()
        setupButtons()
    }

    private fun setupTitle() = with(binding) {
        val chooseStepData = chooseStepData ?: return@with
        practiceStepQuestionnaireTextToolbar.apply {
            setShowText(getStepTitle(chooseStepData.stepNumber))
            setTextFont(R.font.roboto_medium)
            setTextSize(16)
            setTitleColor(R.color.white_70)
            // Shown only when stepNumber is above 1 and isBackButtonVisible is true, so step 1
            // never shows it.
            setBackButtonVisibility(chooseStepData.stepNumber > 1 && chooseStepData.isBackButtonVisible)
            backButton.setDebounceClick {
                chooseCallBack?.previousStep()
            }
            rightContainer.onClick {
                chooseCallBack?.onInfoPupUpClicked()
            }
        }
        practiceStepQuestionnaireSubtitleTextToolbar.text =
            chooseStepData.title.getString(requireContext())
    }

    private fun setupBody() = with(binding) {
        val chooseStepData = chooseStepData ?: return@with
        chooseStepData.body?.let { body ->
            practiceStepQuestionnaireBoldTextView.text = body.getString(requireContext())
        }
    }

    private fun setupButtons() = with(binding) {
        val chooseStepData = chooseStepData ?: return@with
        practiceStepQuestionnairePositiveButton.apply {
            // Titles are optional here. A null title keeps the button text from the layout, while
            // the click handler is attached either way.
            chooseStepData.positiveButtonTitle?.getString(requireContext())
                ?.let { positiveButtonTitle ->
                    text = positiveButtonTitle
                }
            setDebounceClick {
                chooseCallBack?.onPositiveButtonClick()
            }
        }
        practiceStepQuestionnaireNegativeButton.apply {
            // Same rule for the negative button: a null title leaves the layout text unchanged.
            chooseStepData.negativeButtonTitle?.getString(requireContext())
                ?.let { positiveButtonTitle ->
                    text = positiveButtonTitle
                }
            setDebounceClick {
                chooseCallBack?.onNegativeButtonClick()
            }
        }
    }

    companion object {
        /**
         * The class-name prefix keeps this key apart from the three-button step's key.
         */
        private const val ARG_STEP_DATA = "PracticeChooseStepFragment.arg_prac_step_data"
        fun newInstance(step: ChooseStepData, stepCallBack: ChooseCallBack): PracticeChooseStepFragment {
            // Arguments get the step too, so setup can read it after recreation.
            return PracticeChooseStepFragment().apply {
                arguments = bundleOf(ARG_STEP_DATA to step)
                chooseStepData = step
                chooseCallBack = stepCallBack
            }
        }
    }
}
