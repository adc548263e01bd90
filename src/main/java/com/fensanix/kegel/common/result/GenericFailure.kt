/*
 * Failures not tied to network or server, such as parsing and unknown errors.
 */
package com.fensanix.kegel.common.result

sealed interface GenericFailure : Failure
