/*
 * Builds the list delegate for Welcome items, tying a video player to each row and showing an
 * asset thumbnail in its place. Bind loads that thumbnail from item.videoPath. Attach gives the
 * welcome player view and a MediaItem from that path to the shared VideoItemBinder. Detach shows
 * the thumbnail again and then detaches the player.
 */
package com.fensanix.kegel.feature.fitness.landing.ui.adapter

import android.view.View
import androidx.media3.common.MediaItem
import com.fensanix.kegel.databinding.ItemFitnessLandingWelcomeBinding
import com.fensanix.kegel.extensions.loadVideoThumbnailFromAssets
import com.fensanix.kegel.feature.fitness.landing.presentation.model.FitnessLandingUIItem
import com.fensanix.kegel.feature.fitness.landing.ui.adapter.binder.VideoItemBinder
import com.fensanix.kegel.framework.delegate.BindItemBindingDelegate
import com.fensanix.kegel.framework.delegate.LayoutItemDelegateBinding
import com.fensanix.kegel.framework.delegate.attach
import com.fensanix.kegel.framework.delegate.bind
import com.fensanix.kegel.framework.delegate.detach

/**
 * The callback passed after the MediaItem hides the preview; VideoItemBinder decides when it is
 * invoked.
 */
fun getFitnessLandingWelcomeAdapter(
    videoItemBinder: VideoItemBinder
): BindItemBindingDelegate<FitnessLandingUIItem.Welcome, ItemFitnessLandingWelcomeBinding> =
    LayoutItemDelegateBinding(
        FitnessLandingUIItem.Welcome::class.java,
        ItemFitnessLandingWelcomeBinding::inflate
    ).attach { item ->
        videoItemBinder.attachPlayer(
            binding.fitnessLandingWelcomePlayerView,
            MediaItem.fromUri(item.videoPath)
        ) { binding.previewImageView.visibility = View.GONE }
    }.detach {
        // Restoring the preview first leaves the thumbnail covering the view once the player is
        // detached.
        binding.previewImageView.visibility = View.VISIBLE
        videoItemBinder.detachPlayer(binding.fitnessLandingWelcomePlayerView)
    }.bind { item ->
        binding.previewImageView.loadVideoThumbnailFromAssets(item.videoPath)
    }
