/*
 * Holds the full list of category Data records as one value.
 */
package com.fensanix.kegel.model

data class Insight(
    val data: List<Data>
)
