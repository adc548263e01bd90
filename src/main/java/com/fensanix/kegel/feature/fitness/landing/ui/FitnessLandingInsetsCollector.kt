package com.fensanix.kegel.feature.fitness.landing.ui

import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import com.fensanix.kegel.base.insets.model.Insets
import com.fensanix.kegel.databinding.FragmentFitnessLandingBinding
import kotlinx.coroutines.flow.FlowCollector

internal class FitnessLandingInsetsCollector(
    private val binding: FragmentFitnessLandingBinding,
) : FlowCollector<Insets> {

    private val initialBottomPadding by lazy { binding.landingRecyclerView.paddingBottom }
    private val initialTopMargin by lazy {
        (binding.landingCloseButton.layoutParams as ViewGroup.MarginLayoutParams).topMargin
    }
    private val initialBottomMargin by lazy {
        (binding.landingContinueBtn.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin
    }

    override suspend fun emit(value: Insets) {
        val top = value.statusBar.height
        val bottom = value.navigationBar.height

        // Top padding is replaced by the status bar height, but bottom adds to the original value:
        // status bar 24, navigation bar 48, padding 16 gives top 24, bottom 64.
        binding.landingRecyclerView.setPadding(
            /* left = */ binding.landingRecyclerView.paddingLeft,
            /* top = */ top,
            /* right = */ binding.landingRecyclerView.paddingRight,
            /* bottom = */ bottom + initialBottomPadding
        )

        // Both margins add to their original values on each emission.
        binding.landingCloseButton.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            topMargin = initialTopMargin + top
        }

        binding.landingContinueBtn.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            bottomMargin = initialBottomMargin + bottom
        }
    }
}
