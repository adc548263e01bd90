/*
 * Makes the MaterialCardView children of a constraint layout act as a single-choice group. After
 * the first layout, a one-shot listener makes each card checkable and sends its clicks here. It
 * also checks the card at child index 1 if none is chosen yet. Every later layout checks only the
 * card whose id equals currentButtonId and leaves that card unclickable. A click on another card
 * stores its id and, after 200 ms, requests a layout so that onLayout applies the new state.
 */
package com.fensanix.kegel.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import com.fensanix.kegel.extensions.scope
import com.google.android.material.card.MaterialCardView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CheckableConstraintLayout @JvmOverloads constructor(
    context: Context,
    attrSet: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrSet, defStyle), View.OnClickListener {
    /**
     * Id of the chosen card. 0 means that none is chosen yet.
     */
    private var currentButtonId: Int = 0

    init {
        addOnLayoutChangeListener(object : OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                // The listener removes itself, so this setup runs on the first layout only.
                v.removeOnLayoutChangeListener(this)
                children.forEachIndexed { ind, btn ->
                    if (btn is MaterialCardView) {
                        btn.setOnClickListener(this@CheckableConstraintLayout)
                        btn.isCheckable = true
                        // The index counts every child, not only cards, so only the second child
                        // overall can be preselected, and only when it is a card.
                        if (ind == 1 && currentButtonId == 0) {
                            btn.isChecked = true
                            currentButtonId = btn.id
                        }
                    }
                }
            }
        })
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        children.forEach {
            if (it is MaterialCardView) {
                it.isChecked = currentButtonId == it.id
                // The chosen card is made unclickable, so clicking it again does nothing until
                // another card is chosen.
                it.isClickable = currentButtonId != it.id
            }
        }
    }

    override fun onClick(view: View) {
        if (currentButtonId != view.id) {
            currentButtonId = view.id
            scope.launch {
                delay(200)
                // Switches to the main thread because requestLayout must run on the UI thread,
                // whatever dispatcher scope uses.
                withContext(Dispatchers.Main) {
                    requestLayout()
                }
            }
        }
    }

}
