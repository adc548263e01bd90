/*
 * A single meditation item holding its id, display name, media URLs and duration.
 */
package com.fensanix.kegel.feature.meditations.main.presentation.model

data class MeditationUICategoryData(
    val id: Int,
    val name: String,
    val imageUrl: String,
    val audioUrl: String,
    val duration: Int,
) : MeditationCategoryData
