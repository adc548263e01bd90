/*
 * Fallback error messages and the status code that selects NotFoundFailure during mapping.
 */
@file:JvmName("ThrowableToFailureMapperKt")

package com.fensanix.kegel.common.result

internal const val UNKNOWN_ERROR = "Unknown error"
internal const val FAIL_TO_PARSE = "Failed to extract error message"
internal const val NOT_FOUND_STATUS_CODE = 404
