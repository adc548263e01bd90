/*
 * Server failure the default mapper builds for HTTP status 404, with its body.
 */
package com.fensanix.kegel.common.result

data class NotFoundFailure(
    override val throwable: Throwable,
    override val statusCode: Int,
    override val errorBody: String?
) : ServerFailure
