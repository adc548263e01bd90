package com.fensanix.kegel.screens.course

private suspend fun UpdateCoursesDataViewModel.sendUpdateCategoriesError() {
    // Error carries no data type, so collectors cannot tell which update failed.
    _updateSexologyDataEvent.send(UpdateSexologyDataEvent.Error)
}
