/*
 * Date-time patterns shared by Gson date output and by DateDeserializer's two parse attempts.
 */
package com.fensanix.kegel.utils

internal const val SUPPORTED_12_H_FORMAT = "MMM d, yyyy h:mm:ss a"

internal const val SUPPORTED_24_H_FORMAT = "MMM d, yyyy HH:mm:ss"
