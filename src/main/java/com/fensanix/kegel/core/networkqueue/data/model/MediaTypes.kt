/*
 * Media type strings for request headers, currently only JSON.
 */
package com.fensanix.kegel.core.networkqueue.data.model

object MediaTypes {

    const val APPLICATION_JSON: String = "application/json"
}
