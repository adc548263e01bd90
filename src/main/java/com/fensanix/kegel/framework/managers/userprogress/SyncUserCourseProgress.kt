package com.fensanix.kegel.framework.managers.userprogress

import com.fensanix.kegel.framework.managers.userprogress.activity.ActivityProgress
import com.fensanix.kegel.framework.repository.LessonFormat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal suspend fun CoroutineScope.syncUserCourseProgress(
    impl: ServerUserProgressManagerImpl
) {
    val userCourseProgressList = async {
        impl.fetchServerProgressList()
    }
    val lessonProgress = async {
        impl.fetchLocalLessonProgressMap()
    }
    val practiceProgress = async {
        impl.fetchLocalAllPracticeProgressList()
    }
    val courseActivitiesIds = async {
        impl.fetchLocalCourseActivitiesIds()
    }
    val standAlonePractices = async {
        impl.fetchLocalStandalonePracticesIds()
    }
    val lessonProgressMap = lessonProgress.await()
    val getLocalCourseActivitiesIdsList = courseActivitiesIds.await()
    val getLocalStandAlonePracticesIds =
        standAlonePractices.await()
    // A server entry is kept if its id matches any local course activity, standalone practice or
    // lesson with progress.
    val coursesIds =
        getLocalCourseActivitiesIdsList + getLocalStandAlonePracticesIds + lessonProgressMap.keys

    // Keep only server progress entries for activities known locally
    val actualUserCourseProgressList = userCourseProgressList.await().filter { progress ->
        progress.activityId in coursesIds
    }

    val practiceProgressList = practiceProgress.await()


    val coursesData = impl.courseRepository.getCoursesDataFromStorage()
    // Null when no course data is stored; the steps map then becomes empty.
    val courseToSteps = coursesData
        ?.associate { course ->
            val stepIds = course.weeks
                .flatMap { it.steps }
                .map { it.id }
            course.id to stepIds
        }

    // A user with server progress but no chosen format defaults to audio lessons
    if(actualUserCourseProgressList.isNotEmpty() && impl.courseRepository.getLessonFormat() == LessonFormat.UNSELECTED)
        impl.courseRepository.setLessonFormat(LessonFormat.AUDIO)

    val activity = impl.getSyncActivitiesUseCase(
        lessonProgress = lessonProgressMap,
        serverUserCourseProgressList = actualUserCourseProgressList,
        allOpenedPractices = practiceProgressList,
        coursesSteps = courseToSteps.orEmpty(),
    )

    val localPracticeProgressList = activity.filterIsInstance<ActivityProgress.LocalPractice>()
        .map { it.progressData }
    val localLessonProgressList = activity.filterIsInstance<ActivityProgress.LocalLesson>()
        .map { it.progressData }
    // Uploads run one at a time. A thrown error stops the loop and skips all later saves.
    activity.filterIsInstance<ActivityProgress.ServerActivity>().forEach {
        impl.serverUserProgressRepository.uploadCourseUserProgress(impl.userCourseProgressMapper.map(it.progressData))
    }
    // Local lesson entries replace stored entries with the same activityId. If one id appears
    // twice, the later entry wins.
    val coursesLastLessons = impl.courseRepository.getLastLessonTime().toMutableMap()
    localLessonProgressList.forEach {
        coursesLastLessons[it.activityId] = it
    }
    impl.courseRepository.saveLastLessonTimeSync(coursesLastLessons)

    impl.sexologyLocalDataProvider.saveOpenedPractices(
        practices = localPracticeProgressList
    )

    val syncCourseLocalData = impl.getSyncCourseDataUseCase(
        coursesData = coursesData,
        coursesWithAnyCompletedLesson = impl.localCourseLessonProgress,
        allOpenedPractices = impl.courseRepository.getOpenedPractice(),
        currentCoursesProgress = impl.courseRepository.getCoursesProgress()
    )
    // Any course with progress above zero counts as opened, e.g. {a: 0, b: 3} gives {b: true}.
    // Existing opened courses are kept.
    val openedNew = syncCourseLocalData.courseProgress
        .filterValues { it > 0 }
        .keys
        .associateWith { true }

    // Finished courses are removed after merging, so no course key saved here is both opened and
    // finished, even when its progress is above zero.
    val openedCources = (impl.courseRepository.getOpenedCourses() + openedNew).toMutableMap().apply {
        syncCourseLocalData.finishedCourses.keys.forEach { remove(it) }
    }
    impl.courseRepository.saveOpenedCourses(openedCources)
    impl.courseRepository.saveFinishedCourses(finishedCourses = syncCourseLocalData.finishedCourses)
    impl.courseRepository.updateCoursesProgress(syncCourseLocalData.courseProgress)
}
