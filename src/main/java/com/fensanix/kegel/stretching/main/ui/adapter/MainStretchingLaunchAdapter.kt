/*
 * Builds the list-item delegate for the MainStretchingUI.Launch row. The create block wires the
 * change-level button, the start button and the start button's loading-end callback to
 * MainStretchingInteraction events, and every event goes to the single caller-supplied callback.
 * The bind block runs for each item and copies the program name, duration, level, equipment and
 * button state into the views.
 */
package com.fensanix.kegel.stretching.main.ui.adapter

import com.fensanix.kegel.R
import com.fensanix.kegel.databinding.ItemStretchingMainLaunchBinding
import com.fensanix.kegel.extensions.getString
import com.fensanix.kegel.framework.delegate.BindItemBindingDelegate
import com.fensanix.kegel.framework.delegate.LayoutItemDelegateBinding
import com.fensanix.kegel.framework.delegate.bind
import com.fensanix.kegel.framework.delegate.create
import com.fensanix.kegel.stretching.main.presentation.model.LaunchState
import com.fensanix.kegel.stretching.main.presentation.model.MainStretchingInteraction
import com.fensanix.kegel.stretching.main.presentation.model.MainStretchingUI

fun getMainStretchingLaunchAdapter(onItemInteraction: (interaction: MainStretchingInteraction) -> Unit): BindItemBindingDelegate<MainStretchingUI.Launch, ItemStretchingMainLaunchBinding> =
    bind<MainStretchingUI.Launch, ItemStretchingMainLaunchBinding>(
        create(LayoutItemDelegateBinding(
            type = MainStretchingUI.Launch::class.java,
            inflate = ItemStretchingMainLaunchBinding::inflate
        )) {
            binding.changeButton.setOnClickListener {
                holdItem?.let {
                    onItemInteraction.invoke(MainStretchingInteraction.LaunchChangeLevel)
                }
            }

            binding.startButton.setOnClickListener {
                holdItem?.let {
                    onItemInteraction.invoke(MainStretchingInteraction.LaunchStartStretching)
                }
            }
            // Unlike the two click listeners, this callback does not check holdItem, so
            // OnLoadingAnimationEnd reaches the caller whenever the start button invokes it.
            binding.startButton.endLoadingCallback = {
                onItemInteraction.invoke(MainStretchingInteraction.OnLoadingAnimationEnd)
            }
        }
    ) { item ->
        with(binding) {
            currentProgramName.text = item.programName
            // durationMin fills the format argument of stretching_duration_min_arg rather than
            // being shown as a bare number.
            durationItem.name.text = getString(R.string.stretching_duration_min_arg, item.durationMin)
            // The level supplies its own string resource id, so the text shown depends on which
            // resource that level maps to.
            levelItem.name.text = getString(item.level.resourceId)
            equipItem.name.text = item.equip

            // The is-check smart-casts btnState so its progress can be read. Only the PROGRESS
            // state calls startProgress. Every other state calls setInitialState, so one of the
            // two calls runs on each bind.
            if (item.btnState is LaunchState.PROGRESS) {
                startButton.startProgress(item.btnState.progress)
            } else {
                startButton.setInitialState()
            }
        }
    }
