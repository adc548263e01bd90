/*
 * Plays a checklist exercise as a series of story segments backed by an ExoPlayer playlist, with a
 * MotionLayout transition and a pulse animation for the holding part. Media lists arrive through
 * the view model's storyMedia state. Each non-empty list either builds a new player or reuses the
 * current one, then starts story progress, while sound, download and story-progress streams are
 * collected against the view lifecycle. The base class's story callbacks drive the player, and
 * onBeforeNextCallback blocks user skips past the furthest segment shown. When the story ends, a
 * dialog opens; its repeat result reloads the holding-exercise media.
 */
@file:OptIn(KoinInternalApi::class)

package com.fensanix.kegel.screens.storyexercisechecklist

import android.view.View
import android.view.ViewTreeObserver
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.motion.widget.TransitionAdapter
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.text.CueGroup
import androidx.media3.exoplayer.ExoPlayer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.fensanix.kegel.R
import com.fensanix.kegel.base.edgetoedge.EdgeToEdgeConfig
import com.fensanix.kegel.base.insets.InsetsSubscriber
import com.fensanix.kegel.base.video.buildLocalizedTrackSelectorParameters
import com.fensanix.kegel.databinding.FragmentStoryExerciseChecklistBinding
import com.fensanix.kegel.extensions.animateSmoothWhenInvisibleOrGone
import com.fensanix.kegel.extensions.collectWithLifecycle
import com.fensanix.kegel.extensions.injectRouterWithNavController
import com.fensanix.kegel.extensions.isMoreThanOrTrue
import com.fensanix.kegel.extensions.onClick
import com.fensanix.kegel.feature.checklist.common.navigation.model.ChecklistDestination
import com.fensanix.kegel.feature.checklist.common.navigation.router.internal.ChecklistInternalRouter
import com.fensanix.kegel.feature.info.ui.BaseStoryFragment
import com.fensanix.kegel.framework.managers.analytics.AnalyticsStoryType
import com.fensanix.kegel.framework.managers.exercise.ExerciseManager
import com.fensanix.kegel.screens.trainingchecklist.ChecklistMediaCategory
import com.fensanix.kegel.screens.trainingchecklist.debug.ChecklistStoryDebugInitialized
import com.fensanix.kegel.views.PulseView
import com.fensanix.kegel.views.animation.AnimationManager
import com.fensanix.kegel.views.animation.StoryProgressView
import com.fensanix.kegel.views.poorinternet.analytics.manager.checklist.PoorInternetChecklistAnalyticsManager
import com.fensanix.kegel.views.poorinternet.analytics.manager.checklist.initPoorInternetAnalytics
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.Job
import org.koin.android.ext.android.getKoin
import org.koin.android.ext.android.inject
import org.koin.core.annotation.KoinInternalApi
import org.koin.androidx.viewmodel.ext.android.viewModel

