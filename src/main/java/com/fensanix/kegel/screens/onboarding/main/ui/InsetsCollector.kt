/*
 * Moves the onboarding views clear of the status and navigation bars each time new insets are
 * emitted.
 */
package com.fensanix.kegel.screens.onboarding.main.ui

import android.view.ViewGroup

import com.fensanix.kegel.base.insets.model.Insets
import com.fensanix.kegel.databinding.FragmentOnboardingMainBinding

import kotlinx.coroutines.flow.FlowCollector

class InsetsCollector<T>(
    private val binding: FragmentOnboardingMainBinding,
    private val fragment: OnboardingMainFragment
): FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The emitted value must be an Insets, or this cast fails.
        val statusBarHeight = (value as Insets).statusBar.height
        val navBarHeight = value.navigationBar.height
        val signInButtonParams = binding.signInButton.layoutParams as ViewGroup.MarginLayoutParams
        // Uses the fragment's base margin, not the current one, so repeated emissions don't stack:
        // a base of 16 plus a 24 px bar gives 40 every time.
        signInButtonParams.topMargin = fragment.signInButtonMargin + statusBarHeight
        // Reassigning the params makes the view apply the changed margin.
        binding.signInButton.layoutParams = signInButtonParams
        val descriptionParams = binding.descriptionContainer.layoutParams as ViewGroup.MarginLayoutParams
        descriptionParams.bottomMargin = navBarHeight
        binding.descriptionContainer.layoutParams = descriptionParams
        // The three overlay views keep their side padding and take the bar heights as top and
        // bottom padding.
        binding.noWiFiView.setPadding(
            binding.noWiFiView.paddingLeft,
            statusBarHeight,
            binding.noWiFiView.paddingRight,
            navBarHeight
        )
        binding.signInFailedView.root.setPadding(
            binding.signInFailedView.root.paddingLeft,
            statusBarHeight,
            binding.signInFailedView.root.paddingRight,
            navBarHeight
        )
        binding.noSubscriptionsView.root.setPadding(
            binding.noSubscriptionsView.root.paddingLeft,
            statusBarHeight,
            binding.noSubscriptionsView.root.paddingRight,
            navBarHeight
        )
    }
}
