/*
 * Reads boolean and int extras from an Intent that may be null, returning the caller's default
 * when the Intent is null or lacks the key.
 */
package com.fensanix.kegel.extensions

import android.content.Intent

fun Intent?.getBooleanExtraOrDefault(key: String, defaultValue: Boolean): Boolean =
    this?.getBooleanExtra(key, defaultValue) ?: defaultValue

fun Intent?.getIntExtraOrDefault(key: String, defaultValue: Int): Int =
    this?.getIntExtra(key, defaultValue) ?: defaultValue
