/*
 * Plays a practice step's audio through a started and bound service and mirrors that playback on
 * screen. setupView reads the step data from the arguments and shows a preview card first. Tapping
 * it starts the service with the audio URL, lesson id, titles, image and speed as intent extras,
 * then binds to it. Once connected, this fragment registers itself as the service's callback, and
 * prepared duration, position ticks, buffering stages, end of audio and play state then drive the
 * slider, time labels, buttons and overlays. isServiceConnected gates the calls into the service;
 * the Continue button and onDestroy pause and stop it, while onStop only unbinds.
 */
package com.fensanix.kegel.screens.course.practice.step.audio

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.os.Parcelable
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.fensanix.kegel.R
import com.fensanix.kegel.base.BaseFragment
import com.fensanix.kegel.base.edgetoedge.EdgeToEdgeConfig
import com.fensanix.kegel.databinding.FragmentPracticeStepAudioBinding
import com.fensanix.kegel.extensions.launchInViewLifecycle
import com.fensanix.kegel.extensions.loadUrlWithCallbacks
import com.fensanix.kegel.extensions.onClick
import com.fensanix.kegel.extensions.plus
import com.fensanix.kegel.extensions.setDebounceClick
import com.fensanix.kegel.screens.course.extensions.getStepTitle
import com.fensanix.kegel.screens.course.practice.MediaViewModel
import com.fensanix.kegel.screens.course.practice.PracticeStepData
import com.fensanix.kegel.screens.course.practice.step.StepCallBack
import com.fensanix.kegel.screens.course.service.AudioService
import com.fensanix.kegel.screens.course.service.LessonPlayAudioBinder
import com.fensanix.kegel.screens.course.service.LessonPlayAudioCallBack
import com.fensanix.kegel.screens.course.service.PlayAudioState
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.slider.Slider
import java.security.MessageDigest
import jp.wasabeef.glide.transformations.BlurTransformation
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The same instance is passed to bindService, setLessonPlayAudioCallBack and
 * addPlayAudioStateCallBack, so one object receives both the connection events and every playback
 * event.
 */
