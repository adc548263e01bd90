/*
 * Date pattern and descriptor name used by the progress date serializer.
 */
package com.fensanix.kegel.api.util

internal const val API_DATE_FORMAT_PATTERN = "yyyy-MM-dd'T'HH:mm:ssZ"
internal const val DESCRIPTOR_SERIAL_NAME = "UserWorkoutProgressDate"