class StoryExerciseChecklistFragment :
    BaseStoryFragment<FragmentStoryExerciseChecklistBinding>(
        FragmentStoryExerciseChecklistBinding::class.java,
    ) {
    private val viewModel by viewModel<StoryExerciseChecklistViewModel>()
    private val args by navArgs<StoryExerciseChecklistFragmentArgs>()

    private val router by injectRouterWithNavController<ChecklistInternalRouter>()

    /**
     * Null until the first non-empty media list arrives. It is released and nulled in
     * onDestroyView, so the next view builds a fresh player.
     */
    private var player: ExoPlayer? = null
    /**
     * Kept so the previous listener can be removed before prepare attaches a new one; otherwise
     * every prepare call would add another listener.
     */
    private var playerListener: Player.Listener? = null
    /**
     * Taken from Koin's root scope, so it is the shared root-scope instance rather than one tied
     * to this fragment. Reaching scopeRegistry is the reason for the KoinInternalApi opt-in at the
     * top of the file.
     */
    private var animationManager: AnimationManager = getKoin().scopeRegistry.rootScope.get()

    private val exerciseManager: ExerciseManager by inject()
    private val debugInitializer: ChecklistStoryDebugInitialized by inject()

    /**
     * The position-polling coroutine started by startProgressJobIfNeeded; null when none is
     * running.
     */
    private var progressJob: Job? = null

    private lateinit var poorInternetAnalytics: PoorInternetChecklistAnalyticsManager

    override var isCanBackPress: Boolean = false

    override val analyticsStoryType: AnalyticsStoryType = AnalyticsStoryType.of("video")

    /**
     * Volume is truncated to Int before the comparison, so 1f gives 1 but any fraction below 1f,
     * such as 0.5f, gives 0.
     */
    private val isPlayerSoundEnabled: Boolean
        get() = player?.volume?.toInt().isMoreThanOrTrue(0)

    override val storyEventViewGroupId: Int = R.id.checklistStoryExerciseViewGroup

    override val storyProgressViewId: StoryProgressView
        get() = binding.checklistStoryExerciseProgressView

    private val insetsSubscriber: InsetsSubscriber by inject()

    override val edgeToEdgeConfig: EdgeToEdgeConfig = EdgeToEdgeConfig.None

    override fun setupView() {
        super.setupView()
        subscribeInsets()
        poorInternetAnalytics = initPoorInternetAnalytics(
            binding.storyExerciseNoInternetPoorView,
            args.checklistType,
        )
        poorInternetAnalytics.setMediaCategory(args.checklistMediaCategory)
        // Registers a one-shot layout callback. It unregisters itself first, so the measurements
        // run once, after the views have been laid out and have real sizes.
        view?.viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                view?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                val notHandleViewCoordinate = IntArray(2)
                binding.run {
                    checklistStoryExerciseToggleSoundIV.getLocationOnScreen(
                        notHandleViewCoordinate,
                    )
                    closeExerciseIV.getLocationOnScreen(
                        notHandleViewCoordinate,
                    )
                }

                val (startX, startY) = notHandleViewCoordinate.map { it.toFloat() }
                // Each call passes a point offset by the icon's width and height, which the base
                // class receives as an area where story taps are not handled.
                setNotHandleCoordinates(
                    startX + binding.checklistStoryExerciseToggleSoundIV.width to startY + binding.checklistStoryExerciseToggleSoundIV.height,
                )
                setNotHandleCoordinates(
                    startX + binding.closeExerciseIV.width to startY + binding.closeExerciseIV.height,
                )
            }
        })

        // Only asks the view model for the opposite of the current sound state. The volume and
        // icons change later, when mediaPlaybackEnabledState emits and setVolumeEnable runs.
        binding.checklistStoryExerciseToggleSoundIV.onClick {
            viewModel.toggleSound(!isPlayerSoundEnabled)
        }

        binding.exerciseToggleSoundIV.onClick {
            viewModel.toggleSound(!isPlayerSoundEnabled)
        }

        binding.closeExerciseIV.onClick {
            findNavController().navigateUp()
        }

        binding.closeTrainingExerciseIV.onClick {
            findNavController().navigateUp()
        }

        // Retry reloads the same category that was passed in the navigation arguments.
        binding.storyExerciseNoInternetPoorView.setOnRetryClickListener {
            viewModel.getMediaItems(args.checklistMediaCategory)
        }

        // Starts the first load; the result comes back through storyMedia in setupObservers.
        viewModel.getMediaItems(args.checklistMediaCategory)
        binding.checklistStoryExerciseML.setTransitionListener(transitionListener)

        // Puts the MotionLayout at its start state before any transition is requested.
        clearMotionLayoutState()

        // The debug view can move the story position directly, so its callback restarts position
        // polling the same way a normal segment change does.
        debugInitializer.initialize(
            view = binding.checklistSkipStoryDebugView,
            storyProgressManager = storyProgressManager,
            callback = { currentIndex -> startProgressJobIfNeeded(currentIndex) },
        )
    }

    override fun setupObservers() {
        super.setupObservers()
        viewModel.storyMedia.observe { state ->
            setTimes(state.times)
            // An empty list leaves the current player untouched and only pauses the story progress
            // bar.
            if (state.mediaItems.isNotEmpty()) {
                showAnimationPlaceholder(false)
                prepare(
                    mediaItemList = state.mediaItems,
                    currentMediaPosition = state.currentMediaPosition,
                    isNeedRecreatePlayer = state.isNeedRecreatePlayer,
                )
                startProgress()
                setCurrentExerciseTitle(
                    state.exerciseType.exerciseNumber,
                    state.exerciseType.exerciseName,
                )
            } else {
                storyProgressManager.pause()
            }
        }
        // Download state is collected from CREATED, while story progress events are collected only
        // from STARTED.
        viewModel.downloadInProgressState.collectWithLifecycle(
            viewLifecycleOwner,
            Lifecycle.State.CREATED,
        ) {
            NoInternetCollector(this@StoryExerciseChecklistFragment).emit(it)
        }
        viewModel.storyProgressEvent.collectWithLifecycle(
            viewLifecycleOwner,
            Lifecycle.State.STARTED,
        ) {
            StoryProgressCollector(this@StoryExerciseChecklistFragment).emit(it)
        }
    }

    private fun prepare(
        mediaItemList: List<MediaItem> = listOf(),
        currentMediaPosition: Int,
        isNeedRecreatePlayer: Boolean,
    ) {
        // A new player is built when none exists or the view model requests one, for example after
        // a playback error. The old player is released first so two players never hold the decoder
        // at once.
        if (player == null || isNeedRecreatePlayer) {
            player?.release()
            player = ExoPlayer
                .Builder(requireContext())
                .build()
                .apply {
                    trackSelector?.parameters = buildLocalizedTrackSelectorParameters()
                    binding.checklistStoryExercisePlayerView.player = this
                    // The second argument resets the position, so playback begins at the first
                    // item. playWhenReady starts it as soon as prepare has buffered enough.
                    setMediaItems(mediaItemList, true)
                    playWhenReady = true
                    prepare()
                }
            // Only a new player resets the furthest-shown segment that onBeforeNextCallback
            // checks; reusing the player keeps it.
            setLastShownProgressIndex(currentMediaPosition)
            player?.let { debugInitializer.initPlayer(it) }
            // The volume collector is attached only when a player is created, and it applies the
            // view model's sound state to that player.
            viewModel.mediaPlaybackEnabledState.collectWithLifecycle(
                lifecycleOwner = viewLifecycleOwner,
                minActiveState = Lifecycle.State.STARTED,
            ) {
                setVolumeEnable(it)
            }
        } else {
            // Reuse path: swaps in the new list and restarts from item 0 at position 0 without
            // rebuilding the player.
            resetAnalyticsData()
            player?.run {
                setMediaItems(mediaItemList, true)
                seekTo(0, 0)
                play()
            }
        }
        // The built-in subtitle view is hidden; cue text is copied into
        // checklistStoryExerciseSubtitlesTv instead.
        binding.checklistStoryExercisePlayerView.subtitleView?.visibility = View.GONE
        playerListener?.let { player?.removeListener(it) }
        player?.addListener(
            object : Player.Listener {
                override fun onCues(cueGroup: CueGroup) {
                    // With several cues, each overwrites the text, so the last cue wins. An empty
                    // cue group leaves the previous text in place.
                    cueGroup.cues
                        .forEach {
                            binding.checklistStoryExerciseSubtitlesTv.text = it.text
                        }
                    super.onCues(cueGroup)
                }

                override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
                    super.onMediaItemTransition(mediaItem, reason)
                    // Pausing at the end of items is turned on only while on the last item.
                    // Earlier items advance on their own, and playback pauses at the end of the
                    // final clip.
                    player?.setPauseAtEndOfMediaItems(player?.hasNextMediaItem() == false)
                }

                override fun onPlayerError(error: PlaybackException) {
                    super.onPlayerError(error)
                    // Story progress is frozen, and the failing item's index goes to the view
                    // model, which decides whether to restart.
                    storyProgressManager.pause()
                    player?.let {
                        val index = it.currentMediaItemIndex
                        viewModel.checkErrorAndRestartPlaying(index)
                    }
                }

                override fun onPlaybackStateChanged(playbackState: Int) {
                    super.onPlaybackStateChanged(playbackState)
                    // isPlaying is read at the moment of the state change. Once playback is
                    // running, the loading background hides, subtitles show, and the view model
                    // learns downloading has finished.
                    if (player?.isPlaying == true) {
                        viewModel.emitDownloadingState(isLoading = false)
                    }
                    binding.backgroundLoadingV.isVisible = player?.isPlaying != true
                    binding.checklistStoryExerciseSubtitlesTv.isVisible = player?.isPlaying == true
                }
            }.also { playerListener = it },
        )
    }

    /**
     * Sets volume to exactly 1f or 0f, which matches the integer check in isPlayerSoundEnabled.
     * Both sound icons are kept in step.
     */
    internal fun setVolumeEnable(isEnable: Boolean) {
        if (isEnable) {
            setToggleSoundIVEnabled()
        } else setToggleSoundIVDisabled()
    }

    private fun setToggleSoundIVEnabled() {
        player?.volume = 1f
        binding.checklistStoryExerciseToggleSoundIV.setImageResource(R.drawable.ic_sound_on)
        binding.exerciseToggleSoundIV.setImageResource(R.drawable.ic_sound_on)
    }

    private fun setToggleSoundIVDisabled() {
        player?.volume = 0f
        binding.checklistStoryExerciseToggleSoundIV.setImageResource(R.drawable.ic_sound_off)
        binding.exerciseToggleSoundIV.setImageResource(R.drawable.ic_sound_off)
    }

    /**
     * Runs in the fragment's lifecycleScope, so the delayed hide is cancelled if the fragment is
     * destroyed.
     */
    private fun showSkipMediaWarning() = lifecycleScope.launch {
        hideSkipMediaWarningAfterDelay(binding)
    }

    private fun setLastShownProgressIndex(index: Int) {
        storyProgressManager.lastShownIndex = index
    }

    private fun resumePlayback() {
        player?.play()
        storyProgressManager.resume()
    }

    /**
     * Chains the motion: reaching middle switches to endTransition and runs it. Returning to start
     * drops the card stroke and shows the story views again.
     */
    private val transitionListener = object : TransitionAdapter() {
        override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int) {
            binding.apply {
                if (checklistStoryExerciseML.currentState == R.id.middle) {
                    checklistStoryExerciseML.setTransition(R.id.endTransition)
                    checklistStoryExerciseML.transitionToEnd()
                }
                if (checklistStoryExerciseML.currentState == R.id.start) {
                    circleCV.setStrokeWidth(
                        resources.getDimension(R.dimen.story_player_view_stroke_width_none).toInt(),
                    )
                    showAnimationPlaceholder(false)
                    setStoryViewsVisibility(true)
                }
            }
        }
    }

    /**
     * Hides story views during the start-to-middle run; the listener above continues it to the
     * end. The pulse view is then bound to the shared animation manager in demo mode.
     */
    internal fun startTransitionAnimation() {
        setStoryViewsVisibility(false)
        binding.checklistStoryExerciseML.setTransition(R.id.start, R.id.middle)
        binding.checklistStoryExerciseML.transitionToEnd()
        setupAnimationManager()
    }

    private fun setStoryViewsVisibility(isVisible: Boolean) {
        binding.checklistStoryExerciseViewGroup.isVisible = isVisible
    }

    /**
     * Undoes what onEndCallback and loading left on screen before the holding media plays.
     */
    private fun restoreStoryView() {
        binding.apply {
            storyExerciseNoInternetPoorView.isVisible = false
            backgroundLoadingV.isVisible = false
            setStoryViewsVisibility(true)
            clearMotionLayoutState()
        }
    }

    /**
     * jumpToState moves instantly, and setProgress(0f) pins the start. The full stroke width comes
     * back for the next run.
     */
    private fun clearMotionLayoutState() {
        binding.checklistStoryExerciseML.jumpToState(R.id.start)
        binding.checklistStoryExerciseML.setTransition(R.id.startTransition)
        binding.checklistStoryExerciseML.transitionToStart()
        binding.checklistStoryExerciseML.setProgress(0f)
        binding.circleCV.setStrokeWidth(
            resources.getDimension(R.dimen.story_player_view_stroke_width).toInt(),
        )
    }

    /**
     * Showing fades the background in over a duration of 500. Hiding is immediate.
     */
    private fun showAnimationPlaceholder(isVisible: Boolean) {
        if (isVisible) {
            binding.backgroundV.animateSmoothWhenInvisibleOrGone(duration = 500)
        } else binding.backgroundV.isVisible = false
    }

    internal fun stopProgressJob() {
        progressJob?.cancel()
        progressJob = null
    }

    /**
     * Polling only starts for segment 0, and any earlier job is cancelled first, so at most one
     * poller runs. Each loop waits 100 ms and reports contentPosition to the view model.
     */
    private fun startProgressJobIfNeeded(currentMediaIndex: Int) {
        if (currentMediaIndex == 0) {
            // Cancel previous progress delta job
            if (progressJob != null) {
                stopProgressJob()
            }
            progressJob = lifecycleScope.launch {
                do {
                    if (isPlay()) {
                        delay(100)
                        player?.let {
                            viewModel.handlePlayingTimeChanging(it.contentPosition)
                        }
                    } else return@launch
                } while (isPlay())
            }
        }
    }

    /**
     * Stays true while paused as long as a player exists and the position does not exceed the
     * duration. Example: position 4000, duration 10000 gives true. If the duration is still
     * unknown, media3 returns C.TIME_UNSET, a large negative value, so the check fails and the
     * loop ends. After onDestroyView nulls the player, the next check also ends it.
     */
    private fun isPlay(): Boolean {
        return player != null && (player?.contentPosition ?: 0L) <= (player?.duration ?: 1L)
    }

    /**
     * Both arguments are string resource ids, not display numbers.
     */
    private fun setCurrentExerciseTitle(exerciseNumber: Int, exerciseName: Int) {
        binding.learnExerciseTitle.text = getString(exerciseNumber)
        binding.learnExerciseDescription.text = getString(exerciseName)
    }

    /**
     * Keeps the video and the pulse animation paused and resumed together with the story.
     */
    override fun onPauseCallback() {
        player?.pause()
        animationManager.pause()
    }

    override fun onResumeCallback() {
        player?.play()
        animationManager.resumeAnimation()
    }

    /**
     * After a playback error the view model may require a reload instead of a seek. Without a
     * previous item, seekToPrevious restarts the current one. Polling stops either way.
     */
    override fun onPreviousCallback() {
        if (viewModel.isNeedRestartAfterError) {
            viewModel.getMediaItems(args.checklistMediaCategory)
            return
        }
        player?.run {
            if (hasPreviousMediaItem()) {
                seekToPreviousMediaItem()
            } else seekToPrevious()
            play()
        }
        stopProgressJob()
    }

    override fun onNextCallback() {
        player?.seekToNext()
        player?.play()
    }

    /**
     * The result listener is registered before navigating, so the dialog's
     * "ChecklistShortHoldingRepeat" result reloads the holding-exercise media with matching
     * analytics and a restored view.
     */
    override fun onEndCallback() {
        setFragmentResultListener("ChecklistShortHoldingRepeat") { _, _ ->
            binding.checklistTrainPV.clearWithTextBeforeStart()
            poorInternetAnalytics.setMediaCategory(ChecklistMediaCategory.EXERCISE_HOLDING)
            viewModel.getMediaItems(ChecklistMediaCategory.EXERCISE_HOLDING)
            restoreStoryView()
        }
        stopProgressJob()
        player?.pause()
        showAnimationPlaceholder(true)
        setStoryViewsVisibility(true)
        router.navigate(
            ChecklistDestination.CheckListShortHoldingDialog(
                args.storyDestination,
            ),
        )
    }

    /**
     * Returning false blocks the move. Example with lastShownIndex 2: a user tap from 1 to 2
     * passes (2 <= 2), a user tap from 2 to 3 is blocked and shows the skip warning, and an
     * automatic advance from 2 to 3 passes. While lastShownIndex is 0, every user move is blocked
     * and every automatic move passes.
     */
    override fun onBeforeNextCallback(
        index: Int,
        nextIndex: Int,
        isFromUser: Boolean,
    ): Boolean {
        return when {
            storyProgressManager.lastShownIndex == 0 && isFromUser -> {
                showSkipMediaWarning()
                resumePlayback()
                false
            }
            nextIndex <= storyProgressManager.lastShownIndex ||
                storyProgressManager.lastShownIndex == 0 -> {
                startProgressJobIfNeeded(index)
                super.onBeforeNextCallback(
                    index = index,
                    nextIndex = nextIndex,
                    isFromUser = isFromUser,
                )
            }
            isFromUser -> {
                showSkipMediaWarning()
                resumePlayback()
                false
            }
            else -> {
                startProgressJobIfNeeded(index)
                super.onBeforeNextCallback(
                    index = index,
                    nextIndex = nextIndex,
                    isFromUser = isFromUser,
                )
            }
        }
    }

    override fun onNextLastStoryPosition(index: Int) {
        viewModel.updateChecklistStory(index)
    }

    /**
     * DemoMode makes the pulse view follow the values pushed in setExerciseHoldingPartOne and
     * setExerciseHoldingPartTwo.
     */
    private fun setupAnimationManager() {
        binding.checklistTrainPV.setMode(PulseView.PulseViewWorkMode.DemoMode)
        animationManager.bind(binding.checklistTrainPV)
    }

    /**
     * Wraps a single exercise value in a one-element array and starts the shared animation.
     */
    internal fun setExerciseHoldingPartOne() {
        exerciseManager.getChecklistExerciseHoldPartOne().let {
            animationManager.setAnimationValue(
                arrayOf(it),
            )
        }
        animationManager.startAnimation()
    }

    internal fun setExerciseHoldingPartTwo() {
        exerciseManager.getChecklistExerciseHoldPartTwo().let {
            animationManager.setAnimationValue(
                arrayOf(it),
            )
        }
        animationManager.startAnimation()
    }

    /**
     * Releases the player before the view is gone and stops and clears the shared root-scope
     * animation manager, so it does not keep driving this view's pulse view.
     */
    override fun onDestroyView() {
        player?.release()
        player = null
        animationManager.stopAnimation()
        animationManager.clear()
        super.onDestroyView()
    }

    /**
     * Pads the root by the status-bar and navigation-bar heights each time new insets arrive while
     * the view is at least CREATED.
     */
    private fun subscribeInsets() = with(binding) {
        insetsSubscriber.insets.collectWithLifecycle(
            viewLifecycleOwner,
            Lifecycle.State.CREATED,
        ) { insets ->
            root.updatePadding(top = insets.statusBar.height, bottom = insets.navigationBar.height)
        }
    }

    companion object {
        private const val SKIP_MEDIA_DELAY = 1000L
    }
}
