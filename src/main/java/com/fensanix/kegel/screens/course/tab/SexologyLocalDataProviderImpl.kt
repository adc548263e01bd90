/*
 * Reads and writes lesson content and per-practice progress, choosing between two stores by
 * courseId: a non-empty id selects the course's opened-practice list and course weeks, and an
 * empty or null id selects standalone saved entities and activities. Standalone entities go
 * through SexologyEntityMapper on the way in and out, while opened practices are stored as
 * PracticeStorageData directly. Single saves compare the stored finished flag before and after the
 * write to decide whether to notify progress, then ask the repository to check course completion.
 */
package com.fensanix.kegel.screens.course.tab

import com.fensanix.kegel.database.mapper.SexologyEntityMapper
import com.fensanix.kegel.feature.sexology.common.data.notifier.SexologyProgressNotifier
import com.fensanix.kegel.framework.repository.CourseRepository
import com.fensanix.kegel.model.sexology.CourseData
import com.fensanix.kegel.model.sexology.LessonAssets
import com.fensanix.kegel.model.sexology.LessonData
import com.fensanix.kegel.model.sexology.PracticeAssets
import com.fensanix.kegel.model.sexology.PracticeData
import com.fensanix.kegel.model.sexology.PracticeStorageData
import com.fensanix.kegel.model.sexology.SexologyActivityData
import com.fensanix.kegel.screens.course.host.LessonHostViewModel
import java.util.Date

/**
 * Implementation of [SexologyLocalDataProvider] interface
 */
