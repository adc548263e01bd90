/*
 * Connection failure the default mapper produces for a SocketTimeoutException.
 */
package com.fensanix.kegel.common.result

data class NetworkTimeout(
    override val throwable: Throwable
) : ConnectionFailure
