/*
 * Applies system bar insets to the checklist screen so its controls stay clear of the status and
 * navigation bars. Four views get the status bar height added straight to their layout params. The
 * sound toggle and subtitles are also placed by the root's motion states. For those two, one
 * margin each is computed from their current params and written into the start, middle and end
 * constraint sets.
 */
package com.fensanix.kegel.screens.storyexercisechecklist

import android.view.ViewGroup
import com.fensanix.kegel.R
import com.fensanix.kegel.base.insets.model.Insets
import com.fensanix.kegel.databinding.FragmentStoryExerciseChecklistBinding
import androidx.constraintlayout.widget.ConstraintSet
import kotlinx.coroutines.flow.FlowCollector

class StoryExerciseChecklistInsetsFlowCollector(
    private val binding: FragmentStoryExerciseChecklistBinding,
) :
    FlowCollector<Insets> {
    override suspend fun emit(value: Insets) {
        val statusTopMargin = value.statusBar.height
        val navigationBottomMargin =
            value.navigationBar.height
        // The params are assigned back to the view, which requests a new layout so the changed
        // margin is applied.
        binding.checklistStoryExerciseProgressView.apply {
            layoutParams =
                (layoutParams as ViewGroup.MarginLayoutParams).apply {
                    // Adds to the margin already set, so the layout spacing is kept below the bar;
                    // for example, 16 plus a 24 pixel bar gives 40.
                    topMargin += statusTopMargin
                }
        }
        binding.checklistStoryExerciseToggleSoundIV.apply {
            layoutParams =
                (layoutParams as ViewGroup.MarginLayoutParams).apply {
                    topMargin += statusTopMargin
                }
        }
        binding.skipExerciseTV.apply {
            layoutParams =
                (layoutParams as ViewGroup.MarginLayoutParams).apply {
                    topMargin += statusTopMargin
                }
        }
        binding.closeExerciseIV.apply {
            layoutParams =
                (layoutParams as ViewGroup.MarginLayoutParams).apply {
                    topMargin += statusTopMargin
                }
        }
        // Uses the view's own top margin plus the status bar height, or only the bar height if its
        // params carry no margins.
        val exerciseToggleSoundNewTopMargin =
            (binding.exerciseToggleSoundIV.layoutParams as? ViewGroup.MarginLayoutParams)
                ?.let { layoutParams ->
                    layoutParams.topMargin + statusTopMargin
                } ?: run {
                statusTopMargin
            }
        // Adds the navigation bar height to the subtitles' bottom margin in the same way, so they
        // sit above the bar.
        val checklistStoryExerciseSubtitlesTvNewBottomMargin =
            (binding.checklistStoryExerciseSubtitlesTv.layoutParams as? ViewGroup.MarginLayoutParams)
                ?.let { layoutParams ->
                    layoutParams.bottomMargin + navigationBottomMargin
                } ?: run {
                navigationBottomMargin
            }
        // Motion layout states keep their own constraints, so each one gets the inset margins
        listOf(R.id.start, R.id.middle, R.id.end).forEach { stateId ->
            val constraintSet = ConstraintSet()
            // Cloning the state's own set keeps all its other constraints and changes only the two
            // margins.
            constraintSet.clone(binding.root.getConstraintSet(stateId))
            constraintSet.setMargin(
                R.id.exerciseToggleSoundIV,
                ConstraintSet.TOP,
                exerciseToggleSoundNewTopMargin,
            )
            constraintSet.setMargin(
                R.id.checklistStoryExerciseSubtitlesTv,
                ConstraintSet.BOTTOM,
                checklistStoryExerciseSubtitlesTvNewBottomMargin,
            )
            // Replaces the stored state with the edited copy, so the margins hold when the layout
            // moves between states.
            binding.root.updateState(stateId, constraintSet)
        }
    }
}
