/*
 * Builds the adapter delegates that pair each FitnessLandingUIItem subtype with its view binding
 * on the fitness landing list. The two video rows load a thumbnail from assets when bound. On
 * attach they give their player view and clip to the shared VideoItemBinder and hide the thumbnail
 * at the first rendered frame. On detach they show the thumbnail again and give the player view
 * back. The two lined-text rows share one helper, and the science row binds no data.
 */
package com.fensanix.kegel.feature.fitness.landing.ui.adapter

import android.util.TypedValue
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import androidx.media3.common.MediaItem
import com.fensanix.kegel.databinding.ItemFitnessLandingSingleVideoBinding
import com.fensanix.kegel.databinding.ItemFitnessLinedTextBinding
import com.fensanix.kegel.databinding.ItemFitnessProfessionalCoachBinding
import com.fensanix.kegel.databinding.ItemFitnessScienceBehindBinding
import com.fensanix.kegel.extensions.loadVideoThumbnailFromAssets
import com.fensanix.kegel.extensions.setTextId
import com.fensanix.kegel.feature.fitness.landing.presentation.model.FitnessLandingUIItem
import com.fensanix.kegel.feature.fitness.landing.ui.adapter.binder.VideoItemBinder
import com.fensanix.kegel.framework.delegate.BindItemBindingDelegate
import com.fensanix.kegel.framework.delegate.LayoutItemDelegateBinding
import com.fensanix.kegel.framework.delegate.attach
import com.fensanix.kegel.framework.delegate.bind
import com.fensanix.kegel.framework.delegate.detach

/**
 * The same item.videoPath feeds both the asset thumbnail and the MediaItem, so the preview and the
 * playing clip come from one file. The first-frame callback uses the row's binding, so the
 * thumbnail stays up until real video is drawn.
 */
fun getFitnessLandingSingleVideoAdapter(
    videoItemBinder: VideoItemBinder
): BindItemBindingDelegate<FitnessLandingUIItem.SingleVideo, ItemFitnessLandingSingleVideoBinding> {
    return bind(
        LayoutItemDelegateBinding(FitnessLandingUIItem.SingleVideo::class.java, ItemFitnessLandingSingleVideoBinding::inflate)
            .attach { item ->
                videoItemBinder.attachPlayer(
                    playerView = binding.playerView,
                    mediaItem = MediaItem.fromUri(item.videoPath),
                    onFirstFrameRendered = {
                        binding.previewImageView.isVisible = false
                    }
                )
            }
            .detach {
                // Restore the preview before releasing the player so a recycled row shows the
                // thumbnail again. It stays visible until the next attach reports its first rendered frame.
                binding.previewImageView.isVisible = true
                videoItemBinder.detachPlayer(binding.playerView)
            }
    ) { item ->
        binding.previewImageView.loadVideoThumbnailFromAssets(videoFileName = item.videoPath)
    }
}

/**
 * textSize is read as pixels by bindText, so callers must convert any sp or dp value before
 * passing it in.
 */
fun getFitnessLinedCombineTextAdapter(
    textSize: Float
): BindItemBindingDelegate<FitnessLandingUIItem.LinedTextCombine, ItemFitnessLinedTextBinding> {
    return bind(
        LayoutItemDelegateBinding(FitnessLandingUIItem.LinedTextCombine::class.java, ItemFitnessLinedTextBinding::inflate)
    ) { item ->
        binding.bindText(item.stringId, textSize)
    }
}

/**
 * Uses the same layout and helper as the combine row; only the item class differs, so each item
 * type gets its own delegate.
 */
fun getFitnessLinedTextTrustedSourcesAdapter(
    textSize: Float
): BindItemBindingDelegate<FitnessLandingUIItem.LinedTextTrustedSources, ItemFitnessLinedTextBinding> {
    return bind(
        LayoutItemDelegateBinding(FitnessLandingUIItem.LinedTextTrustedSources::class.java, ItemFitnessLinedTextBinding::inflate)
    ) { item ->
        binding.bindText(item.stringId, textSize)
    }
}

/**
 * COMPLEX_UNIT_PX applies the value as raw pixels. For example, 48f stays 48 px on every screen
 * and is not scaled by the user's font setting.
 */
private fun ItemFitnessLinedTextBinding.bindText(
    @StringRes id: Int,
    textSize: Float
) {
    practiceStepGreenTipTV.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
    practiceStepGreenTipTV.setTextId(id)
}

/**
 * Has no bind lambda, so no field of the item is read and the row shows only what its layout
 * holds.
 */
fun getScienceBehindFitnessAdapter(): BindItemBindingDelegate<FitnessLandingUIItem.ScienceBehindFitness, ItemFitnessScienceBehindBinding> {
    return bind(
        LayoutItemDelegateBinding(FitnessLandingUIItem.ScienceBehindFitness::class.java, ItemFitnessScienceBehindBinding::inflate)
    )
}

/**
 * Repeats the single-video delegate on another layout, so that binding must also expose playerView
 * and previewImageView.
 */
fun getProfessionalCoachFitnessAdapter(
    videoItemBinder: VideoItemBinder
): BindItemBindingDelegate<FitnessLandingUIItem.ProfessionalCoach, ItemFitnessProfessionalCoachBinding> {
    return bind(
        LayoutItemDelegateBinding(FitnessLandingUIItem.ProfessionalCoach::class.java, ItemFitnessProfessionalCoachBinding::inflate)
            .attach { item ->
                videoItemBinder.attachPlayer(
                    playerView = binding.playerView,
                    mediaItem = MediaItem.fromUri(item.videoPath),
                    onFirstFrameRendered = {
                        binding.previewImageView.isVisible = false
                    }
                )
            }
            .detach {
                // Same order as the single-video row: the thumbnail comes back before the player
                // view is handed to detachPlayer.
                binding.previewImageView.isVisible = true
                videoItemBinder.detachPlayer(binding.playerView)
            }
    ) { item ->
        binding.previewImageView.loadVideoThumbnailFromAssets(
            videoFileName = item.videoPath,
        )
    }
}
