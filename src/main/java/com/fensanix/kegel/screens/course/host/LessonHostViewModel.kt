/*
 * Loads one lesson of a course on an IO coroutine, builds a LessonData from the lesson and the
 * week that holds it, and sends it to the screen through events. The progress event is posted true
 * at creation and false once the data is ready. For LESSON-type lessons it first stores an Opened
 * state and launches a separate upload of that stored progress. The saved lesson format decides
 * whether the audio or the text event fires.
 */
package com.fensanix.kegel.screens.course.host

import android.graphics.Bitmap
import android.os.Parcel
import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.fensanix.kegel.api.model.CourseState
import com.fensanix.kegel.base.BaseViewModel
import com.fensanix.kegel.base.SingleLiveEvent
import com.fensanix.kegel.extensions.scope
import com.fensanix.kegel.framework.mappers.UserCourseProgressMapper
import com.fensanix.kegel.framework.repository.CourseRepository
import com.fensanix.kegel.framework.repository.LessonFormat
import com.fensanix.kegel.framework.repository.ServerUserProgressRepository
import com.fensanix.kegel.model.sexology.CourseLessonType
import com.fensanix.kegel.model.sexology.LessonStorageData
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize

class LessonHostViewModel(
    private val courseRepository: CourseRepository,
    private val serverUserProgressRepository: ServerUserProgressRepository,
    private val courseProgressMapper: UserCourseProgressMapper
) : BaseViewModel() {

    /**
     * Posted true from init and false only in loadData, so if start returns early the indicator
     * stays on.
     */
    private val _toggleProgressEvent = SingleLiveEvent<Boolean>()
    val toggleProgressEvent: LiveData<Boolean>
        get() = _toggleProgressEvent

    private val _showTextTabEvent = SingleLiveEvent<LessonData>()
    val showTextTabEvent: LiveData<LessonData>
        get() = _showTextTabEvent

    private val _showAudioTabEvent = SingleLiveEvent<LessonData>()
    val showAudioTabEvent: LiveData<LessonData>
        get() = _showAudioTabEvent

    /**
     * Unlike the one-shot events, this keeps the last text-tab lesson for later collectors; it
     * stays null until a non-audio lesson loads.
     */
    private val _showTextTabEventFlow = MutableStateFlow<LessonData?>(null)
    val showTextTabEventFlow: StateFlow<LessonData?>
        get() = _showTextTabEventFlow

    init {
        _toggleProgressEvent.postValue(true)
    }

    fun start(courseId: String, lessonId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // An unknown course id ends the coroutine without posting any event.
            val course = courseRepository.getCourseById(courseId) ?: return@launch

            // Searches the steps of every week by id and takes the first match.
            val lesson =
                course.weeks.flatMap { it.steps }.firstOrNull { it.id == lessonId }
                    ?: return@launch
            // The chapter is the title of the week containing the lesson, falling back to the lesson title
            val chapter = course.weeks.firstOrNull {
                // The week is matched by step title, not id, so when two weeks share a step title,
                // the first such week gives the chapter.
                it.steps.map { it.title }.contains(lesson.title)
            }?.title ?: lesson.title

            val lessonData = LessonData(
                chapter,
                lesson.title,
                lesson.assets?.audio,
                lesson.assets?.book,
                course.name,
                null,
                lesson.imageUrl,
                lesson.repeatsCount ?: 0
            )
            // Only LESSON-type steps record progress; other types go straight to loadData.
            if (lesson.getCourseLessonType() == CourseLessonType.LESSON) {
                // The lambda builds a fresh Opened record with the current date, the week id from
                // the repository, zero counters and -1 in one field.
                courseRepository.updateLessonTimeProgress(
                    lessonId,
                    courseId,
                    courseRepository.getLastLessonTime(lessonId),
                    isPractice = false,
                    state = CourseState.Opened,
                    defaultLessonData = {
                        LessonStorageData(
                            Date(),
                            courseId,
                            courseRepository.getWeekIdById(courseId, lessonId),
                            lessonId,
                            CourseState.Opened.toString(),
                            0,
                            false,
                            -1,
                            false
                        )
                    }
                )

                // This runs on a separate scope, so loadData below does not wait for the upload.
                // It reads the record back after the update above; with no record for lessonId,
                // nothing is uploaded.
                scope.launch(Dispatchers.IO) {
                    courseRepository.getLastLessonTime()[lessonId]
                        ?.let { storageData ->
                            storageData
                                .convertToServerCourseUserProgress()
                                .let(courseProgressMapper::map)
                                .let { serverUserProgressRepository.uploadCourseUserProgress(it) }
                        }
                }
            }
            loadData(lessonData)
        }
    }

    private fun loadData(lessonData: LessonData) {
        _toggleProgressEvent.postValue(false)
        // Any format other than AUDIO shows the text tab.
        when (courseRepository.getLessonFormat()) {
            LessonFormat.AUDIO -> _showAudioTabEvent.postValue(lessonData)
            else -> {
                _showTextTabEvent.postValue(lessonData)
                _showTextTabEventFlow.value = lessonData
            }
        }
    }

    /**
     * Only stores the choice; the current lesson is not posted again.
     */
    fun saveFormat(format: LessonFormat) {
        courseRepository.setLessonFormat(format)
    }

    /**
     * Parcelable so it can be passed in a Bundle; start always leaves lessonIconBtm null.
     */
    @Parcelize
    data class LessonData(
        val chapter: String,
        val lesson: String,
        val pathAudio: String?,
        val pathBook: String?,
        val courseName: String,
        val lessonIconBtm: Bitmap? = null,
        val lessonImageUrl: String?,
        val repeatCount: Int
    ) : Parcelable
}
