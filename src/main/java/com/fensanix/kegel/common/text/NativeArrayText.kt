/*
 * Holds a parcelable string list, either a string-array resource id or literal items, and turns it
 * into an Array<String> only when given a Context.
 */
package com.fensanix.kegel.common.text

import android.content.Context
import android.os.Parcelable
import androidx.annotation.ArrayRes
import kotlinx.parcelize.Parcelize

sealed class NativeArrayText : Parcelable {
    @Parcelize
    data class Resource(@ArrayRes val id: Int) : NativeArrayText()

    @Parcelize
    data class Simple(val items: List<String>) : NativeArrayText()

    fun getStringArray(context: Context): Array<String> {
        return when (this) {
            is Resource -> context.resources.getStringArray(id)
            is Simple -> items.toTypedArray()
        }
    }

    /**
     * Rebuilds the whole array on each call; an index outside 0 until size throws
     * ArrayIndexOutOfBoundsException.
     */
    fun getAt(context: Context, index: Int): String {
        return getStringArray(context)[index]
    }

    fun getSize(context: Context): Int {
        return getStringArray(context).size
    }
}
