/*
 * Plays a story as a sequence of videos in a media player while the inherited progress manager
 * tracks the slides. The view model's UI state drives both sides: duration items set or update
 * slide times, media items load, seek or play the player, and a repeat mode shows the finish
 * button and loops the last video. Taps reach the view model through the base callbacks, and
 * one-off events go to a collector that holds this fragment. Sound follows a separate view model
 * and the system music volume, which a receiver watches between onCreateView and onDestroyView.
 * The player is created in setupView and released when the view is destroyed.
 */
package com.fensanix.kegel.feature.info.ui

import android.media.AudioManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import android.view.ViewTreeObserver
import androidx.annotation.StringRes
import androidx.core.content.getSystemService
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.MediaItem
import androidx.media3.common.text.CueGroup
import com.fensanix.kegel.R
import com.fensanix.kegel.base.edgetoedge.EdgeToEdgeConfig
import com.fensanix.kegel.base.insets.InsetsSubscriber
import com.fensanix.kegel.base.story.StorySoundStateViewModel
import com.fensanix.kegel.base.video.KegelVideoPlayer
import com.fensanix.kegel.base.video.VideoListener
import com.fensanix.kegel.base.video.VideoPlaybackState
import com.fensanix.kegel.databinding.FragmentBaseStoryVideoBinding
import com.fensanix.kegel.extensions.animateSmoothWhenInvisibleOrGone
import com.fensanix.kegel.extensions.clearText
import com.fensanix.kegel.extensions.collectWithLifecycle
import com.fensanix.kegel.extensions.hideSmoothWhenVisible
import com.fensanix.kegel.extensions.onClick
import com.fensanix.kegel.extensions.registerBroadcastReceiver
import com.fensanix.kegel.extensions.margin
import com.fensanix.kegel.feature.info.presentation.DownloadVideoPrefetchStrategy
import com.fensanix.kegel.feature.info.presentation.VideoInfoStoryViewModel
import com.fensanix.kegel.feature.info.presentation.model.InfoStoriesUiState
import com.fensanix.kegel.views.animation.StoryProgressView
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named

@Suppress("DEPRECATION")
private const val STREAM_TYPE = AudioManager.STREAM_MUSIC

private const val VOLUME_CHANGED_ACTION = "android.media.VOLUME_CHANGED_ACTION"

private const val SKIP_MEDIA_DELAY = 1000L

