package com.fensanix.kegel.feature.fitness.landing.ui

import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import com.fensanix.kegel.base.insets.model.Insets
import com.fensanix.kegel.databinding.FragmentFitnessLandingBinding
import kotlinx.coroutines.flow.FlowCollector

internal class FitnessLandingInsetsCollector(
    private val binding: FragmentFitnessLandingBinding,
) : FlowCollector<Insets> {

    override suspend fun emit(value: Insets) {
        val top = value.statusBar.height
        val bottom = value.navigationBar.height

        // Top padding is replaced by the status bar height, but bottom adds to the current value:
        // status bar 24, navigation bar 48, padding 16 gives top 24, bottom 64.
        binding.landingRecyclerView.setPadding(
            /* left = */ binding.landingRecyclerView.paddingLeft,
            /* top = */ top,
            /* right = */ binding.landingRecyclerView.paddingRight,
            /* bottom = */ bottom + binding.landingRecyclerView.paddingBottom
        )

        // Both margins add to their current values on each emission.
        binding.landingCloseButton.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            topMargin += top
        }

        binding.landingContinueBtn.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            bottomMargin += bottom
        }
    }
}
