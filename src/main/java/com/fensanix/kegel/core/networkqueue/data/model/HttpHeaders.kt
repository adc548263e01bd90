/*
 * HTTP header names shared by queue requests, for example for the default JSON headers.
 */
package com.fensanix.kegel.core.networkqueue.data.model

object HttpHeaders {

    const val CONTENT_TYPE: String = "Content-Type"
    const val ACCEPT: String = "Accept"
}
