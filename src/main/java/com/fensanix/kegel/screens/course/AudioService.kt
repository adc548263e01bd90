/*
 * Plays one lesson's audio in a sticky, bound service and mirrors its state to a media session, a
 * media-style notification and a single UI callback. A client binds, calls getService, and
 * registers a LessonPlayAudioCallBack. It then drives playback through play, pause, seekTo, the
 * fifteen-second skips, speed changes and restartAudio. prepare loads the repository's media
 * source into ExoPlayer, starts a 100 ms progress timer, and installs a listener that reports
 * readiness, buffering, errors and completion. A separate coroutine warns the callback after 0.5 s
 * and 10 s of buffering. Shared flags such as isPlayerReleased, isAudioCompleted and
 * wasPlayerError decide when the player is rebuilt and when timer ticks are ignored.
 */
package com.fensanix.kegel.screens.course

import android.app.Notification
import android.app.NotificationChannel
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.os.Binder
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.support.v4.media.session.PlaybackStateCompat.ACTION_SEEK_TO
import android.support.v4.media.session.PlaybackStateCompat.STATE_PAUSED
import android.support.v4.media.session.PlaybackStateCompat.STATE_PLAYING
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
import com.fensanix.kegel.framework.managers.ResourceManagerImpl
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
 * As a LifecycleService it provides lifecycleScope for prepare's loading coroutine, and
 * KoinComponent supplies getKoin for the repository lookup in onCreate.
 */
class AudioService : LifecycleService(), KoinComponent {

    /**
     * Only one UI listener is kept, and each set call replaces it. Every call on it is null-safe,
     * so events that fire before setLessonPlayAudioCallBack are dropped.
     */
    private var lessonPlayAudioCallBack: LessonPlayAudioCallBack? = null

    /**
     * onBind returns this same binder to every client, and the notification and session controls
     * also push play state through it.
     */
    private val audioBinder = LessonPlayAudioBinder()

    /**
     * Holds the coroutine started by startBufferingJob. It is null before the first start and
     * keeps a finished or cancelled job afterwards, which is why callers test isActive rather than
     * null.
     */
    internal var bufferingJob: Job? = null

    /**
     * Refreshed from player.duration each time the player reaches STATE_READY.
     */
    internal var audioDuration = 0L
    /**
     * Set by onPlayerError. retryLoading reads it to choose between rebuilding the player and only
     * restarting the buffering timer, then clears it.
     */
    internal var wasPlayerError = false

    inner class LessonPlayAudioBinder : Binder() {
        /**
         * Holds a single listener, so a second addPlayAudioStateCallBack replaces the first.
         */
        private var playAudioState: PlayAudioState? = null

        /**
         * Does nothing until a listener has been added.
         */
        fun updateState(isPlaying: Boolean) {
            playAudioState?.onStateChanged(isPlaying)
        }

        fun addPlayAudioStateCallBack(playAudioState: PlayAudioState) {
            this.playAudioState = playAudioState
        }

        /**
         * Gives bound clients direct access to the service's public methods.
         */
        fun getService(): AudioService = this@AudioService
    }

    private lateinit var mediaSession: MediaSessionCompat
    private lateinit var notificationManager: KegelNotificationManager
    /**
     * Posts each notification built by getNotification into the system manager returned by
     * notificationManager.getNM.
     */
    private var providerNotificationManager: NotificationManager = NotificationManagerImpl()

    /**
     * Used as the notification's large icon and the session's artwork. It stays null when the
     * drawable cannot be turned into a bitmap.
     */
    var bitmap: Bitmap? = null

    /**
     * Replaced by prepare whenever isPlayerReleased is true, so a reference held outside this
     * class can point at a released instance.
     */
    internal lateinit var player: ExoPlayer
    /**
     * Kept so that prepare can remove the previous listener before adding a new one, which stops
     * one player from getting duplicate state callbacks.
     */
    private var playerListener: Player.Listener? = null
    internal lateinit var courseRepository: CourseRepository

