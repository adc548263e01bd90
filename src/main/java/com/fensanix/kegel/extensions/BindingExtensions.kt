/*
 * Lets view-binding holders read string resources, optionally formatted with arguments, through
 * the root view's resources.
 */
package com.fensanix.kegel.extensions

import androidx.annotation.StringRes
import androidx.viewbinding.ViewBinding

fun ViewBinding.getString(@StringRes stringId: Int): String = root.resources.getString(stringId)

fun ViewBinding.getString(@StringRes stringId: Int, vararg args: Any): String = root.resources.getString(stringId, *args)
