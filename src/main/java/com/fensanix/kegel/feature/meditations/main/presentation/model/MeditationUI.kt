/*
 * The kinds of sections on the meditation main screen: a titled category with items, a
 * recently-launched row, and a singleton doctor entry.
 */
package com.fensanix.kegel.feature.meditations.main.presentation.model

sealed class MeditationUI {

    data class Category(
        val headerTitle: String,
        val categoryId: Int,
        val dataList: List<MeditationCategoryData>
    ) : MeditationUI() {
        companion object {
            /**
             * Shared placeholder Category with no items and a categoryId of -1.
             */
            val initial = Category(
                headerTitle = "",
                categoryId = -1,
                dataList = emptyList()
            )
        }
    }

    data class RecentlyLaunched(val dataList: List<MeditationCategoryData>) : MeditationUI()
    data object Doctor : MeditationUI()
}
