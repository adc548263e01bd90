/*
 * A reusable function object that does nothing when invoked and returns Unit.
 */
package com.fensanix.kegel.common.callback

class NoOpUnitCallback : () -> Unit {
    override fun invoke() = Unit
}
