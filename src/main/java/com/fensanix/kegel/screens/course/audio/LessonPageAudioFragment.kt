/*
 * Runs the audio-lesson screen. It starts a foreground playback service with the lesson's audio
 * path, titles and chosen speed, binds to it, and then mirrors the service's callbacks (prepared,
 * time ticks, play state, buffering, end) into the seek bar, time labels, play/pause icon and
 * loading overlays. Play/pause, skip, seek and speed taps reach the service only while
 * isServiceConnected is true, so before onServiceConnected they change the service nothing. The
 * connection flag, the cached audioService reference and the buffering flag are shared by every
 * handler. Tearing the service down saves the playback position, in seconds, to the shared view
 * model.
 */
package com.fensanix.kegel.screens.course.audio

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.IBinder
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup.MarginLayoutParams
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.fensanix.kegel.R
import com.fensanix.kegel.base.BaseFragment
import com.fensanix.kegel.base.edgetoedge.EdgeToEdgeConfig
import com.fensanix.kegel.base.insets.InsetsSubscriber
import com.fensanix.kegel.databinding.FragmentLessonAudioBinding
import com.fensanix.kegel.extensions.clearGlide
import com.fensanix.kegel.extensions.launchInViewLifecycle
import com.fensanix.kegel.extensions.loadUrlWithCallbacks
import com.fensanix.kegel.extensions.onClick
import com.fensanix.kegel.framework.managers.notify.KegelNotificationManager
import com.fensanix.kegel.framework.repository.LessonFormat
import com.fensanix.kegel.screens.course.SharedCourseViewModel
import com.fensanix.kegel.screens.course.host.LessonHostCallback
import com.fensanix.kegel.screens.course.host.LessonHostViewModel
import com.fensanix.kegel.screens.course.service.AudioService
import com.fensanix.kegel.screens.course.service.LessonPlayAudioBinder
import com.fensanix.kegel.screens.course.service.LessonPlayAudioCallBack
import com.fensanix.kegel.screens.course.service.PlayAudioState
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel

/**
 * The fragment is its own ServiceConnection and its own listener for both service callback
 * interfaces, so `this` is what gets bound, unbound and registered with the service.
 */
