/*
 * Holds one compile-time string key, usable inside annotation arguments.
 */
package com.fensanix.kegel.framework.di.qualifier.mutex

object MutexQualifier {
    const val SYNC_BILLING_MUTEX_QUALIFIER = "SYNC_BILLING_MUTEX_QUALIFIER"
}