abstract class BaseStoryVideoFragment : BaseStoryFragment<FragmentBaseStoryVideoBinding>(
    FragmentBaseStoryVideoBinding::class.java
) {
    /**
     * Created in initPlayer and released and nulled in onDestroyView, so every use goes through a
     * safe call.
     */
    internal var player: KegelVideoPlayer? = null

    @get:StringRes
    protected open val finishButtonTextRes: Int? = null

    /** Koin qualifier of the story view model */
    protected open val viewModelQualifier: String = "SEXOLOGY_INFO_STORY_VIEW_MODEL"

    /**
     * Resolved by the qualifier string, with the subclass's prefetch strategy passed as a
     * parameter when the view model is first used.
     */
    private val viewModel: VideoInfoStoryViewModel by viewModel(qualifier = named(viewModelQualifier)) {
        parametersOf(downloadVideoPrefetchStrategy)
    }

    protected abstract val downloadVideoPrefetchStrategy: DownloadVideoPrefetchStrategy

    override val edgeToEdgeConfig: EdgeToEdgeConfig = EdgeToEdgeConfig.None

    private val insetsSubscriber: InsetsSubscriber by inject()

    override val storyEventViewGroupId: Int = R.id.storyEventsViewGroup

    private val soundStateViewModel: StorySoundStateViewModel by viewModel()

    /**
     * Null when the fragment has no context at first access, and it then stays null because the
     * lazy value is cached.
     */
    private val audioManager: AudioManager? by lazy {
        context?.getSystemService<AudioManager>()
    }

    /**
     * True only when the music stream volume is above zero; a missing audio manager counts as
     * zero, so sound reads as off.
     */
    internal val isSystemSoundEnabled: Boolean
        get() = (audioManager?.getStreamVolume(AudioManager.STREAM_MUSIC) ?: 0) > 0

    private val volumeChangeIntentFilter by lazy {
        IntentFilter("android.media.VOLUME_CHANGED_ACTION")
    }

    /**
     * On every volume broadcast, sound is switched on or off to match whether the music stream
     * volume is now above zero.
     */
    private val volumeChangeReceiver by lazy {
        object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                if (intent?.action == "android.media.VOLUME_CHANGED_ACTION") {
                    toggleSound(isSystemSoundEnabled)
                }
            }
        }
    }

    override fun onEndCallback() {
        // do nothing
    }

    /**
     * Reads binding, so it is valid only once the view is inflated; the base reads it in
     * onViewCreated.
     */
    override val storyProgressViewId: StoryProgressView get() = binding.storyProgressView

    override fun onNextCallback() {
        // do nothing
    }

    /**
     * The receiver is registered before the view is inflated and unregistered in onDestroyView, so
     * each registration is paired with one view lifetime.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        context?.registerBroadcastReceiver(
            volumeChangeReceiver,
            volumeChangeIntentFilter
        )
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        context?.unregisterReceiver(volumeChangeReceiver)
        player?.release()
        player = null

        super.onDestroyView()
    }

    /**
     * Base setup runs first, so the progress manager and tap listeners are installed before the
     * player and buttons are set up.
     */
    override fun setupView() {
        super.setupView()

        subscribeInsets()

        initPlayer()

        setupStoryEventsViewGroup()

        setupButtons()
        setupPureInternetView()
    }

    private fun initPlayer() {
        // A new player is made and attached to the player view on each view setup; attaching its
        // listener and reading the stored mute state follow.
        KegelVideoPlayer().also { player = it }.initPlayerIfNeededAndAttachToView(binding.playerView)

        addPlayerListener()

        soundStateViewModel.getMediaPlaybackMuteState()
    }

    private fun setupStoryEventsViewGroup() {
        view?.viewTreeObserver?.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                // The listener removes itself on the first layout pass, so screen positions are
                // read once, after the views have been measured.
                override fun onGlobalLayout() {
                    view?.viewTreeObserver?.removeOnGlobalLayoutListener(this)

                    with(binding) {
                        // Both views write their screen location into the same array
                        val location = IntArray(2)
                        toggleSoundImageView.getLocationOnScreen(location)
                        closeImageView.getLocationOnScreen(location)

                        val (viewX, viewY) = location.map { it.toFloat() }
                        storyEventsViewGroup.setNotHandleCoordinates((viewX + toggleSoundImageView.width) to (viewY + toggleSoundImageView.height))
                        storyEventsViewGroup.setNotHandleCoordinates((viewX + closeImageView.width) to (viewY + closeImageView.height))
                    }
                }
            })
    }

    override fun setupObservers() {
        super.setupObservers()

        soundStateViewModel.isPlaybackSoundEnabledFlow.collectWithLifecycle(viewLifecycleOwner) {
            toggleSound(it)
        }
        collectAndHandleUiState()
        collectAndHandleEvent()
    }

    /**
     * The flow runs only while the fragment's lifecycle is at least started, and equal consecutive
     * states are skipped, so an unchanged state never reloads the player.
     */
    private fun collectAndHandleUiState() {
        with(viewModel) {
            uiState
                .flowWithLifecycle(lifecycle)
                .distinctUntilChanged()
                .onEach { state ->
                    val currentPlayingVideoIndex = state.currentPlayingVideoIndex

                    state.durationItem.let { durationItem ->
                        handleStoryProgressWithDuration(
                            storyIndex = currentPlayingVideoIndex,
                            timesUi = durationItem,
                        )
                        toggleLoadingState(state.isProgressVisible)
                    }

                    // Keep progress manager and story progress view synchronized
                    storyProgressManager.updateProgressIndexed(currentPlayingVideoIndex)

                    // handle player UI state
                    handlePlayerUiState(
                        storyIndex = currentPlayingVideoIndex,
                        item = state.mediaItem,
                    )

                    handleRepeatLastSlideMode(isRepeatMode = isRepeatLastSlideMode())
                }
                .launchIn(viewLifecycleOwner.lifecycleScope)
        }
    }

    private fun collectAndHandleEvent() {
        with(viewModel) {
            // One collector is created per view, and it receives every event in the order they
            // arrive.
            val collector = StoryEventCollector(this@BaseStoryVideoFragment)
            event.collectWithLifecycle(viewLifecycleOwner) {
                collector.emit(it)
            }
        }
    }

    /**
     * The finish button's visibility doubles as the stored mode, so looping on the player changes
     * only when the mode flips.
     */
    private fun handleRepeatLastSlideMode(isRepeatMode: Boolean) {
        if ((binding.finishButton.isVisible) != isRepeatMode) {
            binding.finishButton.isVisible = isRepeatMode
            player?.setLoopLastItem(isRepeatMode)
        }
    }

    private var cantSkipViewAnimator: ViewPropertyAnimator? = null

    /**
     * Any running animation is cancelled, the label fades in, and a fade-out is queued one second
     * later; the result is whether that delayed action was queued.
     */
    internal fun showCantSkipView(): Boolean =
        binding.cantSkipTextView.run {
            cantSkipViewAnimator?.cancel()
            cantSkipViewAnimator = animateSmoothWhenInvisibleOrGone()
            postDelayed({ cantSkipViewAnimator = hideSmoothWhenVisible() }, 1_000L)
        }

    /**
     * Handle UI state of story duration etc
     */
    private fun handleStoryProgressWithDuration(
        storyIndex: Int,
        timesUi: InfoStoriesUiState.DurationItem,
    ) {
        // PlaylistReady and Restart load the full duration list through setTimes, which stops the
        // manager first; Restart then resets the bar to slide 0 and starts again. SingleItem
        // updates the times with storyIndex as the current slide, and ResumePlaying only resumes.
        when (timesUi) {
            is InfoStoriesUiState.DurationItem.PlaylistReady -> {
                // Update UI progress view when the playlist is ready
                setTimes(timesUi.durationList)
                binding.toggleSoundImageView.isVisible = canShowToggleSound
            }

            is InfoStoriesUiState.DurationItem.SingleItem -> {
                updateTimes(
                    values = timesUi.durationList,
                    currentIndex = storyIndex
                )

                binding.toggleSoundImageView.isVisible = canShowToggleSound
            }

            is InfoStoriesUiState.DurationItem.ResumePlaying -> {
                storyProgressManager.resume()
            }

            is InfoStoriesUiState.DurationItem.Restart -> {
                setTimes(timesUi.durationList)
                startProgress(true)
            }

            InfoStoriesUiState.DurationItem.NotInitialised,
            is InfoStoriesUiState.DurationItem.TransitionState -> {
                // Nothing
            }
        }
    }

    /**
     * Update the player according to the media item state
     */
    private fun handlePlayerUiState(
        storyIndex: Int,
        item: InfoStoriesUiState.MediaItem,
    ) {
        // Clear subtitles for all cases
        binding.subtitlesTextView.clearText()

        when (item) {
            is InfoStoriesUiState.MediaItem.SingleItem -> {
                // Single item mode
                resetAnalyticsData()
                // Analytics times are zeroed, and the player's list is replaced by this one URI
                // with its position reset, then prepared and played.
                player?.run {
                    setMediaItems(
                        listOf(MediaItem.fromUri(item.uri)),
                        true
                    )

                    seekTo(storyIndex, 0L, true)
                    prepare()
                    play()
                }
            }

            // Progress is paused and the view model is asked to play the current video; the player
            // itself is not touched here.
            InfoStoriesUiState.MediaItem.NoFullyDownloadedPlaylist -> {
                // Stop progress
                storyProgressManager.pause()

                viewModel.onCurrentVideoPlay()
            }

            is InfoStoriesUiState.MediaItem.Playlist -> {
                // Playlist mode
                player?.run {
                    // The whole list replaces the player's items with the position reset, so
                    // playback starts from the first video.
                    setMediaItems(item.uriList.map { MediaItem.fromUri(it) }, true)

                    prepare()
                    play()
                }
            }

            is InfoStoriesUiState.MediaItem.PlayItemInPlaylist -> {
                // Play the item at the given index in the playlist
                player?.run {
                    // Seeks within the already prepared list to storyIndex without preparing
                    // again.
                    seekTo(storyIndex, 0L, true)
                    play()
                }
            }

            InfoStoriesUiState.MediaItem.NotInitialised,
            InfoStoriesUiState.MediaItem.AutoTransitionToNextVideoInPlaylist,
            InfoStoriesUiState.MediaItem.TransitionState -> {
                // Nothing
            }
        }
    }

    private fun setupButtons() {
        with(binding) {
            // Checking the toggle records the new state in the sound view model, whose flow then
            // calls toggleSound.
            toggleSoundImageView.setOnCheckedChangeListener { _, isChecked ->
                soundStateViewModel.togglePlaybackSoundState(isChecked)
            }

            closeImageView.onClick {
                handleClose()
            }

            // The label is replaced only when a subclass supplies a resource.
            finishButtonTextRes?.let { finishButton.setText(it) }
            finishButton.onClick {
                viewModel.onLastSlideButtonClicked()
            }
        }
    }

    private fun setupPureInternetView() {
        binding.poorInternetView.setOnRetryClickListener {
            viewModel.onRetry()
        }
    }

    internal fun toggleSound(isSystemSoundEnabled: Boolean) {
        binding.toggleSoundImageView.isChecked = isSystemSoundEnabled
        // Volume is all or nothing: 1f when sound is on and 0f when it is off.
        val systemSoundVolumeStub = if (isSystemSoundEnabled) {
            1f
        } else {
            0f
        }
        player?.setVolume(systemSoundVolumeStub)
    }

    /**
     * The poor-internet view is cleared on every state and its timer starts only while loading;
     * subtitles are hidden whenever the loading views are shown.
     */
    private fun toggleLoadingState(
        isProgressVisible: Boolean
    ) = with(binding) {
        backgroundLoadingView.isVisible = isProgressVisible
        poorInternetView.isVisible = isProgressVisible
        poorInternetView.clear()
        if (isProgressVisible) {
            poorInternetView.showPoorInternetWithTimer()
        }
        subtitlesTextView.isVisible = isProgressVisible.not()
    }

    private fun addPlayerListener() {
        player?.setListener(
            object : VideoListener {
                override fun onVideoStateChanged(playbackState: VideoPlaybackState) {
                    when(playbackState) {
                        VideoPlaybackState.STATE_READY -> {
                            // A ready state while the progress animation is already running leaves
                            // playback alone; otherwise playback starts and the manager is started
                            // through startSafety.
                            if (storyProgressManager.isProgressAnimationRunning) return
                            player?.play()
                            storyProgressManager.startSafety()
                        }


                        VideoPlaybackState.STATE_ENDED,
                        VideoPlaybackState.STATE_BUFFERING,
                        VideoPlaybackState.STATE_IDLE,
                        VideoPlaybackState.NONE -> { }
                    }
                }

                // Cues without text are dropped and the rest are joined one per line; an empty
                // group clears the subtitles.
                override fun onCues(cueGroup: CueGroup) {
                    binding.subtitlesTextView.text =
                        cueGroup.cues.mapNotNull { cue -> cue.text }.joinToString("\n")
                }
            }
        )
    }

    /**
     * Progress and player are paused before navigating; finishScreen does the same but calls
     * finish, so subclasses can route each one differently.
     */
    internal fun closeScreen() {
        storyProgressManager.pause()
        player?.pause()

        close()
    }

    internal fun finishScreen() {
        storyProgressManager.pause()
        player?.pause()

        finish()
    }

    /**
     * Closing is reported to the view model rather than navigating directly.
     */
    protected fun handleClose() {
        viewModel.onClose()
    }

    protected open fun finish() {
        navController.navigateUp()
    }

    protected open fun close() {
        navController.navigateUp()
    }

    protected fun restart() {
        viewModel.restart()
    }

    protected open val canShowToggleSound: Boolean = true

    override fun onPauseCallback() {
        player?.pause()
    }

    /**
     * Resuming is delegated to the view model rather than starting the player here.
     */
    override fun onResumeCallback() {
        viewModel.resumeAfterPause()
    }

    /**
     * Both progress and player stop before the view model loads the previous video.
     */
    override fun onPreviousCallback() {
        storyProgressManager.pause()
        player?.pause()

        viewModel.onPreviousVideoPlay()
    }

    /**
     * In repeat mode every move is refused, and a tap only restarts the looping video and the
     * progress. Otherwise progress pauses and the view model is told; a tap is refused here so
     * that the view model moves on, while a timed move uses the base count check.
     */
    override fun onBeforeNextCallback(
        index: Int,
        nextIndex: Int,
        isFromUser: Boolean
    ): Boolean {
        if (viewModel.isRepeatLastSlideMode()) {
            if (isFromUser) {
                player?.play()
                storyProgressManager.resume()
            }

            return false
        }

        storyProgressManager.pause()
        viewModel.onNextVideoPlay(isFromUser)

        // For a user action, block immediately and let the view model continue
        if (isFromUser) {
            return false
        }

        return super.onBeforeNextCallback(index, nextIndex, false)
    }

    /**
     * Both top buttons are pushed below the status bar; collecting from CREATED keeps the margins
     * applied even while the fragment is stopped.
     */
    private fun subscribeInsets() = with(binding) {
        insetsSubscriber
            .insets
            .collectWithLifecycle(
                lifecycleOwner = viewLifecycleOwner,
                minActiveState = Lifecycle.State.CREATED
            ) { insets ->
                toggleSoundImageView.margin(topMargin = insets.statusBar.height)
                closeImageView.margin(topMargin = insets.statusBar.height)
            }
    }
}