    override fun onCreate() {
        super.onCreate()

        player = ExoPlayer.Builder(this).build()
        mediaSession = MediaSessionCompat(this, TAG)
        // The session is activated before any notification links to its token.
        mediaSession.isActive = true

        // The repository is read straight from Koin's root scope.
        courseRepository = getKoin().scopeRegistry.rootScope.get()

        val resourceManager = ResourceManagerImpl(applicationContext)
        val notificationProvider = NotificationManagerImpl()
        notificationManager = KegelNotificationManagerImpl(
            notificationProvider,
            resourceManager,
            StringFormaterImpl(resourceManager),
        )
        // The receiver is registered here and unregistered in onDestroy. Both filter and receiver
        // are property initializers, so they already exist when onCreate runs.
        registerBroadcastReceiver(receiver, filter)
        bitmap = ResourcesCompat.getDrawable(resources, R.drawable.dr, null)?.toBitmapOrNull()
    }

    override fun onRebind(intent: Intent?) {
        super.onRebind(intent)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        notificationManager.clearDefaultNotifications(this)
        // With START_STICKY the system may recreate the service after killing it. Each start
        // command clears the default notifications first.
        return START_STICKY
    }

    /**
     * A cancelled java.util.Timer cannot schedule again, so prepare always replaces this with a
     * fresh instance.
     */
    internal var audioUpdateTimer = Timer()
    /**
     * Becomes true when the player is released. The next prepare then builds a new ExoPlayer and
     * resets this flag.
     */
    internal var isPlayerReleased = false
    internal var isPlayerPrapared = false
    /**
     * Set at STATE_ENDED and makes timer ticks return early. play, restartAudio and STATE_READY
     * clear it.
     */
    internal var isAudioCompleted = false
    /**
     * When true, timer ticks skip reporting the buffered percentage.
     */
    internal var isFileCached = false

    override fun onBind(intent: Intent): IBinder? {
        // The super call keeps LifecycleService's lifecycle events in step with binding.
        super.onBind(intent)
        return audioBinder
    }

    fun getNM(context: Context): android.app.NotificationManager {
        return context.getSystemService(Context.NOTIFICATION_SERVICE) as android.app.NotificationManager
    }

    /**
     * The player is released only if stopService or retryLoading has not already done so, guarded
     * by the shared isPlayerReleased flag.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (!isPlayerReleased) {
            isPlayerReleased = true
            player.pause()
            player.release()
        }
        // Resumes the repository download of the current audio, which prepare cancelled so that it
        // could stream.
        courseRepository.startDownload(audioName)
        unregisterReceiver(receiver)
        audioUpdateTimer.cancel()
        bufferingJob?.cancel()
        mediaSession.release()
        stopForeground(STOP_FOREGROUND_REMOVE)
    }

    /**
     * title and subtitle feed the session metadata. audioName keys the media source, the cache
     * check and the download. lessonId keys the saved resume time.
     */
    protected var title = "Chapter 1"
    protected var subtitle = "Lesson"
    protected var audioName = ""
    protected var lessonId = ""

    /**
     * Rebuilds the whole notification from current state. updateNotification does the same.
     */
    fun showNotification() {
        providerNotificationManager.showNotification(notificationManager.getNM(this), getNotification())
    }

    /**
     * Stops the timer, releases the player once, and restarts the download. stopSelf then leads to
     * onDestroy, where the isPlayerReleased check skips a second release.
     */
    fun stopService() {
        audioUpdateTimer.cancel()
        if (!isPlayerReleased){
            isPlayerReleased = true
            player.pause()
            player.release()
        }
        courseRepository.startDownload(audioName)
        stopForeground(true)
        stopSelf()
    }

    fun updateNotification() {
        providerNotificationManager.showNotification(notificationManager.getNM(this), getNotification())
    }

    /**
     * Clears the default notifications and cancels the one posted under NOTIFICATION_ID.
     */
    fun hideNotification() {
        notificationManager.clearDefaultNotifications(this)
        getNM(this).cancel(NOTIFICATION_ID)
    }

    companion object {
        /**
         * Broadcast actions carried by the notification PendingIntents. They are matched by filter
         * and handled in receiver.
         */
        private const val ACTION_PLUS = "com.fensanix.kegel.screens.course.audio.AudioService.PLUS"
        private const val ACTION_PAUSE =
            "com.fensanix.kegel.screens.course.audio.AudioService.PAUSE"
        private const val ACTION_PLAY = "com.fensanix.kegel.screens.course.audio.AudioService.PLAY"
        private const val ACTION_MINUS =
            "com.fensanix.kegel.screens.course.audio.AudioService.MINUS"
        private const val TAG = "AudioService"
        /**
         * The same id is used to create the channel and to build the notification, so the two must
         * stay equal.
         */
        private const val CHANNEL_ID = "kegel_notify"
        private const val CHANNEL_NAME = "AudioService.KEGEL_CHANNEL_NAME"
        private const val CHANNEL_DESC = "AudioService.KEGEL_CHANNEL_DESCRIPTION"
    }


