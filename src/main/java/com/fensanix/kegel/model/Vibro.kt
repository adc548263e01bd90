package com.fensanix.kegel.model

data class Vibro(
    val isSingle: Boolean,
    var valueArray: Array<Int> = emptyArray(),
    var value: Int = 100
) {

    // Equality and hash depend only on the contents of valueArray.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Vibro

        // isSingle and value are ignored, so Vibros differing only there compare equal.
        return valueArray.contentEquals(other.valueArray)
    }

    override fun hashCode(): Int {
        return valueArray.contentHashCode()
    }
}
