/*
 * Supplies the list delegate that binds each FitnessMainExerciseUI item to an exercise row. It
 * loads the image from the item's URL, sets the duration text from a formatted string resource and
 * sets the title.
 */
package com.fensanix.kegel.feature.fitness.main.ui.adapter

import android.view.View
import com.fensanix.kegel.R
import com.fensanix.kegel.databinding.ItemFitnessMainExerciseBinding
import com.fensanix.kegel.extensions.getString
import com.fensanix.kegel.extensions.loadUrlWithCallbacks
import com.fensanix.kegel.feature.fitness.main.presentation.model.FitnessMainExerciseUI
import com.fensanix.kegel.framework.delegate.BindItemBindingDelegate
import com.fensanix.kegel.framework.delegate.LayoutItemDelegateBinding
import com.fensanix.kegel.framework.delegate.bind

/**
 * The shimmer placeholder is stopped and hidden only inside onResourceReady, and nothing else here
 * hides it. durationSec fills the resource's argument directly, so 30 becomes the 30 in the
 * formatted text.
 */
fun getMainFitnessExerciseAdapter(): BindItemBindingDelegate<FitnessMainExerciseUI, ItemFitnessMainExerciseBinding> =
    LayoutItemDelegateBinding(FitnessMainExerciseUI::class.java, ItemFitnessMainExerciseBinding::inflate).bind { item ->
        binding.fitnessMainExerciseImage.loadUrlWithCallbacks(
            url = item.imageUrl,
            onResourceReady = {
                binding.fitnessMainExerciseShimmerLayout.stopShimmer()
                binding.fitnessMainExerciseShimmerContainer.visibility = View.GONE
            })
        binding.fitnessMainExerciseDuration.text =
            binding.getString(R.string.stretching_duration_sec_arg, item.durationSec)
        binding.fitnessMainExerciseTitle.text = item.name
    }
