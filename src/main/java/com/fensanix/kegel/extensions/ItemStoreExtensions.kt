package com.fensanix.kegel.extensions

import com.fensanix.kegel.common.itemstore.ItemStore

/**
 * Returns the item stored in the `ItemStore` if it exists, otherwise loads the item using the provided `load` function,
 * stores it in the `ItemStore`, and returns the loaded item.
 *
 * @param load A function that loads the item asynchronously.
 * @return The item stored in the `ItemStore` if it exists, otherwise the loaded item.
 */
suspend inline fun <T : Any> ItemStore<T>.getOrLoad(load: suspend () -> T): T {
    // load runs only when getItem returns null, and its result is stored before it is returned.
    return item ?: load().also { setItem(it) }
}

/**
 * Returns the item stored in the `ItemStore` if it exists, otherwise loads the item using the provided `load` function,
 * stores it in the `ItemStore`, and returns the loaded item.
 *
 * @param load A function that loads the item asynchronously.
 * @return The item stored in the `ItemStore` if it exists, otherwise the loaded item.
 */
suspend inline fun <T : Any> ItemStore<T>.getOrLoadNullable(load: suspend () -> T?): T? {
    val item = item
    return if (item != null) {
        item
    } else {
        // A null load result is returned without being stored, so the next call loads again.
        val loadedItem = load() ?: return null
        setItem(loadedItem)
        loadedItem
    }
}

/**
 * Updates the value of an item in the `ItemStore` if the item already exists, otherwise adds the item to the `ItemStore`.
 *
 * @param value The new value of the item.
 */
suspend inline fun <T : Any> ItemStore<T>.upsert(value: T) {
    // An empty store gets setItem, and updateItem is used only when an item already exists.
    if (item == null) {
        setItem(value)
    } else {
        updateItem { value }
    }
}
