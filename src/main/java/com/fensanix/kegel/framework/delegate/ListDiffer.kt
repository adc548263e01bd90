/*
 * Holds the current item list and replaces it through submitList, with an optional callback
 * afterwards.
 */
package com.fensanix.kegel.framework.delegate

interface ListDiffer<T> {
    fun submitList(list: List<T>, commitCallback: (() -> Unit)? = null)

    var currentList: List<T>
}
