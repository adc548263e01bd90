/*
 * Stateless item that lets MeditationCategoryData lists hold it alongside meditation entries.
 */
package com.fensanix.kegel.feature.meditations.main.presentation.model

object RecentlyCheckOther : MeditationCategoryData