class PracticeStepAudioFragment : BaseFragment<FragmentPracticeStepAudioBinding>(
    FragmentPracticeStepAudioBinding::class.java
), ServiceConnection, LessonPlayAudioCallBack, PlayAudioState {

    companion object {
        /**
         * Key under which newInstance stores the PracticeStepData and getStepData reads it back.
         */
        private const val ARG_STEP_DATA = "PracticeStepAudioFragment.arg_prac_step_data"

        /**
         * The step goes into the arguments as a Parcelable, so it is still there when the system
         * recreates the fragment.
         */
        fun newInstance(step: PracticeStepData, stepCallBack: StepCallBack) : PracticeStepAudioFragment {
            return PracticeStepAudioFragment().apply {
                arguments = bundleOf(ARG_STEP_DATA to step)
                // The callback lives only in this field, not in the arguments. A fragment
                // recreated without newInstance takes its host, which passes itself as the
                // callback.
                this.stepCallBack = stepCallBack
            }
        }
    }

    /**
     * When the field is null, the getter casts parentFragment on every read. If that is not a
     * StepCallBack either, back, info and continue taps reach no one.
     */
    private var stepCallBack: StepCallBack? = null
        get() = field ?: parentFragment as? StepCallBack
    /**
     * Both drawables are assigned near the end of setupView; every click and service callback that
     * swaps the play/pause icon reads them, so they must be set first.
     */
    private lateinit var pauseDrawable: Drawable
    private lateinit var playDrawable: Drawable
    private var bigSize = 0
    private var normalSize = 0
    /**
     * Set in onServiceConnected and cleared only in stopAudioServiceAndUnbind; while it is
     * non-null, startAudioServiceAndBind skips starting the service again and only binds.
     */
    private var audioService: AudioService? = null
    /**
     * True once bindService has been called and false after unbindService, so onStop and
     * unbindMediaPlayerService do not unbind twice.
     */
    private var isServiceBind: Boolean = false
    /**
     * Guards seeking, skipping, speed changes and pausing, and makes onServiceConnected ignore a
     * repeated connection.
     */
    private var isServiceConnected = false
    /**
     * Set by endAudio; playWithService then calls restartAudio instead of play, and the next
     * onTimeChanged resets the slider before clearing it.
     */
    private var isEndAudio = false
    /**
     * Milliseconds, as the /60000 and /1000 splits used for the time labels assume.
     */
    private var audioDuration = 0
    /**
     * Changed only while connected; sent to the service as an extra when it is started.
     */
    private var currentPlayerSpeed: Float = 1f
    /**
     * True between a waiting callback and endBuffering; while it is true, play/pause, skips and
     * seeks also ask the service to retry.
     */
    private var isInBufferingState: Boolean = false
    private var title: String = ""
    private var subtitle: String = ""
    private var audioUrl: String = ""
    private var lessonId: String = ""
    /**
     * True only for the first setupView of this instance; any later call shows the player directly
     * and leaves Continue enabled.
     */
    private var isFirstStart = true
    private val viewModel: MediaViewModel by viewModel()

    override val edgeToEdgeConfig: EdgeToEdgeConfig = EdgeToEdgeConfig.onlyIme

    // Reads the step data passed in newInstance, using the typed API on Android 13+
    @Suppress("DEPRECATION")
    private fun Bundle.getStepData(): PracticeStepData? =
        if (Build.VERSION.SDK_INT >= 33) {
            getParcelable(ARG_STEP_DATA, PracticeStepData::class.java)
        } else {
            // The untyped call returns a plain Parcelable, and as? yields null instead of throwing
            // when something else is stored.
            getParcelable<Parcelable>(ARG_STEP_DATA) as? PracticeStepData
        }

    /**
     * Fills the text fields from the arguments before any click can start the service, because the
     * start extras read audioUrl, lessonId and subtitle.
     */
    override fun setupView() {
        super.setupView()
        loadImages()
        binding.apply {
            // On the first start only the preview is shown, and Continue stays disabled until
            // endAudio enables it.
            practiceStepAudioPreviewContainer.isVisible = isFirstStart
            practiceStepAudioPlayingContainer.isVisible = !isFirstStart
            practiceStepAudioContinueBtn.isEnabled = !isFirstStart
            bigSize = resources.getDimension(R.dimen.dp8).toInt()
            normalSize = resources.getDimension(R.dimen.dp8).toInt()

            // Cleared right after it is read, so a recreated view skips the preview.
            isFirstStart = false
            // Without step data the fields stay empty, and an empty audioUrl turns playWithService
            // and startAudioServiceAndBind into no-ops.
            arguments?.getStepData()?.let { stepData ->
                title = getStepTitle(stepData.stepNumber)
                subtitle = stepData.title?.getString(requireContext()).orEmpty()
                audioUrl = stepData.url.orEmpty()
                lessonId = stepData.practiceId

                practiceStepAudioToolbar.setShowText(getStepTitle(stepData.stepNumber))
                practiceStepAudioToolbar.setTextFont(R.font.roboto_medium)
                practiceStepAudioToolbar.setTextSize(16)
                practiceStepAudioToolbar.setTitleColor(R.color.white_70)
                // The back button is shown only from step 2 on.
                practiceStepAudioToolbar.setBackButtonVisibility(stepData.stepNumber > 1)
                practiceStepAudioSubtitleToolbar.text = stepData.title?.getString(requireContext())
                practiceStepAudioContinueBtn.text = stepData.buttonTitle.getString(requireContext())

                stepData.also {
                    // A positive step duration is shown with the minutes string; otherwise the
                    // label is hidden but keeps its space, until the measured duration below may
                    // reveal it.
                    if (it.duration > 0) {
                        practiceStepAudioPreviewTime.text = it.duration.toString().plus(" ", getString(R.string.min))
                    } else {
                        practiceStepAudioPreviewTime.isInvisible = true
                    }
                    practiceStepAudioPreviewTitleTV.text = it.audioTitle?.getString(requireContext())
                    practiceStepAudioPlayingTitle.text = it.audioTitle?.getString(requireContext())
                }
            }

            // Asks for the real media length; the observer in setupObservers then overwrites the
            // preview time.
            if (audioUrl.isNotEmpty()) {
                viewModel.provideMediaDuration(audioUrl)
            }

            // The !! throws if the resource cannot be loaded.
            pauseDrawable = ResourcesCompat.getDrawable(resources, R.drawable.ic_audio_pause, null)!!
            playDrawable = ResourcesCompat.getDrawable(resources, R.drawable.ic_audio_play, null)!!
            practiceStepAudioPlayingTitle.isSelected = true
        }

        binding.practiceStepAudioToolbar.backButton.onClick {
            stepCallBack?.previousStep()
        }

        binding.practiceStepAudioToolbar.rightContainer.onClick {
            stepCallBack?.onInfoPupUpClicked()
        }

        // Speed is reset before the stop because setPlaybackSpeed only acts while
        // isServiceConnected is still true, and stopAudioServiceAndUnbind clears it.
        binding.practiceStepAudioContinueBtn.setDebounceClick {
            setPlaybackSpeed(1.0f)
            stopAudioServiceAndUnbind()
            binding.practiceStepAudioPlayingAudioSeekBar.setSliderValue(0f)

            stepCallBack?.continueStep()
        }

        // Switches to the player and shows the pause icon before the service is started, so the
        // icon reflects the request rather than confirmed playback.
        binding.practiceStepAudioPreviewContainer.onClick {
            binding.apply {
                practiceStepAudioPreviewContainer.isVisible = false
                practiceStepAudioPlayingContainer.isVisible = true
                practiceStepAudioBackgroundBlurSIV.isVisible = true
                practiceStepAudioPlayPauseBtn.setImageDrawable(pauseDrawable)
            }
            playWithService()
        }
        // The icon flips before the service acts; while buffering, a tap retries loading instead
        // of toggling playback.
        binding.practiceStepAudioPlayPauseBtn.onClick {
            audioService?.let {
                if (it.isPlayingState) {
                    binding.practiceStepAudioPlayPauseBtn.setImageDrawable(playDrawable)
                    if (isInBufferingState) {
                        it.onPoorInternetRetry()
                    } else {
                        pauseWithService()
                    }
                } else {
                    binding.practiceStepAudioBackgroundBlurSIV.isVisible = true
                    binding.practiceStepAudioPlayPauseBtn.setImageDrawable(pauseDrawable)
                    if (isInBufferingState) {
                        it.onPoorInternetRetry()
                    } else {
                        playWithService()
                    }
                }
            } ?: kotlin.run {
                binding.practiceStepAudioBackgroundBlurSIV.isVisible = true
                binding.practiceStepAudioPlayPauseBtn.setImageDrawable(pauseDrawable)
                if (isInBufferingState) {
                    audioService?.onPoorInternetRetry()
                } else {
                    playWithService()
                }
            }
        }
        // Disabled until onPreparedReady, so a skip is never sent before the audio is prepared.
        binding.practiceStepAudioPlus15SecBtn.isEnabled = false
        binding.practiceStepAudioPlus15SecBtn.onClick {
            if (isServiceConnected) {
                audioService?.plusFifteenSeconds()
                if (isInBufferingState) {
                    audioService?.onPoorInternetRetry()
                }
            }
        }
        binding.practiceStepAudioMinus15SecBtn.isEnabled = false
        binding.practiceStepAudioMinus15SecBtn.onClick {
            if (isServiceConnected) {
                audioService?.minusFifteenSeconds()
                if (isInBufferingState) {
                    audioService?.onPoorInternetRetry()
                }
            }
        }
        // The dialog and its close container are toggled together, so a tap on the container can
        // hide both.
        binding.practiceStepAudioChangeSpeedBtn.onClick {
            binding.practiceStepAudioSpeedDialog.isVisible = !binding.practiceStepAudioSpeedDialog.isVisible
            binding.lessonAudioSpeedDialogCloseContainer.isVisible = !binding.lessonAudioSpeedDialogCloseContainer.isVisible
        }
        binding.lessonAudioSpeed75Tv.onClick {
            setPlaybackSpeed(0.75f)
            setChangeSpeedText("x0.75")
        }
        binding.lessonAudioSpeed100Tv.onClick {
            setPlaybackSpeed(1f)
            setChangeSpeedText("x1")
        }
        binding.lessonAudioSpeed150Tv.onClick {
            setPlaybackSpeed(1.5f)
            setChangeSpeedText("x1.5")
        }
        binding.lessonAudioSpeed175Tv.onClick {
            setPlaybackSpeed(1.75f)
            setChangeSpeedText("x1.75")
        }
        binding.lessonAudioSpeed200Tv.onClick {
            setPlaybackSpeed(2.0f)
            setChangeSpeedText("x2")
        }
        // The slider stays reset and disabled until onPreparedReady gives it a range.
        binding.practiceStepAudioPlayingAudioSeekBar.resetValue()
        binding.practiceStepAudioPlayingAudioSeekBar.isSliderEnabled = false
        // Only drags by the user seek. The value is in milliseconds because the slider's maximum
        // is set to the duration, and programmatic setSliderValue calls arrive with fromUser
        // false.
        binding.practiceStepAudioPlayingAudioSeekBar.setUserSeekListener(Slider.OnChangeListener { _, value, fromUser ->
            if (fromUser && isServiceConnected) {
                audioService?.seekTo(value.toLong())
                if (isInBufferingState) {
                    audioService?.onPoorInternetRetry()
                }
            }
        })
        binding.lessonAudioSpeedDialogCloseContainer.onClick {
            binding.practiceStepAudioSpeedDialog.isVisible = false
            binding.lessonAudioSpeedDialogCloseContainer.isVisible = false
        }
        // Images are reloaded as well, since they may have failed on the same connection; the
        // overlay is hidden and playback retried only when a service is connected.
        binding.practiceStepAudioPoorInternetView.setOnRetryClickListener {
            loadImages()
            if (isServiceConnected) {
                binding.practiceStepAudioPoorInternetView.isVisible = false
                audioService?.onPoorInternetRetry()
            }
        }
    }

    override fun setupObservers() {
        super.setupObservers()
        // Duration is in milliseconds and floored to minutes: 150000 shows 2. Anything under a
        // minute shows 1, for example 45000 gives 0, which is shown as 1. Non-positive values
        // leave the label as it is.
        observe(viewModel.mediaDurationLiveData) { duration ->
            if (duration > 0L) {
                val minutes = duration / 60000
                val minutesString = if (minutes == 0L) "1" else "$minutes"
                binding.practiceStepAudioPreviewTime.text = minutesString.plus(" ", getString(R.string.min))
                binding.practiceStepAudioPreviewTime.isVisible = true
            }
        }
    }

    /**
     * Loads the same URL three times: a blurred bottom strip, a blurred background and the plain
     * cover. It runs from setupView and again on poor-internet retry, and returns early once the
     * fragment is detached.
     */
    private fun loadImages() {
        val context = context ?: return
        arguments?.let { args ->
            args.getStepData()?.imageUrl?.let { imageUrl ->
                //Load for center blur logo
                Glide.with(context)
                    .asBitmap()
                    .format(DecodeFormat.PREFER_ARGB_8888)
                    .load(imageUrl)
                    .transform(
                        MultiTransformation(
                            BlurTransformation(1, 20),
                            CutOffLogo()
                        )
                    )
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(binding.practiceStepAudioPlayingContainerBlur)

                //Load for background blur logo
                Glide.with(context)
                    .asBitmap()
                    .format(DecodeFormat.PREFER_ARGB_8888)
                    .load(imageUrl)
                    .transform(
                        MultiTransformation(
                            BlurTransformation(1, 50)
                        )
                    )
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(binding.practiceStepAudioBackgroundBlurSIV)

                // When the cover arrives, the shimmer placeholder is removed and the bitmap is
                // pushed to the notification.
                binding.practiceStepAudioSIV.loadUrlWithCallbacks(imageUrl, onResourceReady = {
                    binding.shimmerFrameLayout.stopShimmer()
                    binding.shimmerContainer.isVisible = false
                    updateNotificationImage()
                })
            }
        }
    }

    /**
     * Updates the speed label and hides the dialog.
     */
    private fun setChangeSpeedText(text: String) {
        binding.practiceStepAudioChangeSpeedBtn.text = text
        binding.practiceStepAudioSpeedDialog.isVisible = false
    }

    /**
     * Only unbinds; the started service is not stopped here, and isServiceConnected and
     * audioService are left as they are.
     */
    override fun onStop() {
        super.onStop()
        if (isServiceBind) {
            isServiceBind = false
            activity?.unbindService(this)
        }
    }

    /**
     * Pauses, then stops the service both through its own stopService and through the activity
     * with an explicit intent; the connection flag is cleared after super.onDestroy.
     */
    override fun onDestroy() {
        pauseWithService()
        audioService?.stopService()
        activity?.stopService(Intent(requireContext(), PracticeStepAudioService::class.java))
        super.onDestroy()
        isServiceConnected = false
    }

    /**
     * BIND_AUTO_CREATE creates the service if it is not running; isServiceBind is set without
     * checking what bindService returned.
     */
    private fun bindMediaPlayerService() {
        if (!isServiceConnected) {
            Intent(requireContext(), PracticeStepAudioService::class.java).also { intent ->
                activity?.bindService(intent, this, Context.BIND_AUTO_CREATE)
                isServiceBind = true
            }
        }
    }

    /**
     * Unbinds only when both flags are true; the intent built here is not used.
     */
    private fun unbindMediaPlayerService() {
        if (isServiceConnected && isServiceBind) {
            Intent(requireContext(), PracticeStepAudioService::class.java).also { _ ->
                activity?.unbindService(this)
                isServiceBind = false
            }
        }
    }

    /**
     * Starts the service only when there is no instance yet, passing the audio and notification
     * data as extras under these keys, then always binds.
     */
    private fun startAudioServiceAndBind() {
        if (audioUrl.isEmpty()) return
        if(audioService == null){
            val context = requireContext()
            val intent = Intent(requireContext(), PracticeStepAudioService::class.java).apply {
                putExtra("lesson_play_audio_name_arg", audioUrl)
                putExtra("lesson_play_audio_lesson_id", lessonId)
                arguments?.getStepData()?.let { args ->
                    putExtra("lesson_play_audio_title_of_playing", args.audioTitle)
                    putExtra("lesson_play_audio_image_of_playing", args.imageUrl)
                }
                putExtra("lesson_play_audio_subtitle_of_playing", subtitle)
                putExtra("lesson_play_audio_name_arg_current_speed", currentPlayerSpeed)
            }
            ContextCompat.startForegroundService(context, intent)
        }
        bindMediaPlayerService()
    }

    /**
     * Order matters: unbind and pause run while isServiceConnected is still true, then the flag
     * and reference are cleared, so the next play starts a new service.
     */
    private fun stopAudioServiceAndUnbind() {
        unbindMediaPlayerService()
        pauseWithService()
        isServiceConnected = false
        audioService?.stopService()
        audioService = null
        activity?.stopService(Intent(requireContext(), PracticeStepAudioService::class.java))
    }

    /**
     * A connected service is resumed or, after endAudio, restarted; otherwise the service is
     * started and bound, and playback then depends on the service.
     */
    private fun playWithService() {
        if (audioUrl.isEmpty()) return
        if (isServiceConnected) {
            if (isEndAudio) audioService?.restartAudio() else audioService?.play()
        } else {
            startAudioServiceAndBind()
        }
    }

    /**
     * Returns early only when there is no URL and no connection; otherwise it still pauses only
     * while connected.
     */
    private fun pauseWithService() {
        if (audioUrl.isEmpty() && !isServiceConnected) return
        if (isServiceConnected) {
            audioService?.pause()
        }
    }

    /**
     * The speed is stored and applied only while connected; the second argument is true when the
     * service is not playing.
     */
    private fun setPlaybackSpeed(speed: Float) {
        if (isServiceConnected) {
            currentPlayerSpeed = speed
            audioService?.let { it.setPlaybackSpeed(speed, !it.isPlaying) }
        }
    }

    /**
     * Loads a separate full bitmap and hands it to the service for its notification. If no service
     * is connected yet, nothing is set, which is why onServiceConnected calls this again.
     */
    private fun updateNotificationImage() {
        val context = context ?: return
        arguments?.let { args ->
            args.getStepData()?.imageUrl?.let { url ->
                Glide.with(context).asBitmap().load(url).into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(bitmap: Bitmap, transition: Transition<in Bitmap>?) {
                        audioService?.bitmap = bitmap
                        audioService?.updateNotification()
                    }

                    // No bitmap is kept here, so there is nothing to release.
                    override fun onLoadCleared(placeholder: Drawable?) {}
                })
            }
        }
    }

    /**
     * Ignores a second connection. The binder is cast directly, so a binder of another type
     * throws.
     */
    override fun onServiceConnected(className: ComponentName?, binder: IBinder) {
        if (isServiceConnected) return
        val myBinder = binder as LessonPlayAudioBinder
        audioService = myBinder.service

        // A negative duration collapses the slider maximum to 0 unless it already is 0; above 1,
        // for example 180000, the maximum becomes 180000; 0 or 1 leaves the range unchanged.
        audioService?.audioDuration?.toInt()?.also { result ->
            audioDuration = result
            when {
                result < 0 -> {
                    if(binding.practiceStepAudioPlayingAudioSeekBar.valueTo.compareTo(0f) != 0) {
                        binding.practiceStepAudioPlayingAudioSeekBar.setSliderMaxValue(0f)
                    }
                }

                result > 1 -> {
                    binding.practiceStepAudioPlayingAudioSeekBar.setSliderMaxValue(audioDuration.toFloat())
                }
            }
        }

        // The flag is set before registering, so callbacks that arrive at once already see a
        // connected state.
        isServiceConnected = true
        audioService?.setLessonPlayAudioCallBack(this)
        audioService?.showNotification()
        myBinder.addPlayAudioStateCallBack(this)
        audioService?.let { audioDuration = it.audioDuration.toInt() }
        audioService?.let { sliderValue ->
            sliderValue.audioDuration.let { binding.practiceStepAudioPlayingAudioSeekBar.setSliderValue(it.toFloat()) }
        }
        // Runs again now that a service exists, since an earlier call could not set the image.
        updateNotificationImage()
    }

    /**
     * Android calls this only when the connection is lost, not after unbindService, so a normal
     * unbind leaves the flag as it is.
     */
    override fun onServiceDisconnected(name: ComponentName?) {
        isServiceConnected = false
    }

    /**
     * The argument is the current position in milliseconds. It is shown only if it is at most
     * valueTo and above valueFrom, so a position of 0 leaves the labels unchanged.
     */
    override fun onTimeChanged(duration: Int) {
        if (isEndAudio) {
            binding.practiceStepAudioPlayingAudioSeekBar.setSliderValue(0f)
            binding.practiceStepAudioPlayingAudioSeekBar.setSliderMaxValue(audioDuration.toFloat())
        }
        isEndAudio = false
        if (binding.practiceStepAudioPlayingAudioSeekBar.valueTo.toInt() >= duration) {
            if (duration > binding.practiceStepAudioPlayingAudioSeekBar.valueFrom.toInt()) {
                launchInViewLifecycle {
                    binding.practiceStepAudioPlayingAudioSeekBar.setSliderValue(duration.toFloat())
                    // For position 125000 the elapsed time is 2 minutes and 5000/1000 = 5 seconds,
                    // shown as 02:05; with audioDuration 300000 the remaining 175000 shows 02:55.
                    val startTimeMinute = toTimeFormat("${(duration / 60000)}")
                    val startTimeSecond = toTimeFormat("${(duration % 3600000 % 60000 / 1000)}")
                    binding.practiceStepAudioPlayingAudioStartTime.text =
                        "$startTimeMinute:$startTimeSecond"

                    val remainderTime = audioDuration - duration
                    val endTimeMinute = toTimeFormat("${(remainderTime / 60000)}")
                    val endTimeSecond = toTimeFormat("${(remainderTime % 3600000 % 60000 / 1000)}")
                    binding.practiceStepAudioPlayingAudioEndTime.text =
                        "$endTimeMinute:$endTimeSecond"
                }
            }
        }
    }

    /**
     * Enables the slider and skip buttons, starts the slider at 0 with the prepared duration as
     * its maximum, and shows pause if no service is referenced yet or it reports playing.
     */
    override fun onPreparedReady(duration: Int) {
        audioDuration = duration
        if (audioService == null || audioService?.isPlayingState == true) binding.practiceStepAudioPlayPauseBtn.setImageDrawable(
            pauseDrawable
        )

        binding.practiceStepAudioPlayingAudioSeekBar.isSliderEnabled = true
        binding.practiceStepAudioMinus15SecBtn.isEnabled = true
        binding.practiceStepAudioPlus15SecBtn.isEnabled = true
        binding.practiceStepAudioPlayingAudioSeekBar.setSliderValue(0f)
        binding.practiceStepAudioPlayingAudioSeekBar.setSliderMaxValue(duration.toFloat())
    }

    /**
     * This is how Continue becomes enabled after a first start. It shows the full length as
     * elapsed and 00:00 as remaining.
     */
    override fun endAudio() {
        isEndAudio = true
        binding.practiceStepAudioContinueBtn.isEnabled = true
        binding.practiceStepAudioPlayPauseBtn.setImageDrawable(playDrawable)
        binding.practiceStepAudioPlayingAudioSeekBar.setSliderValue(audioDuration.toFloat())

        val startTimeMinute = toTimeFormat("${(audioDuration / 60000)}")
        val startTimeSecond = toTimeFormat("${(audioDuration % 3600000 % 60000 / 1000)}")
        binding.practiceStepAudioPlayingAudioStartTime.text =
            "$startTimeMinute:$startTimeSecond"

        binding.practiceStepAudioPlayingAudioEndTime.text = "00:00"
    }

    /**
     * Shows the spinner and dims the background. The flag is set outside the coroutine, so taps
     * see the buffering state at once.
     */
    override fun waitingMoreHalfSeconds() {
        launchInViewLifecycle {
            binding.practiceStepAudioProgressBar.isVisible = true
            binding.practiceStepAudioDarkBackView.isVisible = true
            triggerBackgroundBlurBlackout(true)
        }
        isInBufferingState = true
    }

    /**
     * Swaps the spinner for the poor-internet view, whose retry button is handled in setupView.
     */
    override fun waitingMore10Seconds() {
        launchInViewLifecycle {
            binding.practiceStepAudioProgressBar.isVisible = false
            binding.practiceStepAudioPoorInternetView.isVisible = true
            binding.practiceStepAudioDarkBackView.isVisible = true
            binding.practiceStepAudioPoorInternetView.showPoorInternetImmediately()
            triggerBackgroundBlurBlackout(true)
        }
        isInBufferingState = true
    }

    /**
     * Hides all buffering overlays and restores full background opacity.
     */
    override fun endBuffering() {
        launchInViewLifecycle {
            binding.practiceStepAudioProgressBar.isVisible = false
            binding.practiceStepAudioPoorInternetView.isVisible = false
            binding.practiceStepAudioDarkBackView.isVisible = false
            triggerBackgroundBlurBlackout(false)
        }
        isInBufferingState = false
    }

    /**
     * The value is passed to the slider unchanged as its buffered amount.
     */
    override fun onBufferedPositionChanged(position: Int) {
        binding.practiceStepAudioPlayingAudioSeekBar.setBufferedPercent(position.toFloat())
    }

    override fun audioAlreadyBuffered() {
        binding.practiceStepAudioPlayingAudioSeekBar.setBufferedPercent(99.99f)
    }

    override fun onStateChanged(isPlaying: Boolean) {
        if (isPlaying) binding.practiceStepAudioPlayPauseBtn.setImageDrawable(pauseDrawable) else binding.practiceStepAudioPlayPauseBtn.setImageDrawable(
            playDrawable
        )
    }

    /**
     * Pads a single digit with a leading zero: "5" becomes "05", while "12" or "123" are left as
     * they are.
     */
    private fun toTimeFormat(timeValue: String) = if (timeValue.length == 1) {
        "0$timeValue"
    } else {
        timeValue
    }

    /**
     * Crops the bottom third of the image: for a height of 300 it keeps rows 200 to 299 at full
     * width. The pool and the requested size are not used.
     */
    class CutOffLogo : BitmapTransformation() {
        override fun updateDiskCacheKey(messageDigest: MessageDigest) {}

        override fun transform(
            pool: BitmapPool,
            toTransform: Bitmap,
            outWidth: Int,
            outHeight: Int
        ): Bitmap {
            return Bitmap.createBitmap(toTransform, 0, toTransform.height - (toTransform.height / 3), toTransform.width, toTransform.height / 3)
        }
    }

    /**
     * Halves the background's opacity while buffering and restores it afterwards.
     */
    private fun triggerBackgroundBlurBlackout(isEnabled: Boolean) {
        binding.practiceStepAudioBackgroundBlurSIV.alpha = if (isEnabled) 0.5f else 1f
    }

    /**
     * Removes this fragment as the service's callback when the binding is cleaned up, so the
     * service stops calling into views that are gone.
     */
    override fun onBindingCleanedUp(binding: FragmentPracticeStepAudioBinding) {
        super.onBindingCleanedUp(binding)
        audioService?.clearLessonPlayAudioCallBack()
    }
}
