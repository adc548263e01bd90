package com.fensanix.kegel.extensions

/**
 * Update first occurrence of a list that matches the given predicate
 */
inline fun <I> MutableList<I>.updateFirst(o: I, predicate: (I) -> Boolean): Boolean {
    // predicate runs on every element, but only the first matching index is replaced, keeping its
    // position.
    val indexOfFirst: List<Int> = mapIndexedNotNull { index, item ->
        if (predicate(item)) index else null
    }
    if (indexOfFirst.firstOrNull() != null) {
        removeAt(indexOfFirst.first())
        add(indexOfFirst.first(), o)

        return true
    }

    return false
}
