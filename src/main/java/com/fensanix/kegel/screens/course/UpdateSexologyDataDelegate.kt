/*
 * Declares an event stream plus three update calls, each taking a cache flag and an optional
 * completion callback.
 */
package com.fensanix.kegel.screens.course

import kotlinx.coroutines.flow.Flow

interface UpdateSexologyDataDelegate {
    val updateSexologyDataEvent: Flow<UpdateSexologyDataEvent>

    /**
     * Only this call defaults isNeedCache to false; the other two require it.
     */
    fun updateSexologyData(isNeedCache: Boolean = false, complete: (() -> Unit)? = null)

    fun updateCourseDataAndSync(isNeedCache: Boolean, complete: (() -> Unit)? = null)

    fun updateCategoryDataAndSync(isNeedCache: Boolean, complete: (() -> Unit)? = null)
}
