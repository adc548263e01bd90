/*
 * Supported request verbs; names are persisted, so renaming one breaks stored tasks.
 */
package com.fensanix.kegel.core.networkqueue.data.model

enum class HttpMethod {

    GET,
    POST,
    PUT,
    PATCH,
    DELETE,
}
