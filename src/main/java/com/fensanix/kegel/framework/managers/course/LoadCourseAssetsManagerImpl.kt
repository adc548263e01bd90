/*
 * Downloads and stores a lesson's assets in the background: for a plain lesson it caches the cover
 * image, downloads the audio through the HLS source and fetches the book file; for a practice
 * lesson it downloads the audio of each audio step plus the summary assets, and uses shared flags
 * to decide when to call the caller back. Each loader except the suspend one launches its own
 * coroutine in supervisorScope and returns at once, so completion is reported only through
 * callbacks.
 */
package com.fensanix.kegel.framework.managers.course

import com.fensanix.kegel.extensions.supervisorScope
import com.fensanix.kegel.framework.managers.ResourceManager
import com.fensanix.kegel.framework.managers.hls.HLSDataSource
import com.fensanix.kegel.framework.repository.CourseRepository
import com.fensanix.kegel.framework.util.Result
import com.fensanix.kegel.model.sexology.CourseLessonType
import com.fensanix.kegel.model.sexology.LessonAssets
import com.fensanix.kegel.model.sexology.LessonData
import com.fensanix.kegel.screens.course.practice.PracticeStepType
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class LoadCourseAssetsManagerImpl(
    private val courseStorageManager: CourseStorageManager,
    private val courseRepository: CourseRepository,
    private val resourceManager: ResourceManager,
    private val hlsDataSource: HLSDataSource
) : LoadCourseAssetsManager {

    override fun loadAndSave(lessonData: LessonData, callback: (() -> Unit)?) {
        with(lessonData) {
            if (getCourseLessonType() == CourseLessonType.LESSON) {
                this.imageUrl?.let {
                    loadAndSaveImage(it)
                }
                this.assets?.let {
                    // The callback goes only to the audio download, so it reports audio
                    // completion, not the book or image.
                    loadAndSaveMp3(it.audio, callback)
                    loadAndSaveBook(it.book)
                }
            } else {
                // Whichever side finishes first, audio step or summary, sets practiceFlag and the
                // later one invokes the callback; isAudioPractice lets the summary finish alone
                // when no audio step has a URL.
                val practiceFlag = AtomicBoolean(false)
                val isAudioPractice = AtomicBoolean(false)
                val summaryPracticeLoadedFlag = AtomicBoolean(false)

                this.practiceSteps?.filter {
                    PracticeStepType.getTypeByValue(it.type) == PracticeStepType.AUDIO
                }?.forEach { practiceStep ->
                    practiceStep.assets?.url?.let {
                        isAudioPractice.set(true)
                        loadAndSaveMp3(it) {
                            // Fires only when the summary is done and the flag is already set;
                            // otherwise this audio step marks itself done first.
                            if (practiceFlag.get() && summaryPracticeLoadedFlag.get()) {
                                callback?.invoke()
                            } else {
                                practiceFlag.set(true)
                            }
                        }
                    }
                }

                loadAndSavePracticeAssets(assets, this.imageUrlSummary) {
                    summaryPracticeLoadedFlag.set(true)
                    // Invokes at once when no audio step was started, or when an audio step
                    // already set the flag.
                    if (practiceFlag.get() || !isAudioPractice.get()) {
                        callback?.invoke()
                    } else {
                        practiceFlag.set(true)
                    }
                }
            }
        }

    }

    /**
     * With assets, the summary image is fetched through the book loader only after the audio ends,
     * and doneCallBack follows it; without assets, doneCallBack runs right after the image fetch
     * starts.
     */
    private fun loadAndSavePracticeAssets(assets: LessonAssets?, imageUrl: String?, doneCallBack: (() -> Unit)? = null) {
        assets?.let {
            loadAndSaveBook(it.book)
            loadAndSaveMp3(it.audio) {
                imageUrl?.let { imgUrl ->
                    loadAndSaveBook(imgUrl)
                }
                doneCallBack?.invoke()
            }
        } ?: run {
            loadAndSaveBook(imageUrl ?: "")
            doneCallBack?.invoke()
        }
    }

    override fun loadAndSaveMp3(audio: String, callBack: (() -> Unit)?) {
        supervisorScope.launch {
            hlsDataSource.startDownload(audio) {
                callBack?.invoke()
            }
        }
    }

    override fun loadAndSaveBook(book: String, callBack: (() -> Unit)?, moreTenSecondsCallBack: (() -> Unit)?) {
        supervisorScope.launch {
            // A ten-second watchdog counted down in one-second polls; success sets isFinish and
            // zeroes timeOut so the loop stops.
            var timeOut = 10000
            var isFinish = false
            // Keeps the part after the last "files/", so "cdn/files/a/b.pdf" becomes
            // "files/a/b.pdf" and "b.pdf" becomes "files/b.pdf".
            val bookFileName = "files/${book.substringAfterLast("files/")}"
            courseRepository.loadBook(
                "$bookFileName"
            ).onSuccess { result ->
                isFinish = true
                timeOut -= 10000
                launch(Dispatchers.IO) {
                    // A null result skips the save but callBack still runs.
                    result?.let { courseStorageManager.saveMp3File(bookFileName, it) }
                    callBack?.invoke()
                }
            }

            while (timeOut > 0 && !isFinish) {
                delay(1000L)
                timeOut -= 1000
            }
            // Reached without success after ten polls.
            if (!isFinish) {
                moreTenSecondsCallBack?.invoke()
            }
        }
    }

    override fun loadAndSaveImage(imageUrl: String) {
        supervisorScope.launch(Dispatchers.IO) {
            resourceManager.cacheImage(imageUrl)
        }
    }

    /**
     * callBack runs only on Result.Success.
     */
    override suspend fun loadAndSaveAssetSync(url: String, callBack: (() -> Unit)?) {
        val bookFileName = "files/${url.substringAfterLast("files/")}"
        val book = courseRepository.loadMp3(bookFileName)

        if (book is Result.Success) {
            book.data?.let { courseStorageManager.saveLrcFile(bookFileName, it) }
            callBack?.invoke()
        }
    }

}
