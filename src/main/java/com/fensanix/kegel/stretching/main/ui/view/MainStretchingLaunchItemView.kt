/*
 * Compound row view that inflates its layout into itself and, once at construction, fills its
 * label and icon from the MainStretchingLaunchItemView styleable attributes.
 */
package com.fensanix.kegel.stretching.main.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.fensanix.kegel.R
import com.fensanix.kegel.databinding.ViewStretchingMainLaunchItemBinding

class MainStretchingLaunchItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = ViewStretchingMainLaunchItemBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Exposes the label view so callers can change its text after inflation.
     */
    val name: TextView
        get() = binding.text

    init {
        val array = context.theme.obtainStyledAttributes(
            attrs, R.styleable.MainStretchingLaunchItemView, 0, 0,
        )
        try {
            // An attribute left unset reads as null, giving an empty label or no icon.
            binding.text.text = array.getString(R.styleable.MainStretchingLaunchItemView_name)
            binding.icon.setImageDrawable(array.getDrawable(R.styleable.MainStretchingLaunchItemView_iconRes))
        } finally {
            // Recycling in finally returns the TypedArray even if a read throws.
            array.recycle()
        }
    }
}
