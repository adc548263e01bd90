/*
 * Maps a null NativeText to Empty, which resolves to an empty string.
 */
@file:JvmName("NativeTextKt")

package com.fensanix.kegel.common.text

fun NativeText?.orEmpty(): NativeText = this ?: NativeText.Empty
