/*
 * Plays a meditation's audio through a foreground service and mirrors that playback on screen.
 * Each state from the view-model with a lesson that is not completed starts
 * MeditationAudioService, passing the lesson's id, audio URL, title and playing time. The fragment
 * then binds to the service each time the view reaches STARTED and unbinds in onStop. Once
 * connected, the fragment registers itself as the service's playback and state callback, so
 * duration, position, play state and buffering stages flow back into the slider, time labels and
 * overlays. isServiceConnected gates the playback commands, and isInBufferingState turns their
 * presses into retry requests.
 */
package com.fensanix.kegel.feature.meditations.meditation.ui

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.IBinder
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.fensanix.kegel.R
import com.fensanix.kegel.base.BaseFragment
import com.fensanix.kegel.base.edgetoedge.EdgeToEdgeConfig
import com.fensanix.kegel.base.insets.InsetsSubscriber
import com.fensanix.kegel.databinding.FragmentMeditationBinding
import com.fensanix.kegel.extensions.clearGlide
import com.fensanix.kegel.extensions.injectRouterWithNavController
import com.fensanix.kegel.extensions.launchInViewLifecycle
import com.fensanix.kegel.extensions.loadUrlWithCallbacks
import com.fensanix.kegel.extensions.onClick
import com.fensanix.kegel.feature.meditations.common.navigation.model.MeditationDestination
import com.fensanix.kegel.feature.meditations.common.navigation.router.internal.MeditationsInternalRouter
import com.fensanix.kegel.feature.meditations.meditation.presentation.MeditationViewModel
import com.fensanix.kegel.feature.meditations.meditation.presentation.model.MeditationActivityUi
import com.fensanix.kegel.feature.meditations.meditation.presentation.model.MeditationEvent
import com.fensanix.kegel.feature.meditations.meditation.service.MeditationAudioService
import com.fensanix.kegel.feature.meditations.meditation.service.MeditationsAudioBinder
import com.fensanix.kegel.feature.meditations.meditation.service.MeditationsPlayAudioCallBack
import com.fensanix.kegel.feature.meditations.meditation.service.MeditationsPlayAudioState
import com.fensanix.kegel.framework.managers.notify.KegelNotificationManager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class MeditationFragment :
    BaseFragment<FragmentMeditationBinding>(FragmentMeditationBinding::class.java),
    ServiceConnection,
    MeditationsPlayAudioCallBack,
    MeditationsPlayAudioState {
    private val args: MeditationFragmentArgs by navArgs()
    /**
     * The meditationId from the navigation arguments reaches the view-model through Koin's
     * parametersOf, which takes effect when the view-model is first created.
     */
    private val viewModel: MeditationViewModel by viewModel { parametersOf(args.meditationId) }
    private val notificationManager: KegelNotificationManager by inject()
    internal val router: MeditationsInternalRouter by injectRouterWithNavController()

    override val edgeToEdgeConfig: EdgeToEdgeConfig = EdgeToEdgeConfig.None

    /**
     * Set only in onServiceConnected and cleared only in endAudio, so after an onStop unbind it
     * still refers to the last service; every call goes through ?. and does nothing while it is
     * null.
     */
    internal var audioService: MeditationAudioService? = null
    /**
     * True from onServiceConnected until onStop, onServiceDisconnected or endAudio; it stops a
     * second bind and makes play, pause, seek and skip do nothing while false.
     */
    private var isServiceConnected = false
    private var playerPrepared = false
    /**
     * The time labels treat this as milliseconds, dividing by 60000 for minutes and by 1000 for
     * seconds.
     */
    private var audioDuration = 0
    private var currentPosition = 0
    private lateinit var pauseDrawable: Drawable
    private lateinit var playDrawable: Drawable

    override fun onStart() {
        super.onStart()
        // Runs on every start in the view's lifecycle scope, so the clearing call is cancelled if
        // the view is destroyed first.
        viewLifecycleOwner.lifecycleScope.launch {
            notificationManager.clearDefaultNotifications()
        }
    }

    private var isColdStart = true

    /**
     * BIND_AUTO_CREATE creates the service if it is not running; the flag checked here only turns
     * true in onServiceConnected.
     */
    private fun bindMediaPlayerService() {
        if (!isServiceConnected) {
            val intent = Intent(requireContext(), MeditationAudioService::class.java)
            activity?.bindService(intent, this, Context.BIND_AUTO_CREATE)
        }
    }

    /**
     * Set by waitingMoreHalfSeconds and waitingMore10Seconds and cleared by endBuffering; while
     * true, play/pause calls onPoorInternetRetry instead of play or pause, and seek and skip call
     * it after moving.
     */
    private var isInBufferingState = false
    private var bigSize = 0
    private var normalSize = 0
    private val insetsSubscriber: InsetsSubscriber by inject()

    override fun setupView() {
        super.setupView()
        // onBindingCleanedUp sets this field to null, so assigning it again here restores the
        // image-ready callback for a recreated view.
        completeShowImageCallBack = showImageCallBack
        subscribeInsets()
        pauseDrawable = ResourcesCompat.getDrawable(resources, R.drawable.ic_audio_pause, null)!!
        playDrawable = ResourcesCompat.getDrawable(resources, R.drawable.ic_audio_play, null)!!
        bigSize = resources.getDimension(R.dimen.dp8).toInt()
        normalSize = resources.getDimension(R.dimen.dp8).toInt()

        binding.lessonAudioToolbar.backButton.onClick {
            goBack()
        }

        binding.lessonAudioPlayPauseBtn.setImageDrawable(pauseDrawable)

        // The slider starts empty and disabled; onPreparedReady enables it once the service
        // reports a duration.
        binding.lessonAudioSeekBar.resetValue()
        binding.lessonAudioSeekBar.isSliderEnabled = false

        // Only drags made by the user move playback, so the slider updates that onTimeChanged
        // makes do not seek back into the service.
        binding.lessonAudioSeekBar.setUserSeekListener { _, newPosition, fromUser ->
            if (fromUser && isServiceConnected) {
                audioService?.seekTo(newPosition.toLong())
                if (isInBufferingState) {
                    audioService?.onPoorInternetRetry()
                }
            }
        }

        binding.lessonAudioPlayPauseBtn.onClick {
            if (!isServiceConnected) return@onClick
            // The icon is switched before the command, and onStateChanged later sets it from the
            // service's real state. While buffering, pressing the button only retries the stream
            // and neither plays nor pauses.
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
            if (!isServiceConnected) return@onClick
            audioService?.minusFifteenSeconds()
            if (isInBufferingState) {
                audioService?.onPoorInternetRetry()
            }
        }

        binding.lessonAudioPlus15SecBtn.isEnabled = false
        binding.lessonAudioPlus15SecBtn.onClick {
            if (!isServiceConnected) return@onClick
            audioService?.plusFifteenSeconds()
            if (isInBufferingState) {
                audioService?.onPoorInternetRetry()
            }
        }

        // Shows the same spinner state as waitingMoreHalfSeconds: the dark overlay and dimmed blur
        // appear only if the cover image is already visible. It then reloads the image from the
        // current state and retries the audio if a service is bound.
        binding.audioLessonPoorInternetView.setOnRetryClickListener {
            val isImage = binding.audioLessonIV.isVisible
            binding.audioLessonDarkBackView.isVisible = isImage
            triggerBackgroundBlurBlackout(isImage)
            binding.audioLessonProgressBar.isVisible = true
            binding.audioLessonPoorInternetView.isVisible = false

            viewModel.viewState.value.data?.imageUrl?.let {
                showImage(it)
            }
            if (isServiceConnected) {
                audioService?.onPoorInternetRetry()
            }
        }
    }

    override fun handleOnBackPressed(callback: OnBackPressedCallback) {
        // The close event is sent before the base class handles the back press.
        viewModel.sendCloseAnalyticsEvent()
        super.handleOnBackPressed(callback)
    }

    /**
     * A null lesson leaves the title and images unchanged.
     */
    internal fun setupLesson(activity: MeditationActivityUi?) {
        activity?.let {
            binding.lessonAudioTitle.text = it.title
            showImage(it.imageUrl)
        }
    }

    /**
     * Glide calls this once the cover image is ready. It replaces the shimmer with the image and
     * keeps the dark overlay only while the spinner or poor-internet view is showing. It then
     * pushes the same image to the notification.
     */
    private val showImageCallBack: () -> Unit = {
        with(binding) {
            shimmerFrameLayout.stopShimmer()
            shimmerContainer.isVisible = false
            audioLessonIV.isVisible = true
            val isImageShown =
                audioLessonProgressBar.isVisible ||
                    audioLessonPoorInternetView.isVisible
            audioLessonDarkBackView.isVisible = isImageShown
            triggerBackgroundBlurBlackout(isImageShown)
        }
        updateNotificationImage()
    }

    /**
     * This is declared after showImageCallBack, so the initializer reads an already assigned
     * lambda; when it is null, images still load but no ready callback runs.
     */
    private var completeShowImageCallBack: (() -> Unit)? = showImageCallBack

    /**
     * The cover image and its blurred background both load from the same URL. Only the cover
     * reports readiness.
     */
    private fun showImage(imageUrl: String?) {
        binding.audioLessonIV.loadUrlWithCallbacks(
            url = imageUrl,
            onResourceReady = completeShowImageCallBack
        )
        showBlurBackground(imageUrl)
    }

    private fun showBlurBackground(imageUrl: String?) {
        binding.lessonAudioBlur.loadUrlWithCallbacks(imageUrl, isBlur = true)
    }

    private fun triggerBackgroundBlurBlackout(isActive: Boolean) {
        // Dims the blurred background to half opacity under the dark overlay and restores full
        // opacity otherwise.
        binding.lessonAudioBlur.alpha = if (isActive) 0.5f else 1f
    }

    /**
     * Pads a one-character number to two, so "7" becomes "07". "12" and an empty string pass
     * through unchanged.
     */
    private fun toTimeFormat(value: String): String {
        return when (value.length) {
            1 -> "0$value"
            else -> value
        }
    }

    override fun setupObservers() {
        super.setupObservers()
        val viewState = viewModel.viewState
        viewLifecycleOwner.lifecycleScope.launch {
            viewState.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect { state ->
                    val lesson = state.data
                    // The service is started only while no service is held, the meditation is not
                    // completed and the lesson has loaded. Because endAudio sets audioService to
                    // null, a later state with a lesson that is not completed would start it
                    // again.
                    if (audioService == null && !state.isMeditationCompleted && lesson != null) {
                        val context = requireContext()
                        ContextCompat.startForegroundService(
                            context,
                            Intent(
                                requireContext(),
                                MeditationAudioService::class.java
                            ).apply {
                                putExtra(
                                    "meditation_audio_lesson_id",
                                    lesson.id
                                )
                                putExtra(
                                    "meditation_audio_name_arg",
                                    lesson.audioUrl
                                )
                                putExtra(
                                    "meditation_audio_title_of_playing",
                                    lesson.title
                                )
                                putExtra(
                                    "meditation_audio_name_arg_current_time_playing",
                                    lesson.playingTime
                                )
                            }
                        )
                    }
                    // flowWithLifecycle restarts collection each time the view reaches STARTED and
                    // re-emits the current state. That is how the binding dropped in onStop is
                    // made again. Binding waits for the lesson, so the service is started first.
                    if (!state.isMeditationCompleted && lesson != null) {
                        bindMediaPlayerService()
                    }
                    setupLesson(state.data)
                }
        }

        val event = viewModel.event
        viewLifecycleOwner.lifecycleScope.launch {
            // Events are collected only while the view is at least STARTED; a back event and a
            // rate event each map to one router destination.
            event.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect {
                    when (it) {
                        MeditationEvent.NavigateBack -> router.navigate(
                            MeditationDestination.BackToMainMeditationScreen
                        )

                        is MeditationEvent.ShowRateScreen -> {
                            router.navigate(
                                MeditationDestination.RateMeditationScreen(it.meditationId)
                            )
                        }
                    }
                }
        }
    }

    override fun onStop() {
        super.onStop()
        // Unbinding and clearing the flag here lets bindMediaPlayerService bind again the next
        // time the state collector runs at STARTED.
        if (isServiceConnected) {
            activity?.unbindService(this)
            isServiceConnected = false
        }
    }

    override fun onDestroy() {
        // The position is read before the service is stopped; if no service is held, null is
        // passed to the view-model.
        viewModel.saveCurrentActivityProgress(audioService?.currentPosition)
        audioService?.stopService()
        activity?.stopService(Intent(requireContext(), MeditationAudioService::class.java))
        super.onDestroy()
        pauseWithService()
    }

    private fun playWithService() {
        if (!isServiceConnected) return
        audioService?.play()
    }

    private fun pauseWithService() {
        if (!isServiceConnected) return
        audioService?.pause()
    }

    private fun updateNotificationImage() {
        // Loads the image of the current state as a bitmap and hands it to the service's
        // notification. With no attached context or no service, nothing happens.
        val context = context ?: return
        Glide.with(context)
            .asBitmap()
            .load(viewModel.viewState.value.data?.imageUrl)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    audioService?.apply {
                        bitmap = resource
                        updateNotification()
                    }
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })
    }

    override fun onServiceConnected(
        className: ComponentName?,
        binder: IBinder
    ) {
        // Repeated connections are ignored while already connected. If the fragment is detached
        // when the connection arrives, the service is stopped but the rest of the setup still
        // runs.
        if (!isServiceConnected) {
            if (isDetached) {
                activity?.stopService(Intent(requireContext(), MeditationAudioService::class.java))
            }
            isColdStart = false
            (binder as MeditationsAudioBinder).apply {
                audioService = service
                isServiceConnected = true
                service?.setLessonPlayAudioCallBack(this@MeditationFragment)
                updateNotificationImage()
                audioService?.showNotification()
                addPlayAudioStateCallBack(this@MeditationFragment)
            }
            playerPrepared = true
            audioService?.let {
                audioDuration = it.audioDuration.toInt()
            }

            // A negative duration sets the slider maximum to 0 unless it is already 0. A duration
            // of 0 or 1 leaves the maximum as it was, and anything larger becomes the maximum.
            if (audioDuration < 0) {
                if (binding.lessonAudioSeekBar.valueTo == 0f) return
                binding.lessonAudioSeekBar.setSliderMaxValue(0f)
            } else if (audioDuration > 1) {
                binding.lessonAudioSeekBar.setSliderMaxValue(audioDuration.toFloat())
            }
        }
    }

    override fun onServiceDisconnected(className: ComponentName?) {
        isServiceConnected = false
    }

    override fun onTimeChanged(newProgress: Int) {
        // The position is stored at once, but the labels update through launchInViewLifecycle.
        currentPosition = newProgress
        launchInViewLifecycle {
            // The update runs only when the position lies in (valueFrom, valueTo]; a position
            // equal to the slider minimum, such as 0, leaves the labels untouched.
            if (binding.lessonAudioSeekBar.valueTo.toInt() >= newProgress &&
                newProgress > binding.lessonAudioSeekBar.valueFrom.toInt()
            ) {
                binding.lessonAudioSeekBar.setSliderValue(newProgress.toFloat())
                // The hour part is dropped by the modulo. For 125000 the minute is 2 and the
                // second is 5, giving "02:05"; with audioDuration 300000 the remaining 175000
                // gives "02:55".
                val minute = toTimeFormat((newProgress % (1000 * 60 * 60) / (1000 * 60)).toString())
                val second = toTimeFormat((newProgress % (1000 * 60 * 60) % (1000 * 60) / 1000).toString())
                binding.lessonAudioStartTime.text = "$minute:$second"
                val endTime = audioDuration - newProgress
                val minuteLeft = toTimeFormat((endTime % (1000 * 60 * 60) / (1000 * 60)).toString())
                val secondLeft = toTimeFormat((endTime % (1000 * 60 * 60) % (1000 * 60) / 1000).toString())
                binding.lessonAudioEndTime.text = "$minuteLeft:$secondLeft"
            }
        }
    }

    override fun onPreparedReady(duration: Int) {
        playerPrepared = true
        audioDuration = duration
        // A null service counts as playing here, so the pause icon is shown.
        val isPlaying = audioService?.isPlayingState != false
        if (isPlaying) {
            binding.lessonAudioPlayPauseBtn.setImageDrawable(pauseDrawable)
        }
        // The spinner stays visible only if the service reports that progress can be shown.
        binding.audioLessonProgressBar.isVisible = audioService?.canShowProgress == true
        binding.lessonAudioSeekBar.isSliderEnabled = true
        binding.lessonAudioMinus15SecBtn.isEnabled = true
        binding.lessonAudioPlus15SecBtn.isEnabled = true
        // audioDuration was just set to duration, so a negative duration gives a maximum of 0 and
        // any other value becomes the maximum.
        binding.lessonAudioSeekBar.setSliderMaxValue(if (audioDuration < 0) 0f else duration.toFloat())
    }

    override fun onStateChanged(isPlaying: Boolean) {
        if (isPlaying) {
            binding.lessonAudioPlayPauseBtn.setImageDrawable(pauseDrawable)
        } else {
            binding.lessonAudioPlayPauseBtn.setImageDrawable(playDrawable)
        }
    }

    override fun endAudio() {
        // The fragment unbinds, stops the service and drops its callback before the view-model
        // call, so no further callbacks reach the fragment from this service.
        if (isServiceConnected) {
            activity?.unbindService(this)
            isServiceConnected = false
        }
        activity?.stopService(Intent(requireContext(), MeditationAudioService::class.java))
        audioService?.clearLessonPlayAudioCallBack()
        // Clearing the reference makes every later ?. call through audioService do nothing.
        audioService = null
        viewModel.updateProgressAndShowEndScreen()
    }

    override fun waitingMoreHalfSeconds() {
        // After a short wait, the spinner is shown and the poor-internet view is hidden.
        launchInViewLifecycle {
            val isImage = binding.audioLessonIV.isVisible
            binding.audioLessonDarkBackView.isVisible = isImage
            triggerBackgroundBlurBlackout(isImage)
            binding.audioLessonProgressBar.isVisible = true
            binding.audioLessonPoorInternetView.isVisible = false
        }
        isInBufferingState = true
    }

    override fun waitingMore10Seconds() {
        // After a longer wait, the spinner is replaced by the poor-internet view with its retry
        // button.
        launchInViewLifecycle {
            val isImage = binding.audioLessonIV.isVisible
            binding.audioLessonDarkBackView.isVisible = isImage
            triggerBackgroundBlurBlackout(isImage)
            binding.audioLessonProgressBar.isVisible = false
            with(binding.audioLessonPoorInternetView) {
                isVisible = true
                showPoorInternetImmediately()
            }
        }
        isInBufferingState = true
    }

    override fun endBuffering() {
        launchInViewLifecycle {
            with(binding) {
                // All buffering overlays are cleared and the blurred background returns to full
                // opacity.
                audioLessonDarkBackView.isVisible = false
                triggerBackgroundBlurBlackout(false)
                audioLessonProgressBar.isVisible = false
                audioLessonPoorInternetView.isVisible = false
                // Runs only while the end label still holds a "--" placeholder, filling both
                // labels from the service's duration.
                if (lessonAudioEndTime.text?.contains("--") == true) {
                    audioService?.let {
                        audioDuration = it.audioDuration.toInt()
                    }
                    val time = audioDuration
                    val minute = toTimeFormat((time % (1000 * 60 * 60) / (1000 * 60)).toString())
                    val second = toTimeFormat((time % (1000 * 60 * 60) % (1000 * 60) / 1000).toString())
                    lessonAudioEndTime.text = "$minute:$second"
                    // timeTo is always 0 here, so the start label reads "00:00" and the end label
                    // shows the full length; for 300000 that is "05:00".
                    val timeTo = audioDuration - time
                    val minuteTo = toTimeFormat((timeTo % (1000 * 60 * 60) / (1000 * 60)).toString())
                    val secondTo = toTimeFormat((timeTo % (1000 * 60 * 60) % (1000 * 60) / 1000).toString())
                    lessonAudioStartTime.text = "$minuteTo:$secondTo"
                }
            }
        }
        isInBufferingState = false
    }

    override fun onBufferedPositionChanged(bufferedPosition: Int) {
        binding.lessonAudioSeekBar.setBufferedPercent(bufferedPosition.toFloat())
    }

    override fun audioAlreadyBuffered() {
        // Marks the buffer as almost full once the service reports the audio is fully buffered.
        binding.lessonAudioSeekBar.setBufferedPercent(99.99f)
    }

    override fun onBindingCleanedUp(binding: FragmentMeditationBinding) {
        super.onBindingCleanedUp(binding)
        // With the callback cleared, image loads started after this point no longer touch the old
        // binding.
        completeShowImageCallBack = null
        audioService?.clearLessonPlayAudioCallBack()
        binding.audioLessonIV.clearGlide()
    }

    private fun subscribeInsets() = with(binding) {
        // The bottom margin from the layout is captured once, so each new insets value is added to
        // that base and repeated emissions do not stack.
        val baseBottomMargin = (lessonAudioPlayPauseBtn.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin
        insetsSubscriber
            .insets
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.CREATED)
            .onEach { insets ->
                lessonAudioToolbar.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    topMargin = insets.statusBar.height
                }
                // The navigation bar height is added to the original bottom margin, not assigned.
                lessonAudioPlayPauseBtn.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    bottomMargin = baseBottomMargin + insets.navigationBar.height
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }
}