class LessonPageAudioFragment :
    BaseFragment<FragmentLessonAudioBinding>(
        FragmentLessonAudioBinding::class.java,
    ),
    ServiceConnection,
    LessonPlayAudioCallBack,
    PlayAudioState {
    /**
     * Activity-scoped, so lesson data, format and text-reading time are shared with the other
     * lesson screens of the same activity.
     */
    private val sharedCourseViewModel: SharedCourseViewModel by activityViewModel()
    private val notificationManager: KegelNotificationManager by inject()
    private val insetsSubscriber: InsetsSubscriber by inject()
    /**
     * Set and cleared by the host through the two public methods below, and used only to switch
     * the lesson to text format.
     */
    private var lessonHostCallback: LessonHostCallback? = null

    /**
     * True from waitingMoreHalfSeconds or waitingMore10Seconds until endBuffering. While it is
     * true, seek, skip and play/pause taps also ask the service to retry, and currentTime prefers
     * the text-reading time.
     */
    private var isInBufferingState = false
    /**
     * Set in onServiceConnected and cleared on unbind or disconnect. Every call into audioService
     * for playback is gated on it.
     */
    private var isServiceConnected = false
    private var audioService: AudioService? = null
    /**
     * Milliseconds, as the formatting with 60000 and 1000 shows; a negative value leads to a
     * slider maximum of 0.
     */
    private var audioDuration = 0
    /**
     * Last position reported by onTimeChanged, in milliseconds; currentTime falls back to it when
     * no service is connected.
     */
    private var currentPosition = 0

    private var bigSize = 0
    private var normalSize = 0
    /**
     * Stays true until the first onServiceConnected, and while it does, play() never starts the
     * service, leaving the first start to onStart.
     */
    private var isColdStart = true
    private var playerPrepared = false

    /**
     * Sent in the start intent so a restarted service begins at the chosen speed; it changes only
     * when setPlaybackSpeed runs while connected.
     */
    private var currentPlayerSpeed = 1.0f

    /**
     * Assigned in setupView, and reading either one before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var playDrawable: Drawable
    private lateinit var pauseDrawable: Drawable

    /**
     * Only audio-format lessons start playback. After clearing default notifications and waiting
     * 300 ms, the service starts only if the fragment is still resumed. The coroutine lives in the
     * view lifecycle scope, so it is cancelled with the view, and runCatching swallows any
     * exception from the start.
     */
    override fun onStart() {
        super.onStart()
        if (sharedCourseViewModel.getFormat() == LessonFormat.AUDIO) {
            viewLifecycleOwner.lifecycleScope.launch {
                notificationManager.clearDefaultNotifications()
                delay(300)
                runCatching {
                    if (isResumed) {
                        startAudioServiceAndBind()
                    }
                }
            }
        }
    }

    override val edgeToEdgeConfig: EdgeToEdgeConfig = EdgeToEdgeConfig.None

    /**
     * Binding goes through the activity with BIND_AUTO_CREATE, so the service is created if
     * needed. The result arrives later in onServiceConnected, which is what sets
     * isServiceConnected.
     */
    private fun bindMediaPlayerService() {
        if (!isServiceConnected) {
            val bindIntent = Intent(requireContext(), LessonPlayAudioService::class.java)
            activity?.bindService(bindIntent, this, Context.BIND_AUTO_CREATE)
        }
    }

    private fun unbindMediaPlayerService() {
        if (isServiceConnected) {
            Intent(requireContext(), LessonPlayAudioService::class.java)
            activity?.unbindService(this)
        }
    }

    /**
     * Completed lessons never start audio. A start intent is sent only when no service reference
     * is held, and the lesson extras are added only when pathAudio is non-null, while the speed is
     * always added. startForegroundService obliges the service to call startForeground promptly.
     * Binding is attempted in every case that passes the completion check.
     */
    private fun startAudioServiceAndBind() {
        if (sharedCourseViewModel.isLessonCompleted) return
        if (audioService == null) {
            val startIntent = Intent(requireContext(), LessonPlayAudioService::class.java).apply {
                sharedCourseViewModel.lesson?.pathAudio?.let {
                    putExtra("lesson_play_audio_lesson_id", sharedCourseViewModel.lessonId)
                    putExtra("lesson_play_audio_name_arg", it)
                    putExtra(
                        "lesson_play_audio_title_of_playing",
                        sharedCourseViewModel.lesson?.chapter.orEmpty(),
                    )
                    putExtra(
                        "lesson_play_audio_subtitle_of_playing",
                        sharedCourseViewModel.lesson?.lesson.orEmpty(),
                    )
                }
                putExtra(
                    "lesson_play_audio_name_arg_current_speed",
                    currentPlayerSpeed,
                )
            }
            ContextCompat.startForegroundService(
                requireContext(),
                startIntent,
            )
        }
        bindMediaPlayerService()
    }

    /**
     * unbindMediaPlayerService does not clear isServiceConnected, so pauseWithService still
     * reaches the service after the unbind call. Position is saved as whole seconds, for example
     * 95,400 ms becomes 95. Only then are the flag and reference cleared and the service stopped
     * both directly and by intent.
     */
    private fun stopAudioServiceAndUnbind() {
        unbindMediaPlayerService()
        pauseWithService()
        audioService?.also {
            sharedCourseViewModel.saveCurrentLessonProgress(
                it.currentPosition.toInt() / 1000, // ms to sec
                sharedCourseViewModel.isPractice,
            )
        }
        isServiceConnected = false
        audioService?.stopService()
        audioService = null
        activity?.stopService(
            Intent(
                requireContext(),
                LessonPlayAudioService::class.java,
            ),
        )
    }

    /**
     * Re-arms completeShowImageCallBack, because onBindingCleanedUp sets it to null when a
     * previous view was torn down.
     */
    override fun setupView() {
        super.setupView()
        completeShowImageCallBack = imageReadyCallBack
        subscribeInsets()
        sharedCourseViewModel.lesson?.also {
            setupLesson(lesson = it)
        }

        // Both icons come from this app's own resources, so the non-null assertion expects them to
        // exist.
        pauseDrawable = ResourcesCompat.getDrawable(
            resources,
            R.drawable.ic_audio_pause,
            null,
        )!!
        playDrawable = ResourcesCompat.getDrawable(
            resources,
            R.drawable.ic_audio_play,
            null,
        )!!

        bigSize = resources.getDimension(R.dimen.dp8).toInt()
        normalSize = resources.getDimension(R.dimen.dp8).toInt()

        binding.lessonAudioToolbar.backButton.onClick { goBack() }
        binding.lessonAudioPlayPauseBtn.setImageDrawable(pauseDrawable)

        // The slider starts empty and disabled; onPreparedReady enables it once the service
        // reports a duration.
        binding.lessonAudioSeekBar.resetValue()
        binding.lessonAudioSeekBar.isSliderEnabled = false
        // Only drags by the user seek, so programmatic setSliderValue calls from onTimeChanged do
        // not loop back. The slider value is passed as milliseconds.
        binding.lessonAudioSeekBar.setUserSeekListener { _, value, fromUser ->
            if (fromUser && isServiceConnected) {
                audioService?.seekTo(value.toLong())
                if (isInBufferingState) audioService?.onPoorInternetRetry()
            }
        }

        // The icon flips at once, before the service confirms, and onStateChanged later sets it to
        // the real state. While buffering, a tap only asks for a retry and does not toggle
        // playback.
        binding.lessonAudioPlayPauseBtn.onClick {
            if (!isServiceConnected) return@onClick
            if (audioService?.isPlayingState == true) {
                binding.lessonAudioPlayPauseBtn.setImageDrawable(playDrawable)
                if (isInBufferingState) {
                    audioService?.onPoorInternetRetry()
                } else {
                    pauseWithService()
                }
            } else {
                binding.lessonAudioPlayPauseBtn.setImageDrawable(pauseDrawable)
                if (isInBufferingState) {
                    audioService?.onPoorInternetRetry()
                } else {
                    playWithService()
                }
            }
        }

        // Both skip buttons stay disabled until onPreparedReady enables them.
        binding.lessonAudioMinus15SecBtn.isEnabled = false
        binding.lessonAudioMinus15SecBtn.onClick {
            if (isServiceConnected) {
                audioService?.minusFifteenSeconds()
                if (isInBufferingState) audioService?.onPoorInternetRetry()
            }
        }
        binding.lessonAudioPlus15SecBtn.isEnabled = false
        binding.lessonAudioPlus15SecBtn.onClick {
            if (isServiceConnected) {
                audioService?.plusFifteenSeconds()
                if (isInBufferingState) audioService?.onPoorInternetRetry()
            }
        }

        // Stores the current position in seconds for the text format, for example 83,900 ms
        // becomes 83. It then pauses, tears down the service and asks the host to show the text
        // page, in that order, so the time is read while the service is still available.
        binding.lessonAudioGoToReadFormatBtn.onClick {
            sharedCourseViewModel.updateAudioTime(currentTime.toLong() / 1000)
            binding.lessonAudioPlayPauseBtn.setImageDrawable(playDrawable)
            pauseWithService()
            stopAudioServiceAndUnbind()
            lessonHostCallback?.switchToText()
        }

        // The dialog and its close container each flip their own visibility, so from the default
        // hidden state one tap shows both and a second tap hides both.
        binding.lessonAudioChangeSpeedBtn.onClick {
            binding.lessonAudioSpeedDialog.visibility =
                if (binding.lessonAudioSpeedDialog.visibility == VISIBLE) {
                    GONE
                } else {
                    VISIBLE
                }
            binding.lessonAudioSpeedDialogCloseContainer.visibility =
                if (binding.lessonAudioSpeedDialogCloseContainer.visibility != VISIBLE) {
                    VISIBLE
                } else {
                    GONE
                }
        }
        // Each speed option sets the service speed, the button label and hides the dialog, and
        // setChangeSpeedText also hides the close container. The label changes even when no
        // service is connected.
        binding.lessonAudioSpeed75Tv.onClick {
            setPlaybackSpeed(0.75f)
            setChangeSpeedText("x0.75")
            binding.lessonAudioSpeedDialog.visibility = GONE
        }
        binding.lessonAudioSpeed100Tv.onClick {
            setPlaybackSpeed(1.0f)
            setChangeSpeedText("x1")
            binding.lessonAudioSpeedDialog.visibility = GONE
        }
        binding.lessonAudioSpeed150Tv.onClick {
            setPlaybackSpeed(1.5f)
            setChangeSpeedText("x1.5")
            binding.lessonAudioSpeedDialog.visibility = GONE
        }
        binding.lessonAudioSpeed175Tv.onClick {
            setPlaybackSpeed(1.75f)
            setChangeSpeedText("x1.75")
            binding.lessonAudioSpeedDialog.visibility = GONE
        }
        binding.lessonAudioSpeed200Tv.onClick {
            setPlaybackSpeed(2.0f)
            setChangeSpeedText("x2")
            binding.lessonAudioSpeedDialog.visibility = GONE
        }
        binding.lessonAudioSpeedDialogCloseContainer.onClick {
            binding.lessonAudioSpeedDialog.visibility = GONE
            binding.lessonAudioSpeedDialogCloseContainer.visibility = GONE
        }

        // Retry shows the same spinner state as waitingMoreHalfSeconds, with the dark overlay only
        // when the lesson image is visible. It reloads the image and then asks a connected service
        // to retry.
        binding.audioLessonPoorInternetView.setOnRetryClickListener {
            val isImageVisible = binding.audioLessonIV.visibility == VISIBLE
            binding.audioLessonDarkBackView.visibility = if (isImageVisible) VISIBLE else GONE
            triggerBackgroundBlurBlackout(isImageVisible)
            binding.audioLessonProgressBar.visibility = VISIBLE
            binding.audioLessonPoorInternetView.visibility = GONE
            sharedCourseViewModel.lesson?.lessonImageUrl?.let { showImage(id = it) }
            if (isServiceConnected) {
                audioService?.onPoorInternetRetry()
            }
        }
    }

    private fun setChangeSpeedText(speed: String) {
        binding.lessonAudioChangeSpeedBtn.text = speed
        binding.lessonAudioSpeedDialogCloseContainer.visibility = GONE
    }

    private fun setupLesson(lesson: LessonHostViewModel.LessonData) {
        binding.lessonAudioTitle.text = sharedCourseViewModel.getLessonTitle()
        lesson.lessonImageUrl?.let { showImage(it) }
    }

    /**
     * The sharp image gets the ready callback, which may be null after binding cleanup, while the
     * blurred copy loads without one.
     */
    private fun showImage(id: String) {
        binding.audioLessonIV.loadUrlWithCallbacks(
            url = id,
            onResourceReady = completeShowImageCallBack,
        )
        showBlurBackground(id)
    }

    private fun showBlurBackground(id: String) {
        binding.lessonAudioBlur.loadUrlWithCallbacks(
            url = id,
            isBlur = true,
        )
    }

    /**
     * Half alpha dims the blurred background while the dark overlay is up; full alpha restores it.
     */
    private fun triggerBackgroundBlurBlackout(isNeedEnabled: Boolean) {
        binding.lessonAudioBlur.alpha = if (isNeedEnabled) 0.5f else 1f
    }

    fun setLessonHostCallback(lessonHostCallback: LessonHostCallback) {
        this.lessonHostCallback = lessonHostCallback
    }

    fun clearLessonHostCallback() {
        this.lessonHostCallback = null
    }

    /**
     * Reads binding, so completeShowImageCallBack is set to null in onBindingCleanedUp and to this
     * again in setupView. The dark overlay stays only while the spinner or the poor-internet view
     * is showing.
     */
    private val imageReadyCallBack: () -> Unit = {
        binding.shimmerFrameLayout.stopShimmer()
        binding.shimmerContainer.visibility = GONE
        binding.audioLessonIV.visibility = VISIBLE
        val isBlackoutNeedEnabled =
            binding.audioLessonProgressBar.isVisible ||
                binding.audioLessonPoorInternetView.isVisible
        binding.audioLessonDarkBackView.visibility =
            if (isBlackoutNeedEnabled) VISIBLE else GONE
        triggerBackgroundBlurBlackout(isBlackoutNeedEnabled)
        updateNotificationImage()
    }

    /**
     * Kotlin runs property initializers in declaration order, so imageReadyCallBack must be
     * declared above this line or this field would start as null.
     */
    private var completeShowImageCallBack: (() -> Unit)? = imageReadyCallBack

    /**
     * Pads a single digit to two, so "7" becomes "07"; strings of two or more characters are
     * returned unchanged.
     */
    private fun String.toTimeFormat(): String = if (this.length == 1) "0$this" else this

    /**
     * isNeedPause is true when the service is not playing, so choosing a speed on a paused lesson
     * keeps it paused. Without a connection, neither the service nor currentPlayerSpeed changes.
     */
    private fun setPlaybackSpeed(speed: Float) {
        if (isServiceConnected) {
            currentPlayerSpeed = speed
            audioService?.setPlaybackSpeed(
                speed = speed,
                isNeedPause = !(audioService?.isPlaying ?: false),
            )
        }
    }

    /**
     * The text format publishes its reading time in seconds, with null or negative meaning unset;
     * for example 42 seeks to 42,000 ms.
     */
    override fun setupObservers() {
        super.setupObservers()
        observe(sharedCourseViewModel.currentTextTimeLiveData) { seekTime ->
            if (seekTime == null || seekTime < 0) { // time is not set
                return@observe
            }
            if (isServiceConnected) {
                audioService?.seekTo(seekTime * 1000)
            }
        }
    }

    /**
     * Only unbinds here; the service keeps running, and audioService is kept. Because the
     * reference is kept, the next onStart rebinds without sending a new start intent.
     */
    override fun onStop() {
        super.onStop()
        if (isServiceConnected) {
            activity?.unbindService(this)
            isServiceConnected = false
        }
    }

    /**
     * Saves the position as seconds and stops the service both through its own method and by
     * intent.
     */
    override fun onDestroy() {
        audioService?.also {
            sharedCourseViewModel.saveCurrentLessonProgress(
                it.currentPosition.toInt() / 1000, // ms to sec
                sharedCourseViewModel.isPractice,
            )
        }
        audioService?.stopService()
        activity?.stopService(
            Intent(
                requireContext(),
                LessonPlayAudioService::class.java,
            ),
        )
        super.onDestroy()
        pauseWithService()
    }

    /**
     * Returns milliseconds. While buffering with a text time of 0 or more, the text time is used,
     * so 30 gives 30,000. Otherwise a connected service supplies its live position, and failing
     * that the last onTimeChanged value is used.
     */
    private val currentTime: Int
        get() =
            if (isInBufferingState && (sharedCourseViewModel.currentTextTimeLiveData.value ?: -1L) > -1) {
                sharedCourseViewModel.currentTextTimeLiveData.value?.toInt()?.times(1000) ?: 0
            } else {
                if (isServiceConnected && audioService != null) {
                    audioService?.currentPosition?.toInt() ?: 0
                } else {
                    currentPosition
                }
            }

    /**
     * Public entry for resuming. A connected, paused service just resumes. Otherwise, after the
     * first connection, it calls startAudioServiceAndBind. If the service is connected and already
     * playing, that call sends no intent and binds nothing, so only the icon changes.
     */
    fun play() {
        // if the service is connected and not playing, just resume
        if (isServiceConnected && audioService != null && audioService?.isPlayingState == false) {
            binding.lessonAudioPlayPauseBtn.setImageDrawable(pauseDrawable)
            playWithService()
        } else {
            // if it is not a cold start,
            // we start up service and set icon
            if (!isColdStart) {
                startAudioServiceAndBind()
                binding.lessonAudioPlayPauseBtn.setImageDrawable(pauseDrawable)
            }
        }
    }

    private fun playWithService() {
        if (isServiceConnected) {
            audioService?.play()
        }
    }

    private fun pauseWithService() {
        if (isServiceConnected) {
            audioService?.pause()
        }
    }

    /**
     * Loads the lesson image as a bitmap and hands it to the service to refresh its notification.
     * If the service reference is null when the load completes, the result is dropped.
     */
    private fun updateNotificationImage() {
        context?.let {
            Glide.with(it)
                .asBitmap()
                .load(sharedCourseViewModel.lesson?.lessonImageUrl)
                .into(
                    object : CustomTarget<Bitmap>() {
                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap>?,
                        ) {
                            // update notification image
                            audioService?.bitmap = resource
                            audioService?.updateNotification()
                        }

                        // Nothing to release here, since the bitmap is handed to the service and
                        // not shown in a view.
                        override fun onLoadCleared(placeholder: Drawable?) {}
                    },
                )
        }
    }

    /**
     * Guarded so a repeated callback while already connected does nothing. It registers `this` for
     * both callback kinds, then reads the duration. A negative duration sets the slider maximum to
     * 0 unless it is already 0, a duration above 1 becomes the maximum, and 0 or 1 leaves the
     * slider as it is.
     */
    override fun onServiceConnected(name: ComponentName?, service: IBinder) {
        if (!isServiceConnected) {
            // stop the service if the fragment is already detached
            if (isDetached) {
                activity?.stopService(
                    Intent(
                        requireContext(),
                        LessonPlayAudioService::class.java,
                    ),
                )
            }
            isColdStart = false
            val lessonPlayAudioBinder = service as LessonPlayAudioBinder
            audioService = lessonPlayAudioBinder.service
            isServiceConnected = true
            audioService?.setLessonPlayAudioCallBack(this)
            updateNotificationImage()
            audioService?.showNotification()
            lessonPlayAudioBinder.addPlayAudioStateCallBack(this)
            playerPrepared = true
            audioService?.let { audioDuration = it.audioDuration.toInt() }
            if (audioDuration < 0) {
                if (binding.lessonAudioSeekBar.valueTo == 0f) {
                    return
                }
                binding.lessonAudioSeekBar.setSliderMaxValue(0f)
                return
            }
            if (audioDuration > 1) {
                binding.lessonAudioSeekBar.setSliderMaxValue(audioDuration.toFloat())
            }
        }
    }

    /**
     * Only the flag is cleared; audioService keeps its reference, so startAudioServiceAndBind will
     * bind again without restarting.
     */
    override fun onServiceDisconnected(name: ComponentName?) {
        isServiceConnected = false
    }

    /**
     * Positions are in milliseconds, and the UI update runs in the view lifecycle. Ticks past the
     * slider maximum, or at or below its minimum, leave the slider and labels as they are. For
     * example 754,300 ms of a 1,200,000 ms lesson shows 12:34, with 445,700 ms remaining shown as
     * 07:25. rem(3600000) drops whole hours, so 3,725,000 ms shows 02:05.
     */
    override fun onTimeChanged(duration: Int) {
        currentPosition = duration
        launchInViewLifecycle {
            val max = binding.lessonAudioSeekBar.valueTo.toInt()
            if (max >= duration) {
                // if the timer has not been initialized and updated yet
                val fixedCurrentDuration =
                    if (duration <= binding.lessonAudioSeekBar.valueFrom.toInt()) {
                        return@launchInViewLifecycle
                    } else {
                        duration
                    }

                binding.lessonAudioSeekBar.setSliderValue(duration.toFloat())

                val currentDurationMinutes =
                    (fixedCurrentDuration.rem(3600000) / 60000).toString().toTimeFormat()
                val currentDurationSeconds =
                    (fixedCurrentDuration.rem(3600000).rem(60000) / 1000).toString().toTimeFormat()
                binding.lessonAudioStartTime.text =
                    "$currentDurationMinutes:$currentDurationSeconds"

                val audioDurationWithoutCurrentDuration = audioDuration - fixedCurrentDuration
                val audioDurationMinutes =
                    (audioDurationWithoutCurrentDuration.rem(3600000) / 60000).toString()
                        .toTimeFormat()
                val audioDurationSeconds =
                    (audioDurationWithoutCurrentDuration.rem(3600000).rem(60000) / 1000).toString()
                        .toTimeFormat()
                binding.lessonAudioEndTime.text = "$audioDurationMinutes:$audioDurationSeconds"
            }
        }
    }

    /**
     * Enables the slider and skip buttons and sets the slider maximum, clamping a negative
     * duration to 0. The spinner follows the service's canShowProgress. The pause icon is forced
     * when no service is held or it is already playing.
     */
    override fun onPreparedReady(audioDuration: Int) {
        this.playerPrepared = true
        this.audioDuration = audioDuration
        if (audioService == null || audioService?.isPlayingState == true) {
            // to display actual icon
            binding.lessonAudioPlayPauseBtn.setImageDrawable(pauseDrawable)
        }
        binding.audioLessonProgressBar.visibility =
            if (audioService?.canShowProgress == true) {
                VISIBLE
            } else {
                GONE
            }
        binding.lessonAudioSeekBar.isSliderEnabled = true
        binding.lessonAudioMinus15SecBtn.isEnabled = true
        binding.lessonAudioPlus15SecBtn.isEnabled = true
        binding.lessonAudioSeekBar.setSliderMaxValue(
            if (this.audioDuration < 0) {
                0f
            } else {
                audioDuration.toFloat()
            },
        )
    }

    /**
     * Keeps the icon in step with the service's real state after any optimistic flip from a tap.
     */
    override fun onStateChanged(isPlaying: Boolean) {
        if (isPlaying) {
            binding.lessonAudioPlayPauseBtn.setImageDrawable(pauseDrawable)
        } else {
            binding.lessonAudioPlayPauseBtn.setImageDrawable(playDrawable)
        }
    }

    /**
     * Unbinds, stops the service and drops the reference before the view model shows the end
     * screen. Because the reference is gone, a later start sends a fresh start intent.
     */
    override fun endAudio() {
        if (isServiceConnected) {
            activity?.unbindService(this)
            isServiceConnected = false
        }
        activity?.stopService(
            Intent(
                requireContext(),
                LessonPlayAudioService::class.java,
            ),
        )
        audioService = null
        sharedCourseViewModel.updateProgressAndShowEndScreen()
    }

    /**
     * The flag is set at once, while the overlay update waits for the view lifecycle. The spinner
     * shows, and the dark overlay and dimmed blur appear only when the lesson image is visible.
     */
    override fun waitingMoreHalfSeconds() {
        launchInViewLifecycle {
            val isImageVisible = binding.audioLessonIV.visibility == VISIBLE
            binding.audioLessonDarkBackView.visibility = if (isImageVisible) VISIBLE else GONE
            triggerBackgroundBlurBlackout(isImageVisible)
            binding.audioLessonProgressBar.visibility = VISIBLE
            binding.audioLessonPoorInternetView.visibility = GONE
        }
        isInBufferingState = true
    }

    /**
     * Same as the half-second case, but it swaps the spinner for the poor-internet view and shows
     * it immediately.
     */
    override fun waitingMore10Seconds() {
        launchInViewLifecycle {
            val isImageVisible = binding.audioLessonIV.visibility == VISIBLE
            binding.audioLessonDarkBackView.visibility = if (isImageVisible) VISIBLE else GONE
            triggerBackgroundBlurBlackout(isImageVisible)
            binding.audioLessonProgressBar.visibility = GONE
            binding.audioLessonPoorInternetView.visibility = VISIBLE
            binding.audioLessonPoorInternetView.showPoorInternetImmediately()
        }
        isInBufferingState = true
    }

    /**
     * Clears every overlay and restores the blur. If the end label still contains "--", the
     * duration is taken from the service (falling back to the cached value) and formatted. For
     * example 1,200,000 ms shows 20:00, and the start label shows 00:00.
     */
    override fun endBuffering() {
        launchInViewLifecycle {
            binding.audioLessonDarkBackView.visibility = GONE
            triggerBackgroundBlurBlackout(false)
            binding.audioLessonProgressBar.visibility = GONE
            binding.audioLessonPoorInternetView.visibility = GONE
            if (binding.lessonAudioEndTime.text?.contains("--") == true) {
                // init duration if we still do not have its value
                audioDuration = audioService?.audioDuration?.toInt() ?: audioDuration
                val audioDurationMinutes = (audioDuration.rem(3600000) / 60000).toString().toTimeFormat()
                val audioDurationSeconds = (audioDuration.rem(3600000).rem(60000) / 1000).toString().toTimeFormat()
                binding.lessonAudioEndTime.text = "$audioDurationMinutes:$audioDurationSeconds"

                val remainderDuration = audioDuration - audioDuration
                val remainderDurationMinutes = (remainderDuration.rem(3600000) / 60000).toString().toTimeFormat()
                val remainderSeconds = (remainderDuration.rem(3600000).rem(60000) / 1000).toString().toTimeFormat()
                binding.lessonAudioStartTime.text = "$remainderDurationMinutes:$remainderSeconds"
            }
        }
        isInBufferingState = false
    }

    /**
     * Forwards the service's value to the slider unchanged.
     */
    override fun onBufferedPositionChanged(position: Int) {
        binding.lessonAudioSeekBar.setBufferedPercent(position.toFloat())
    }

    /**
     * A fixed 99.99 is used when the service reports that all audio is buffered.
     */
    override fun audioAlreadyBuffered() {
        binding.lessonAudioSeekBar.setBufferedPercent(99.99f)
    }

    /**
     * Clears the Glide image and nulls the ready callback so a late image load does not touch the
     * released binding. It also detaches the fragment from the service's callbacks.
     */
    override fun onBindingCleanedUp(binding: FragmentLessonAudioBinding) {
        super.onBindingCleanedUp(binding)
        clearGlide(binding)
        completeShowImageCallBack = null
        audioService?.clearLessonPlayAudioCallBack()
    }

    private fun clearGlide(binding: FragmentLessonAudioBinding) {
        binding.audioLessonIV.clearGlide()
    }

    /**
     * The base bottom margin is read once, so each inset emission sets base plus navigation-bar
     * height instead of adding up. For example 24 plus 48 gives 72 every time. The collection is
     * tied to the view lifecycle and ends with it.
     */
    private fun subscribeInsets(): Job =
        with(binding) {
            val baseBottomMargin = (lessonAudioGoToReadFormatBtn.layoutParams as MarginLayoutParams).bottomMargin
            insetsSubscriber.insets
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.CREATED)
                .onEach { insets ->
                    lessonAudioToolbar
                        .updateLayoutParams<MarginLayoutParams> {
                            topMargin = insets.statusBar.height
                        }
                    lessonAudioGoToReadFormatBtn
                        .updateLayoutParams<MarginLayoutParams> {
                            bottomMargin = baseBottomMargin + insets.navigationBar.height
                        }
                }
                .launchIn(viewLifecycleOwner.lifecycleScope)
        }

    companion object {
        /**
         * Takes no arguments; the lesson comes from the shared view model.
         */
        fun newInstance(): LessonPageAudioFragment {
            return LessonPageAudioFragment()
        }

        const val TAG = "LessonAudioFragment"
    }
}
