/*
 * A practice step that shows a bar chart of working hours, body text, a continue button and a save
 * button. The save button opens a share dialog holding the chart drawn as a bitmap. The base step
 * fragment supplies stepData and stepCallBack, and this class gives it its bundle key, toolbar and
 * subtitle view through overrides. setupView runs the base setup first, then the image, body,
 * button and share setups in that order. The hours list and callback are set on the instance by
 * newInstance, not stored in arguments.
 */
package com.fensanix.kegel.screens.course.practice.working_hours

import androidx.core.os.bundleOf
import com.fensanix.kegel.databinding.FragmentPracticeWorkingHoursChartStepBinding
import com.fensanix.kegel.extensions.onClick
import com.fensanix.kegel.extensions.setDebounceClick
import com.fensanix.kegel.screens.course.practice.PracticeStepData
import com.fensanix.kegel.screens.course.practice.ShareImageBottomDialog
import com.fensanix.kegel.screens.course.practice.ShareImageDate
import com.fensanix.kegel.screens.course.practice.step.BaseStepFragment
import com.fensanix.kegel.screens.course.practice.step.StepCallBack
import com.fensanix.kegel.views.TextToolbar
import com.fensanix.kegel.views.chart.BarChartData
import android.widget.TextView

class PracticeWorkingHoursChartFragment : BaseStepFragment<FragmentPracticeWorkingHoursChartStepBinding>(
    FragmentPracticeWorkingHoursChartStepBinding::class.java
) {

    override var ARG_STEP_DATA = "PracticeWorkingHoursChartFragment.arg_practice_step_data"
    /**
     * The getters read from binding, so they work only while the view binding exists. The empty
     * setters discard any value assigned to them.
     */
    override var toolbar: TextToolbar
        get() = binding.practiceWorkingHoursChartStepToolbar
        set(value) {}
    override var subtitleTextView: TextView
        get() = binding.practiceWorkingHoursChartStepSubtitleTextToolbar
        set(value) {}

    /**
     * While this is null the chart gets no data, because setupImage skips setBarData.
     */
    private var hoursList: List<BarChartData>? = null

    override fun setupView() {
        super.setupView()
        setupImage()
        setupBodyText()
        setupButtons()
        setupShareButton()
    }

    private fun setupImage() {
        hoursList?.let { binding.practiceWorkingHoursChartView.setBarData(it) }
    }

    private fun setupBodyText() {
        binding.practiceWorkingHoursChartStepBodyTextView.text = stepData?.body?.getString(requireContext())
    }

    private fun setupButtons() {
        binding.practiceWorkingHoursChartStepContinueBtn.apply {
            text = stepData?.buttonTitle?.getString(requireContext())
            setDebounceClick {
                stepCallBack?.continueStep()
            }
        }
    }

    private fun setupShareButton() {
        // The bitmap is captured when the button is tapped, so it shows the chart as currently
        // drawn.
        binding.practiceWorkingHoursChartSaveButton.onClick {
            ShareImageBottomDialog
                .newInstance(
                    ShareImageDate.BitmapImage(binding.practiceWorkingHoursChartView.getBitmap())
                )
                .show(parentFragmentManager, "ShareImageBottomDialog")
        }
    }

    companion object {
        fun newInstance(
            practiceStepData: PracticeStepData,
            hoursList: List<BarChartData>,
            callBack: StepCallBack
        ) =
            PracticeWorkingHoursChartFragment()
                .apply { arguments = bundleOf(ARG_STEP_DATA to practiceStepData) }
                .also {
                    it.hoursList = hoursList
                    it.stepCallBack = callBack
                }
    }

}
