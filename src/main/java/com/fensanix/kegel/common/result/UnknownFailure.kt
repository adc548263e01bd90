package com.fensanix.kegel.common.result

/**
 * Generic failure which could be used to catch any Throwable that could not be mapped to a specific failure class
 */
data class UnknownFailure(
    override val throwable: Throwable
) : GenericFailure
