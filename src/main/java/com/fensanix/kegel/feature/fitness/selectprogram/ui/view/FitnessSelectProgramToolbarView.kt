/*
 * Toolbar view that inflates its layout into itself and exposes the cancel and done buttons to
 * callers. Once the buttons have been measured, it sets the title's end margin to the cancel width
 * minus the done width. That offset balances the unequal button sizes around the title.
 */
package com.fensanix.kegel.feature.fitness.selectprogram.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import com.fensanix.kegel.databinding.ViewFitnessSelectProgramToolbarBinding

class FitnessSelectProgramToolbarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Passing true attaches the inflated views directly as children of this ConstraintLayout.
     */
    private val binding = ViewFitnessSelectProgramToolbarBinding.inflate(
        LayoutInflater.from(context),
        this,
        true,
    )

    init {
        // During init the view has normally not been laid out, so button widths would be zero; the
        // else branch waits for the first layout.
        if (isLaidOut && !isLayoutRequested) {
            binding.title.updateLayoutParams<ConstraintLayout.LayoutParams> {
                // For example, cancel 120px and done 80px give marginEnd 40; a wider done button
                // gives a negative margin.
                marginEnd = binding.cancelButton.width - binding.doneButton.width
            }
        } else {
            addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int,
                ) {
                    // Removing itself first makes the adjustment run once; otherwise the layout
                    // request from updateLayoutParams would fire this listener again.
                    v.removeOnLayoutChangeListener(this)
                    binding.title.updateLayoutParams<ConstraintLayout.LayoutParams> {
                        marginEnd = binding.cancelButton.width - binding.doneButton.width
                    }
                }
            })
        }
    }

    /**
     * Returned as a plain View so callers can attach click listeners.
     */
    val cancelButton: View
        get() = binding.cancelButton

    val doneButton: View
        get() = binding.doneButton
}
