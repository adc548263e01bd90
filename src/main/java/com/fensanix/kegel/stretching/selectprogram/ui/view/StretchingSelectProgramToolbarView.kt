/*
 * Custom toolbar that inflates its layout into itself and hands the cancel and done buttons to
 * callers, for example for attaching listeners. Its only layout logic sets the title's end margin
 * to the cancel button's width minus the done button's width. That needs measured widths, so when
 * the view has not been laid out yet the calculation waits for the first layout pass.
 */
package com.fensanix.kegel.stretching.selectprogram.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.fensanix.kegel.databinding.ViewStretchingSelectProgramToolbarBinding

class StretchingSelectProgramToolbarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToParent set to true, so the layout's views become direct children of
     * this ConstraintLayout.
     */
    private val binding: ViewStretchingSelectProgramToolbarBinding =
        ViewStretchingSelectProgramToolbarBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )

    init {
        // During construction the view has normally not been laid out, so the button widths would
        // read zero; this branch defers the work to a layout pass.
        if (!isLaidOut() || isLayoutRequested()) {
            addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // Removing itself first means the margin is computed once; reassigning
                    // layoutParams below requests another layout, which would otherwise fire this
                    // listener again.
                    view.removeOnLayoutChangeListener(this)
                    val params: ConstraintLayout.LayoutParams =
                        (binding.title.layoutParams as ConstraintLayout.LayoutParams).apply {
                            // For example, a 120 px cancel button and an 80 px done button give a
                            // 40 px end margin, while a wider done button gives a negative margin.
                            marginEnd = binding.cancelButton.width - binding.doneButton.width
                        }
                    // Reassigning the params is what applies the changed margin.
                    binding.title.layoutParams = params
                }
            })
        } else {
            val params: ConstraintLayout.LayoutParams =
                (binding.title.layoutParams as ConstraintLayout.LayoutParams).apply {
                    marginEnd = binding.cancelButton.width - binding.doneButton.width
                }
            binding.title.layoutParams = params
        }
    }

    /**
     * Exposed as plain View so callers reach the button without access to the binding.
     */
    val cancelButton: View
        get() = binding.cancelButton

    val doneButton: View
        get() = binding.doneButton
}
