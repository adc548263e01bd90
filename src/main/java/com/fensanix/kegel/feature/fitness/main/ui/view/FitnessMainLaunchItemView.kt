/*
 * A compound view that inflates its own layout into itself and fills its label and icon from XML
 * attributes during construction. Callers reach the label through name.
 */
package com.fensanix.kegel.feature.fitness.main.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.getDrawableOrThrow
import androidx.core.content.res.use
import com.fensanix.kegel.R
import com.fensanix.kegel.databinding.ViewFitnessMainLaunchItemBinding

class FitnessMainLaunchItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = ViewFitnessMainLaunchItemBinding.inflate(LayoutInflater.from(context), this)

    init {
        // use recycles the TypedArray after the block. getDrawableOrThrow makes the icon attribute
        // mandatory, so a layout that omits it fails at inflation. A missing name attribute only
        // leaves the text empty.
        context.obtainStyledAttributes(attrs, R.styleable.FitnessMainLaunchItemView, 0, 0).use {
            binding.fitnessMainItemLaunchText.text =
                it.getString(R.styleable.FitnessMainLaunchItemView_fitnessLaunchName)
            binding.fitnessMainItemLaunchIcon.setImageDrawable(
                it.getDrawableOrThrow(R.styleable.FitnessMainLaunchItemView_fitnessLaunchIconRes)
            )
        }
    }

    /**
     * Returns the TextView itself, so callers can change its text or style after construction.
     */
    val name: TextView
        get() = binding.fitnessMainItemLaunchText
}
