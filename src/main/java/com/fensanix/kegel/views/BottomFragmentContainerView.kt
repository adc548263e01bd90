/*
 * A FrameLayout whose only addition is toggle, which sets visibility and bottom padding together
 * in one call.
 */
package com.fensanix.kegel.views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import com.fensanix.kegel.extensions.getSystemNavBarHeight

/**
 * Container at the bottom of the main screen, above the bottom navigation, for a fragment such as
 * the "sexology in progress" bar.
 */
class BottomFragmentContainerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Shows or hides the container. Without the bottom navigation below it, the container sits on
     * the screen's bottom edge and keeps its content clear of the system navigation bar.
     */
    fun toggle(isVisible: Boolean, isNavbarHidden: Boolean) {
        this.isVisible = isVisible
        // The bottom padding is set on every toggle, and to 0 whenever the bottom navigation is
        // shown, so a bottom padding from the layout is replaced.
        updatePadding(bottom = if (isNavbarHidden) getSystemNavBarHeight() else 0)
    }
}
