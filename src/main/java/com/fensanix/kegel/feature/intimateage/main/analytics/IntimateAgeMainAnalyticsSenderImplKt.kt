/*
 * Flattens a nested org.json object into one level by walking it depth first and joining the path
 * to each leaf with underscores, with array indices as path segments. The object and array walkers
 * call each other recursively, and both write into the same target.
 */
package com.fensanix.kegel.feature.intimateage.main.analytics

import org.json.JSONArray
import org.json.JSONObject

private const val FLAT_KEY_SEPARATOR = "_"

/**
 * Starts with a null prefix so top-level keys keep their names unchanged.
 */
internal fun JSONObject.flatten(): JSONObject {
    val root = JSONObject()
    flattenInto(
        source = this,
        target = root,
        prefix = null
    )
    return root
}

private fun flattenInto(source: JSONObject, target: JSONObject, prefix: String?) {
    val keys = source.keys()
    while (keys.hasNext()) {
        val key = keys.next()
        val nextKey = prefix?.let { "$it$FLAT_KEY_SEPARATOR$key" } ?: key
        // Nested objects and arrays add no key of their own, so an empty one vanishes from the
        // output, while JSONObject.NULL and other leaves are copied as they are. If two paths join
        // to the same string, the later put overwrites the earlier one.
        when (val value = source.get(key)) {
            is JSONObject -> flattenInto(value, target, nextKey)
            is JSONArray -> flattenInto(value, target, nextKey)
            else -> target.put(nextKey, value)
        }
    }
}

/**
 * prefix is non-null here because arrays are only reached under an object key.
 */
private fun flattenInto(source: JSONArray, target: JSONObject, prefix: String) {
    for (index in 0 until source.length()) {
        // Arrays are flattened with numeric suffixes (e.g. survey_results_2_type) to keep keys unique.
        val nextKey = "$prefix$FLAT_KEY_SEPARATOR$index"
        when (val value = source.get(index)) {
            is JSONObject -> flattenInto(value, target, nextKey)
            is JSONArray -> flattenInto(value, target, nextKey)
            else -> target.put(nextKey, value)
        }
    }
}
