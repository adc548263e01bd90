/*
 * Builds the course progress data to sync from locally stored lesson and practice progress. Lesson
 * and practice records are each grouped by course id, then merged into one list of activity states
 * per course. For each course, the number of completed activities is compared with the course's
 * total step count to flag it as finished. The list's size becomes the course's progress value,
 * lowered by one when the step at that position is an unfinished lesson. Courses with no local
 * records keep their entry from the passed-in progress map.
 */
package com.fensanix.kegel.domain.usecase.progress

import com.fensanix.kegel.api.model.CourseState
import com.fensanix.kegel.framework.managers.userprogress.course.CourseActivityProgressState
import com.fensanix.kegel.framework.managers.userprogress.course.CourseDataToSync
import com.fensanix.kegel.model.sexology.CourseData
import com.fensanix.kegel.model.sexology.CourseLessonType
import com.fensanix.kegel.model.sexology.LessonData
import com.fensanix.kegel.model.sexology.LessonStorageData
import com.fensanix.kegel.model.sexology.PracticeStorageData

class GetSyncCourseDataUseCase {

    fun invoke(
        courseData: List<CourseData>?,
        localCourseLessonProgressMap: Map<String, LessonStorageData>,
        localCoursePracticeProgressList: List<PracticeStorageData>,
        currentCourseProgressMap: Map<String, Int>
    ): CourseDataToSync {
        val mergedCourseActivityProgressesByCourseId = getMergedCourseActivityProgressesByCourseId(
            localCourseLessonProgressMap,
            localCoursePracticeProgressList
        )
        val coursesFullProgress = mutableMapOf<String, Boolean>()
        val coursesProgressMap = currentCourseProgressMap.toMutableMap()
        mergedCourseActivityProgressesByCourseId.forEach {
            // True only when the course is found and its total step count equals the completed
            // count; a null courseData or unknown id gives null, so false. For example, 12 steps
            // with 12 completed gives true, and 11 completed gives false.
            val isFullProgress = getMaxCourseProgress(courseData, it.key)
                .takeIf { maxProgress -> maxProgress == it.value.filter { it.wasCompleted }.size } != null

            if (isFullProgress) {
                // Only true is stored, so a course that is not fully done is left out of the map
                // rather than set to false.
                coursesFullProgress[it.key] = true
            }

            val lastOpenedLessonData = getLastOpenedLessonDataInCourse(
                courseData,
                it.key,
                it.value
            )
            val lastOpenedActivityType = lastOpenedLessonData?.getCourseLessonType()
            // False when no activity id matches the looked-up step, including when that step is
            // null.
            val lastOpenedLessonCompleted =
                it.value.find { courseLessonProgressState ->
                    courseLessonProgressState.id == lastOpenedLessonData?.id
                }?.stateName == CourseState.Completed.stateName

            // An unfinished lesson is not counted as passed yet
            val lastOpenedActivity = if (lastOpenedActivityType == CourseLessonType.LESSON &&
                !lastOpenedLessonCompleted
            ) {
                // For example, 5 activities where step five is an incomplete lesson gives 4. A
                // completed lesson, another type or a null step gives 5.
                it.value.size - 1
            } else {
                it.value.size
            }

            // Replaces any value from currentCourseProgressMap for this course, even when the new
            // value is lower.
            coursesProgressMap[it.key] = lastOpenedActivity
        }
        return CourseDataToSync(
            finishedCourses = coursesFullProgress,
            courseProgress = coursesProgressMap
        )
    }

    private fun getMergedCourseActivityProgressesByCourseId(
        localCourseLessonProgressMap: Map<String, LessonStorageData>,
        localCoursePracticeProgressList: List<PracticeStorageData>
    ): Map<String, List<CourseActivityProgressState>> {
        // The map's keys are dropped; only the stored records are grouped by their own courseId.
        val lessonProgressesByCourseId = localCourseLessonProgressMap.values.groupBy {
            it.courseId
        }.mapValues {
            it.value.map { lesson ->
                CourseActivityProgressState(
                    lesson.activityId,
                    lesson.state,
                    lesson.isCompleted
                )
            }
        }
        // A practice counts as completed if it was finished before, is finished now or was
        // skipped.
        val practiceProgressesByCourseId = localCoursePracticeProgressList.groupBy { it.courseId }.mapValues {
            it.value.map { practice ->
                CourseActivityProgressState(
                    practice.practiceId,
                    practice.state.stateName,
                    practice.wasFinished || practice.isFinished || practice.isSkipped
                )
            }
        }
        // Concatenating both maps' entries and regrouping by key joins the lists for the same
        // course, with lessons ahead of practices.
        return (lessonProgressesByCourseId.asSequence() + practiceProgressesByCourseId.asSequence())
            .groupBy(
                keySelector = { it.key },
                valueTransform = { it.value }
            ).mapValues {
                it.value.flatten()
            }
    }

    /**
     * Sums the steps across all weeks of the matching course; null when courseData is null or no
     * course matches.
     */
    private fun getMaxCourseProgress(courseData: List<CourseData>?, courseId: String): Int? {
        return courseData?.find { it.id == courseId }?.weeks?.sumOf { it.steps.size }
    }

    /**
     * Only the number of activities locates the step; their ids and states play no part in which
     * step is returned.
     */
    private fun getLastOpenedLessonDataInCourse(
        courseData: List<CourseData>?,
        courseId: String,
        activityProgressStateList: List<CourseActivityProgressState>
    ): LessonData? {
        // The activity count picks the course step at index count minus one; a count above the
        // step count gives null. Groups are never empty, so the index is never -1.
        return courseData?.find { it.id == courseId }?.weeks
            ?.flatMap { it.steps }?.getOrNull(activityProgressStateList.size - 1)
    }
}