    protected val NOTIFICATION_ID = 2325

    /**
     * -1 means no position has been recorded yet. Timer ticks while playing and seekTo update it,
     * and retryLoading passes it as initTime so that a rebuilt player resumes there.
     */
    internal var lastPlayedTime: Long = -1L

    /**
     * The requested play intent. prepare copies it into playWhenReady, so starting at true makes
     * the first load auto-play, and a pause before a retry keeps the rebuilt player paused.
     */
    var isPlayingState = true

    /**
     * Kept across player rebuilds. prepare re-applies it, and the session reports it as the
     * playback rate.
     */
    private var currentPlayingSpeed = 1f

    /**
     * ExoPlayer reports C.TIME_UNSET until the duration is known.
     */
    protected fun playingDurationTime(): Long {
        return player.duration
    }

    /**
     * isFirst treats playback as running and takes the session position from the saved lesson
     * time. Every call recreates the channel and builds a MediaStyle notification with a single
     * Play or Pause action.
     */
    protected fun getNotification(isFirst: Boolean = false): Notification {

        // Session metadata, playback state and callbacks are refreshed only on Android 10 and
        // above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            mediaSession.setMetadata(
                MediaMetadataCompat.Builder()
                    .putString(MediaMetadataCompat.METADATA_KEY_TITLE, title)
                    .putString(MediaMetadataCompat.METADATA_KEY_ARTIST, subtitle)
                    .putLong(
                        MediaMetadataCompat.METADATA_KEY_DURATION,
                        playingDurationTime(),
                    )
                    .putBitmap(MediaMetadataCompat.METADATA_KEY_ART, bitmap)
                    .build()
            )

