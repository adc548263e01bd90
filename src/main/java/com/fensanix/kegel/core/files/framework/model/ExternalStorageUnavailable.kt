/*
 * Exception recorded by StorageResolver when the external files dir is null.
 */
package com.fensanix.kegel.core.files.framework.model

class ExternalStorageUnavailable :
    IllegalStateException("External files dir is null, falling back to internal storage")
