/*
 * Starts lesson audio playback as a foreground service, driven by the extras of its start intent.
 * It copies the lesson id, title and subtitle into the base service's fields and prepares the
 * named audio from a saved position. It then posts the foreground notification and applies a
 * non-default speed before passing the intent to the base service.
 */
package com.fensanix.kegel.screens.course.audio

import android.content.Intent
import com.fensanix.kegel.extensions.startForegroundWithManifestType
import com.fensanix.kegel.screens.course.service.AudioService

class LessonPlayAudioService : AudioService() {
    /**
     * These are the intent extra keys that callers use to pass the audio name, resume position,
     * title, subtitle, lesson id and speed.
     */
    companion object {
        const val AUDIO_ARG = "lesson_play_audio_name_arg"
        const val AUDIO_ARG_CURRENT_TIME = "lesson_play_audio_name_arg_current_time_playing"
        const val AUDIO_ARG_LESSON_TITLE = "lesson_play_audio_title_of_playing"
        const val AUDIO_ARG_LESSON_SUBTITLE = "lesson_play_audio_subtitle_of_playing"
        const val AUDIO_ARG_LESSON_ID = "lesson_play_audio_lesson_id"
        const val AUDIO_ARG_CURRENT_SPEED = "lesson_play_audio_name_arg_current_speed"
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {

        if (intent != null && intent.hasExtra(AUDIO_ARG_LESSON_ID)) {
            // The id is replaced only when the extra is present, so a later start without it keeps
            // the earlier id.
            lessonId = intent.getStringExtra(AUDIO_ARG_LESSON_ID) ?: ""
        }
        // Unlike the id, the title and subtitle reset to empty when the extra or the intent is
        // missing.
        title = intent?.getStringExtra(AUDIO_ARG_LESSON_TITLE) ?: ""
        subtitle = intent?.getStringExtra(AUDIO_ARG_LESSON_SUBTITLE) ?: ""

        if (intent != null && intent.hasExtra(AUDIO_ARG)) {
            val audio = intent.getStringExtra(AUDIO_ARG)
            if (audio != null) {
                audioName = audio
                if (audioName.isNotEmpty()) {
                    // A missing position extra passes -1 to prepare, and an empty audio name skips
                    // preparing altogether.
                    prepare(intent.getLongExtra(AUDIO_ARG_CURRENT_TIME, -1))
                }
            }
        }
        // 2325 is the foreground notification id
        startForegroundWithManifestType(2325, getNotification(true))

        if (intent != null && intent.hasExtra(AUDIO_ARG_CURRENT_SPEED)) {
            val speed = intent.getFloatExtra(AUDIO_ARG_CURRENT_SPEED, 1F)
            // Speed 1 is skipped, and any other speed is set with isNeedPause true after the
            // notification is posted.
            if (speed != 1F){
                setPlaybackSpeed(speed, isNeedPause = true)
            }
        }
        return super.onStartCommand(intent, flags, startId)
    }
}
