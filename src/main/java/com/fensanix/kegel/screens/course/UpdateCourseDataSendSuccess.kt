package com.fensanix.kegel.screens.course

/**
 * Tags success with COURSES so collectors can tell it apart from category updates.
 */
private suspend fun UpdateCoursesDataViewModel.sendUpdateCoursesSuccess() {
    _updateSexologyDataEvent.send(
        UpdateSexologyDataEvent.Success(updateCoursesDataType = UpdateCoursesDataType.COURSES)
    )
}
