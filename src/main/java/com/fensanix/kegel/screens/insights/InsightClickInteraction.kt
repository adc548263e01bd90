/*
 * Click events: opening a story, which carries its lock state, or seeing a whole category.
 */
package com.fensanix.kegel.screens.insights

sealed class InsightClickInteraction {
    class OpenStory(
        val storyId: Int,
        val isBlocked: Boolean,
        val categoryId: Int
    ) : InsightClickInteraction()

    class SeeAll(
        val categoryId: Int
    ) : InsightClickInteraction()
}
