/*
 * Provides two list item delegates for the main stretching screen: an outer row that contains a
 * horizontal RecyclerView, and the exercise card shown inside that row. The outer delegate sets up
 * the inner DelegatesAdapter and its decorations in create. On each bind it submits the item's
 * exercises list, and every entry is drawn by the card delegate. Each card loads its image and
 * removes the shimmer placeholder once the image is ready.
 */
package com.fensanix.kegel.stretching.main.ui.adapter

import android.view.View
import com.fensanix.kegel.R
import com.fensanix.kegel.databinding.ItemStretchingMainExerciseBinding
import com.fensanix.kegel.databinding.ItemStretchingMainExercisesBinding
import com.fensanix.kegel.extensions.getString
import com.fensanix.kegel.extensions.loadUrlWithCallbacks
import com.fensanix.kegel.extensions.submitListToAdapter
import com.fensanix.kegel.extensions.toDp
import com.fensanix.kegel.framework.delegate.BindItemBindingDelegate
import com.fensanix.kegel.framework.delegate.DelegatesAdapter
import com.fensanix.kegel.framework.delegate.LayoutItemDelegateBinding
import com.fensanix.kegel.framework.delegate.bind
import com.fensanix.kegel.framework.delegate.create
import com.fensanix.kegel.framework.util.HorizontalEdgesMarginDecorator
import com.fensanix.kegel.framework.util.HorizontalMarginDecorator
import com.fensanix.kegel.stretching.main.presentation.model.MainStretchingUI
import com.fensanix.kegel.stretching.main.presentation.model.StretchingMainExerciseUI

fun getMainStretchingExercisesAdapter(): BindItemBindingDelegate<MainStretchingUI.Exercises, ItemStretchingMainExercisesBinding> =
  LayoutItemDelegateBinding(MainStretchingUI.Exercises::class.java, ItemStretchingMainExercisesBinding::inflate)
    .create {
      // This setup is kept out of bind because each addItemDecoration call adds another
      // decoration, so repeating it on every bind would stack the margins.
      binding.horizontalCategoryRV.run {
        adapter = DelegatesAdapter(getMainStretchingExerciseAdapter())
        // Both margins go through toDp with the root view's context, so 12 and 4 are given in dp,
        // not pixels.
        addItemDecoration(
          HorizontalEdgesMarginDecorator(
            margin = binding.root.context.toDp(12)
          )
        )
        addItemDecoration(
          HorizontalMarginDecorator(
            margin = binding.root.context.toDp(4)
          )
        )
      }
    }
    .bind { item ->
      binding.horizontalCategoryRV.submitListToAdapter(item.exercises)
    }

fun getMainStretchingExerciseAdapter(): BindItemBindingDelegate<StretchingMainExerciseUI, ItemStretchingMainExerciseBinding> =
  LayoutItemDelegateBinding(StretchingMainExerciseUI::class.java, ItemStretchingMainExerciseBinding::inflate)
    .bind { item ->
      with(binding) {
        // Only onResourceReady is passed, so the shimmer stops and its container is hidden only
        // when the image actually loads.
        exerciseImage.loadUrlWithCallbacks(
          url = item.imageUrl,
          onResourceReady = {
            exerciseShimmerLayout.stopShimmer()
            exerciseShimmerContainer.visibility = View.GONE
          }
        )
        // durationSec is filled into the format string argument, for example 30 for a
        // thirty-second exercise.
        exerciseDuration.text = getString(R.string.stretching_duration_sec_arg, item.durationSec)
        exerciseTitle.text = item.name
      }
    }
