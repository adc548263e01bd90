/*
 * Pairs a name with its File so that both travel together as one value.
 */
package com.fensanix.kegel.model

import java.io.File

data class InternalStorageFile(
    val name: String,
    val file: File
)
