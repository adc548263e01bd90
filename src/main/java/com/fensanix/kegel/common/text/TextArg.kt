/*
 * Holds one parcelable text argument: a literal number, a string, or a string resource id that is
 * resolved only when a Context is supplied.
 */
package com.fensanix.kegel.common.text

import android.content.Context
import android.os.Parcelable
import androidx.annotation.StringRes
import kotlinx.parcelize.Parcelize

sealed class TextArg : Parcelable {
    @Parcelize
    data class Int(val value: kotlin.Int) : TextArg()

    @Parcelize
    data class Long(val value: kotlin.Long) : TextArg()

    @Parcelize
    data class Double(val value: kotlin.Double) : TextArg()

    @Parcelize
    data class Str(val value: String) : TextArg()

    @Parcelize
    data class Res(@param:StringRes val id: kotlin.Int) : TextArg()

    /**
     * Res becomes the resource string; every other case returns its wrapped value unchanged.
     */
    fun value(context: Context): Any = when (this) {
        is Res -> context.getString(id)
        is Str -> value
        is Int -> value
        is Long -> value
        is Double -> value
    }
}
