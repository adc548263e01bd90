/*
 * Holds file-private message strings matching those of the two storage exception classes.
 */
package com.fensanix.kegel.core.files.framework.model

private const val EXTERNAL_STORAGE_UNAVAILABLE_ERROR_MESSAGE =
    "External files dir is null, falling back to internal storage"
private const val INSUFFICIENT_SPACE_ERROR_MESSAGE =
    "Insufficient external storage free space, falling back to internal storage"
