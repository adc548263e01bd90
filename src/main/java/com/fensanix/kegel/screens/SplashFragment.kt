/*
 * Stretches the splash screen to the screen edges. The fragment collects system bar insets from
 * the injected subscriber while its view is started, and moves its own layout margins outward by
 * the bar heights.
 */
package com.fensanix.kegel.screens

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.fensanix.kegel.base.BaseFragment
import com.fensanix.kegel.base.insets.InsetsSubscriber
import com.fensanix.kegel.databinding.FragmentSplashBinding
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

class SplashFragment : BaseFragment<FragmentSplashBinding>(FragmentSplashBinding::class.java) {

    private val insetsSubscriber: InsetsSubscriber by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val lifecycleOwner = viewLifecycleOwner
        lifecycleOwner.lifecycleScope.launch {
            // flowWithLifecycle stops collecting below STARTED and resumes on return, so each
            // inset value re-applies the margins.
            insetsSubscriber.insets
                .flowWithLifecycle(lifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect { insets ->
                    // Negative margins stretch the splash under the system bars
                    view.updateLayoutParams<FrameLayout.LayoutParams> {
                        // For example, a 24px status bar gives topMargin -24. The parent must
                        // supply FrameLayout.LayoutParams for this cast.
                        topMargin = -insets.statusBar.height
                        bottomMargin = -insets.navigationBar.height
                    }
                }
        }
    }
}
