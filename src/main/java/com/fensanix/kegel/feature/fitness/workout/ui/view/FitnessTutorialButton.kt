/*
 * Shows, hides or retitles a tutorial button in response to TutorialState. Init hides it at once
 * and Invisible fades it out. Show, Skip and Rest fade it in with the state's title, or, if it is
 * already visible, fade it out and then back in with the new title. The button is disabled while
 * fading out and is enabled again only when a fade-in completes.
 */
package com.fensanix.kegel.feature.fitness.workout.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import com.fensanix.kegel.extensions.fadeInAnimation
import com.fensanix.kegel.extensions.fadeOutAnimation
import com.fensanix.kegel.extensions.hide
import com.fensanix.kegel.extensions.setTextId
import com.fensanix.kegel.extensions.show
import com.fensanix.kegel.stretching.workout.presentation.model.TutorialState
import com.fensanix.kegel.views.button.FixedWidthButton

class FitnessTutorialButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FixedWidthButton(context, attrs, defStyleAttr) {

    fun updateState(state: TutorialState) {
        when (state) {
            is TutorialState.NoChanges -> Unit
            is TutorialState.Invisible -> hideWithAnimation()
            is TutorialState.Init -> hide()
            is TutorialState.Skip,
            is TutorialState.Rest,
            is TutorialState.Show -> {
                // A visible button takes the cross-fade path, so the title never changes while it
                // can be seen.
                if (isVisible) {
                    switchWithAnimation(state.titleId)
                } else {
                    showWithAnimation(state.titleId)
                }
            }
        }
    }

    private fun hideWithAnimation(onComplete: (() -> Unit)? = null) {
        // Disabling at the start ignores taps during the fade-out; only showWithAnimation's
        // completion enables the button again.
        isEnabled = false
        fadeOutAnimation(
            500L,
            doOnComplete = {
                hide()
                onComplete?.invoke()
            }
        )
    }

    private fun showWithAnimation(@StringRes titleId: Int) {
        fadeInAnimation(
            500L,
            doOnStart = {
                resetFixedWidth()
                setTextId(titleId)
                show()
            },
            doOnComplete = {
                isEnabled = true
            }
        )
    }

    /**
     * showWithAnimation runs in the fade-out's completion callback, after hide(), so the two fades
     * run one after the other.
     */
    private fun switchWithAnimation(@StringRes titleId: Int) = hideWithAnimation { showWithAnimation(titleId) }
}
