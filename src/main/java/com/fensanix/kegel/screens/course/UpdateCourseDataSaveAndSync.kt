package com.fensanix.kegel.screens.course

import com.fensanix.kegel.model.sexology.CourseData
import kotlinx.coroutines.withContext

private suspend fun UpdateCoursesDataViewModel.updateCourseDataSaveAndSync(
    savedCoursesDataList: List<CourseData>,
    fetchedList: List<CourseData>
) {

    // Progress is updated from the fetched list only when nothing was saved before.
    if (savedCoursesDataList.isEmpty()) updateProgress(fetchedList)

    // Removal runs on the IO dispatcher and completes before the fetched list is saved.
    withContext(dispatcherProvider.io) {
        removeCourseProgressAndActivityDataIfNeeded(
            cachedCoursesDataList = savedCoursesDataList,
            fetchedCourseDataList = fetchedList
        )
    }

    courseRepository.saveCoursesDataToStorage(fetchedList)
}
