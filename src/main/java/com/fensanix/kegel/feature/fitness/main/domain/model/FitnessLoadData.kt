/*
 * Holds the video and image URLs to load and a separate total to load.
 */
package com.fensanix.kegel.feature.fitness.main.domain.model

data class FitnessLoadData(
    val videoUrlList: List<String>,
    val imageUrlList: List<String>,
    val totalAmountToLoad: Int
)
