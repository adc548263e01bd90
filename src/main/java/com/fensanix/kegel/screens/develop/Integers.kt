/*
 * Steps a wrapping cursor over the integers min..max, so for 1..12, next from 12 gives 1 and
 * previous from 1 gives 12. currentIndex is a position in that range, not a value.
 */
package com.fensanix.kegel.screens.develop

class Integers(private val min: Int, max: Int, currentIndex: Int = 0) {
    private var index = currentIndex
    private var values = Array(max - min + 1) { min + it }

    fun getNextValue(): Int {
        index++
        checkIndex()
        return values[index]
    }

    fun getPreviousValue(): Int {
        index--
        checkIndex()
        return values[index]
    }

    // Wraps the index around at both ends
    private fun checkIndex() {
        if (index < 0) {
            index = values.size - 1
        } else if (index >= values.size) {
            index = 0
        }
    }
}
