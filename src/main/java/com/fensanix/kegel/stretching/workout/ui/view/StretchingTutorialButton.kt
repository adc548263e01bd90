/*
 * Sets a tutorial button's visibility and title from TutorialState. Init hides it at once and
 * Invisible fades it out. Titled states fade the button in, or, if it is already visible, fade it
 * out and back in with the new title. The button is disabled from the start of a fade-out until a
 * fade-in has finished.
 */
package com.fensanix.kegel.stretching.workout.ui.view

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

class StretchingTutorialButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FixedWidthButton(context, attrs, defStyleAttr) {

    fun updateState(state: TutorialState) {
        when (state) {
            TutorialState.Init -> hide()

            is TutorialState.Skip,
            is TutorialState.Show,
            is TutorialState.Rest -> {
                // A visible button swaps its title by fading out and in again, while a hidden one
                // only needs to fade in.
                if (this.isVisible) {
                    switchWithAnimation(state.titleId)
                } else {
                    showWithAnimation(state.titleId)
                }
            }

            TutorialState.Invisible -> hideWithAnimation()

            TutorialState.NoChanges -> Unit
        }
    }

    /**
     * Disabling first blocks taps during the 500 ms fade. hide and onComplete run only after the
     * fade ends, which lets switchWithAnimation chain the fade-in.
     */
    private fun hideWithAnimation(onComplete: (() -> Unit)? = null) {
        isEnabled = false
        fadeOutAnimation(
            500L,
            doOnComplete = {
                hide()
                onComplete?.invoke()
            }
        )
    }

    /**
     * The width reset, the title and show are applied as the fade starts, so the new text fades in
     * with the button.
     */
    private fun showWithAnimation(@StringRes stringId: Int) {
        fadeInAnimation(
            500L,
            doOnStart = {
                resetFixedWidth()
                setTextId(stringId)
                show()
            },
            doOnComplete = { isEnabled = true }
        )
    }

    private fun switchWithAnimation(@StringRes stringId: Int) {
        hideWithAnimation { showWithAnimation(stringId) }
    }

    /**
     * Casts to TutorialStateTitled, so it is read only in the Skip, Show and Rest branch. Any
     * other state would throw ClassCastException.
     */
    private val TutorialState.titleId
        get() = (this as TutorialState.TutorialStateTitled).titleId
}
