package com.fensanix.kegel.database.mapper

import com.fensanix.kegel.database.entity.insight.AllInsightEntities
import com.fensanix.kegel.database.entity.insight.Story
import com.fensanix.kegel.model.Insight
import com.fensanix.kegel.model.StoryUI

interface InsightMapper: Mapper<com.fensanix.kegel.model.Insight, AllInsightEntities> {
    fun map(insight: Insight): AllInsightEntities

    /**
     * hasActivePurchases turns off the paid flag, and categoryId is copied into the result unchanged.
     */
    fun map(story: Story, categoryId: Int, hasActivePurchases: Boolean): StoryUI
}
