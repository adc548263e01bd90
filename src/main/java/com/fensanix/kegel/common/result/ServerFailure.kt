/*
 * HTTP error failure carrying the status code and the raw error body text.
 */
package com.fensanix.kegel.common.result

sealed interface ServerFailure : Failure {
    val statusCode: Int
    val errorBody: String?
}
