/*
 * Plays one lesson's audio through ExoPlayer as a bound, sticky service, and mirrors its state
 * into a MediaSessionCompat, a media-style notification and an optional LessonPlayAudioCallBack.
 * prepare() is the main path: it restarts a 100 ms progress timer, rebuilds the player if it was
 * released, then in a coroutine loads the media source from CourseRepository and attaches a
 * listener that reacts to buffering, ready and ended states. Notification broadcasts and
 * media-session callbacks both end in play() or pause(), which update isPlayingState and repost
 * the notification. A buffering job warns the callback after 0.5 s and again at 10 s of waiting,
 * and retryLoading() either rebuilds the player after an error or restarts that job. cleanUp()
 * releases the player and session, and both stopService() and onDestroy() reach it; audioName and
 * lessonId must hold the current lesson before prepare() runs.
 */
package com.fensanix.kegel.screens.course.service

import android.app.Notification
import android.app.NotificationChannel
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
import androidx.annotation.OptIn
import androidx.core.app.NotificationCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.toBitmapOrNull
import androidx.lifecycle.LifecycleService
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.ExoPlayer
import com.fensanix.kegel.R
import com.fensanix.kegel.activities.MainActivity
import com.fensanix.kegel.extensions.registerBroadcastReceiver
import com.fensanix.kegel.framework.managers.notify.KegelNotificationManager
import com.fensanix.kegel.framework.managers.notify.KegelNotificationManagerImpl
import com.fensanix.kegel.framework.managers.notify.NotificationManager
import com.fensanix.kegel.framework.managers.notify.NotificationManagerImpl
import com.fensanix.kegel.framework.repository.CourseRepository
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

/**
 * Opts the whole class into Media3 APIs marked unstable, so the ExoPlayer calls below need no
 * per-call annotation.
 */
@OptIn(UnstableApi::class)
open class AudioService : LifecycleService(), KoinComponent {

    /**
     * Drives the 100 ms progress ticks; prepare() replaces it rather than rescheduling, because a
     * cancelled java.util.Timer cannot take new tasks.
     */
    internal var audioUpdateTimer = Timer()
    /**
     * Posts notifications, while notificationManager only supplies the system manager through
     * getNM().
     */
    private val providerNotificationManager: NotificationManager = NotificationManagerImpl()

    /**
     * Null when no screen is attached, so every event is sent with ?. and is silently dropped in
     * that case.
     */
    internal var lessonPlayAudioCallBack: LessonPlayAudioCallBack? = null

    /**
     * Built in onCreate() and rebuilt by prepare() after a release; reading any player-backed
     * property before onCreate() throws.
     */
    internal lateinit var player: ExoPlayer
    internal lateinit var courseRepository: CourseRepository
    private lateinit var notificationManager: KegelNotificationManager
    private lateinit var mediaSession: MediaSessionCompat
    private val audioBinder = LessonPlayAudioBinder()

    /**
     * Shown as title and artist in the session metadata on API 29 and above.
     */
    protected var title = "Chapter 1"
    protected var subtitle = "Lesson"

    /**
     * Key for the repository's media source and for pausing or resuming its download.
     */
    protected var audioName = ""
    /**
     * Key for the saved lesson time, which is stored in seconds and multiplied by 1000 before
     * seeking.
     */
    protected var lessonId = ""

    /**
     * Set by prepare(); when true the timer skips buffered-percentage updates and the first ready
     * state reports audioAlreadyBuffered().
     */
    internal var isFileCached = false
    /**
     * Set by the listener's onPlayerError; retryLoading() reads it to choose between rebuilding
     * the player and only restarting the buffering job.
     */
    internal var wasPlayerError = false
    /**
     * Set on STATE_ENDED and checked by each timer tick; play(), restartAudio() and STATE_READY
     * clear it.
     */
    internal var isAudioCompleted = false
    internal var isPlayerPrapared = false
    /**
     * Loaded once in onCreate(); if the drawable cannot be converted it stays null and the
     * notification has no large icon or art.
     */
    var bitmap: Bitmap? = null

