/*
 * With interception turned off, this ScrollView scrolls only from touches that reach its own
 * onTouchEvent, which happens when no child consumes them.
 */
package com.fensanix.kegel.views

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.ScrollView

// никогда не перехватывает тач-события, они уходят дочерним view
class NoInterceptScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ScrollView(context, attrs) {

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return false
    }
}
