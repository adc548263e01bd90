/*
 * Connection failure for any IOException not matched by a narrower mapping case.
 */
package com.fensanix.kegel.common.result

data class NetworkFailure(
    override val throwable: Throwable
) : ConnectionFailure
