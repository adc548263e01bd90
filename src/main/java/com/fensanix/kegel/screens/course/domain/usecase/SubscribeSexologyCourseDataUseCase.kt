/*
 * Applies the same add-on and purchase gate to sexology courses, where the stored course list may
 * be null. invoke returns a flow that recomputes whenever the storage list, the purchase state or
 * the course accessibility changes. getAvailableCourseList computes one snapshot from direct reads
 * of the same sources. Both share getAvailableCourses, which passes a null list through unchanged
 * in every case except AllUnavailable without purchases, where it returns an empty list.
 */
package com.fensanix.kegel.screens.course.domain.usecase

import com.fensanix.kegel.core.addons.domain.usecase.SubscribeSexologyAvailableCoursesUseCase
import com.fensanix.kegel.domain.usecase.purchase.HasActivePurchasesUseCase
import com.fensanix.kegel.feature.addons.domain.model.AddonDataAccessibility
import com.fensanix.kegel.framework.repository.CourseRepository
import com.fensanix.kegel.model.sexology.CourseData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

class SubscribeSexologyCourseDataUseCase(
    private val courseRepository: CourseRepository,
    private val userPurchasesUseCase: HasActivePurchasesUseCase,
    private val subscribeSexologyAvailableCoursesUseCase: SubscribeSexologyAvailableCoursesUseCase,
) {

    /**
     * combine waits for a first value from every source before emitting. Each later emission from
     * any source re-runs the filter with the latest values of the other two.
     */
    operator fun invoke(): Flow<List<CourseData>?> {
        return combine(
            courseRepository.getCoursesDataFromStorageFlow(),
            userPurchasesUseCase.activePurchasesAvailabilityFlow,
            subscribeSexologyAvailableCoursesUseCase.invoke()
        ) { courseDataList, hasInAppSubs, coursesAvailability ->
            getAvailableCourses(
                courseDataList = courseDataList,
                hasInAppSubs = hasInAppSubs,
                coursesAvailability = coursesAvailability,
            )
        }
    }

    /**
     * A one-off read: the three values are fetched in sequence and the result does not track later
     * changes.
     */
    suspend fun getAvailableCourseList(): List<CourseData>? {
        val courseDataList = courseRepository.getCoursesDataFromStorage()
        val hasInAppSubs = userPurchasesUseCase.invoke()
        val coursesAvailability = subscribeSexologyAvailableCoursesUseCase.getSexologyAvailableCourses()

        return getAvailableCourses(
            courseDataList = courseDataList,
            hasInAppSubs = hasInAppSubs,
            coursesAvailability = coursesAvailability,
        )
    }

    private fun getAvailableCourses(
        courseDataList: List<CourseData>?,
        hasInAppSubs: Boolean,
        coursesAvailability: AddonDataAccessibility,
    ): List<CourseData>? {
        // A purchase returns the list unfiltered whatever the accessibility is. Example: courses
        // with ids "2" and "5" and availableIds {5} give only course "5" when the user has no
        // purchase.
        when (coursesAvailability) {
            is AddonDataAccessibility.PartiallyAvailable -> {
                if (hasInAppSubs) return courseDataList
                return filterUnavailableCourses(courseDataList, coursesAvailability)
            }

            AddonDataAccessibility.AllAvailable -> return courseDataList
            AddonDataAccessibility.AllUnavailable -> {
                return if (hasInAppSubs) courseDataList else emptyList()
            }
        }
    }

    // Course ids are stored as strings, available ids as numbers
    private fun filterUnavailableCourses(courseDataList: List<CourseData>?, coursesAvailability: AddonDataAccessibility.PartiallyAvailable): List<CourseData>? {
        // A null list stays null. An id that is not a plain integer string makes toInt throw, so
        // this call fails instead of returning a list.
        return courseDataList?.filter { categoryData: CourseData ->
            coursesAvailability.availableIds.contains(categoryData.id.toInt())
        }
    }
}
