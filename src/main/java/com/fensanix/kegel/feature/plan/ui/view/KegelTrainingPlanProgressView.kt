/*
 * Custom ConstraintLayout that inflates its binding and shows three session markers, each switched
 * between a completed and a default image by updateViewState. The list order of the markers
 * decides which of them count as completed.
 */
package com.fensanix.kegel.feature.plan.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.fensanix.kegel.base.binding.inflateViewBinding
import com.fensanix.kegel.databinding.ViewPlanKegelTrainingProgressBinding
import com.fensanix.kegel.feature.plan.ui.view.model.KegelTrainingPlanProgressViewState

internal class KegelTrainingPlanProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: ViewPlanKegelTrainingProgressBinding by inflateViewBinding(
        ViewPlanKegelTrainingProgressBinding::class.java
    )
    /**
     * Built on first use, after the binding exists; NONE skips locking, so it assumes
     * single-threaded access.
     */
    private val sessionViews by lazy(LazyThreadSafetyMode.NONE) {
        listOf(
            binding.kegelTrainingProgressFirstCompleted,
            binding.kegelTrainingProgressSecondCompleted,
            binding.kegelTrainingProgressThirdCompleted,
        )
    }

    fun updateViewState(state: KegelTrainingPlanProgressViewState) = with(state) {
        sessionViews.forEachIndexed { index, view ->
            view.setImageResource(
                when {
                    // Indices below the count show completed: with 2, the first two are completed
                    // and the third default; 0 leaves all default, 3 or more marks all.
                    index < completedSessionNumber -> completedRes
                    else -> defaultRes
                }
            )
        }
    }
}
