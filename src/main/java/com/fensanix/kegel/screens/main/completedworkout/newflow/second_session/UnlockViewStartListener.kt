/*
 * Prepares the unlock block when an animation starts by shrinking it to one pixel tall, showing it
 * and setting half opacity. The end, cancel and repeat callbacks do nothing.
 */
package com.fensanix.kegel.screens.main.completedworkout.newflow.second_session

import android.animation.Animator
import android.view.View
import com.fensanix.kegel.databinding.FragmentCompleteSecondSessionBinding

class UnlockViewStartListener(val binding: FragmentCompleteSecondSessionBinding): Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
        binding.completeSecondSessionUnlockInclude.root.apply {
            // Reassigning layoutParams, rather than only changing height, makes the view request
            // layout so the one-pixel height takes effect.
            layoutParams = layoutParams.apply { height = 1 }
            visibility = View.VISIBLE
            alpha = 0.5f
        }
    }

    /**
     * Whatever state the animation last set stays on the view after it ends or is cancelled.
     */
    override fun onAnimationEnd(animation: Animator) {}
    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationRepeat(animation: Animator) {}
}
