/*
 * Single-method strategy that converts a Throwable to a Failure; it can be written as a lambda.
 */
package com.fensanix.kegel.common.result

fun interface ThrowableToFailureMapper {
    fun map(throwable: Throwable): Failure
}
