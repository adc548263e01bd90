/*
 * Base for practice step screens. Subclasses supply the toolbar, subtitle view and argument key.
 * setupView reads the step data from the fragment arguments and uses it to set up the toolbar and
 * subtitle. Back and info clicks go to stepCallBack, which falls back to the parent fragment when
 * nothing was assigned.
 */
package com.fensanix.kegel.screens.course.practice.step

import android.os.Build
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.fensanix.kegel.R
import com.fensanix.kegel.base.BaseFragment
import com.fensanix.kegel.base.edgetoedge.EdgeToEdgeConfig
import com.fensanix.kegel.extensions.onClick
import com.fensanix.kegel.extensions.setDebounceClick
import com.fensanix.kegel.screens.course.extensions.getStepTitle
import com.fensanix.kegel.screens.course.practice.PracticeStepData
import com.fensanix.kegel.views.TextToolbar

abstract class BaseStepFragment<VB : ViewBinding>(vbClass: Class<VB>) : BaseFragment<VB>(vbClass) {

    abstract var toolbar: TextToolbar

    abstract var subtitleTextView: TextView

    /**
     * Must hold the right key before stepData is first read, because lazy caches whatever that
     * first read returns.
     */
    abstract var ARG_STEP_DATA: String

    /**
     * Null when there are no arguments, or when the value under the key is missing or is not
     * PracticeStepData.
     */
    protected val stepData: PracticeStepData? by lazy {
        arguments?.let { arguments ->
            // The typed overload is only available from API 33
            if (Build.VERSION.SDK_INT >= 33) {
                arguments.getParcelable(ARG_STEP_DATA, PracticeStepData::class.java)
            } else {
                @Suppress("DEPRECATION")
                arguments.getParcelable<android.os.Parcelable>(ARG_STEP_DATA) as? PracticeStepData
            }
        }
    }

    /**
     * An assigned callback wins; otherwise the parent fragment is used if it implements
     * StepCallBack, checked on every read.
     */
    var stepCallBack: StepCallBack? = null
        get() = field ?: parentFragment as? StepCallBack

    override val edgeToEdgeConfig: EdgeToEdgeConfig = EdgeToEdgeConfig.onlyIme

    override fun setupView() {
        super.setupView()
        // Without step data, the toolbar and subtitle are left unconfigured.
        stepData?.let { stepData ->
            toolbar.run {
                setShowText(this@BaseStepFragment.getStepTitle(stepData.stepNumber))
                setTextFont(R.font.roboto_medium)
                setTextSize(16)
                setTitleColor(R.color.white_70)
                // The back button shows only after the first step, so step 2 shows it and step 1
                // hides it.
                setBackButtonVisibility(stepData.stepNumber > 1)
                backButton.setDebounceClick {
                    previousStep()
                }
                rightContainer.onClick {
                    stepCallBack?.onInfoPupUpClicked()
                }
            }

            subtitleTextView.text = stepData.title?.getString(requireContext())
        }
    }

    /**
     * Open so subclasses can act before, or instead of, notifying the callback.
     */
    protected open fun previousStep() {
        stepCallBack?.previousStep()
    }
}
