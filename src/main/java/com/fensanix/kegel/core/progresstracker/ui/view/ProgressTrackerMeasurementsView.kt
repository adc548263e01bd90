/*
 * Custom FrameLayout that inflates its own layout into itself. handleMeasurementState is its only
 * input: it either fills in the two measurement values and shows the view, or hides the whole
 * view.
 */
package com.fensanix.kegel.core.progresstracker.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import com.fensanix.kegel.R
import com.fensanix.kegel.core.progresstracker.presentation.model.ProgressTrackerMeasurementState
import com.fensanix.kegel.databinding.ViewProgressTrackerBestResultBinding

/**
 * Best result and last measurement of the progress tracker. Hidden while there is no measurement.
 */
class ProgressTrackerMeasurementsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Passing true adds the inflated layout as this view's child. Property initializers run before
     * the init block, so binding exists when the titles are set.
     */
    private val binding = ViewProgressTrackerBestResultBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * The titles are fixed once here, and only the two values change with the state.
     */
    init {
        binding.bestResultTitle.setText(R.string.progress_tracker_best_result)
        binding.lastMeasureTitle.setText(R.string.progress_tracker_last_measurement)
    }

    fun handleMeasurementState(state: ProgressTrackerMeasurementState) {
        when (state) {
            is ProgressTrackerMeasurementState.Data -> {
                // Shown again here because an earlier Empty state may have hidden the whole view.
                isVisible = true
                // With bestResultSec 42 the text is 42, a space, then the localized sec string.
                binding.bestResultValue.text = "${state.bestResultSec} ${resources.getString(R.string.sec)}"
                binding.lastMeasureValue.text = state.lastMeasurement.getString(context)
            }

            // isVisible false sets GONE, so the view also gives up its space in the parent.
            ProgressTrackerMeasurementState.Empty -> isVisible = false
        }
    }
}
