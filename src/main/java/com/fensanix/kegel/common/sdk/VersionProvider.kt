/*
 * Declares the three release checks that DefaultVersionProvider answers from SDK_INT.
 */
package com.fensanix.kegel.common.sdk

interface VersionProvider {
    fun isAtLeastT(): Boolean

    fun isAtLeastS(): Boolean

    fun isAtLeastR(): Boolean
}
