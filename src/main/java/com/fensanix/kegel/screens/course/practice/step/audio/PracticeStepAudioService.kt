/*
 * Starts lesson audio for a practice step as a foreground service. onStartCommand copies the
 * lesson id, audio name, title and subtitle from intent extras into inherited AudioService state.
 * It prepares playback from an optional start position, posts the notification and applies a
 * non-default speed. Finally it defers to the base class.
 */
package com.fensanix.kegel.screens.course.practice.step.audio

import android.content.Intent
import com.fensanix.kegel.extensions.startForegroundWithManifestType
import com.fensanix.kegel.screens.course.service.AudioService

class PracticeStepAudioService : AudioService() {

    /**
     * Title of audio lesson playing
     *
     * Subtitle of audio lesson playing
     *
     * Image cover of audio lesson playing
     *
     * ID of audio lesson
     *
     * Name of audio lesson
     */
    companion object {
        const val AUDIO_ARG_LESSON_TITLE = "lesson_play_audio_title_of_playing"
        const val AUDIO_ARG_LESSON_SUBTITLE = "lesson_play_audio_subtitle_of_playing"
        const val AUDIO_ARG_LESSON_IMAGE = "lesson_play_audio_image_of_playing"
        const val AUDIO_ARG_LESSON_ID = "lesson_play_audio_lesson_id"
        const val AUDIO_ARG = "lesson_play_audio_name_arg"
        const val AUDIO_ARG_CURRENT_TIME = "lesson_play_audio_name_arg_current_time_playing"
        const val AUDIO_ARG_CURRENT_SPEED = "lesson_play_audio_name_arg_current_speed"
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (intent != null && intent.hasExtra(AUDIO_ARG_LESSON_ID)) {
            // If the extra exists but holds null, lessonId becomes an empty string.
            lessonId = intent.getStringExtra(AUDIO_ARG_LESSON_ID) ?: ""
        }

        // Get audio file name to play
        if (intent != null && intent.hasExtra(AUDIO_ARG)) {
            intent.getStringExtra(AUDIO_ARG)?.let {
                audioName = it
                // An empty name skips prepare, so nothing new is loaded. The previous audioName is
                // replaced all the same.
                if (audioName.isNotEmpty()) {
                    // -1 is passed when no saved position was sent.
                    prepare(intent.getLongExtra(AUDIO_ARG_CURRENT_TIME, -1))
                }
            }
        }

        // Get audio title
        title = intent?.getStringExtra(AUDIO_ARG_LESSON_TITLE) ?: ""
        // Get audio subtitle
        subtitle = intent?.getStringExtra(AUDIO_ARG_LESSON_SUBTITLE) ?: ""

        // Display notification
        startForegroundWithManifestType(2325, getNotification(true))

        if (intent != null && intent.hasExtra(AUDIO_ARG_CURRENT_SPEED)) {
            val speed = intent.getFloatExtra(AUDIO_ARG_CURRENT_SPEED, 1f)
            // Speed 1f, or a missing extra, leaves the speed unchanged. Only other values are
            // applied.
            if (speed != 1f) {
                setPlaybackSpeed(speed, true)
            }
        }
        return super.onStartCommand(intent, flags, startId)
    }
}
