/*
 * Reconciles lesson and practice progress stored on the device with progress records from the
 * server, and returns a list of ActivityProgress entries that hold the version chosen for each
 * activity. invoke gathers every activity id from the three inputs, resolves each id's course
 * through courseDataIdMap and its lesson data through SexologyLocalDataProvider, then picks one
 * branch by activity type and by which sides hold a record. A ServerActivity entry wraps local
 * progress converted to server form. LocalLesson and LocalPractice entries wrap storage data,
 * either mapped from the server record by UserCourseProgressMapper or re-emitted from local data
 * when only its course id changed.
 */
package com.fensanix.kegel.domain.usecase.progress

import com.fensanix.kegel.api.model.CourseState
import com.fensanix.kegel.api.model.ServerCourseUserProgress
import com.fensanix.kegel.framework.managers.userprogress.activity.ActivityProgress
import com.fensanix.kegel.framework.mappers.UserCourseProgressMapper
import com.fensanix.kegel.model.sexology.CourseLessonType
import com.fensanix.kegel.model.sexology.LessonData
import com.fensanix.kegel.model.sexology.LessonStorageData
import com.fensanix.kegel.model.sexology.PracticeStorageData
import com.fensanix.kegel.screens.course.practice.PracticeStepType
import com.fensanix.kegel.screens.course.tab.SexologyLocalDataProvider

