/*
 * Connection failure produced when the host cannot be resolved (UnknownHostException).
 */
package com.fensanix.kegel.common.result

data class NetworkUnavailableFailure(
    override val throwable: Throwable
) : ConnectionFailure
