/*
 * Wraps an inflated layout holding a material button and a progress bar, and lets callers treat it
 * as one login button. `setLoading` swaps which of the two is visible and turns off clicking on
 * both the container and the inner button. Text, text color, icon, click listener and enabled
 * state are forwarded to the inner button. The background is set on the layout's own root element
 * rather than on this container.
 */
package com.fensanix.kegel.views.button

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.annotation.ColorRes
import com.fensanix.kegel.R
import com.google.android.material.button.MaterialButton

class LoginWithButton @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyle: Int = 0
) : RelativeLayout(context, attr, defStyle) {

    private val loginWithBtn: MaterialButton
    private val rootView: RelativeLayout
    private val progressBar: ProgressBar

    init {
        // With `attachToRoot` set to true, the layout's views are added under this container and
        // the call returns the container itself, so the lookups below search its children.
        val rootView = LayoutInflater.from(context).inflate(R.layout.button_icon_progress, this, true)
        progressBar = rootView.findViewById(R.id.loginWithprogressIndicator)
        loginWithBtn = rootView.findViewById(R.id.loginWithBtn)
        // Qualified with `this` because the local `rootView` above shadows the field.
        this.rootView = rootView.findViewById(R.id.loginWithRoot)
        // Starts in the non-loading state: button shown, progress bar hidden.
        setLoading(false)
        performClick()
    }

    fun setLoading(isLoading: Boolean) {
        // Both levels are made unclickable while loading, so neither the hidden button nor the
        // container reacts to taps.
        loginWithBtn.isClickable = !isLoading
        isClickable = !isLoading
        if (isLoading) {
            loginWithBtn.visibility = View.GONE
            progressBar.visibility = View.VISIBLE
        } else {
            loginWithBtn.visibility = View.VISIBLE
            progressBar.visibility = View.GONE
        }
    }

    fun setText(text: String?) {
        loginWithBtn.text = text
    }

    fun setTextColor(@ColorRes color: Int) {
        // Expects a color resource id, not a color value; it is resolved here through the current
        // resources.
        loginWithBtn.setTextColor(resources.getColor(color, null))
    }

    fun setIcon(drawable: Drawable) {
        loginWithBtn.icon = drawable
    }

    fun setRootBackground(drawable: Drawable) {
        rootView.background = drawable
    }

    override fun setOnClickListener(listener: OnClickListener?) {
        // The listener goes to the inner button only. Taps on the container outside the button, or
        // while the button is gone during loading, reach no listener.
        loginWithBtn.setOnClickListener(listener)
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // Enabled state is kept on both the container and the inner button, so the button's
        // disabled styling appears.
        loginWithBtn.isEnabled = enabled
    }
}
