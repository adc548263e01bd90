/*
 * Holds rows for all four insight tables, which InsightDao.insertAll writes in one transaction.
 */
package com.fensanix.kegel.database.entity.insight

data class AllInsightEntities(
    val categories: List<CategoryEntity>,
    val stories: List<StoryEntity>,
    val images: List<ImageEntity>,
    val categoriesInsightsCross: List<CategoryStoryCrossRefEntity>
)
