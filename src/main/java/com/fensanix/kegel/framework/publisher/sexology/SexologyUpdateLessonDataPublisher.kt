/*
 * Lets one component push lesson data keyed by id while others collect those pairs as a flow.
 */
package com.fensanix.kegel.framework.publisher.sexology

import com.fensanix.kegel.screens.course.host.LessonHostViewModel
import kotlin.Pair
import kotlinx.coroutines.flow.Flow

interface SexologyUpdateLessonDataPublisher {

    fun pushData(lessonId: String, lessonData: LessonHostViewModel.LessonData)

    val lessonData: Flow<Pair<String, LessonHostViewModel.LessonData>>
}
