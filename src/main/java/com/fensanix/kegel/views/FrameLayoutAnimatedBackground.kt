/*
 * A background layer in the black_50 color that starts fully transparent and fades in or out over
 * 200 ms through toggleWithAnimation. Each call starts a new alpha animation from the current
 * alpha.
 */
package com.fensanix.kegel.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.fensanix.kegel.R

class FrameLayoutAnimatedBackground @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {
    companion object {
        /**
         * Created once per process, so every instance that has no id of its own ends up with this
         * same id.
         */
        private val layoutId = generateViewId()
    }

    init {
        setBackgroundResource(R.color.black_50)
        alpha = 0f
        initIdIfNeeded()
    }

    private fun initIdIfNeeded() {
        if (id == View.NO_ID) {
            id = layoutId
        }
    }

    fun toggleWithAnimation(isVisible: Boolean) {
        val alphaValue = if (isVisible) 1f else 0f

        this.animate()
            .alpha(alphaValue)
            .setDuration(ANIM_DURATION_MS)
            .start()
    }
}

private const val ANIM_DURATION_MS = 200L
