/*
 * Renders one practice step as a toolbar, a subtitle, an optional bold body and three buttons, and
 * forwards each tap to a Choose3ButtonsCallBack. setupView restores the step from arguments if the
 * field is empty, then fills the toolbar, body and buttons in that order. Each setup method
 * returns without touching the views while the step is still null. The callback lives only in a
 * field, so taps reach it only after newInstance has set it.
 */
package com.fensanix.kegel.screens.course.practice.step

import androidx.core.os.bundleOf
import com.fensanix.kegel.R
import com.fensanix.kegel.base.BaseFragment
import com.fensanix.kegel.base.edgetoedge.EdgeToEdgeConfig
import com.fensanix.kegel.databinding.FragmentPracticeChoose3ButtonsStepBinding
import com.fensanix.kegel.extensions.setDebounceClick
import com.fensanix.kegel.screens.course.extensions.getStepTitle

/**
 * Shows one practice step with three answer buttons. Step data and callback are set through
 * newInstance; after recreation the step data comes from arguments.
 */
class PracticeChoose3ButtonsStepFragment :
    BaseFragment<FragmentPracticeChoose3ButtonsStepBinding>(FragmentPracticeChoose3ButtonsStepBinding::class.java) {

    override val edgeToEdgeConfig = EdgeToEdgeConfig.onlyIme

    /**
     * Set only by newInstance and never restored from arguments. Every click uses a safe call, so
     * taps do nothing while it is null.
     */
    private var chooseCallBack: Choose3ButtonsCallBack? = null
    private var chooseStepData: Choose3ButtonsStepData? = null

    override fun setupView() {
        super.setupView()
        if (chooseStepData == null) {
            // The untyped Bundle.get is deprecated. The safe cast gives null when the key is
            // missing or holds another type, which leaves the step empty.
            @Suppress("DEPRECATION")
            chooseStepData = arguments?.get(ARG_STEP_DATA) as? Choose3ButtonsStepData
        }
        setupToolbar()
        setupBody()
        setupButtons()
    }

    private fun setupToolbar() = with(binding) {
        val chooseStepData = chooseStepData ?: return@with
        practiceChoose3ButtonsTextToolbar.apply {
            setShowText(getStepTitle(chooseStepData.stepNumber))
            setTextFont(R.font.roboto_medium)
            setTextSize(16)
            setTitleColor(R.color.white_70)
            // The button shows only past the first step and only when the step allows it. Step 1
            // with isBackButtonVisible true hides it, and step 2 with true shows it.
            setBackButtonVisibility(chooseStepData.stepNumber > 1 && chooseStepData.isBackButtonVisible)
            backButton.setDebounceClick {
                chooseCallBack?.previousStep()
            }
            rightContainer.setDebounceClick {
                chooseCallBack?.onInfoPupUpClicked()
            }
        }
        practiceChoose3ButtonsSubtitleTextToolbar.text =
            chooseStepData.title.getString(requireContext())
    }

    private fun setupBody() = with(binding) {
        val chooseStepData = chooseStepData ?: return@with
        // A null body leaves the bold text view with the text the layout gives it.
        chooseStepData.body?.let { body ->
            practiceChoose3ButtonsBoldTextView.text =
                body.getString(requireContext())
        }
    }

    private fun setupButtons() = with(binding) {
        val chooseStepData = chooseStepData ?: return@with
        // Top, central and bottom buttons call the positive, negative and optional callbacks. All
        // three titles are required, so they are read with no null check.
        practiceChoose3ButtonsTopButton.apply {
            text =
                chooseStepData.topButtonTitle.getString(requireContext())
            setDebounceClick {
                chooseCallBack?.onPositiveButtonClick()
            }
        }
        practiceChoose3ButtonsCentralButton.apply {
            text =
                chooseStepData.centralButtonTitle.getString(requireContext())
            setDebounceClick {
                chooseCallBack?.onNegativeButtonClick()
            }
        }
        practiceChoose3ButtonsBottomButton.apply {
            text =
                chooseStepData.bottomButtonTitle.getString(requireContext())
            setDebounceClick {
                chooseCallBack?.onOptionalBtnClick()
            }
        }
    }

    companion object {
        /**
         * Prefixed with the class name, so it differs from the key of the two-button step
         * fragment.
         */
        private const val ARG_STEP_DATA = "PracticeChoose3ButtonsStepFragment.arg_prac_step_data"
        fun newInstance(
            step: Choose3ButtonsStepData,
            stepCallBack: Choose3ButtonsCallBack
            ):
                PracticeChoose3ButtonsStepFragment {
            // The step goes into both arguments and the field. setupView reads the arguments only
            // when the field is empty, as after recreation.
            return PracticeChoose3ButtonsStepFragment().apply {
                arguments = bundleOf(ARG_STEP_DATA to step)
                chooseStepData = step
                chooseCallBack = stepCallBack
            }
        }
    }
}
