/*
 * Animates a workout title change and fades a tutorial status label in step with it. Each view
 * keeps at most one stored animator, and a new animation cancels the one before it. The two
 * callbacks given to setTextWithAnimation call the hide and show helpers, and only one of them
 * acts for a given isTutorial. release cancels both animators and clears them.
 */
package com.fensanix.kegel.feature.fitness.workout.ui.controller

import android.view.ViewPropertyAnimator
import android.widget.TextView
import com.fensanix.kegel.extensions.fadeInAnimation
import com.fensanix.kegel.extensions.fadeOutAnimation
import com.fensanix.kegel.extensions.hide
import com.fensanix.kegel.extensions.setTextWithAnimation
import com.fensanix.kegel.extensions.show

class FitnessWorkoutViewAnimationController {
	private var exerciseNameAnimator: ViewPropertyAnimator? = null
	private var tutorialAnimator: ViewPropertyAnimator? = null

	fun updateTitle(
		exerciseTitleTV: TextView,
		tutorialStatusTV: TextView,
		text: String,
		isTutorial: Boolean
	) {
		exerciseNameAnimator?.cancel()
		exerciseNameAnimator = exerciseTitleTV.setTextWithAnimation(
			text,
			500L,
			{
				hideTutorialIfNeeded(tutorialStatusTV, isTutorial)
			},
			{
				showTutorialIfNeeded(tutorialStatusTV, isTutorial)
			}
		)
	}

	private fun hideTutorialIfNeeded(
		tutorialStatusTV: TextView,
		isTutorial: Boolean
	) {
		// A tutorial title leaves the label alone here. Other titles fade it out and hide it when
		// the fade completes.
		if (isTutorial) return

		tutorialAnimator?.cancel()
		tutorialAnimator =
			tutorialStatusTV.fadeOutAnimation(500L, doOnComplete = {
				it.hide()
			})
	}

	private fun showTutorialIfNeeded(
		tutorialStatusTV: TextView,
		isTutorial: Boolean
	) {
		// The label is shown when the fade-in starts, so the fade is visible.
		if (!isTutorial) return

		tutorialAnimator?.cancel()
		tutorialAnimator =
			tutorialStatusTV.fadeInAnimation(500L, doOnStart = {
				it.show()
			})
	}

	fun release() {
		exerciseNameAnimator?.cancel()
		tutorialAnimator?.cancel()
		exerciseNameAnimator = null
		tutorialAnimator = null
	}
}
