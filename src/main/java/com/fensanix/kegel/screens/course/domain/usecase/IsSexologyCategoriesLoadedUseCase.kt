/*
 * Reports that sexology categories are loaded when the repository's cached category data is
 * non-empty; an empty cache gives false.
 */
package com.fensanix.kegel.screens.course.domain.usecase

import com.fensanix.kegel.framework.repository.CourseRepository

class IsSexologyCategoriesLoadedUseCase(
    private val courseRepository: CourseRepository,
) {

    suspend operator fun invoke(): Boolean {
        val sexologyCategoriesData = courseRepository.getCachedSexologyCategoriesData()
        return sexologyCategoriesData.isNotEmpty()
    }
}
