/*
 * Video and image URL lists with a total count of items to load.
 */
package com.fensanix.kegel.stretching.main.domain.model

data class StretchingLoadData(
    val videoUrlList: List<String>,
    val imageUrlList: List<String>,
    val totalAmountToLoad: Int,
)
