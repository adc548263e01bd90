package com.fensanix.kegel.screens.course

import com.fensanix.kegel.model.sexology.CategoryData

private suspend fun UpdateCoursesDataViewModel.updateCategoryDataRemoveAndCache(
    cachedCategoryDataList: List<CategoryData>,
    fetchedCategoryList: List<CategoryData>,
    isNeedCache: Boolean
) {

    removeUnavailablePracticeData(
        cachedCategoryDataList = cachedCategoryDataList,
        fetchedCategoryList = fetchedCategoryList
    )

    courseRepository.cacheSexologyCategoriesData(fetchedCategoryList)

    // Category data is cached on every call, but images are cached only when isNeedCache is true.
    if (isNeedCache) cacheAllCategoriesImages(fetchedCategoryList)
}
