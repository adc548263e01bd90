/*
 * Exception recorded by StorageResolver when external free space is below its minimum.
 */
package com.fensanix.kegel.core.files.framework.model

class InsufficientSpaceException :
    IllegalStateException("Insufficient external storage free space, falling back to internal storage")
