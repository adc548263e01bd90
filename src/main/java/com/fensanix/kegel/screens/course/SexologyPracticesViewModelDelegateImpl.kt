/*
 * Decides which screen opens for a chosen practice and keeps its locally stored record and server
 * progress in step. getOpenPracticeEvent looks up the activity, then branches on the lesson format
 * and on the stored flags. The format-selection and instruction paths hand the activity to the
 * update publisher, while the direct-practice path re-saves the record and uploads progress in the
 * background. Before instruction, a default record is created if none is stored.
 */
package com.fensanix.kegel.screens.course

import com.fensanix.kegel.api.model.CourseState
import com.fensanix.kegel.extensions.scope
import com.fensanix.kegel.framework.mappers.UserCourseProgressMapper
import com.fensanix.kegel.framework.repository.CourseRepository
import com.fensanix.kegel.framework.repository.LessonFormat
import com.fensanix.kegel.framework.repository.ServerUserProgressRepository
import com.fensanix.kegel.model.sexology.CourseActivePracticeType
import com.fensanix.kegel.model.sexology.LessonData
import com.fensanix.kegel.model.sexology.PracticeStorageData
import com.fensanix.kegel.model.sexology.SexologyUI
import com.fensanix.kegel.screens.course.SexologyPracticesViewModelDelegate.OpenPracticeEvent
import com.fensanix.kegel.screens.course.domain.SexologyUpdateLessonDataPublisher
import com.fensanix.kegel.screens.course.tab.SexologyLocalDataProvider
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

class SexologyPracticesViewModelDelegateImpl(
    private val courseRepository: CourseRepository,
    private val sexologyLocalDataProvider: SexologyLocalDataProvider,
    private val serverUserProgressRepository: ServerUserProgressRepository,
    private val courseProgressMapper: UserCourseProgressMapper,
    private val sexologyUpdateLessonDataPublisher: SexologyUpdateLessonDataPublisher,
) : SexologyPracticesViewModelDelegate {

    /**
     * Starts as null; filterNotNull on the public flow keeps collectors from receiving anything
     * until a list is set.
     */
    private val _categories: MutableStateFlow<List<SexologyUI.Category>?> = MutableStateFlow(null)
    override val categories: Flow<List<SexologyUI.Category>> = _categories.filterNotNull()

    override suspend fun getOpenPracticeEvent(practiceId: String): OpenPracticeEvent? {
        // An unknown id yields null, and nothing is pushed or saved.
        val selectedActivity = courseRepository.getActivityById(practiceId) ?: return null
        // With no format selected the user must choose one first, whatever the practice's saved
        // state.
        if (courseRepository.getLessonFormat() == LessonFormat.UNSELECTED) {
            sexologyUpdateLessonDataPublisher.pushData(selectedActivity)
            return OpenPracticeEvent.SelectFormat(practiceId)
        } else {
            val savedData =
                sexologyLocalDataProvider.getOpenedPractice(courseId = null, practiceId = practiceId)
            // Either flag skips the instruction screen; the record is re-saved before the
            // background upload is launched to read it.
            if (savedData.isInstructionPassed || savedData.isFinished) {
                sexologyLocalDataProvider.savePracticeWithEdit(
                    courseId = null,
                    activityId = practiceId,
                )
                uploadToServer(practiceId)
                return OpenPracticeEvent.Practice(practiceId)
            } else {
                // Makes sure a stored record exists before the activity is pushed and the
                // instruction event returned.
                checkPracticeStorageStatus(practiceId)
                sexologyUpdateLessonDataPublisher.pushData(selectedActivity)
                return OpenPracticeEvent.PracticeInstruction(practiceId)
            }
        }
    }

    override fun isCourseDataLoaded(): Boolean {
        val courseList = courseRepository.getCoursesDataFromStorage()
        // Null and empty lists both count as not loaded.
        return courseList != null && courseList.isNotEmpty()
    }

    override suspend fun isCategoriesDataLoaded(): Boolean {
        val categoryList = courseRepository.getCachedSexologyCategoriesData()
        return categoryList.isNotEmpty()
    }

    private fun uploadToServer(lessonId: String) {
        // Fire-and-forget on the IO dispatcher: the caller does not wait, and upload failures are
        // not returned to it.
        scope.launch(Dispatchers.IO) {
            val mapped = sexologyLocalDataProvider
                .getOpenedPractice(null, lessonId)
                .let { it.convertToServerCourseUserProgress(it.practiceTypeOrEmpty()) }
                .let { courseProgressMapper.map(it) }
            serverUserProgressRepository.uploadCourseUserProgress(mapped)
        }
    }

    private suspend fun checkPracticeStorageStatus(practiceId: String) {
        val isSaved = sexologyLocalDataProvider.isPracticeSaved(null, practiceId)
        // An existing record is left untouched, so saved progress is never overwritten with
        // defaults.
        if (isSaved) {
            return
        } else {
            val lessonData: LessonData? = sexologyLocalDataProvider.getLessonData(null, practiceId)
            // Example: repeatsCount 3 gives IN_PROGRESS; a null lesson or repeatsCount 0 gives
            // RESPONSE_NEEDED.
            val practiceType =
                if ((lessonData?.repeatsCount?.toInt() ?: 0) > 0)
                    CourseActivePracticeType.IN_PROGRESS
                else CourseActivePracticeType.RESPONSE_NEEDED
            // Missing lesson data falls back to the title "Title" and zero repeats; the record is
            // stamped with the current time and CourseState.Opened.
            val practiceData = PracticeStorageData(
                practiceId,
                false,
                0,
                true,
                false,
                practiceType.toString(),
                0,
                lessonData?.title ?: "Title",
                "",
                lessonData?.repeatsCount ?: 0,
                false,
                null,
                null,
                0,
                null,
                false,
                "",
                Date(),
                CourseState.Opened
            )
            sexologyLocalDataProvider.saveOpenedPractice(practiceData)
        }
    }
}
