/*
 * RecyclerView holder that carries its current item and caches child views by id; click handlers
 * read holdItem at tap time, so they act on whichever item was bound last.
 */
package com.fensanix.kegel.framework.delegate

import android.view.View
import androidx.annotation.IdRes
import androidx.recyclerview.widget.RecyclerView
import com.fensanix.kegel.views.tools.DebounceClick
import kotlinx.android.extensions.LayoutContainer

class BaseViewHolder<I>(override val containerView: View) : RecyclerView.ViewHolder(containerView), LayoutContainer {
    var holdItem: I? = null

    private val viewMap = mutableMapOf<Int, View>()

    // Looks the view up once and caches it by id
    @Suppress("UNCHECKED_CAST")
    fun <T> bind(@IdRes id: Int): T {
        // The cast is unchecked, so asking for the wrong view type fails where the result is used,
        // not here.
        return (viewMap[id]
            ?: itemView.findViewById<View>(id)
                .also { viewMap[id] = it }) as T
    }

    fun View.bindClick(
        debounce: Long? = null,
        onClick: I.() -> Unit
    ) {
        // A null debounce sets a plain listener; taps do nothing while holdItem is null.
        if (debounce == null) setOnClickListener { holdItem?.onClick() }
        else DebounceClick.run { this@bindClick.clickWithDebounce(debounce) { holdItem?.onClick() } }
    }
}
