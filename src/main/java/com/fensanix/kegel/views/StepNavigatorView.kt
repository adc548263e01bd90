/*
 * Compound view that shows left, center and right image buttons from its inflated layout. It sends
 * clicks on all three to one StepNavigatorActionListener. The side buttons can be hidden.
 */
package com.fensanix.kegel.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageButton
import com.fensanix.kegel.base.binding.inflateViewBinding
import com.fensanix.kegel.databinding.LayoutStepNavigatorBinding

class StepNavigatorView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding: LayoutStepNavigatorBinding by inflateViewBinding()

    // Reading the binding here makes the delegate run while the view is being built, so these
    // button references never change afterwards.
    val leftButton: AppCompatImageButton = binding.leftBtn
    val rightButton: AppCompatImageButton = binding.rightBtn
    val centerButton: AppCompatImageButton = binding.centerBtn

    // Each call replaces the previous click listeners, so only the last listener set gets the
    // clicks.
    fun setActionListener(listener: StepNavigatorActionListener) {
        leftButton.setOnClickListener {
            listener.onLeftButtonClick()
        }
        centerButton.setOnClickListener {
            listener.onCenterButtonClick()
        }
        rightButton.setOnClickListener {
            listener.onRightButtonClick()
        }
    }

    fun hideLeftButton() {
        // GONE takes the button out of the layout, so it also gives up its space.
        leftButton.visibility = View.GONE
    }

    fun hideRightButton() {
        rightButton.visibility = View.GONE
    }
}
