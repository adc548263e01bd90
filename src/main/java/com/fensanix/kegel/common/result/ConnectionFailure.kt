/*
 * Groups failures caused by connection problems: I/O errors, timeouts, unresolvable hosts.
 */
package com.fensanix.kegel.common.result

sealed interface ConnectionFailure : Failure
