/*
 * Keeps only the latest pushed lesson id and data in a state flow and exposes them to collectors,
 * skipping the empty starting value.
 */
package com.fensanix.kegel.framework.publisher.sexology

import com.fensanix.kegel.screens.course.host.LessonHostViewModel
import kotlin.Pair
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.update

class SexologyUpdateLessonDataPublisherImpl : SexologyUpdateLessonDataPublisher {

    override fun pushData(lessonId: String, lessonData: LessonHostViewModel.LessonData) {
        _lessonData.update {
            lessonId to lessonData
        }
    }

    /**
     * Starts null, so nothing is emitted before the first push; pushing a pair equal to the
     * current one does not emit again.
     */
    private val _lessonData = MutableStateFlow<Pair<String, LessonHostViewModel.LessonData>?>(null)

    override val lessonData: Flow<Pair<String, LessonHostViewModel.LessonData>>
        get() = _lessonData.filterNotNull()
}
