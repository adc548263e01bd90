/*
 * Builds the list delegate that shows a How It Works entry as a video card, using the same steps
 * as the Discover card. The bind block loads an asset thumbnail from the item's videoPath into the
 * preview image. The attach block connects the shared VideoItemBinder to the card's player view
 * with that path, and its callback hides the preview. The detach block restores the preview and
 * then frees the player view.
 */
package com.fensanix.kegel.feature.fitness.landing.ui.adapter

import android.view.View
import androidx.media3.common.MediaItem
import com.fensanix.kegel.databinding.ItemFitnessLandingHowItWorksBinding
import com.fensanix.kegel.extensions.loadVideoThumbnailFromAssets
import com.fensanix.kegel.feature.fitness.landing.presentation.model.FitnessLandingUIItem
import com.fensanix.kegel.feature.fitness.landing.ui.adapter.binder.VideoItemBinder
import com.fensanix.kegel.framework.delegate.BindItemBindingDelegate
import com.fensanix.kegel.framework.delegate.LayoutItemDelegateBinding
import com.fensanix.kegel.framework.delegate.attach
import com.fensanix.kegel.framework.delegate.bind
import com.fensanix.kegel.framework.delegate.detach

fun getFitnessLandingHowItWorksAdapter(
    videoItemBinder: VideoItemBinder
): BindItemBindingDelegate<FitnessLandingUIItem.HowItWorks, ItemFitnessLandingHowItWorksBinding> = bind(
    LayoutItemDelegateBinding(
        FitnessLandingUIItem.HowItWorks::class.java,
        ItemFitnessLandingHowItWorksBinding::inflate
    ).attach { item ->
        videoItemBinder.attachPlayer(
            playerView = binding.fitnessLandingHowItWorksPlayerView,
            mediaItem = MediaItem.fromUri(item.videoPath)
        ) {
            // Hide the preview once the player is attached
            binding.previewImageView.visibility = View.GONE
        }
    }.detach {
        // This undoes the hiding done in the attach callback, so the card shows its thumbnail once
        // the player view is detached.
        binding.previewImageView.visibility = View.VISIBLE
        videoItemBinder.detachPlayer(binding.fitnessLandingHowItWorksPlayerView)
    }
) { item ->
    binding.previewImageView.loadVideoThumbnailFromAssets(item.videoPath)
}
