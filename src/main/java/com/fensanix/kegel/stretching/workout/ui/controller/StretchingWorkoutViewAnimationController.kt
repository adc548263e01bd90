/*
 * Pairs the exercise title's text-change animation with fading the tutorial label. While the title
 * is faded out, the label fades out for non-tutorial titles. Once the title animation completes,
 * the label fades in for tutorial titles. Each animator is kept so that a new call cancels the
 * running one. release cancels both animators and drops them.
 */
package com.fensanix.kegel.stretching.workout.ui.controller

import android.view.ViewPropertyAnimator
import android.widget.TextView
import com.fensanix.kegel.extensions.fadeInAnimation
import com.fensanix.kegel.extensions.fadeOutAnimation
import com.fensanix.kegel.extensions.hide
import com.fensanix.kegel.extensions.setTextWithAnimation
import com.fensanix.kegel.extensions.show

class StretchingWorkoutViewAnimationController {

    private var exerciseNameAnimator: ViewPropertyAnimator? = null
    private var tutorialAnimator: ViewPropertyAnimator? = null

    fun updateTitle(
        exerciseTitleTV: TextView,
        tutorialStatusTV: TextView,
        text: String,
        isTutorial: Boolean
    ) {
        // Stops a running title animation, so a quick second call does not overlap the first.
        exerciseNameAnimator?.cancel()
        exerciseNameAnimator = exerciseTitleTV.setTextWithAnimation(
            text = text,
            duration = 500,
            doOnFadedOut = { hideTutorialIfNeeded(tutorialStatusTV, isTutorial) },
            doOnComplete = { showTutorialIfNeeded(tutorialStatusTV, isTutorial) },
        )
    }


    private fun hideTutorialIfNeeded(tutorialStatusTV: TextView, isTutorial: Boolean) {
        // A tutorial title leaves the label as it is here; it is shown in showTutorialIfNeeded
        // once the title finishes.
        if (isTutorial) return

        tutorialAnimator?.cancel()
        tutorialAnimator = tutorialStatusTV.fadeOutAnimation(
            duration = 500,
            doOnComplete = { tutorialStatusTV.hide() }
        )
    }


    private fun showTutorialIfNeeded(tutorialStatusTV: TextView, isTutorial: Boolean) {
        // A non-tutorial title was already faded out in hideTutorialIfNeeded, so nothing is shown.
        if (isTutorial.not()) return

        tutorialAnimator?.cancel()
        tutorialAnimator = tutorialStatusTV.fadeInAnimation(
            duration = 500,
            doOnStart = { tutorialStatusTV.show() }
        )
    }


    /**
     * Cancels both animations and clears the references so that no animator is kept after the
     * views are gone.
     */
    fun release() {
        exerciseNameAnimator?.cancel()
        tutorialAnimator?.cancel()
        exerciseNameAnimator = null
        tutorialAnimator = null
    }
}
