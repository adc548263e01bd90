/*
 * Works like a loading button built on a view-binding layout: a background button, a text label
 * and a progress indicator. Unlike the login variant, loading hides only the text and shows the
 * indicator, while the background button stays visible but unclickable. Click listener and enabled
 * state are routed to the bound child views.
 */
package com.fensanix.kegel.views.button

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import com.fensanix.kegel.base.binding.inflateViewBinding
import com.fensanix.kegel.databinding.ButtonProgressBinding

class ProgressButton @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyle: Int = 0
) : RelativeLayout(context, attr, defStyle) {

    /**
     * The binding is created through the `inflateViewBinding` delegate. Because `init` reads it,
     * inflation happens during construction.
     */
    private val binding by inflateViewBinding(ButtonProgressBinding::class.java)

    init {
        // Starts with the text shown and the indicator hidden.
        setLoading(false)
        performClick()
    }

    fun setLoading(isLoading: Boolean) {
        // Clicking is turned off on both the background button and this container while loading.
        binding.backgroundButton.isClickable = !isLoading
        isClickable = !isLoading
        if (isLoading) {
            binding.buttonText.visibility = View.GONE
            binding.progressIndicator.visibility = View.VISIBLE
        } else {
            binding.buttonText.visibility = View.VISIBLE
            binding.progressIndicator.visibility = View.GONE
        }
    }

    fun setText(text: String?) {
        binding.buttonText.text = text
    }

    override fun setOnClickListener(listener: OnClickListener?) {
        // Taps are handled by the background button, not by this layout.
        binding.backgroundButton.setOnClickListener(listener)
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // Both children get the state, so the text and the background can each show disabled
        // styling.
        binding.buttonText.isEnabled = enabled
        binding.backgroundButton.isEnabled = enabled
    }
}
