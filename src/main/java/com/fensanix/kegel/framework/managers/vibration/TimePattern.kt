/*
 * Maps power to milliseconds: power 1.0 gives 12 + 2 = 14.
 */
package com.fensanix.kegel.framework.managers.vibration

interface TimePattern {

    fun getTimePattern(powerFactor: Float): Long {
        return (100 * powerFactor / 8).toLong() + 2
    }
}