            // The saved time is multiplied by 1000, so a stored 42 becomes 42000 ms. It is used
            // only when isFirst is set and the value is positive; otherwise the live position is
            // used.
            val time: Number = if (courseRepository.getLastLessonTime(lessonId) > 0
                && isFirst
            ) {
                courseRepository.getLastLessonTime(lessonId) * 1000L
            } else {
                currentPosition
            }
            val state = if (isPlaying() || isFirst) {
                STATE_PLAYING
            } else {
                STATE_PAUSED
            }
            // Advertising seek, play and pause lets system media controls show a seek bar and a
            // play/pause button.
            mediaSession.setPlaybackState(
                PlaybackStateCompat.Builder()
                    .setState(
                        state,
                        time.toLong(),
                        currentPlayingSpeed,
                    )
                    .setActions(ACTION_SEEK_TO.or(PlaybackStateCompat.ACTION_PLAY).or(PlaybackStateCompat.ACTION_PAUSE))
                    .build()
            )
            // Each call replaces the session callback, and onSeekTo keeps the isFirst value of the
            // call that installed it.
            mediaSession.setCallback(object : MediaSessionCompat.Callback() {
                override fun onPause() {
                    audioBinder.updateState(false)
                    pause()
                }

                override fun onPlay() {
                    audioBinder.updateState(true)
                    play()
                }

                override fun onSeekTo(pos: Long) {
                    super.onSeekTo(pos)
                    // The service's seekTo has already published a state. This one replaces it,
                    // also counting isFirst as playing.
                    seekTo(pos)
                    val newState = if (isPlaying() || isFirst) {
                        STATE_PLAYING
                    } else {
                        STATE_PAUSED
                    }
                    mediaSession.setPlaybackState(
                        PlaybackStateCompat.Builder()
                            .setState(
                                newState,
                                currentPosition,
                                currentPlayingSpeed,
                            )
                            .setActions(ACTION_SEEK_TO)
                            .build()
                    )
                }
            })

        }


        val plusIntent = Intent(ACTION_PLUS)
        // All four broadcasts share request code 0 but carry different actions, so each gets its
        // own PendingIntent. FLAG_IMMUTABLE satisfies Android 12's rule that a mutability flag be
        // given.
        val plusPendingIntent = PendingIntent.getBroadcast(baseContext, 0, plusIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

        val playIntent = Intent(ACTION_PLAY)
        val playPendingIntent = PendingIntent.getBroadcast(baseContext, 0, playIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

        val minusIntent = Intent(ACTION_MINUS)
        val minusPendingIntent = PendingIntent.getBroadcast(baseContext, 0, minusIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

        val pauseIntent = Intent(ACTION_PAUSE)
        val pausePendingIntent = PendingIntent.getBroadcast(baseContext, 0, pauseIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

        // Action buttons
        val action = NotificationCompat.Action.Builder(
            R.drawable.pause,
            "Pause",
            pausePendingIntent
        ).build()

        val action2 = NotificationCompat.Action.Builder(
            R.drawable.play,
            "Play",
            playPendingIntent
        ).build()


        // End of action buttons

        val notifyIntent = Intent(this, MainActivity::class.java)
        // Tapping the notification opens MainActivity.
        val pendingIntent = PendingIntent.getActivity(
            this,
            0,
            notifyIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        // Creating a channel whose id already exists changes only its name and description, so
        // repeating this on every build is harmless.
        val channel = NotificationChannel(
            CHANNEL_ID,
            CHANNEL_NAME,
            android.app.NotificationManager.IMPORTANCE_HIGH,
        )
        channel.description = CHANNEL_DESC
        notificationManager.getNM(this).createNotificationChannel(channel)

        // The later setAutoCancel(false) overrides the earlier true, so tapping does not dismiss
        // the notification. Silent and setOnlyAlertOnce keep repeated rebuilds from alerting.
        val custom = NotificationCompat.Builder(this, CHANNEL_ID).setSmallIcon(R.drawable.ic_notification)
            .setLargeIcon(bitmap)
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
            .setSilent(true)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setOnlyAlertOnce(true).setAutoCancel(false)
            .setStyle(
                androidx.media.app.NotificationCompat.MediaStyle()
                    .setMediaSession(mediaSession.sessionToken)
                    .setShowCancelButton(false),
            )
            .addAction(
                if (isPlaying() || isFirst) {
                    // Pause is shown while playing or on the first build, and Play otherwise.
                    action
                } else {
                    action2
                }
            )
            .build()
        return custom
    }

    /**
     * @param volume - from 0.0 to 1.0
     */
    protected fun setVolume(volume: Float) {
        player.volume = volume
    }


    /**
     * The play intent is stored before player.play so that a later prepare keeps it. The
     * completion flag is cleared so timer ticks report again, and the notification is rebuilt to
     * show Pause.
     */
    fun play() {
        isPlayingState = true
        player.play()
        isAudioCompleted = false
        providerNotificationManager.showNotification(notificationManager.getNM(this), getNotification())
    }

    fun pause() {
        isPlayingState = false
        player.pause()
        providerNotificationManager.showNotification(notificationManager.getNM(this), getNotification())
    }

    /**
     * Only an active job is cancelled. A finished or missing job is left alone.
     */
    fun stopBufferingJob() {
        if (bufferingJob?.isActive == true) {
            bufferingJob?.cancel()
        }
    }

    fun restartAudio() {
        isAudioCompleted = false

        // initTime 0 is greater than -1, so the first STATE_READY seeks to 0 even if a resume time
        // such as 120 s is saved.
        prepare(0)
    }

    fun setLessonPlayAudioCallBack(callBack: LessonPlayAudioCallBack) {
        lessonPlayAudioCallBack = callBack

        // The job restarts only when none is active and the player is buffering (or idle offline),
        // so a new callback gets the buffering signals without resetting a wait already in
        // progress, and none while the audio is ready.
        if (bufferingJob?.isActive != true && shouldStartBuffering) {
            bufferingJob?.cancel(CancellationException("Restart Buffering Job"))

            startBufferingJob()
        }
    }

    /**
     * The player is muted while the speed changes and unmuted afterwards. The speed is stored so
     * that later prepare calls and session states reuse it.
     */
    fun setPlaybackSpeed(speed: Float, isNeedPause: Boolean) {
        currentPlayingSpeed = speed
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
     * Moves the player, records the new position, and publishes a session state. When paused it
     * also reports the position to the callback, because timer ticks report only while playing.
     */
    fun seekTo(duration: Long) {
        seekToOnlyPlayer(duration)
        lastPlayedTime = currentPosition

        mediaSession.setPlaybackState(
            PlaybackStateCompat.Builder()
                .setState(
                    if (isPlaying()) {
                        STATE_PLAYING
                    } else {
                        STATE_PAUSED
                    },
                    currentPosition,
                    currentPlayingSpeed,
                )
                .setActions(ACTION_SEEK_TO)
                .build()
        )

        if (player.isPlaying.not()) {
            lessonPlayAudioCallBack?.onTimeChanged(currentPosition.toInt())
        }

    }

    /**
     * In milliseconds. Callers pass it through toInt, which holds positions up to Int.MAX_VALUE
     * ms, about 24.8 days.
     */
    internal val currentPosition: Long get() = player.currentPosition


    /**
     * Moves only the player and leaves lastPlayedTime, the session and the callback untouched. The
     * STATE_READY handler uses it for the initial position.
     */
    protected fun seekToOnlyPlayer(duration: Long) {
        player.seekTo(duration)
    }

    fun plusFifteenSeconds() {
        // At 30000 ms this seeks to 45000 ms.
        seekTo(currentPosition + 15000)
        if (player.isPlaying.not()) {
            lessonPlayAudioCallBack?.onTimeChanged(currentPosition.toInt())
        }
    }

    fun minusFifteenSeconds() {
        // At 30000 ms this seeks to 15000 ms.
        seekTo(currentPosition - 15000)
        if (player.isPlaying.not()) {
            lessonPlayAudioCallBack?.onTimeChanged(currentPosition.toInt())
        }
    }

    /**
     * initTime -1 means resume from the saved lesson time, and any value of 0 or more is an exact
     * start position in milliseconds.
     */
    protected fun prepare(initTime: Long = -1) {

        // Captured by this call's listener, so the initial seek runs only at the first STATE_READY
        // and not after later rebuffers.
        var isFirsTime = true

        // Started before loading so that the callback gets waiting signals while the source is
        // fetched.
        startBufferingJob()

        // CANCEL DOWNLOAD TO LOAD HLS STREAM
        courseRepository.cancelDownload(audioName)


        audioUpdateTimer.cancel()
        audioUpdateTimer = Timer()
        // Runs every 100 ms on the Timer thread with no initial delay, and posts to the main
        // looper to read the player. Each tick reports the position, reports the buffered
        // percentage when not cached, and records lastPlayedTime.
        audioUpdateTimer.schedule(object : TimerTask() {
            override fun run() {
                if (isAudioCompleted) return
                if (!isPlayerReleased) {
                    val handler = Handler(Looper.getMainLooper())
                    handler.post {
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

        }, 0, 100L)

        // A player released by stopService, onDestroy or retryLoading is replaced before the
        // coroutine below configures it.
        if (isPlayerReleased) {
            isPlayerReleased = false
            player = ExoPlayer.Builder(this).build()
        }

        lifecycleScope.launch {
            // Inside apply, seekTo, volume, playbackParameters, playWhenReady and prepare resolve
            // to the player's own members, not to the service's methods.
            player.apply {
                val mediaSource = courseRepository.getMediaSource(audioName)

                isFileCached = courseRepository.isHlsAudioCached(audioName)

                setMediaSource(mediaSource)
                // The player's own seekTo moves only the player; the real start position is
                // applied at STATE_READY.
                seekTo(0)
                volume = 1f
                playbackParameters = playbackParameters.withSpeed(currentPlayingSpeed)
                playWhenReady = isPlayingState
                prepare()

                // Removing the previous listener first keeps one listener per prepare on the
                // current player.
                playerListener?.let { removeListener(it) }
                addListener(object : Player.Listener {
                    override fun onEvents(player: Player, events: Player.Events) {
                        super.onEvents(player, events)
                    }

                    override fun onPlaybackStateChanged(playbackState: Int) {
                        when (playbackState) {
                            // Ready ends any buffering wait, refreshes the duration and reports
                            // the position. It runs again after each rebuffer.
                            Player.STATE_READY -> {

                                isAudioCompleted = false

                                lessonPlayAudioCallBack?.endBuffering()

                                if (bufferingJob?.isActive == true) {
                                    bufferingJob?.cancel(CancellationException("No longer need"))
                                }

                                audioDuration = player.duration

                                // Order of the initial seek: an explicit initTime wins, then a
                                // positive saved time in seconds × 1000, and otherwise playback
                                // stays at 0. For example, a retry with lastPlayedTime 45300
                                // resumes at 45300 ms.
                                if (isFirsTime) {
                                    isFirsTime = false
                                    if (initTime > -1) {
                                        seekToOnlyPlayer(initTime)
                                    } else if (courseRepository.getLastLessonTime(lessonId) > 0) {
                                        // for RESUME
                                        seekToOnlyPlayer(courseRepository.getLastLessonTime(lessonId) * 1000)

                                    }
                                    if (isFileCached) {
                                        lessonPlayAudioCallBack?.audioAlreadyBuffered()
                                    }
                                }

                                // Sent on every READY, not only the first. this@apply refers to
                                // the player's position.
                                lessonPlayAudioCallBack?.onPreparedReady(player.duration.toInt())
                                lessonPlayAudioCallBack?.onTimeChanged(this@apply.currentPosition.toInt())

                                isPlayerPrapared = true
                                updateNotification()
                            }

                            Player.STATE_BUFFERING -> startBufferingJob()
                            // Idle while offline counts as buffering, matching
                            // shouldStartBuffering.
                            Player.STATE_IDLE -> if (!isNetworkAvailable()) startBufferingJob()
                            // The timer is cancelled here, so progress reporting resumes only
                            // through a new prepare, such as restartAudio.
                            Player.STATE_ENDED -> {
                                isAudioCompleted = true
                                bufferingJob?.cancel(CancellationException("No longer need"))
                                lessonPlayAudioCallBack?.endAudio()
                                audioUpdateTimer.cancel()
                            }
                        }
                    }

                    // Only records the error. Recovery waits for retryLoading.
                    override fun onPlayerError(error: PlaybackException) {
                        super.onPlayerError(error)
                        wasPlayerError = true
                    }
                }.also { playerListener = it })
            }
        }
    }

    /**
     * Does nothing while a job is active. The job runs in its own IO scope, not the lifecycle
     * scope, so onDestroy, STATE_READY, STATE_ENDED and retryLoading cancel it explicitly. The
     * second signal arrives 10 s after start, on an IO thread.
     */
    internal fun startBufferingJob() {
        if (bufferingJob?.isActive == true) {
            return
        }
        bufferingJob = CoroutineScope(SupervisorJob(Job())).launch(Dispatchers.IO) {
            delay(500)

            lessonPlayAudioCallBack?.waitingMoreHalfSeconds()
            delay(9500)

            lessonPlayAudioCallBack?.waitingMore10Seconds()
        }
    }

    fun onPoorInternetRetry() {
        retryLoading()
    }

    /**
     * After a player error this tears down the player and re-prepares from lastPlayedTime, or from
     * the saved lesson time when it is still -1. Without an error it only restarts the buffering
     * warnings.
     */
    fun retryLoading() {
        bufferingJob?.cancel()
        if (wasPlayerError) {
            player.stop()
            player.release()
            wasPlayerError = false
            isPlayerReleased = true
            prepare(initTime = if (lastPlayedTime < 0) -1 else lastPlayedTime)
            return
        }

        startBufferingJob()
    }

    // Idle with no network counts as buffering, as in the player listener.
    private val shouldStartBuffering: Boolean
        get() = player.playbackState == Player.STATE_BUFFERING || (player.playbackState == Player.STATE_IDLE && !isNetworkAvailable())

    /**
     * Unlike player.isPlaying, this is also true while buffering with playWhenReady set, so the
     * notification and session show Pause during a stall.
     */
    internal fun isPlaying(): Boolean =
        player.playbackState != Player.STATE_ENDED && player.playbackState != Player.STATE_IDLE && player.playWhenReady

    private val filter = IntentFilter().apply {
        addAction(ACTION_PLUS)
        addAction(ACTION_PLAY)
        addAction(ACTION_MINUS)
        addAction(ACTION_PAUSE)
    }

    /**
     * PLAY and PAUSE update the binder's listener before acting, just like the media session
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

                else -> {

                }
            }
        }
    }
}
