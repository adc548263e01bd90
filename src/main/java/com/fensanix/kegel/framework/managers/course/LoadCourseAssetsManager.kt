/*
 * Declares a contract for loading course assets (lessons, books, images, MP3 audio) and saving
 * them, with optional callbacks that implementations may invoke.
 */
package com.fensanix.kegel.framework.managers.course

import com.fensanix.kegel.model.sexology.LessonData

interface LoadCourseAssetsManager {

    fun loadAndSave(lessonData: LessonData, callback: (() -> Unit)? = null)

    fun loadAndSaveBook(
        book: String,
        callBack: (() -> Unit)? = null,
        moreTenSecondsCallBack: (() -> Unit)? = null
    )

    fun loadAndSaveImage(imageUrl: String)

    fun loadAndSaveMp3(
        audio: String,
        callBack: (() -> Unit)? = null,
    )

    /**
     * Being a suspend function, it can only be called from a coroutine or another suspend
     * function.
     */
    suspend fun loadAndSaveAssetSync(
        url: String,
        callBack: (() -> Unit)? = null,
    )
}
