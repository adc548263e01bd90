/*
 * A list item pairing a count with a categoryId, both plain integers.
 */
package com.fensanix.kegel.model.sexology

data class SexologyTapToSeeAll(
    val count: Int,
    val categoryId: Int
) : SexologyData
