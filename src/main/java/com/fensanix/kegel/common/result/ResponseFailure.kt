/*
 * Server failure for every HTTP error status other than 404, with code and body.
 */
package com.fensanix.kegel.common.result

data class ResponseFailure(
    override val throwable: Throwable,
    override val statusCode: Int,
    override val errorBody: String?
) : ServerFailure
