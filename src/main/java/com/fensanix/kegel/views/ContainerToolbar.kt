/*
 * Hosts a toolbar layout and reads its XML attributes once at construction. These attributes set
 * which side containers show and the tint of the back icon. The three views are then exposed for
 * callers to fill or style.
 */
package com.fensanix.kegel.views

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.isVisible
import com.fensanix.kegel.R
import com.fensanix.kegel.base.binding.inflateViewBinding
import com.fensanix.kegel.databinding.LayoutToolbarContainerBinding

open class ContainerToolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private val binding: LayoutToolbarContainerBinding by inflateViewBinding(LayoutToolbarContainerBinding::class.java)

    /**
     * binding is declared above init, so it is ready here. The accessors below have no backing
     * field, so init can use them.
     */
    init {
        setBackgroundColor(Color.TRANSPARENT)
        elevation = 0f
        // Defaults apply when an attribute is unset: the left container shows, the right one is
        // hidden, and the tint is slate grey. recycle comes last because the array cannot be read
        // after it.
        val array = context.obtainStyledAttributes(attrs, R.styleable.ContainerToolbar, 0, 0)
        leftContainer.isVisible = array.getBoolean(R.styleable.ContainerToolbar_ctLeftContainerVisibility, true)
        rightContainer.isVisible = array.getBoolean(R.styleable.ContainerToolbar_ctRightContainerVisibility, false)
        backButton.setColorFilter(
            array.getColor(
                R.styleable.ContainerToolbar_colorBackIcon,
                context.getColor(R.color.slate_grey)
            )
        )
        array.recycle()
    }

    val leftContainer: FrameLayout
        get() = binding.leftMenuContainer

    val rightContainer: FrameLayout
        get() = binding.rightMenuContainer

    val backButton: AppCompatImageView
        get() = binding.backButton
}
