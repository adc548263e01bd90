/*
 * Builds a list delegate that inflates the doctor meditation card for MeditationUI.Doctor items
 * and turns taps on its close and learn-more buttons into MeditationMainInteraction events for the
 * caller's callback. The listeners are attached once in create, when the holder is built, and the
 * empty bind block leaves the view unchanged on each rebind.
 */
package com.fensanix.kegel.feature.meditations.main.ui.adapter

import com.fensanix.kegel.databinding.ItemMainMeditationDoctorBinding
import com.fensanix.kegel.feature.meditations.main.presentation.model.MeditationMainInteraction
import com.fensanix.kegel.feature.meditations.main.presentation.model.MeditationUI
import com.fensanix.kegel.framework.delegate.BindItemBindingDelegate
import com.fensanix.kegel.framework.delegate.LayoutItemDelegateBinding
import com.fensanix.kegel.framework.delegate.bind
import com.fensanix.kegel.framework.delegate.create

/**
 * onItemClick receives HowItWorksClose or HowItWorksLearnMore, and neither event carries data from
 * the bound item.
 */
fun getMainMeditationDoctorAdapter(
    onItemClick: (MeditationMainInteraction) -> Unit,
): BindItemBindingDelegate<MeditationUI.Doctor, ItemMainMeditationDoctorBinding> =
    LayoutItemDelegateBinding(MeditationUI.Doctor::class.java, ItemMainMeditationDoctorBinding::inflate)
        .create {
            with(binding) {
                // Clicks are ignored while no item is bound to the holder
                closeButton.setOnClickListener {
                    // The holder's current item is read when the tap happens, so the listener
                    // keeps working for whatever item is bound to the holder later.
                    val item = this@create.holdItem
                    if (item != null) {
                        item as MeditationUI.Doctor
                        onItemClick(MeditationMainInteraction.HowItWorksClose)
                    }
                }
                learnMoreButton.setOnClickListener {
                    val item = this@create.holdItem
                    if (item != null) {
                        item as MeditationUI.Doctor
                        onItemClick(MeditationMainInteraction.HowItWorksLearnMore)
                    }
                }
            }
        }
        .bind { }
