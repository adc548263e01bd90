/*
 * Delegates media loading to the checklist video list loader.
 */
package com.fensanix.kegel.screens.storychecklist

internal suspend fun StoryChecklistViewModel.loadDownloadedMediaItems() {
    loadChecklistVideoList()
}