class GetSyncActivitiesUseCase(
    private val sexologyLocalDataProvider: SexologyLocalDataProvider,
    private val userCourseProgressMapper: UserCourseProgressMapper
) {

    /**
     * courseDataIdMap is read with course ids as keys and activity ids as values. An activity can
     * add zero, one or two entries to the result: two when local data wins and its course id also
     * changed.
     */
    suspend operator fun invoke(
        localLessonProgressMap: Map<String, LessonStorageData>,
        serverProgressList: List<ServerCourseUserProgress>,
        localAllPracticeProgressList: List<PracticeStorageData>,
        courseDataIdMap: Map<String, List<String>>
    ):List<ActivityProgress>{
        // The set merges ids from all three sources, so an id present in several is handled once.
        // mutableSetOf keeps insertion order, so server ids come first, then practice ids, then
        // lesson ids.
        val allActivitiesId = mutableSetOf<String>().apply {
            addAll(serverProgressList.map { it.activityId })
            addAll(localAllPracticeProgressList.map { it.practiceId })
            addAll(localLessonProgressMap.keys)
        }
        val activities = mutableListOf<ActivityProgress>()

        // The course id is the first key, in the map's iteration order, whose activity list
        // contains the id. It is an empty string when no course lists it, and the lesson branches
        // below then drop server-only or two-sided lessons.
        allActivitiesId.forEach { activityId ->
            val courseId = courseDataIdMap.filter { it.value.contains(activityId) }
                .keys
                .firstOrNull()
                .orEmpty()
            val lessonData = sexologyLocalDataProvider.getLessonData(
                courseId = courseId,
                activityId = activityId
            )
            // Activities without lesson data or without a lesson type are skipped entirely and
            // produce no entry.
            val activityType = lessonData?.getCourseLessonType()
                ?: return@forEach

            // Server and local records are copied with the resolved course id, so every emitted
            // record carries the current course, even an empty one.
            val serverActivity = serverProgressList
                .firstOrNull { it.activityId == activityId }
                ?.copy(courseId = courseId)
            // Compared against the stored course id, before it is replaced by the current one
            var isNeedUpdateCourseId = false
            val localLesson = localLessonProgressMap[activityId]
                ?.let {
                    isNeedUpdateCourseId = checkIsNeedUpdateCourseId(
                        savedCourseId = it.courseId,
                        currentCourseId = courseId
                    )
                    it.copy(courseId = courseId)
                }
            val localPractice = localAllPracticeProgressList
                .firstOrNull { it.practiceId == activityId }
                ?.let {
                    // When both a lesson and a practice record exist for one id, this assignment
                    // overwrites the lesson's result, so the practice record decides the flag.
                    isNeedUpdateCourseId = checkIsNeedUpdateCourseId(
                        savedCourseId = it.courseId,
                        currentCourseId = courseId
                    )
                    it.copy(courseId = courseId)
                }

            // An activity whose type does not match the record it came from matches no branch and
            // emits nothing. For example, an id found only in the practice list but typed LESSON.
            if (activityType == CourseLessonType.LESSON
                && serverActivity == null
                && localLesson != null
            ) {
                activities.addServerActivityProgress(
                    localLesson.convertToServerCourseUserProgress()
                )
                if (isNeedUpdateCourseId) {
                    activities.addLocalLessonProgress(localLesson)
                }
            } else if (activityType == CourseLessonType.PRACTICE
                && serverActivity == null
                && localPractice != null
            ) {
                // Server form of a practice includes the practice type taken from the lesson
                // data's first step.
                activities.addServerActivityProgress(
                    localPractice.convertToServerCourseUserProgress(
                        practiceType = getActivityType(lessonData)
                    )
                )
                if (isNeedUpdateCourseId) {
                    activities.addLocalPracticeProgress(localPractice)
                }
            } else if (activityType == CourseLessonType.LESSON
                && localLesson == null
                && serverActivity != null
                && courseId.isNotEmpty()
            ) {
                // Only a lesson with a resolved course is copied into local storage, while the
                // practice branch below has no such check.
                activities.addLocalLessonProgress(
                    userCourseProgressMapper.mapToLessonStorageData(serverActivity)
                )
            } else if (activityType == CourseLessonType.PRACTICE
                && localPractice == null
                && serverActivity != null
            ) {
                activities.addLocalPracticeProgress(
                    userCourseProgressMapper.mapToPracticeStorageData(serverActivity, lessonData)
                )
            } else if (activityType == CourseLessonType.LESSON
                && serverActivity != null
                && localLesson != null
                && courseId.isNotEmpty()
            ) {
                when {
                    serverActivity.isCompleted && !localLesson.isCompleted -> {
                        activities.addLocalLessonProgress(
                            userCourseProgressMapper.mapToLessonStorageData(serverActivity)
                        )
                    }

                    // && binds tighter than ||, so this reads as (local completed and server not)
                    // or (server record created before the local one).
                    !serverActivity.isCompleted && localLesson.isCompleted ||
                    serverActivity.createAt.before(localLesson.createAt) -> {
                        activities.addServerActivityProgress(localLesson.convertToServerCourseUserProgress())
                        if (isNeedUpdateCourseId) {
                            activities.addLocalLessonProgress(localLesson)
                        }
                    }

                    else -> {
                        activities.addLocalLessonProgress(
                            userCourseProgressMapper.mapToLessonStorageData(serverActivity)
                        )
                    }
                }
            } else if (activityType == CourseLessonType.PRACTICE
                && serverActivity != null && localPractice != null
            ) {
                // This is the stored practice entry, with its saved course id, found again by the
                // same predicate as localPractice.
                val serverProgress =
                    localAllPracticeProgressList.firstOrNull { it.practiceId == activityId }
                // With repeats recorded the stored practiceProgress is used as is. Otherwise
                // progress is computed for the entry's practice type. The result is only used in
                // the completesCount comparison further down.
                val progress = if (serverProgress != null) {
                    if (serverProgress.repeatsCount > 0) {
                        serverProgress.practiceProgress
                    } else {
                        serverProgress.getProgress(serverProgress.practiceTypeOrEmpty())
                    }
                } else 0

                val serverActivityProgressIsCompleted =
                    serverActivity.state == CourseState.Completed
                // True when the server marks the activity completed but its state is not
                // CourseState.Completed.
                val serverActivityProgressIsInProgressCloseCompletion =
                    serverActivity.isCompleted && !serverActivityProgressIsCompleted
                val isCompletedToday = localPractice.isFinished
                // wasFinished counts only when the practice is not finished today, so
                // isCompletedAtLeastOnce and isCompletedToday are never both true.
                val isCompletedAtLeastOnce = localPractice.wasFinished && !isCompletedToday
                // The first matching case wins. Local data goes to the server when it shows more
                // completion. Server data goes to local storage when the server is ahead.
                when {
                    !serverActivityProgressIsCompleted &&
                    !isCompletedToday &&
                    !serverActivityProgressIsInProgressCloseCompletion &&
                    isCompletedAtLeastOnce -> {
                        activities.addServerActivityProgress(
                            localPractice.convertToServerCourseUserProgress()
                        )
                        if (isNeedUpdateCourseId) {
                            activities.addLocalPracticeProgress(localPractice)
                        }
                    }

                    !serverActivityProgressIsCompleted &&
                    !isCompletedToday &&
                    serverActivityProgressIsInProgressCloseCompletion &&
                    !isCompletedAtLeastOnce -> {
                        activities.addLocalPracticeProgress(
                            userCourseProgressMapper.mapToPracticeStorageData(
                                serverActivity,
                                lessonData,
                            )
                        )
                    }

                    serverActivityProgressIsCompleted &&
                    !isCompletedToday && isCompletedAtLeastOnce -> {
                        activities.addServerActivityProgress(
                            localPractice.convertToServerCourseUserProgress()
                        )
                        if (isNeedUpdateCourseId) {
                            activities.addLocalPracticeProgress(localPractice)
                        }
                    }

                    !serverActivityProgressIsCompleted &&
                    serverActivityProgressIsInProgressCloseCompletion &&
                    isCompletedToday -> {
                        activities.addLocalPracticeProgress(
                            userCourseProgressMapper.mapToPracticeStorageData(
                                serverActivity,
                                lessonData,
                            )
                        )
                    }

                    serverActivityProgressIsCompleted &&
                    !isCompletedToday -> {
                        activities.addLocalPracticeProgress(
                            userCourseProgressMapper.mapToPracticeStorageData(
                                serverActivity,
                                lessonData,
                            )
                        )
                    }

                    !serverActivityProgressIsCompleted &&
                    isCompletedToday -> {
                        activities.addServerActivityProgress(
                            localPractice.convertToServerCourseUserProgress()
                        )
                        if (isNeedUpdateCourseId) {
                            activities.addLocalPracticeProgress(localPractice)
                        }
                    }

                    // Reached when neither side shows any completion, when the server is close to
                    // completion while the local practice was finished before, or when the server
                    // is Completed and the local practice is finished today. For example,
                    // completesCount 3 against progress 2 stores the server data, while 2 against
                    // 2 falls through to the date comparison.
                    serverActivity.completesCount > progress -> {
                        activities.addLocalPracticeProgress(
                            userCourseProgressMapper.mapToPracticeStorageData(
                                serverActivity,
                                lessonData,
                            )
                        )
                    }

                    // With counts not ahead on the server, the older server record loses to the
                    // newer local practice date.
                    serverActivity.createAt.before(localPractice.date) -> {
                        activities.addServerActivityProgress(
                            localPractice.convertToServerCourseUserProgress()
                        )
                        if (isNeedUpdateCourseId) {
                            activities.addLocalPracticeProgress(localPractice)
                        }
                    }

                    else -> {
                        activities.addLocalPracticeProgress(
                            userCourseProgressMapper.mapToPracticeStorageData(serverActivity, lessonData)
                        )
                    }
                }
            }
        }

        return activities
    }

    private fun MutableList<ActivityProgress>.addLocalLessonProgress(lessonStorageData: LessonStorageData) {
        add(ActivityProgress.LocalLesson(lessonStorageData))
    }

    private fun MutableList<ActivityProgress>.addLocalPracticeProgress(practiceStorageData: PracticeStorageData) {
        add(ActivityProgress.LocalPractice(practiceStorageData))
    }

    private fun MutableList<ActivityProgress>.addServerActivityProgress(serverCourseUserProgress: ServerCourseUserProgress) {
        add(ActivityProgress.ServerActivity(serverCourseUserProgress))
    }

    /**
     * Maps the type of the first practice step through PracticeStepType. It returns an empty
     * string when there is no lesson data, no step or no step type.
     */
    private fun getActivityType(activityData: LessonData?): String {
        return activityData
            ?.practiceSteps
            ?.firstOrNull()
            ?.type
            ?.let { PracticeStepType.getTypeByValue(it).practiceType }
            .orEmpty()
    }

    /**
     * Null saved ids count as different. For example, saved "a" and current "b" give true, while
     * any saved id with an empty current id gives false, so an unresolved course never triggers a
     * local re-write.
     */
    private fun checkIsNeedUpdateCourseId(
        savedCourseId: String?,
        currentCourseId: String
    ): Boolean {
        return currentCourseId.isNotEmpty() && savedCourseId != currentCourseId
    }
}
