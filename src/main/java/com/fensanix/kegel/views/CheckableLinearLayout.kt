/*
 * Turns the MaterialCardView children of a LinearLayout into a single-choice group and reports
 * each choice through the callback given to onCheck. A one-shot layout listener preselects the
 * card at child index 1. After that, each layout or click runs updateChildrenState, which checks
 * only the card whose id matches currentButtonId and leaves that card unclickable. It also marks
 * the centralSalePercentTV text of every other card as selected. Every card must contain a view
 * with that id, or the property access on the null lookup result throws.
 */
package com.fensanix.kegel.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.children
import com.fensanix.kegel.R
import com.google.android.material.card.MaterialCardView

class CheckableLinearLayout @JvmOverloads constructor(
    context: Context,
    attrSet: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrSet, defStyle), View.OnClickListener {
    private var currentButtonId: Int = 0
    /**
     * Stays null until onCheck is called, and each invocation is skipped while it is null.
     */
    private var actionCheck: ((btnId: Int) -> Unit)? = null

    init {
        initItemsWithCentralSelected()
    }

    private fun initItemsWithCentralSelected() {
        addOnLayoutChangeListener(object : OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View?,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                // The listener removes itself, so preselection happens on the first layout only.
                v!!.removeOnLayoutChangeListener(this)
                children.forEachIndexed { index, view ->
                    if (view is MaterialCardView) {
                        view.isCheckable = true
                        view.setOnClickListener(this@CheckableLinearLayout)
                        if (index == 1 && currentButtonId == 0) {
                            view.isChecked = true
                            currentButtonId = view.id
                            // The initial choice is reported only if onCheck was registered before
                            // the first layout.
                            actionCheck?.invoke(currentButtonId)
                            view.findViewById<AppCompatTextView>(R.id.centralSalePercentTV).setTextIsSelectable(true)
                            // The chosen card's text is left unselected, which matches what
                            // updateChildrenState sets for it.
                            view.findViewById<AppCompatTextView>(R.id.centralSalePercentTV).isSelected = false
                        }
                    }
                }
            }
        })
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        updateChildrenState()
    }

    override fun onClick(view: View) {
        if (currentButtonId != view.id) {
            currentButtonId = view.id
            // The callback fires before the visual update, and only when the chosen id actually
            // changes.
            actionCheck?.invoke(currentButtonId)
            updateChildrenState()
        }
    }

    private fun updateChildrenState() {
        children.forEach {
            if (it is MaterialCardView) {
                // Checkable state and the click listener are reapplied on every update, so cards
                // added after the first layout also join the group.
                it.isCheckable = true
                it.setOnClickListener(this)

                it.isChecked = currentButtonId == it.id
                it.isClickable = currentButtonId != it.id
                // Selection is the inverse of the checked state: for example, if the middle card
                // is chosen, only the texts of the other cards are selected.
                it.findViewById<AppCompatTextView>(R.id.centralSalePercentTV).isSelected = currentButtonId != it.id
            }
        }
    }

    fun onCheck(action: (btnId: Int) -> Unit) {
        actionCheck = action
    }

}
