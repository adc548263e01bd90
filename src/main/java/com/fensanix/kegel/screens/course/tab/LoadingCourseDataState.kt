/*
 * Bundles three loading flags with a progress count and its maximum, which both default to zero.
 */
package com.fensanix.kegel.screens.course.tab

data class LoadingCourseDataState(
    val isLoaded: Boolean,
    val isNotLoaded: Boolean,
    val isLoading: Boolean,
    val loadingProgress: Int = 0,
    val maxLoadingProgress: Int = 0
)
