/*
 * Root of the sealed failure hierarchy; each failure keeps its original throwable.
 */
package com.fensanix.kegel.common.result

sealed interface Failure {
    val throwable: Throwable
}