class SexologyLocalDataProviderImpl(
    private val courseRepository: CourseRepository,
    private val sexologyEntityMapper: SexologyEntityMapper,
    private val progressNotifier: SexologyProgressNotifier,
) : SexologyLocalDataProvider {
    
    /**
     * With a course id, the lesson is the first step whose id matches across all weeks in order;
     * otherwise the standalone activity is fetched and mapped. Both branches yield null when
     * nothing matches.
     */
    override suspend fun getLessonData(courseId: String?, activityId: String): LessonData? {
        return if (!courseId.isNullOrEmpty()) {
            val courseData = courseRepository.getCourseById(courseId)
            val allSteps = courseData?.weeks?.flatMap { it.steps }
            allSteps?.firstOrNull { it.id == activityId }
        } else {
            val sexologyActivityData = courseRepository.getActivityById(activityId)
            sexologyActivityData?.let { mapToLessonData(it) }
        }
    }
    
    override suspend fun getOpenedPractice(courseId: String?, practiceId: String): PracticeStorageData {
        return if (!courseId.isNullOrEmpty()) {
            val openedPractices = courseRepository.getOpenedPractice()
            // A missing practice never yields null; an empty placeholder carrying the requested
            // practiceId is returned instead, in both branches.
            openedPractices.firstOrNull { it.practiceId == practiceId } ?: PracticeStorageData.empty(practiceId)
        } else {
            val entity = courseRepository.getSavedPractice(practiceId)
            entity?.let { sexologyEntityMapper.toDomain(it) } ?: PracticeStorageData.empty(practiceId)
        }
    }
    
    override suspend fun saveOpenedPractice(practiceStorageData: PracticeStorageData, lastEditDate: Date) {
        // An empty practiceId returns before any write, so no notification or course-finished
        // check happens either.
        if (practiceStorageData.practiceId.isEmpty()) return
        
        // Must run before the write below, since afterwards the store already holds the new state
        // and a finished transition could not be detected.
        val oldIsFinished = readCurrentIsFinished(practiceStorageData)
        
        // A non-empty courseId routes the save to the opened-practice list, otherwise to a
        // standalone saved entity. The readers choose their store by courseId as well.
        if (practiceStorageData.courseId.isNotEmpty()) {
            val openedPractices = courseRepository.getOpenedPractice().toMutableList()
            // Replacing in place keeps one entry per practiceId and preserves list order; a new
            // practice is appended at the end.
            val index = openedPractices.indexOfFirst { it.practiceId == practiceStorageData.practiceId }
            
            if (index >= 0) {
                openedPractices[index] = practiceStorageData
            } else {
                openedPractices.add(practiceStorageData)
            }
            
            courseRepository.setOpenedPractice(openedPractices)
        } else {
            // apply changes the caller's object, so its date becomes lastEditDate.
            val entity = sexologyEntityMapper.fromDomain(practiceStorageData.apply { date = lastEditDate })
            courseRepository.savePractice(entity)
        }
        
        val newIsFinished = practiceStorageData.isFinished
        
        // Notifies only on a false-to-true transition: saving a practice that was already
        // finished, or one with no stored entry saved as unfinished, sends nothing.
        if (!oldIsFinished && newIsFinished) {
            progressNotifier.notifySessionCompleted(practiceStorageData.practiceId)
        }
        
        // Runs after every non-empty save, including standalone ones whose courseId is empty.
        courseRepository.checkIfCourseFinished(practiceStorageData.courseId)
    }

    private fun readCurrentIsFinished(practiceStorageData: PracticeStorageData): Boolean {
        return if (practiceStorageData.courseId.isNotEmpty()) {
            // A missing entry gives null, which the trailing == true turns into false, so a first
            // save counts as previously unfinished.
            courseRepository.getOpenedPractice().firstOrNull { it.practiceId == practiceStorageData.practiceId }?.isFinished
        } else {
            courseRepository.getSavedPractice(practiceStorageData.practiceId)?.let { entity ->
                sexologyEntityMapper.toDomain(entity)
            }?.isFinished
        } == true
    }

    /**
     * Splits the batch by courseId: course practices are merged into the current opened list by
     * practiceId, and the rest are mapped and handed to saveStandalonePractices as a whole. No
     * finished-state comparison or notification happens here.
     */
    override suspend fun saveOpenedPractices(practiceStorageDataList: List<PracticeStorageData>) {
        val openedPractices = courseRepository.getOpenedPractice().toMutableList()
        
        for (practice in practiceStorageDataList.filter { it.courseId.isNotEmpty() }) {
            val index = openedPractices.indexOfFirst { it.practiceId == practice.practiceId }
            if (index >= 0) {
                openedPractices[index] = practice
            } else {
                openedPractices.add(practice)
            }
        }
        
        courseRepository.saveCourseOpenedPracticesSync(openedPractices)
        courseRepository.saveStandalonePractices(
            sexologyEntityMapper.fromDomain(practiceStorageDataList.filter { it.courseId.isEmpty() }).toMutableList()
        )
    }
    
    override suspend fun getCourseData(courseId: String): CourseData? {
        // An empty id returns null without querying the repository.
        return if (courseId.isNotEmpty()) {
            courseRepository.getCourseById(courseId)
        } else {
            null
        }
    }
    
    /**
     * The date is set to now before block runs, so block may still overwrite it, and a practice
     * not yet stored starts from the empty placeholder returned by getOpenedPractice.
     */
    override suspend fun savePracticeWithEdit(courseId: String?, activityId: String, block: ((PracticeStorageData) -> Unit)?) {
        val practiceData = getOpenedPractice(courseId, activityId)
        val modifiedDate = Date()
        practiceData.date = modifiedDate
        block?.invoke(practiceData)
        saveOpenedPractice(practiceData)
    }
    
    /**
     * Checks presence only; an entry counts whether or not it is finished.
     */
    override suspend fun isPracticeSaved(courseId: String?, practiceId: String): Boolean {
        return if (!courseId.isNullOrEmpty()) {
            val practices = courseRepository.getOpenedPractice()
            practices.any { it.practiceId == practiceId }
        } else {
            courseRepository.getSavedPractice(practiceId) != null
        }
    }
    
    /**
     * Returns every stored entry, opened ones first and then standalone ones, with no filtering by
     * finished state.
     */
    override suspend fun getAllPracticesInProgress(): List<PracticeStorageData> {
        val openedPractices = courseRepository.getOpenedPractice()
        val savedPractices = courseRepository.getAllSavedPractices().map { sexologyEntityMapper.toDomain(it) }
        return openedPractices + savedPractices
    }
    
    /**
     * Copies fields one to one, wrapping book and audio into LessonAssets and each practice step's
     * texts and media into PracticeAssets.
     */
    private fun mapToLessonData(sexologyActivityData: SexologyActivityData): LessonData {
        return LessonData(
            id = sexologyActivityData.id,
            title = sexologyActivityData.title,
            type = sexologyActivityData.type,
            duration = sexologyActivityData.duration,
            assets = LessonAssets(
                book = sexologyActivityData.book,
                audio = sexologyActivityData.audio,
            ),
            imageUrl = sexologyActivityData.imageUrl,
            imageUrlSummary = sexologyActivityData.imageUrlSummary,
            aboutPractice = sexologyActivityData.aboutPractice,
            howOfftenToPractice = sexologyActivityData.howOftenToPractice,
            withPartner = sexologyActivityData.withPartner,
            repeatsCount = sexologyActivityData.repeatsCount,
            practiceSteps = sexologyActivityData.practiceSteps.map { practice ->
                PracticeData(
                    type = practice.type,
                    assets = PracticeAssets(
                        title = practice.title,
                        audioTitle = practice.audioTitle,
                        buttonTitle = practice.buttonTitle,
                        url = practice.url,
                        imageName = practice.imageName,
                        body = practice.body,
                        alignment = practice.alignment,
                        info = practice.info,
                        startButtonTitle = practice.startButtonTitle,
                        endButtonTitle = practice.endButtonTitle,
                    )
                )
            }
        )
    }

    /**
     * lesson and courseName are always empty strings here, and a null repeatsCount becomes 0.
     */
    override fun mapToLessonHostLessonData(sexologyActivityData: SexologyActivityData): LessonHostViewModel.LessonData {
        return LessonHostViewModel.LessonData(
            chapter = sexologyActivityData.title,
            lesson = "",
            pathAudio = sexologyActivityData.audio,
            pathBook = sexologyActivityData.book,
            courseName = "",
            lessonImageUrl =  sexologyActivityData.imageUrl,
            repeatCount = sexologyActivityData.repeatsCount ?: 0
        )
    }
}
