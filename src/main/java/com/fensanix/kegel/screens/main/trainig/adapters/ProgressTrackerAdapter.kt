/*
 * Builds the progress tracker item delegate. Creation wires three click targets to two events.
 * Each bind hands the measurement state to the measurements view and gives the chart view its
 * progress state and the hasAnyMeasurementProgress flag. None of the listeners read the bound
 * data, so they stay valid when the holder is recycled.
 */
package com.fensanix.kegel.screens.main.trainig.adapters

import com.fensanix.kegel.extensions.onClick
import com.fensanix.kegel.framework.delegate.BindItemBindingDelegate
import com.fensanix.kegel.framework.delegate.LayoutItemDelegateBinding
import com.fensanix.kegel.framework.delegate.bind
import com.fensanix.kegel.framework.delegate.create
import com.fensanix.kegel.databinding.ItemKegelProgressTrackerBinding
import com.fensanix.kegel.screens.main.trainig.KegelInteractionEvent
import com.fensanix.kegel.screens.main.trainig.data.ProgressTrackerUIData

fun getProgressTrackerAdapter(
    onClick: (KegelInteractionEvent) -> Unit
): BindItemBindingDelegate<ProgressTrackerUIData, ItemKegelProgressTrackerBinding> =
    LayoutItemDelegateBinding(
        ProgressTrackerUIData::class.java,
        ItemKegelProgressTrackerBinding::inflate
    ).create {
        // The title and the chart itself both lead to the main tracker event.
        binding.progressTrackerTitle.onClick {
            onClick(KegelInteractionEvent.ProgressTrackerMain)
        }
        binding.progressTrackerChartView.onClick {
            onClick(KegelInteractionEvent.ProgressTrackerMain)
        }
        // The button inside the chart sends the separate measurement event.
        binding.progressTrackerChartView.takeMeasurementButton.onClick {
            onClick(KegelInteractionEvent.ProgressTrackerMeasurement)
        }
    }.bind { state ->
        with (binding) {
            // Both child views are set on every bind, so a recycled holder shows the new item's
            // state.
            progressTrackerMeasurementsView.handleMeasurementState(state.progressTrackerMeasurementState)
            progressTrackerChartView.handleViewState(
                state.progressTrackerProgressState,
                state.hasAnyMeasurementProgress
            )
        }
    }
