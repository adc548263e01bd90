/*
 * Ties the RecyclerView to the lifecycle owner found in its view tree, through a single observer.
 * The init block adds the observer at once if the view is attached, or else on its first attach.
 * Of the observer's callbacks, only onDestroy acts: it clears the adapter and runs the callback
 * given to setRecyclerViewDestroyed.
 */
package com.fensanix.kegel.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.recyclerview.widget.RecyclerView

/**
 * Clears its adapter when the view tree's lifecycle is destroyed;
 * the destroy callback is dropped then and must be set again.
 */
class InternalRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle) {
    /**
     * Holds at most one callback: a later set replaces an earlier one, and onDestroy clears it
     * after running it.
     */
    private var onRecyclerViewDestroyed: (() -> Unit)? = null

    private val observer = object : DefaultLifecycleObserver {
        override fun onCreate(owner: LifecycleOwner) {
            super.onCreate(owner)
        }

        override fun onPause(owner: LifecycleOwner) {
            super.onPause(owner)
        }

        override fun onResume(owner: LifecycleOwner) {
            super.onResume(owner)
        }

        override fun onStart(owner: LifecycleOwner) {
            super.onStart(owner)
        }

        override fun onStop(owner: LifecycleOwner) {
            super.onStop(owner)
        }

        override fun onDestroy(owner: LifecycleOwner) {
            super.onDestroy(owner)
            // The adapter is cleared before the callback runs, so the callback sees a null
            // adapter.
            this@InternalRecyclerView.adapter = null
            onRecyclerViewDestroyed?.invoke()
            onRecyclerViewDestroyed = null
        }
    }

    init {
        if (isAttachedToWindow) {
            // If no owner is found, no observer is added and nothing retries.
            findViewTreeLifecycleOwner()?.lifecycle?.addObserver(observer)
        } else {
            addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    // The listener removes itself, so the observer is added on the first attach
                    // only.
                    removeOnAttachStateChangeListener(this)
                    this@InternalRecyclerView.findViewTreeLifecycleOwner()?.lifecycle?.addObserver(observer)
                }

                override fun onViewDetachedFromWindow(v: View) = Unit
            })
        }

        if (!isAttachedToWindow) {
            findViewTreeLifecycleOwner()?.lifecycle?.removeObserver(observer)
        } else {
            addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewDetachedFromWindow(v: View) {
                    removeOnAttachStateChangeListener(this)
                    this@InternalRecyclerView.findViewTreeLifecycleOwner()?.lifecycle?.removeObserver(observer)
                }

                override fun onViewAttachedToWindow(v: View) = Unit
            })
        }
    }

    fun setRecyclerViewDestroyed(callBack: () -> Unit) {
        onRecyclerViewDestroyed = callBack
    }
}