    /**
     * At most one active job exists, because startBufferingJob() returns early while one is
     * running.
     */
    internal var bufferingJob: Job? = null

    /**
     * Stops cleanUp() from releasing the player twice and tells prepare() to build a new
     * ExoPlayer.
     */
    private var isPlayerReleased = false

    /**
     * Holds the listener of the latest prepare(), so a second prepare() on the same player does
     * not stack listeners.
     */
    private var playerListener: Player.Listener? = null

    /**
     * Desired play state, copied into playWhenReady by prepare(); the default of true makes a
     * fresh preparation start playing.
     */
    var isPlayingState = true

    /**
     * Player duration in ms, captured on each STATE_READY; 0 until then.
     */
    internal var audioDuration = 0L
    /**
     * -1 means no position has been recorded yet; timer ticks and seekTo() update it, and
     * retryLoading() resumes from it.
     */
    private var lastPlayedTime = -1L
    /**
     * Reapplied in prepare() so a rebuilt player keeps the chosen speed; also reported in the
     * session playback state.
     */
    private var currentPlayingSpeed = 1f

    private val filter = IntentFilter().apply {
        addAction(ACTION_PLUS)
        addAction(ACTION_PLAY)
        addAction(ACTION_MINUS)
        addAction(ACTION_PAUSE)
    }

