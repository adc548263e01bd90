package com.fensanix.kegel.screens.course

/**
 * Tags success with CATEGORIES so collectors can tell it apart from course updates.
 */
private suspend fun UpdateCoursesDataViewModel.sendUpdateCategoriesSuccess() {
    _updateSexologyDataEvent.send(
        UpdateSexologyDataEvent.Success(updateCoursesDataType = UpdateCoursesDataType.CATEGORIES)
    )
}
