/*
 * Applies an EdgeToEdgeConfig to a root view by collecting inset updates from InsetsSubscriber and
 * rewriting the view's top and bottom padding on each emission. handleEdgeToEdge picks the branch,
 * and subscribeInsets runs the collection in the owner's lifecycleScope. Left and right padding
 * keep their current values.
 */
package com.fensanix.kegel.base.edgetoedge

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.fensanix.kegel.base.insets.InsetsSubscriber
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class EdgeToEdgeController(
    private val insetsSubscriber: InsetsSubscriber
) {
    fun handleEdgeToEdge(
        edgeToEdgeConfig: EdgeToEdgeConfig,
        rootView: View,
        lifecycleOwner: LifecycleOwner
    ) {
        when (edgeToEdgeConfig) {
            EdgeToEdgeConfig.None -> {
                // Do nothing
            }

            is EdgeToEdgeConfig.Default -> {
                subscribeInsets(
                    edgeToEdgeConfig = edgeToEdgeConfig,
                    rootView = rootView,
                    lifecycleOwner = lifecycleOwner
                )
            }
        }
    }

    private fun subscribeInsets(
        edgeToEdgeConfig: EdgeToEdgeConfig.Default,
        rootView: View,
        lifecycleOwner: LifecycleOwner
    ) = with(rootView) {
        // Collection pauses below STARTED and resumes on restart. launchIn ties the job to
        // lifecycleScope, so it ends when the owner is destroyed.
        insetsSubscriber.insets.flowWithLifecycle(
            lifecycle = lifecycleOwner.lifecycle,
            minActiveState = Lifecycle.State.STARTED
        ).onEach { windowInsets ->
            val isImeVisible = windowInsets.ime.isVisible
            val imeHeight = windowInsets.ime.height
            val topInsets = windowInsets.statusBar.height
            val bottomInsets = windowInsets.navigationBar.height

            setPadding(
                paddingLeft,
                if (edgeToEdgeConfig.areTopInsetsApplied) topInsets else 0,
                paddingRight,
                when {
                    // For example, with the bottom and IME flags on, a visible 800 px keyboard and
                    // a 48 px nav bar, bottom padding is 800. With the keyboard hidden, it falls
                    // back to 48.
                    edgeToEdgeConfig.areBottomInsetsApplied && edgeToEdgeConfig.areImeInsetsApplied && isImeVisible -> imeHeight
                    edgeToEdgeConfig.areBottomInsetsApplied -> bottomInsets
                    else -> 0
                }
            )
        }
    }.launchIn(lifecycleOwner.lifecycleScope)
}
