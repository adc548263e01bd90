/*
 * Streams one meditation track through ExoPlayer as a foreground service. It mirrors play state
 * and artwork into a MediaSessionCompat and a media-style notification. onStartCommand reads the
 * title, audio name and optional start time, goes foreground and calls prepare(). prepare()
 * fetches the media source from MeditationHlsUseCase in lifecycleScope, starts a 100 ms timer that
 * reports position, and installs a listener that drives buffering notices, readiness and
 * completion. Bound clients reach the service through MeditationsAudioBinder and receive events
 * through a MeditationsPlayAudioCallBack. Notification buttons and media-session callbacks route
 * back into play() and pause(). Shared flags coordinate the timer thread, the listener, retries
 * and cleanUp().
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package com.fensanix.kegel.feature.meditations.meditation.service

import android.app.NotificationChannel
import android.app.Notification
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat

import androidx.core.app.NotificationCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.toBitmapOrNull
import androidx.lifecycle.LifecycleService
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer

import com.fensanix.kegel.R
import com.fensanix.kegel.activities.MainActivity
import com.fensanix.kegel.extensions.registerBroadcastReceiver
import com.fensanix.kegel.feature.meditations.meditation.domain.usecase.MeditationHlsUseCase
import com.fensanix.kegel.framework.managers.notify.KegelNotificationManager
import com.fensanix.kegel.framework.managers.notify.KegelNotificationManagerImpl
import com.fensanix.kegel.framework.managers.notify.NotificationManager
import com.fensanix.kegel.framework.managers.notify.NotificationManagerImpl
import com.fensanix.kegel.framework.util.isNetworkAvailable
import com.fensanix.kegel.framework.util.string.StringFormaterImpl

import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.CancellationException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.koin.core.component.KoinComponent

class MeditationAudioService : LifecycleService(), KoinComponent {

    /**
     * Refreshed from player.duration on every STATE_READY, so it stays 0 until the first load
     * finishes.
     */
    internal var audioDuration: Long = 0
    /**
     * Unlike ExoPlayer.isPlaying, this is also true while buffering with playWhenReady set.
     * Example: a stalled stream that is meant to play gives true here but false from
     * player.isPlaying.
     */
    internal val isPlaying: Boolean
        get() = player.playbackState != Player.STATE_ENDED
                && player.playbackState != Player.STATE_IDLE
                && player.playWhenReady

    /**
     * Set by onPlayerError; retryLoading reads it to choose between rebuilding the player and only
     * restarting the buffering notices.
     */
    private var wasPlayerError = false
    /**
     * Set once the player is released, by cleanUp or an error retry. The timer stops posting while
     * it is set, and prepare() builds a new ExoPlayer when it finds it set.
     */
    private var isPlayerReleased = false
    /**
     * Holds the single pending buffering-notice coroutine; startBufferingJob refuses to launch
     * another while this one is active.
     */
    private var bufferingJob: Job? = null

    private var isPlayerPrapared = false

    /**
     * A cancelled java.util.Timer cannot be rescheduled, so prepare() cancels this one and
     * replaces it before scheduling.
     */
    private var audioUpdateTimer: Timer = Timer()

    /**
     * Kept so the next prepare() can detach it before adding a new one.
     */
    private var playerListener: Player.Listener? = null

    /**
     * Set on STATE_ENDED and cleared on READY or play(); while true, timer ticks post nothing to
     * the main thread.
     */
    private var isAudioCompleted = false

    /**
     * Null while no client is attached, which is why every use goes through ?.
     */
    private var lessonPlayAudioCallBack: MeditationsPlayAudioCallBack? = null

    /**
     * When true, the timer skips buffered-percentage reports and the first READY reports
     * audioAlreadyBuffered.
     */
    private var isFileCached = false

    /**
     *  `true` while the player is in `Player.STATE_IDLE` or `Player.STATE_BUFFERING`.
     */
    val canShowProgress: Boolean
        get() = player.playbackState == Player.STATE_IDLE
                || player.playbackState == Player.STATE_BUFFERING

    /**
     * True when the device is offline with an idle player, or when the player is already
     * buffering.
     */
    private val shouldStartBuffering: Boolean
        get() = (!isNetworkAvailable() && player.playbackState == Player.STATE_IDLE)
                || player.playbackState == Player.STATE_BUFFERING

    internal val currentPosition: Long
        get() = player.currentPosition

    /**
     * A null intent means there is nothing to play, so the service stops itself. START_NOT_STICKY
     * keeps the system from restarting it afterwards.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        if (intent == null) {
            stopSelf()
            return START_NOT_STICKY
        }
        title = intent.getStringExtra(AUDIO_ARG_LESSON_TITLE) ?: ""
        // Goes foreground before the media source is loaded. isFirst=true makes that first
        // notification show the playing state and the pause action even though nothing plays yet.
        startForeground(
            2325,
            getNotification(true)
        )
        // prepare() runs only for a non-empty audio name. A missing start time arrives as -1,
        // which prepare() treats as start from zero.
        intent.getStringExtra(AUDIO_ARG)?.let {
            audioName = it
            if (audioName.isNotEmpty()) {
                val initTime = intent.getLongExtra(AUDIO_ARG_CURRENT_TIME, -1)
                prepare(initTime)
            }
        }
        return START_NOT_STICKY
    }

    fun pause() {
        // isPlayingState is also applied as playWhenReady by any later prepare(), so a retry stays
        // paused.
        isPlayingState = false
        player.pause()
        providerNotificationManager.showNotification(
            notificationManager.getNM(this),
            getNotification()
        )
    }

    fun play() {
        // The notification is reposted so its action button flips from play to pause.
        isPlayingState = true
        player.play()
        isAudioCompleted = false
        providerNotificationManager.showNotification(
            notificationManager.getNM(this),
            getNotification()
        )
    }

    fun updateNotification() {
        providerNotificationManager.showNotification(
            notificationManager.getNM(this), getNotification()
        )
    }

    fun showNotification() {
        providerNotificationManager.showNotification(
            notificationManager.getNM(this), getNotification()
        )
    }

    /**
     * A newly attached client may miss notices from a job that has already finished. If the player
     * is still buffering, or is idle while offline, and no job is active, a fresh job is started
     * so this callback gets the waiting notices.
     */
    fun setLessonPlayAudioCallBack(callBack: MeditationsPlayAudioCallBack) {
        lessonPlayAudioCallBack = callBack
        if (bufferingJob?.isActive == true) {
            return
        }
        if (shouldStartBuffering) {
            bufferingJob?.cancel(CancellationException("Restart Buffering Job"))
            startBufferingJob()
        }
    }

    fun clearLessonPlayAudioCallBack() {
        lessonPlayAudioCallBack = null
    }

    fun plusFifteenSeconds() {
        // The value is passed on unclamped. Example: at 5000 ms, minusFifteenSeconds passes -10000
        // to the player.
        seekTo(currentPosition + 15000)
        if (!player.isPlaying) {
            lessonPlayAudioCallBack?.onTimeChanged(currentPosition.toInt())
        }
    }

    fun minusFifteenSeconds() {
        seekTo(currentPosition - 15000)
        if (!player.isPlaying) {
            lessonPlayAudioCallBack?.onTimeChanged(currentPosition.toInt())
        }
    }

    /**
     * Hands this service to the binder so bound clients can call its public methods.
     */
    override fun onBind(intent: Intent): IBinder {
        super.onBind(intent)
        audioBinder.bind(this@MeditationAudioService)
        return audioBinder
    }

    override fun onCreate() {
        super.onCreate()
        // This player may later be released and replaced in prepare(), so other code must reach it
        // through the player field rather than keep its own reference.
        player = ExoPlayer.Builder(this).build()
        mediaSession = MediaSessionCompat(this, TAG).apply {
            isActive = true
        }
        // MeditationHlsUseCase is resolved from the Koin root scope rather than injected.
        meditationHlsUseCase = getKoin().scopeRegistry.rootScope.get()
        notificationManager = KegelNotificationManagerImpl(
            notificationManager = NotificationManagerImpl(),
            StringFormaterImpl(),
            this
        )
        // Receives the PLAY/PAUSE broadcasts sent by the notification actions; onDestroy
        // unregisters it.
        registerBroadcastReceiver(receiver, filter)
        // Used as both the notification large icon and the session artwork; it stays null if the
        // drawable cannot be turned into a bitmap.
        bitmap = ResourcesCompat.getDrawable(resources, R.drawable.dr, null)?.toBitmapOrNull()
    }

    private lateinit var player: ExoPlayer

    private lateinit var meditationHlsUseCase: MeditationHlsUseCase

    /**
     * providerNotificationManager posts notifications, while notificationManager supplies the
     * system NotificationManager through getNM.
     */
    private var providerNotificationManager: NotificationManager = NotificationManagerImpl()
    private lateinit var notificationManager: KegelNotificationManager

    private val audioBinder = MeditationsAudioBinder()

    private lateinit var mediaSession: MediaSessionCompat
    private var title = ""
    private var audioName = ""

    /**
     * The desired play state, applied as playWhenReady on each prepare(); it starts true so the
     * first load plays automatically.
     */
    var isPlayingState = true

    /**
     * Updated by the timer and by seekTo; retryLoading resumes from it, and -1 means no position
     * has been recorded yet.
     */
    private var lastPlayedTime = -1L
    /**
     * Stays 1F here; it is applied to the player's playback parameters and reported in every
     * session state.
     */
    private var currentPlayingSpeed = 1F

    private fun playingDurationTime(): Long {
        return player.duration
    }

    private fun seekToOnlyPlayer(position: Long) {
        player.seekTo(position)
    }

    /**
     * Records the target as lastPlayedTime so a later error retry resumes from the seek. The
     * session state it publishes advertises only ACTION_SEEK_TO.
     */
    fun seekTo(position: Long) {
        seekToOnlyPlayer(position)
        lastPlayedTime = currentPosition
        mediaSession.setPlaybackState(
            PlaybackStateCompat.Builder()
                .setState(
                    if (isPlaying) {
                        PlaybackStateCompat.STATE_PLAYING
                    } else {
                        PlaybackStateCompat.STATE_PAUSED
                    },
                    currentPosition,
                    currentPlayingSpeed
                )
                .setActions(PlaybackStateCompat.ACTION_SEEK_TO)
                .build()
        )
        if (!player.isPlaying) {
            lessonPlayAudioCallBack?.onTimeChanged(currentPosition.toInt())
        }
    }

    private fun prepare(initTime: Long = -1) {
        // Captured by the listener, so the start-time seek and audioAlreadyBuffered happen only on
        // the first READY of this prepare(), not after later rebuffering.
        var isFirstTime = true
        // Started before the asynchronous source load, so the client also gets waiting notices
        // while the source is being fetched.
        startBufferingJob()
        meditationHlsUseCase.cancelDownload(audioName)
        audioUpdateTimer.cancel()
        audioUpdateTimer = Timer()
        // Ticks every 100 ms on the Timer's own thread and posts to the main looper, because the
        // player is read there.
        audioUpdateTimer.schedule(object : TimerTask() {
            override fun run() {
                if (!isAudioCompleted && !isPlayerReleased) {
                    Handler(Looper.getMainLooper()).post {
                        if (player.isPlaying) {
                            lessonPlayAudioCallBack?.onTimeChanged(currentPosition.toInt())
                            if (!isFileCached) {
                                lessonPlayAudioCallBack?.onBufferedPositionChanged(player.bufferedPercentage)
                            }
                            lastPlayedTime = currentPosition
                        }
                    }
                }
            }

        }, 0, 100)
        // A released player cannot be prepared again, so a new one is built before the coroutine
        // below uses the field.
        if (isPlayerReleased) {
            isPlayerReleased = false
            player = ExoPlayer.Builder(this).build()
        }
        // Runs in lifecycleScope, so this setup is cancelled if the service is destroyed first.
        lifecycleScope.launch {
            player.apply {
                val source = meditationHlsUseCase.getMediaSource(audioName)
                isFileCached = meditationHlsUseCase.isHlsAudioCached(audioName)
                setMediaSource(source)
                // Inside apply this resolves to ExoPlayer.seekTo, not the service's seekTo. The
                // real start position is applied on the first READY.
                seekTo(0)
                volume = 1F
                playbackParameters = playbackParameters.withSpeed(currentPlayingSpeed)
                playWhenReady = isPlayingState
                prepare()

                // The previous prepare's listener is dropped, so each state change is reported once.
                playerListener?.let { removeListener(it) }
                addListener(object : Player.Listener {
                    override fun onPlayerError(error: PlaybackException) {
                        super.onPlayerError(error)
                        wasPlayerError = true
                    }

                    override fun onPlaybackStateChanged(playbackState: Int) {
                        when (playbackState) {
                            Player.STATE_BUFFERING -> {
                                // startBufferingJob does nothing if a job is already running, so
                                // repeated buffering states do not stack notices.
                                startBufferingJob()
                            }
                            Player.STATE_READY -> {
                                isAudioCompleted = false
                                lessonPlayAudioCallBack?.endBuffering()
                                if (bufferingJob?.isActive == true) {
                                    bufferingJob?.cancel(CancellationException("No longer need"))
                                }
                                audioDuration = player.duration
                                if (isFirstTime) {
                                    isFirstTime = false
                                    // Example: initTime 42000 seeks to 42 s once loading
                                    // completes; the default -1 leaves playback at 0.
                                    if (initTime > -1) {
                                        seekToOnlyPlayer(initTime)
                                    }
                                    if (isFileCached) {
                                        lessonPlayAudioCallBack?.audioAlreadyBuffered()
                                    }
                                }
                                // Reported on every READY, including after rebuffering, with the
                                // duration in ms narrowed to Int.
                                lessonPlayAudioCallBack?.onPreparedReady(player.duration.toInt())
                                lessonPlayAudioCallBack?.onTimeChanged(currentPosition.toInt())
                                isPlayerPrapared = true
                                updateNotification()
                            }
                            Player.STATE_ENDED -> {
                                isAudioCompleted = true
                                bufferingJob?.cancel(CancellationException("No longer need"))
                                lessonPlayAudioCallBack?.endAudio()
                                // After this cancel the timer stays stopped until the next
                                // prepare() creates a new one.
                                audioUpdateTimer.cancel()
                            }
                            Player.STATE_IDLE -> {
                                // An idle player with no network will not load on its own, so the
                                // client is told it is waiting.
                                if (!isNetworkAvailable()) {
                                    startBufferingJob()
                                }
                            }
                        }
                    }
                }.also { playerListener = it })
            }
        }
    }

    /**
     * Cleans up and removes the foreground notification before stopping. onDestroy runs cleanUp
     * again, and isPlayerReleased keeps the player from being released twice.
     */
    fun stopService() {
        cleanUp()
        stopForeground(STOP_FOREGROUND_REMOVE)
        stopSelf()
    }

    private fun cleanUp() {
        // The timer is cancelled first so no tick posts to a player that is being released.
        audioUpdateTimer.cancel()
        bufferingJob?.cancel()
        bufferingJob = null
        if (!isPlayerReleased) {
            isPlayerReleased = true
            player.pause()
            player.release()
        }
        // Resumes the download that prepare() cancelled, now that streaming has ended.
        meditationHlsUseCase.startDownload(audioName)
        audioBinder.clear()
        mediaSession.setCallback(null)
        mediaSession.release()
    }

    fun onPoorInternetRetry() {
        retryLoading()
    }

    fun retryLoading() {
        // Cancelling first makes isActive false, so the startBufferingJob below can launch a fresh
        // job.
        bufferingJob?.cancel()
        if (wasPlayerError) {
            player.stop()
            player.release()
            wasPlayerError = false
            isPlayerReleased = true
            // Example: after an error at lastPlayedTime 63000, prepare(63000) rebuilds the player
            // and seeks to 63 s on its first READY.
            prepare(if (lastPlayedTime < 0) -1 else lastPlayedTime)
        } else {
            startBufferingJob()
        }
    }

    /**
     * On Q and later, each call also refreshes the session metadata, playback state and callback.
     * isFirst forces the playing state and the pause action. playingTime is used only when isFirst
     * is set and playingTime is positive; otherwise currentPosition is reported.
     */
    private fun getNotification(isFirst: Boolean = false, playingTime: Long = -1): Notification {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val metaData = MediaMetadataCompat.Builder()
                .putString(MediaMetadataCompat.METADATA_KEY_TITLE, title)
                .putLong(MediaMetadataCompat.METADATA_KEY_DURATION, playingDurationTime())
                .putBitmap(MediaMetadataCompat.METADATA_KEY_ART, bitmap)
                .build()
            mediaSession.setMetadata(metaData)
            val currentTime = if (playingTime > 0 && isFirst) {
                playingTime
            } else currentPosition
            mediaSession.setPlaybackState(
                PlaybackStateCompat.Builder()
                    .setState(
                        if (isPlaying || isFirst) {
                            PlaybackStateCompat.STATE_PLAYING
                        } else {
                            PlaybackStateCompat.STATE_PAUSED
                        },
                        currentTime,
                        currentPlayingSpeed
                    )
                    .setActions(
                        PlaybackStateCompat.ACTION_SEEK_TO
                                or PlaybackStateCompat.ACTION_PLAY
                                or PlaybackStateCompat.ACTION_PAUSE
                    )
                    .build()
            )
            // The callback is reinstalled on every rebuild. Its play and pause handlers update the
            // binder's state before controlling the player, just as the broadcast receiver does.
            mediaSession.setCallback(object : MediaSessionCompat.Callback() {
                override fun onSeekTo(pos: Long) {
                    super.onSeekTo(pos)
                    seekTo(pos)
                    mediaSession.setPlaybackState(
                        PlaybackStateCompat.Builder()
                            .setState(
                                if (isPlaying || isFirst) {
                                    PlaybackStateCompat.STATE_PLAYING
                                } else {
                                    PlaybackStateCompat.STATE_PAUSED
                                },
                                currentPosition,
                                currentPlayingSpeed
                            )
                            .setActions(
                                PlaybackStateCompat.ACTION_SEEK_TO
                            )
                            .build()
                    )
                }

                override fun onPlay() {
                    audioBinder.updateState(true)
                    play()
                }

                override fun onPause() {
                    audioBinder.updateState(false)
                    pause()
                }
            })
        }

        // Both broadcasts use request code 0, but their actions differ, so they remain two
        // separate PendingIntents.
        val playIntent = Intent(ACTION_PLAY)
        val pendingIntentPlay = PendingIntent.getBroadcast(
            baseContext,
            0,
            playIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val pauseIntent = Intent(ACTION_PAUSE)
        val pendingIntentPause = PendingIntent.getBroadcast(
            baseContext,
            0,
            pauseIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val pause: NotificationCompat.Action =
            NotificationCompat.Action.Builder(
                R.drawable.pause, this.getString(R.string.pause), pendingIntentPause
            ).build()
        val play: NotificationCompat.Action =
            NotificationCompat.Action.Builder(
                R.drawable.play, this.getString(R.string.continue_), pendingIntentPlay
            ).build()

        val contentIntent = PendingIntent.getActivity(
            this, 0, Intent(
                this,
                MainActivity::class.java
            ), PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        // Called on every build; recreating an existing channel with the same values has no
        // effect.
        val channel =
            NotificationChannel(CHANNEL_ID, CHANNEL_NAME, android.app.NotificationManager.IMPORTANCE_HIGH)
        channel.description = CHANNEL_DESC
        notificationManager.getNM(this).createNotificationChannel(channel)

        return NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_notification)
            .setLargeIcon(bitmap)
            .setContentIntent(contentIntent)
            .setAutoCancel(true)
            .setSilent(true)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setOnlyAlertOnce(true)
            .setAutoCancel(false)
            .setStyle(
                androidx.media.app.NotificationCompat.MediaStyle()
                    .setMediaSession(mediaSession.sessionToken)
                    .setShowCancelButton(false)
            )
            .addAction(if (isPlaying || isFirst) pause else play)
            .build()
    }

    /**
     * Matches exactly the two actions sent by the notification's PendingIntents.
     */
    private val filter: IntentFilter = IntentFilter().apply {
        addAction(ACTION_PLAY)
        addAction(ACTION_PAUSE)
    }

    override fun onDestroy() {
        super.onDestroy()
        cleanUp()
        unregisterReceiver(receiver)
        stopForeground(STOP_FOREGROUND_REMOVE)
    }

    /**
     * Sets the binder's state first, then calls play or pause, matching the media-session
     * callback.
     */
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            when (intent?.action) {
                ACTION_PLAY -> {
                    audioBinder.updateState(true)
                    play()
                }
                ACTION_PAUSE -> {
                    audioBinder.updateState(false)
                    pause()
                }
            }
        }
    }

    // Tells the callback when buffering lasts longer than half a second and then ten seconds.
    private fun startBufferingJob() {
        // Returns early while a job is still active, so at most one pair of notices runs at a
        // time.
        if (bufferingJob?.isActive == true) return
        // This scope is not tied to the service lifecycle, and the callbacks run on an IO thread.
        // Example: if READY arrives at 3 s, the job is cancelled after the 0.5 s notice but before
        // the 10 s one.
        bufferingJob = CoroutineScope(SupervisorJob(Job())).launch(Dispatchers.IO) {
            delay(500L)
            lessonPlayAudioCallBack?.waitingMoreHalfSeconds()
            delay(9500L)
            lessonPlayAudioCallBack?.waitingMore10Seconds()
        }
    }

    companion object {

        private const val TAG = "MeditationAudioService"

        /**
         * Used both by the notification PendingIntents and by the receiver's filter, so the two
         * must stay identical.
         */
        private const val ACTION_PLAY =
            "com.fensanix.kegel.feature.meditations.meditation.service.MeditationAudioService.PLAY"
        private const val ACTION_PAUSE =
            "com.fensanix.kegel.feature.meditations.meditation.service.MeditationAudioService.PAUSE"
        private const val CHANNEL_ID = "kegel_notify"
        private const val CHANNEL_NAME =
            "MeditationAudioService.KEGEL_CHANNEL_NAME"
        private const val CHANNEL_DESC =
            "MeditationAudioService.KEGEL_CHANNEL_DESCRIPTION"

        /**
         * Intent extra keys read by onStartCommand.
         */
        const val AUDIO_ARG = "meditation_audio_name_arg"
        const val AUDIO_ARG_LESSON_ID = "meditation_audio_lesson_id"
        const val AUDIO_ARG_LESSON_TITLE = "meditation_audio_title_of_playing"
        const val AUDIO_ARG_CURRENT_TIME = "meditation_audio_name_arg_current_time_playing"
    }

    /**
     * Set once in onCreate from the app drawable.
     */
    var bitmap: Bitmap? = null
}
