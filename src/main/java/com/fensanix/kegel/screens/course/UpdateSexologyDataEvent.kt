/*
 * Update outcomes are either a success carrying its UpdateCoursesDataType or one shared Error
 * object.
 */
package com.fensanix.kegel.screens.course

sealed class UpdateSexologyDataEvent {

    class Success(val updateCoursesDataType: UpdateCoursesDataType) : UpdateSexologyDataEvent()

    object Error : UpdateSexologyDataEvent()
}