    /**
     * Handles notification button broadcasts; the binder state is updated before play() or pause()
     * so a bound UI mirrors the change.
     */
    private val receiver: BroadcastReceiver = object : BroadcastReceiver() {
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

    /**
     * Unlike player.isPlaying, this stays true while rebuffering with playWhenReady set, so the
     * notification keeps its pause button during a stall.
     */
    internal val isPlaying get() = player.playbackState != Player.STATE_ENDED && player.playbackState != Player.STATE_IDLE && player.playWhenReady

    val canShowProgress get() = player.playbackState == Player.STATE_IDLE || player.playbackState == Player.STATE_BUFFERING

    /**
     * Idle without network counts as buffering, so the waiting callbacks still fire when offline.
     */
    private val shouldStartBuffering: Boolean
        get() =
            if (!isNetworkAvailable() && player.playbackState == Player.STATE_IDLE) true
            else player.playbackState == Player.STATE_BUFFERING

    internal val currentPosition get() = player.currentPosition

    /**
     * Reposting the notification swaps its action to continue, since isPlaying now sees
     * playWhenReady false.
     */
    fun pause() {
        isPlayingState = false
        player.pause()
        providerNotificationManager.showNotification(
            notificationManager.getNM(this),
            getNotification()
        )
    }

    /**
     * Clearing isAudioCompleted lets timer ticks report again, since each tick returns early while
     * it is set.
     */
    fun play() {
        isPlayingState = true
        player.play()
        isAudioCompleted = false
        providerNotificationManager.showNotification(
            notificationManager.getNM(this),
            getNotification()
        )
    }

    /**
     * Same notification repost as showNotification(); both rebuild the whole notification from
     * current state.
     */
    fun updateNotification() {
        providerNotificationManager.showNotification(
            notificationManager.getNM(this),
            getNotification()
        )
    }

    fun showNotification() {
        providerNotificationManager.showNotification(
            notificationManager.getNM(this),
            getNotification()
        )
    }

    /**
     * A newly attached callback gets buffering warnings only if the player is already buffering or
     * offline and idle, and no job is running yet.
     */
    fun setLessonPlayAudioCallBack(callBack: LessonPlayAudioCallBack) {
        lessonPlayAudioCallBack = callBack
        if (bufferingJob?.isActive == true) return
        if (shouldStartBuffering) {
            bufferingJob?.cancel(
                cause = CancellationException("Restart Buffering Job")
            )
            startBufferingJob()
        }
    }

    fun clearLessonPlayAudioCallBack() {
        lessonPlayAudioCallBack = null
    }

    /**
     * Seeks 15_000 ms ahead, e.g. 50_000 to 65_000; the timer only reports while playing, so a
     * paused player pushes the new position here.
     */
    fun plusFifteenSeconds() {
        seekTo(currentPosition + 15_000)
        if (!player.isPlaying) {
            lessonPlayAudioCallBack?.onTimeChanged(currentPosition.toInt())
        }
    }

    fun minusFifteenSeconds() {
        seekTo(currentPosition - 15_000)
        if (!player.isPlaying) {
            lessonPlayAudioCallBack?.onTimeChanged(currentPosition.toInt())
        }
    }

    /**
     * Volume is restored to 1f on both branches; with isNeedPause the pause happens while still
     * muted.
     */
    fun setPlaybackSpeed(speed: Float, isNeedPause: Boolean) {
        currentPlayingSpeed = speed
        // Muted while the playback speed changes
        setVolume(0f)
        player.playbackParameters = player.playbackParameters.withSpeed(speed)
        if (isNeedPause) {
            pause()
            setVolume(1f)
        } else {
            setVolume(1f)
        }
    }

    /**
     * LifecycleService needs super.onBind(); the binder is given this service so bound clients can
     * call it.
     */
    override fun onBind(intent: Intent): IBinder {
        super.onBind(intent)
        audioBinder.bind(this)
        return audioBinder
    }

    /**
     * The player and session are created before the receiver is registered, because its broadcasts
     * call play() and pause(), which use both.
     */
    override fun onCreate() {
        super.onCreate()
        player = ExoPlayer.Builder(this).build()
        mediaSession = MediaSessionCompat(this, TAG)
        mediaSession.isActive = true
        courseRepository = getKoin().get<CourseRepository>()
        notificationManager = KegelNotificationManagerImpl(
            notificationManager = NotificationManagerImpl(),
            stringFormater = StringFormaterImpl(),
            context = this
        )
        // Registered here and unregistered in onDestroy(), so the receiver lives exactly as long
        // as the service.
        this.registerBroadcastReceiver(receiver, filter)
        bitmap = ResourcesCompat.getDrawable(resources, R.drawable.dr, null)?.toBitmapOrNull()
    }

    /**
     * START_STICKY asks the system to recreate the service after it is killed; default
     * notifications are cleared on every start command.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        notificationManager.clearDefaultNotifications()
        return START_STICKY
    }

    /**
     * Player duration in ms, which can be C.TIME_UNSET before the source is ready; used for the
     * session metadata.
     */
    protected fun playingDurationTime(): Long {
        return player.duration
    }

    /**
     * Seeks without touching the session or callback; the listener uses it for the first resume
     * seek.
     */
    protected fun seekToOnlyPlayer(duration: Long) {
        player.seekTo(duration)
    }

    /**
     * Records the target in lastPlayedTime so a retry resumes there; the new playback state lists
     * only ACTION_SEEK_TO and replaces the actions set by getNotification() until the next repost.
     */
    fun seekTo(duration: Long) {
        seekToOnlyPlayer(duration)
        lastPlayedTime = currentPosition
        mediaSession.setPlaybackState(
            PlaybackStateCompat.Builder()
                .setState(
                    if (isPlaying)
                        PlaybackStateCompat.STATE_PLAYING
                    else
                        PlaybackStateCompat.STATE_PAUSED, currentPosition,
                    currentPlayingSpeed
                )
                .setActions(PlaybackStateCompat.ACTION_SEEK_TO).build()
        )
        if (!player.isPlaying) lessonPlayAudioCallBack?.onTimeChanged(currentPosition.toInt())
    }

    protected fun setVolume(volume: Float) {
        player.volume = volume
    }

    /**
     * initTime of -1 means resume from the saved lesson time, and 0 or more means start there;
     * isFirsTime is captured by the listener so the resume seek happens only on the first
     * STATE_READY of this preparation.
     */
    protected fun prepare(initTime: Long = -1L) {
        var isFirsTime = true
        // Starts the waiting timer right away, since loading has begun before any player state
        // arrives.
        startBufferingJob()
        // Pauses the repository download of this audio while it streams; cleanUp() starts it
        // again.
        courseRepository.cancelDownload(audioName)
        audioUpdateTimer.cancel()
        audioUpdateTimer = Timer()
        audioUpdateTimer.schedule(object : TimerTask() {
            override fun run() {
                if (isAudioCompleted || isPlayerReleased) return
                // Ticks run on the Timer thread, so player reads are posted to the main looper,
                // the thread this ExoPlayer was built on.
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
        }, 0, 100)
        // After cleanUp() or an error retry the old player is released and cannot be reused.
        if (isPlayerReleased) {
            isPlayerReleased = false
            player = ExoPlayer.Builder(this).build()
        }
        lifecycleScope.launch {
            // Captures the player current at launch, so the setup below applies to that instance.
            val exoPlayer = player
            val mediaSource = courseRepository.getMediaSource(audioName)
            isFileCached = courseRepository.isHlsAudioCached(audioName)
            exoPlayer.setMediaSource(mediaSource)
            // Starts at 0; the resume position is applied only once the listener sees STATE_READY.
            exoPlayer.seekTo(0)
            exoPlayer.volume = 1f
            exoPlayer.playbackParameters = exoPlayer.playbackParameters.withSpeed(currentPlayingSpeed)
            exoPlayer.playWhenReady = isPlayingState

            exoPlayer.prepare()

            val listener = object : Player.Listener {
                override fun onPlayerError(error: PlaybackException) {
                    super.onPlayerError(error)
                    wasPlayerError = true
                }

                override fun onPlaybackStateChanged(playbackState: Int) {
                    fun isAudioReady() = playbackState == Player.STATE_READY
                    fun isBuffering() = playbackState == Player.STATE_BUFFERING
                    fun isIdle() = playbackState == Player.STATE_IDLE
                    fun isAudioWasComplete() = playbackState == Player.STATE_ENDED
                    when {
                        // Each buffering state tries to start the waiting job, which does nothing
                        // if one is already active.
                        isBuffering() -> startBufferingJob()
                        // The timer is cancelled here, so ticks stop until the next prepare().
                        isAudioWasComplete() -> {
                            isAudioCompleted = true
                            bufferingJob?.cancel(
                                cause = CancellationException("No longer need")
                            )
                            lessonPlayAudioCallBack?.endAudio()
                            audioUpdateTimer.cancel()
                        }

                        // Runs on every ready state, including after seeks and rebuffers, so
                        // onPreparedReady and the notification repost fire each time.
                        isAudioReady() -> {
                            isAudioCompleted = false
                            lessonPlayAudioCallBack?.endBuffering()
                            bufferingJob?.apply {
                                if (isActive) cancel(
                                    CancellationException("No longer need")
                                )
                            }
                            audioDuration = player.duration
                            if (isFirsTime) {
                                isFirsTime = false
                                // initTime wins when 0 or more, so restartAudio() ignores the
                                // saved time; otherwise a saved 42 s seeks to 42_000 ms.
                                if (initTime > -1) seekToOnlyPlayer(initTime)
                                else if (courseRepository.getLastLessonTime(lessonId) > 0) {
                                    seekToOnlyPlayer(
                                        courseRepository.getLastLessonTime(lessonId) * 1000L
                                    )
                                }
                                if (isFileCached) {
                                    lessonPlayAudioCallBack?.audioAlreadyBuffered()
                                }
                            }
                            lessonPlayAudioCallBack?.onPreparedReady(player.duration.toInt())
                            lessonPlayAudioCallBack?.onTimeChanged(exoPlayer.currentPosition.toInt())
                            isPlayerPrapared = true
                            updateNotification()
                        }

                        // Offline idle starts the waiting job, matching shouldStartBuffering.
                        isIdle() -> {
                            if (!isNetworkAvailable()) startBufferingJob()
                        }
                    }
                }
            }
            // Removes the previous listener before attaching the new one.
            playerListener?.let { exoPlayer.removeListener(it) }
            playerListener = listener
            exoPlayer.addListener(listener)
        }
    }

    /**
     * Tears down playback, drops the foreground notification, then stops the service.
     */
    fun stopService() {
        cleanUp()
        stopForeground(STOP_FOREGROUND_REMOVE)
        stopSelf()
    }

    /**
     * When stopService() is followed by onDestroy() this runs twice, and the isPlayerReleased
     * check keeps the player from being released again.
     */
    private fun cleanUp() {
        audioUpdateTimer.cancel()
        bufferingJob?.cancel()
        bufferingJob = null
        if (!isPlayerReleased) {
            isPlayerReleased = true
            player.pause()
            player.release()
        }
        courseRepository.startDownload(audioName)
        audioBinder.clear()
        mediaSession.setCallback(null)
        mediaSession.release()
    }

    fun onPoorInternetRetry() {
        retryLoading()
    }

    fun restartAudio() {
        isAudioCompleted = false
        prepare(0L)
    }

    /**
     * After an error the player is released and prepare() resumes from lastPlayedTime, e.g. an
     * error at 73_400 ms prepares with 73_400 and seeks there once ready; without an error only
     * the waiting job restarts.
     */
    fun retryLoading() {
        bufferingJob?.cancel()
        if (wasPlayerError) {
            player.stop()
            player.release()
            wasPlayerError = false
            isPlayerReleased = true
            val startTime = if (lastPlayedTime >= 0) lastPlayedTime else -1L
            prepare(startTime)
        } else {
            startBufferingJob()
        }
    }

    /**
     * Runs in its own scope on Dispatchers.IO, so callbacks arrive off the main thread: one at 500
     * ms and one at 10_000 ms in total, unless cancelled first.
     */
    internal fun startBufferingJob() {
        if (bufferingJob?.isActive == true) return
        bufferingJob = CoroutineScope(SupervisorJob(Job())).launch(Dispatchers.IO) {
            delay(500)
            lessonPlayAudioCallBack?.waitingMoreHalfSeconds()
            delay(9500)
            lessonPlayAudioCallBack?.waitingMore10Seconds()
        }
    }


    /**
     * isFirst reports the state as playing with the saved lesson time, before playback begins; on
     * API 29 and above every call also rewrites the session metadata, state and callback.
     */
    protected fun getNotification(isFirst: Boolean = false): Notification {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            mediaSession.setMetadata(
                MediaMetadataCompat.Builder()
                    .putString(MediaMetadataCompat.METADATA_KEY_TITLE, title)
                    .putString(MediaMetadataCompat.METADATA_KEY_ARTIST, subtitle)
                    .putLong(MediaMetadataCompat.METADATA_KEY_DURATION, playingDurationTime())
                    .putBitmap(MediaMetadataCompat.METADATA_KEY_ART, bitmap)
                    .build()
            )
            // With isFirst and a saved time of 42 s this gives 42_000 ms; otherwise the live
            // position.
            val time =
                if (courseRepository.getLastLessonTime(lessonId) > 0 && isFirst)
                    courseRepository.getLastLessonTime(lessonId) * 1000L
                else currentPosition
            mediaSession.setPlaybackState(
                PlaybackStateCompat.Builder()
                    .setState(
                        if (isPlaying || isFirst)
                            PlaybackStateCompat.STATE_PLAYING
                        else
                            PlaybackStateCompat.STATE_PAUSED, time,
                        currentPlayingSpeed
                    )
                    .setActions(PlaybackStateCompat.ACTION_SEEK_TO or PlaybackStateCompat.ACTION_PAUSE or PlaybackStateCompat.ACTION_PLAY).build()
            )
            // Reinstalled on each call so it captures the latest isFirst.
            mediaSession.setCallback(object : MediaSessionCompat.Callback() {
                override fun onSeekTo(pos: Long) {
                    super.onSeekTo(pos)
                    seekTo(pos)
                    mediaSession.setPlaybackState(
                        PlaybackStateCompat.Builder()
                            .setState(
                                if (isPlaying || isFirst)
                                    PlaybackStateCompat.STATE_PLAYING
                                else
                                    PlaybackStateCompat.STATE_PAUSED, currentPosition,
                                currentPlayingSpeed
                            )
                            .setActions(PlaybackStateCompat.ACTION_SEEK_TO).build()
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
        // All broadcasts use request code 0, and their distinct actions keep the PendingIntents
        // apart.
        val plusIntent = Intent(ACTION_PLUS)
        val plusPendingIntent = PendingIntent.getBroadcast(baseContext, 0, plusIntent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
        val playIntent = Intent(ACTION_PLAY)
        val playPendingIntent = PendingIntent.getBroadcast(baseContext, 0, playIntent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
        val minusIntent = Intent(ACTION_MINUS)
        val minusPendingIntent = PendingIntent.getBroadcast(baseContext, 0, minusIntent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
        val pauseIntent = Intent(ACTION_PAUSE)
        val pausePendingIntent = PendingIntent.getBroadcast(baseContext, 0, pauseIntent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)

        val pauseAction = NotificationCompat.Action.Builder(
            R.drawable.pause,
            getString(R.string.pause),
            pausePendingIntent
        )
            .build()

        val continueAction = NotificationCompat.Action.Builder(
            R.drawable.play,
            getString(R.string.continue_),
            playPendingIntent
        )
            .build()
        val contentIntent = PendingIntent.getActivity(
            this,
            0,
            Intent(this, MainActivity::class.java),
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        // Created on every call; recreating a channel with an existing ID does not add a second
        // channel.
        val notificationChannel: NotificationChannel =
            NotificationChannel(CHANNEL_ID, CHANNEL_NAME, android.app.NotificationManager.IMPORTANCE_HIGH)
        notificationChannel.description = CHANNEL_DESC
        notificationManager.getNM(this).createNotificationChannel(notificationChannel)

        // Shows one action, pause or continue, chosen by the same isPlaying or isFirst test as the
        // session state.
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
            .addAction(
                if (isPlaying || isFirst)
                    pauseAction
                else
                    continueAction
            )
            .build()
    }

    /**
     * Unregisters the receiver registered in onCreate() after cleanUp() releases playback.
     */
    override fun onDestroy() {
        super.onDestroy()
        cleanUp()
        unregisterReceiver(receiver)
        stopForeground(STOP_FOREGROUND_REMOVE)
    }

    /**
     * The action strings must match between the filter and the PendingIntents, or broadcasts will
     * not reach the receiver.
     */
    companion object {
        private const val TAG = "AudioService"
        private const val CHANNEL_ID = "kegel_notify"
        private const val CHANNEL_NAME = "AudioService.KEGEL_CHANNEL_NAME"
        private const val CHANNEL_DESC = "AudioService.KEGEL_CHANNEL_DESCRIPTION"
        private const val ACTION_PLUS = "com.fensanix.kegel.screens.course.audio.AudioService.PLUS"
        private const val ACTION_PLAY = "com.fensanix.kegel.screens.course.audio.AudioService.PLAY"
        private const val ACTION_MINUS = "com.fensanix.kegel.screens.course.audio.AudioService.MINUS"
        private const val ACTION_PAUSE = "com.fensanix.kegel.screens.course.audio.AudioService.PAUSE"
    }
}
