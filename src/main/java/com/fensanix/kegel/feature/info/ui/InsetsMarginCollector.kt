/*
 * Pushes the story screen's controls clear of the system bars by collecting inset updates. The top
 * row (progress bar, sound toggle, close button and the can't-skip label) moves down by the status
 * bar height. The subtitles and finish button move up by the navigation bar height.
 */
package com.fensanix.kegel.feature.info.ui

import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import com.fensanix.kegel.base.insets.model.Insets
import com.fensanix.kegel.databinding.FragmentBaseStoryVideoBinding
import kotlinx.coroutines.flow.FlowCollector

internal class InsetsMarginCollector(
    private val binding: FragmentBaseStoryVideoBinding,
) : FlowCollector<Insets> {

    /**
     * Each emission adds the heights to whatever margins the views already carry, so repeated
     * emissions keep stacking on top of one another.
     */
    override suspend fun emit(value: Insets) {
        val statusBarHeight = value.statusBar.height
        val navigationBarHeight = value.navigationBar.height

        binding.storyProgressView.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            // Adds to the layout's margin rather than replacing it. For example, a 16 px margin
            // under a 24 px status bar becomes 40 px.
            topMargin += statusBarHeight
        }
        binding.toggleSoundImageView.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            topMargin += statusBarHeight
        }
        binding.closeImageView.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            topMargin += statusBarHeight
        }
        binding.cantSkipTextView.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            topMargin += statusBarHeight
        }

        // Bottom-anchored views grow their bottom margin instead of their top one.
        binding.subtitlesTextView.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            bottomMargin += navigationBarHeight
        }
        binding.finishButton.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            bottomMargin += navigationBarHeight
        }
    }
}
