/*
 * Joins the API response's category list with its flat activity list, turning each category's
 * activity ids into full activity objects. Categories keep the response's order. Within a
 * category, the activities follow the order of that category's id list. Practice steps are
 * flattened from their optional assets into step data.
 */
package com.fensanix.kegel.framework.mappers

import com.fensanix.kegel.model.sexology.CategoryData
import com.fensanix.kegel.model.sexology.SexologyActivityData
import com.fensanix.kegel.model.sexology.SexologyActivityStepData
import com.fensanix.kegel.model.sexology.api.PracticeStepDataApi
import com.fensanix.kegel.model.sexology.api.SexologyCategoriesApiResponse

class SexologyMapperImpl : SexologyMapper {
    override fun map(from: SexologyCategoriesApiResponse): List<CategoryData> {
        // Each id is resolved by a linear search over all activities. If two activities share an
        // id, the first one wins. An id repeated in a category yields the same activity twice.
        return from.data.categories.map { category ->
            CategoryData(
                categoryId = category.id,
                name = category.name,
                imageUrlCategory = category.imageUrlCategory,
                dataList = category.activities.mapNotNull { activitiesId ->
                    from.data.activities.firstOrNull {
                        // An id with no matching activity gives null, which mapNotNull drops. So a
                        // category whose ids all miss ends up with an empty dataList.
                        it.id == activitiesId
                    }?.let { practiceApi ->
                        SexologyActivityData(
                            id = practiceApi.id.toString(),
                            aboutPractice = practiceApi.aboutPractice,
                            book = practiceApi.assets.book,
                            audio = practiceApi.assets.audio,
                            duration = practiceApi.duration,
                            howOftenToPractice = practiceApi.howOfftenToPractice,
                            imageUrl = practiceApi.imageUrl,
                            imageUrlSummary = practiceApi.imageUrlSummary,
                            practiceSteps = map(practiceApi.practiceSteps),
                            repeatsCount = practiceApi.repeatsCount,
                            title = practiceApi.title,
                            type = practiceApi.type,
                            withPartner = practiceApi.withPartner,
                        )
                    }
                }
            )
        }
    }

    /**
     * A null step list becomes an empty list. A step with null assets becomes step data that keeps
     * its type but has every asset field null.
     */
    private fun map(from: List<PracticeStepDataApi>?): List<SexologyActivityStepData> {
        return from?.map {
            SexologyActivityStepData(
                type = it.type,
                title = it.assets?.title,
                audioTitle = it.assets?.audioTitle,
                buttonTitle = it.assets?.buttonTitle,
                url = it.assets?.url,
                imageUrl = it.assets?.imageUrl,
                alignment = it.assets?.alignment,
                body = it.assets?.body,
                endButtonTitle = it.assets?.endButtonTitle,
                imageName = it.assets?.imageUrl,
                info = it.assets?.info,
                startButtonTitle = it.assets?.startButtonTitle,
            )
        } ?: emptyList()
    }
}
