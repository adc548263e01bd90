package com.fensanix.kegel.extensions

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable

/**
 * Get a boolean extra from an intent or a default value if the extra does not exist.
 *
 * @param defaultValue The default value to return if the extra does not exist.
 * @return The boolean value of the extra, or the default value if the extra does not exist.
 */
fun Intent?.getBooleanExtraOrDefault(key: String, defaultValue: Boolean): Boolean {
    // A null intent and a missing key both yield defaultValue.
    return this?.getBooleanExtra(key, defaultValue)
        ?: defaultValue
}

/**
 * Get an int extra from an intent or a default value if the extra does not exist.
 *
 * @param defaultValue The default value to return if the extra does not exist.
 * @return The int value of the extra, or the default value if the extra does not exist.
 */
fun Intent?.getIntExtraOrDefault(key: String, defaultValue: Int): Int {
    return this?.getIntExtra(key, defaultValue)
        ?: defaultValue
}

/**
 * Get a serializable extra from an intent or a null value if the extra does not exist.
 *
 * @param T The type of the serializable object.
 * @return The serializable object, or null if the extra does not exist.
 */
inline fun <reified T : java.io.Serializable> Intent.serializable(
    key: String
) = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
    // The class-checked overload exists only from API 33; older versions lack this typed form.
    getSerializableExtra(key, T::class.java)
} else {
    // Older versions fall back to the untyped getter, and the safe cast returns null rather than
    // throwing when the type differs.
    @Suppress("DEPRECATION")
    getSerializableExtra(key) as? T
}

/**
 * Get a parcelable extra from an bundle or a null value if the extra does not exist.
 *
 * @param T The type of the parcelable object.
 * @return The parcelable object, or null if the extra does not exist.
 */
inline fun <reified T: Parcelable> Bundle.parcelable(key: String): T? {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getParcelable(key, T::class.java)
    } else {
        // This is the same fallback as above: a mismatched type yields null.
        @Suppress("DEPRECATION")
        getParcelable<Parcelable>(key) as? T
    }
}
