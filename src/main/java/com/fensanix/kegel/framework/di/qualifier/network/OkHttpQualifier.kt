/*
 * Three distinct string keys whose values differ from their names, for example BASE holds
 * "OKHTTP_API".
 */
package com.fensanix.kegel.framework.di.qualifier.network

object OkHttpQualifier {
    const val BASE = "OKHTTP_API"
    const val NETWORK_QUEUE_RAW = "OKHTTP_NETWORK_QUEUE_RAW"
    const val USER_PROGRESS = "OKHTTP_USER_PROGRESS"
}
