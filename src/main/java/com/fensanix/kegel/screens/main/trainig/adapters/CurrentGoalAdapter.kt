/*
 * Defines the list-item delegate for the current goal row. The row shows one of two nested cards:
 * a progress card while the goal is not achieved, and an achieved card once it is. bind picks
 * setupProgress or setupAchieved. Each of these first calls updateCurrentGoalVisibility, so
 * exactly one card is visible, and then fills that card from the CurrentGoalState.
 */
package com.fensanix.kegel.screens.main.trainig.adapters

import android.view.View
import com.fensanix.kegel.R
import com.fensanix.kegel.databinding.ItemCurrentGoalBinding
import com.fensanix.kegel.extensions.loadDrawable
import com.fensanix.kegel.framework.delegate.BindItemBindingDelegate
import com.fensanix.kegel.framework.delegate.LayoutItemDelegateBinding
import com.fensanix.kegel.framework.delegate.bind
import com.fensanix.kegel.framework.delegate.create
import com.fensanix.kegel.framework.util.createAnimator
import com.fensanix.kegel.screens.main.trainig.KegelInteractionEvent
import com.fensanix.kegel.screens.main.trainig.data.CurrentGoalState

fun getCurrentGoalAdapter(onClick: (KegelInteractionEvent) -> Unit): BindItemBindingDelegate<CurrentGoalState, ItemCurrentGoalBinding> =
    LayoutItemDelegateBinding(CurrentGoalState::class.java, ItemCurrentGoalBinding::inflate).create {
        // The listener is set once, when the holder is created. It reads holdItem at click time,
        // so it always acts on the item currently bound to the row.
        binding.achievedGoalView.rootAchievedGoalView.setOnClickListener {
            // Only an achieved goal opens the exercise tutorial
            (holdItem as CurrentGoalState?)?.also { state ->
                if (state.isAchieved) {
                    onClick(
                        KegelInteractionEvent.AchievedCurrentGoalEvent(state.exerciseNameId)
                    )
                }
            }
        }
    }.bind { item ->
        if (item.isAchieved) {
            setupAchieved(binding, item)
        } else if (!item.isAchieved) {
            setupProgress(binding, item)
        }
    }

private fun setupProgress(view: ItemCurrentGoalBinding, data: CurrentGoalState) {
    with(view) {
        updateCurrentGoalVisibility(this, false)

        currentGoalView.newExerciseTV.text = root.resources.getString(data.exerciseNameId)
        currentGoalView.goalExerciseIV.loadDrawable(data.exerciseImageId)
        // When isFrontClamp is true, the card shows the first-session prompt. Otherwise it shows
        // days done out of the total; for example, currentProgress 3 and maxProgress 7 give "…
        // 3/7".
        currentGoalView.statusTV.text = if (data.isFrontClamp) {
            root.resources.getString(R.string.complete_first_session)
        } else {
            root.resources.getString(R.string.vibroTraining_finnished_training_days) +
                    " ${data.currentProgress}/${data.maxProgress}"
        }

        // Progress values are scaled by 100, so the animator's integer steps move the bar
        // smoothly. For example, maxProgress 7 gives max 700. max is reassigned only when it
        // changes.
        val newMaxValue = data.maxProgress * 100
        if (currentGoalView.progressBar.max != newMaxValue) {
            currentGoalView.progressBar.max = newMaxValue
        }

        val newProgressValue = data.currentProgress * 100
        // The bar is updated only when its target value differs from what it already shows. This
        // keeps a rebind with unchanged data from restarting the animation.
        if (currentGoalView.progressBar.progress != newProgressValue) {
            if (data.isNeedAnimateProgress) {
                // The animation starts from the old value and animates only the difference. For
                // example, oldProgress 2 and currentProgress 3 start the bar at 200, and the
                // callback sets it to 200 plus each animated value, up to 300.
                currentGoalView.progressBar.progress = data.oldProgress * 100
                if (data.currentProgress != 0) {
                    val animationDuration = if (data.isNeedAnimateProgress) 1500L else 0L
                    createAnimator(
                        (data.currentProgress * 100f) - (data.oldProgress * 100f),
                        animDuration = animationDuration,
                    ) { progress ->
                        currentGoalView.progressBar.progress =
                            (data.oldProgress * 100) + progress.toInt()
                    }
                }
            } else {
                // Without animation, the bar jumps straight to the new value.
                currentGoalView.progressBar.progress = newProgressValue
            }
        }
    }
}

private fun setupAchieved(
    view: ItemCurrentGoalBinding,
    data: CurrentGoalState
) {
    with(view) {
        updateCurrentGoalVisibility(this, true)

        achievedGoalView.titleTV.text = root.resources.getString(data.exerciseNameId)
        // The image view becomes visible only inside the callback passed to loadDrawable.
        achievedGoalView.currentExerciseIV.loadDrawable(data.exerciseImageId) {
            achievedGoalView.currentExerciseIV.visibility = View.VISIBLE
        }
        // isFrontClamp chooses between the "starting now" and "starting tomorrow" text.
        achievedGoalView.startingTimeTV.text = root.resources.getString(
            if (data.isFrontClamp) R.string.vibroTraining_starting_now else R.string.vibroTraining_starting_tomorrow
        )
    }
}

/**
 * The two cards always get opposite visibility. GONE also removes the hidden card from the layout,
 * so it takes up no space.
 */
private fun updateCurrentGoalVisibility(view: ItemCurrentGoalBinding, isAchieved: Boolean) {
    view.currentGoalView.rootItemMyWorkoutCurrentGoal.visibility =
        if (isAchieved) View.GONE else View.VISIBLE
    view.achievedGoalView.rootAchievedGoalView.visibility =
        if (isAchieved) View.VISIBLE else View.GONE
}
