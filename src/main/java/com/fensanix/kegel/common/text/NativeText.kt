/*
 * Describes user-visible text as parcelable data and turns it into a String only when getString
 * receives a Context. Each subclass holds literal text or resource ids with arguments; argument
 * lists become values through each TextArg, using the same Context, before formatting, and
 * Composite resolves its parts recursively.
 */
package com.fensanix.kegel.common.text

import android.content.Context
import android.os.Parcelable
import androidx.annotation.ArrayRes
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import com.fensanix.kegel.extensions.getQuantityStringSafety
import kotlinx.parcelize.Parcelize

sealed class NativeText : Parcelable {

    @Parcelize
    data class Simple(val text: String) : NativeText()

    @Parcelize
    data object Empty : NativeText()

    @Parcelize
    data class Resource(@StringRes val id: Int) : NativeText()

    @Parcelize
    data class Arguments(
        @StringRes val id: Int,
        val args: List<TextArg>
    ) : NativeText()

    @Parcelize
    data class ArrayIndexed(@ArrayRes val id: Int, val index: Int) : NativeText()

    @Parcelize
    data class Plural(
        @PluralsRes val id: Int,
        @StringRes val singleStringId: Int,
        @StringRes val pluralStringId: Int,
        val number: Int,
        val args: List<TextArg>
    ) : NativeText()

    /**
     * With the default separator, parts Simple("a") and Simple("b") give "a b"; an empty parts
     * list gives an empty string.
     */
    @Parcelize
    data class Composite(val parts: List<NativeText>, val separator: String = " ") : NativeText()

    /**
     * The when has no else branch, so a new sealed subclass will not compile until it gets a
     * branch here.
     */
    fun getString(context: Context): String =
        when (this) {
            is Simple -> text
            is Empty -> ""
            is Resource -> context.getString(id)
            is Arguments -> context.getString(
                id,
                *args.map { it.value(context) }.toTypedArray()
            )
            is Plural -> context.getQuantityStringSafety(
                id,
                singleStringId,
                pluralStringId,
                number,
                *args.map { it.value(context) }.toTypedArray()
            )
            is ArrayIndexed -> context.resources.getStringArray(id)[index]
            is Composite -> parts.joinToString(separator) { it.getString(context) }
        }
}
