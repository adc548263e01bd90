package com.fensanix.kegel.database.mapper

import com.fensanix.kegel.database.entity.insight.AllInsightEntities
import com.fensanix.kegel.database.entity.insight.CategoryEntity
import com.fensanix.kegel.database.entity.insight.CategoryStoryCrossRefEntity
import com.fensanix.kegel.database.entity.insight.ImageEntity
import com.fensanix.kegel.database.entity.insight.StoryEntity
import com.fensanix.kegel.model.Insight
import com.fensanix.kegel.model.Label
import com.fensanix.kegel.model.Story
import com.fensanix.kegel.model.StoryUI

/**
 * Only the category with this id gets isTop set.
 */
private const val TOP_CATEGORY_ID = 0

class InsightMapperImpl : InsightMapper {
    override fun fromDomain(data: AllInsightEntities): Insight {

        TODO("Not yet implemented")
    }

    override fun map(insight: Insight): AllInsightEntities {
        val categoryList = arrayListOf<CategoryEntity>()
        val storyList = arrayListOf<StoryEntity>()
        val imageList = arrayListOf<ImageEntity>()
        val crossRef = arrayListOf<CategoryStoryCrossRefEntity>()
        // A category with no stories adds no rows at all, not even its CategoryEntity.
        insight.data.forEach { category ->
            val categoryId = category.categoryId
            category.stories.forEach { story ->
                val storyId = story.id
                // The category is added once for every story it holds
                categoryList.add(
                    CategoryEntity(
                        categoryId = category.categoryId,
                        name = category.name,
                        isTop = category.categoryId == TOP_CATEGORY_ID
                    )
                )
                // A story listed under two categories yields two equal StoryEntity rows and two
                // copies of its images; only the cross-reference rows differ.
                storyList.add(
                    StoryEntity(
                        storyId = story.id,
                        name = story.name,
                        label = story.label,
                        paid = story.paid,
                        cover = story.cover,
                        isBookmarked = story.isBookmarked,
                        isViewed = story.isViewed,
                        isViewedDateTime = story.isViewedDateTime.toLong(),
                        isRated = story.isRated
                    )
                )
                crossRef.add(
                    CategoryStoryCrossRefEntity(
                        categoryId = categoryId,
                        storyId = storyId
                    )
                )
                // imageId is the image's position within its own story, so ids restart at 0 for
                // each story; images a and b give (storyId, 0, a) and (storyId, 1, b).
                story.images.forEachIndexed { i, image ->
                    imageList.add(
                        ImageEntity(
                            storyId = storyId,
                            imageUrl = image,
                            imageId = i
                        )
                    )
                }
            }
        }

        return AllInsightEntities(
            categories = categoryList,
            stories = storyList,
            images = imageList,
            categoriesInsightsCross = crossRef
        )

    }

    override fun map(
        story: com.fensanix.kegel.database.entity.insight.Story,
        categoryId: Int,
        hasActivePurchases: Boolean
    ): StoryUI {
        // isBlocked is true only when paid=true and hasActivePurchases=false. label is used as an
        // index into Label.entries, so it must be between 0 and the entry count minus one, or the
        // lookup throws.
        return StoryUI(
            storyId = story.storyId,
            previewUrl = story.cover,
            description = story.name,
            isBlocked = story.paid && hasActivePurchases.not(),
            label = Label.entries[story.label],
            isViewed = story.isViewed,
            categoryId = categoryId
        )
    }

    /**
     * Returns the same rows as map(insight).
     */
    override fun toDomain(data: Insight): AllInsightEntities {
        return map(data)
    }
}
