/*
 * Builds the list delegate that shows a Discover entry as a video card. The bind block fills the
 * preview image with a thumbnail taken from the item's videoPath in assets. The attach block hands
 * the card's player view and a MediaItem for the same path to the VideoItemBinder, and its
 * callback hides the preview. The detach block shows the preview again and then frees the player
 * view.
 */
package com.fensanix.kegel.feature.fitness.landing.ui.adapter

import android.view.View
import androidx.media3.common.MediaItem
import com.fensanix.kegel.databinding.ItemFitnessLandingDiscoverBinding
import com.fensanix.kegel.extensions.loadVideoThumbnailFromAssets
import com.fensanix.kegel.feature.fitness.landing.presentation.model.FitnessLandingUIItem
import com.fensanix.kegel.feature.fitness.landing.ui.adapter.binder.VideoItemBinder
import com.fensanix.kegel.framework.delegate.BindItemBindingDelegate
import com.fensanix.kegel.framework.delegate.LayoutItemDelegateBinding
import com.fensanix.kegel.framework.delegate.attach
import com.fensanix.kegel.framework.delegate.bind
import com.fensanix.kegel.framework.delegate.detach

fun getFitnessLandingDiscoverAdapter(
    videoItemBinder: VideoItemBinder
): BindItemBindingDelegate<FitnessLandingUIItem.Discover, ItemFitnessLandingDiscoverBinding> = bind(
    LayoutItemDelegateBinding(
        FitnessLandingUIItem.Discover::class.java,
        ItemFitnessLandingDiscoverBinding::inflate
    ).attach { item ->
        videoItemBinder.attachPlayer(
            playerView = binding.fitnessLandingDiscoverPlayerView,
            mediaItem = MediaItem.fromUri(item.videoPath)
        ) {
            // Hide the preview once the player is attached
            binding.previewImageView.visibility = View.GONE
        }
    }.detach {
        // The attach callback hid the preview, so it is made visible again here, before the player
        // view is detached.
        binding.previewImageView.visibility = View.VISIBLE
        videoItemBinder.detachPlayer(
            binding.fitnessLandingDiscoverPlayerView
        )
    }
) { item ->
    binding.previewImageView.loadVideoThumbnailFromAssets(item.videoPath)
}
