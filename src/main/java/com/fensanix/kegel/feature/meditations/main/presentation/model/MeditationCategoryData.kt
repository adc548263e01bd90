/*
 * Common type for the items a category row or recently-launched row can hold.
 */
package com.fensanix.kegel.feature.meditations.main.presentation.model

sealed interface MeditationCategoryData
