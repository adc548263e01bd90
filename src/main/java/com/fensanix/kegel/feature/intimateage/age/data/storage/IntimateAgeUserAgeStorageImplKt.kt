/*
 * Holds the store key under which the user age JSON is saved.
 */
package com.fensanix.kegel.feature.intimateage.age.data.storage

internal const val KEY_USER_AGE = "KEY_INTIMATE_AGE_USER_AGE"
