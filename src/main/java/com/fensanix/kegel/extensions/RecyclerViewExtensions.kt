/*
 * Helpers for RecyclerView lists. They build view holders from a layout id or a ViewBinding, run
 * code only for a valid adapter position, smooth-scroll so an item snaps into place, and hand a
 * list to a DelegatesAdapter.
 */
package com.fensanix.kegel.extensions

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.NO_POSITION
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import androidx.viewbinding.ViewBinding
import com.fensanix.kegel.framework.delegate.DelegatesAdapter

/**
 * Inflates with attachToRoot false, so the RecyclerView attaches the item view itself later.
 */
fun <T : ViewHolder> ViewGroup.create(
    createHolder: (View) -> T,
    @LayoutRes res: Int
): T =
    createHolder(
        LayoutInflater.from(context).inflate(
            res,
            this,
            false
        )
    )


fun <T : ViewHolder, V : ViewBinding> ViewGroup.create(
    createHolder: (V) -> T,
    bindingInflater: (LayoutInflater, ViewGroup, Boolean) -> V,
    applyToBinding: ((V) -> Unit)? = null
): T =
    createHolder(
        bindingInflater(
            LayoutInflater.from(context),
            this,
            false
        ).also {
            // The optional hook sees the binding before the holder is built from it.
            applyToBinding?.invoke(it)
        }
    )

/**
 * The default reads absoluteAdapterPosition when the call is made, which is NO_POSITION while the
 * holder is removed or pending an update; doOnSafe runs only for a real position.
 */
fun ViewHolder.doOnSafeAdapterPosition(position: Int = absoluteAdapterPosition, doOnSafe: (Int) -> Unit) {
    if (position != NO_POSITION) {
        doOnSafe(position)
    }
}

/**
 * The snap preference decides where the target lands; for example, SNAP_TO_START aligns its start
 * edge with the list start. Nothing scrolls when no layout manager is set.
 */
fun RecyclerView.smoothSnapToPosition(position: Int, snapPreference: Int) {
    val smoothScroller = object : LinearSmoothScroller(this.context) {
        override fun getVerticalSnapPreference(): Int = snapPreference
        override fun getHorizontalSnapPreference(): Int = snapPreference
    }
    smoothScroller.targetPosition = position
    layoutManager?.startSmoothScroll(smoothScroller)
}

fun RecyclerView.smoothSnapToStartOfPosition(position: Int) {
    smoothSnapToPosition(position, LinearSmoothScroller.SNAP_TO_START)
}

/**
 * The adapter must be a DelegatesAdapter, otherwise the cast throws, including when no adapter is
 * set.
 */
fun <T> RecyclerView.submitListToAdapter(list: List<T>) {
    (adapter as DelegatesAdapter<T>).submitList(list)
}
