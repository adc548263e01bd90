/*
 * Shows an achievement step of a practice course. The achievement text comes from the step's
 * blueData option and goes into a text view beside a fixed body string. The continue button is
 * enabled only once that text exists, and it then hands control back to the step callback. The
 * share button sends the same text through DataSender.
 */
package com.fensanix.kegel.screens.course.practice.step.achievement

import android.widget.TextView
import androidx.core.os.bundleOf
import com.fensanix.kegel.R
import com.fensanix.kegel.databinding.FragmentPracticeAchievementStep2Binding
import com.fensanix.kegel.extensions.setDebounceClick
import com.fensanix.kegel.framework.util.DataSender
import com.fensanix.kegel.screens.course.practice.PracticeStepData
import com.fensanix.kegel.screens.course.practice.step.BaseStepFragment
import com.fensanix.kegel.screens.course.practice.step.StepCallBack
import com.fensanix.kegel.views.TextToolbar

class AchievementStep2Fragment : BaseStepFragment<FragmentPracticeAchievementStep2Binding>(
    FragmentPracticeAchievementStep2Binding::class.java
) {

    override var ARG_STEP_DATA: String = "AchievementStep2Fragment.arg_prac_step_data"

    /**
     * Lazy, so it is read on first use rather than at construction. It is null when stepData,
     * blueData or option is missing.
     */
    private val achievements: String? by lazy {
        stepData?.blueData?.option
    }

    override var toolbar: TextToolbar
        get() = binding.practiceAchievementStep2Toolbar
        set(value) {}

    override var subtitleTextView: TextView
        get() = binding.practiceAchievementStep2SubtitleTextToolbar
        set(value) {}

    override fun setupView() {
        super.setupView()

        setAchievements()

        setupButton()
    }

    private fun setAchievements() {
        binding.practiceAchievementStep2BodyText.text =
            getString(R.string.achievement_step_2_body_text)

        // When achievements is null, the achievements view and the continue button's enabled state
        // are left as the layout sets them.
        achievements?.let {
            binding.practiceAchievementStep2AchievementsTextView.text = it
            binding.practiceAchievementStep2ContinueBtn.isEnabled = true
        }
    }

    private fun setupButton() {
        binding.practiceAchievementStep2ContinueBtn.setDebounceClick {
            stepCallBack?.continueStep()
        }

        binding.practiceAchievementStep2ShareButton.setDebounceClick {
            with(DataSender) {
                // A null achievement falls back to sharing an empty string.
                this@AchievementStep2Fragment.shareText(achievements ?: "")
            }
        }
    }


    companion object {

        /**
         * ARG_STEP_DATA inside apply is the new instance's own key, so the bundle key always
         * matches the one this class reads back.
         */
        fun newInstance(step: PracticeStepData, stepCallBack: StepCallBack): AchievementStep2Fragment {
            return AchievementStep2Fragment().apply {
                arguments = bundleOf(
                    ARG_STEP_DATA to step,
                )
                this.stepCallBack = stepCallBack
            }
        }
    }
}
