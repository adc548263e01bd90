package com.fensanix.kegel.extensions

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable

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
