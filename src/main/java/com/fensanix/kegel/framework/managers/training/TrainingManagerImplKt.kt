/*
 * Holds the asset name and JSON key parts used by TrainingManagerImpl, plus a stream-to-text
 * helper.
 */
@file:JvmName("TrainingManagerImplKt")

package com.fensanix.kegel.framework.managers.training

import java.io.IOException
import java.io.InputStream

internal const val EXERCISES_DATA_NAME = "ExercisesData.json"
internal const val EXERCISES = "exercises"
internal const val EXERCISE = "exercise"

fun inputStreamToString(inputStream: InputStream): String? {
    return try {

        // The buffer is sized from available() and filled by one read call, and the bytes are
        // decoded with the platform default charset.
        val size: Int = inputStream.available()

        val buffer = ByteArray(size)

        inputStream.read(buffer, 0, size)

        String(buffer)

    } catch (ex: IOException) {
        null
    }
}
