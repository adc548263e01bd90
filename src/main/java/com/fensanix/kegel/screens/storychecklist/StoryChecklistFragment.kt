/*
 * Plays a checklist's video stories in an ExoPlayer, with the inherited story progress bar kept in
 * step and routing done when the stories finish. Each storyMedia emission from the view model
 * reaches prepare(), which either builds a fresh player or resumes the existing one at the item
 * after a failure. Player listener events and the download-state flow pause the progress and
 * toggle the poor-internet overlay together. The overridden progress callbacks decide whether a
 * user tap may move past the last shown index. onEndCallback registers dialog result listeners
 * before asking the view model where to navigate, and insets are added on top of margins captured
 * once.
 */
package com.fensanix.kegel.screens.storychecklist

import android.annotation.SuppressLint
import android.graphics.Color
import android.util.TypedValue
import android.view.ViewGroup.MarginLayoutParams
import android.view.ViewTreeObserver
import android.widget.ImageView
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.text.CueGroup
import androidx.media3.common.util.SystemClock
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.exoplayer.upstream.DefaultBandwidthMeter
import androidx.media3.ui.CaptionStyleCompat
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.fensanix.kegel.R
import com.fensanix.kegel.base.insets.model.Insets
import com.fensanix.kegel.base.video.buildLocalizedTrackSelectorParameters
import com.fensanix.kegel.databinding.FragmentStoryChecklistBinding
import com.fensanix.kegel.extensions.animateSmoothWhenInvisibleOrGone
import com.fensanix.kegel.extensions.hideSmoothWhenVisible
import com.fensanix.kegel.extensions.injectRouterWithNavController
import com.fensanix.kegel.extensions.onClick
import com.fensanix.kegel.feature.checklist.common.navigation.model.ChecklistDestination
import com.fensanix.kegel.feature.checklist.common.navigation.router.external.ChecklistExternalFeatureRouter
import com.fensanix.kegel.feature.checklist.common.navigation.router.internal.ChecklistInternalRouter
import com.fensanix.kegel.framework.managers.analytics.AnalyticsStoryType
import com.fensanix.kegel.screens.trainingchecklist.BaseStoryChecklistFragment
import com.fensanix.kegel.screens.trainingchecklist.ChecklistMediaCategory
import com.fensanix.kegel.screens.trainingchecklist.ChecklistType
import com.fensanix.kegel.views.animation.StoryProgressView
import com.fensanix.kegel.views.poorinternet.analytics.manager.checklist.PoorInternetChecklistAnalyticsManager
import com.fensanix.kegel.views.poorinternet.analytics.manager.checklist.initPoorInternetAnalytics
import kotlin.math.roundToInt
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class StoryChecklistFragment :
    BaseStoryChecklistFragment<FragmentStoryChecklistBinding>(
        vbClass = FragmentStoryChecklistBinding::class.java
    ) {

    /**
     * Koin builds the view model with the checklist type as its parameter; args is read lazily, so
     * the navigation arguments are only touched when the view model is first created.
     */
    override val viewModel: StoryChecklistViewModel by viewModel {
        parametersOf(args.checklistType)
    }

    private val args: StoryChecklistFragmentArgs by navArgs()

    protected override val analyticsStoryType: AnalyticsStoryType = AnalyticsStoryType.of("video")

    private val externalRouter by injectRouterWithNavController<ChecklistExternalFeatureRouter>()

    private val internalRouter by injectRouterWithNavController<ChecklistInternalRouter>()

    override var isCanBackPress: Boolean = false

    /**
     * Assigned in setupView; the category collector in setupObservers calls into it, so reading it
     * before setupView has run throws UninitializedPropertyAccessException.
     */
    private lateinit var poorInternetAnalytics: PoorInternetChecklistAnalyticsManager

    override val checklistStoryExerciseToggleSoundIV: ImageView?
        get() = null

    override val exerciseToggleSoundIV: ImageView
        get() = binding.checklistStoryToggleSoundIV

    override val storyEventViewGroupId: Int
        get() = R.id.checklistStoryViewGroup

    override val storyProgressViewId: StoryProgressView
        get() = binding.checklistStoryProgressView

    override fun setupView() {
        super.setupView()
        poorInternetAnalytics = initPoorInternetAnalytics(
            binding.storyNoInternetPoorView,
            args.checklistType
        )

        // Positions and sizes are only real after layout, so this waits for the first global
        // layout pass and removes itself at once so the measurement runs a single time.
        view?.viewTreeObserver?.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    view?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                    val toggleSoundLocation = IntArray(2)
                    val closeLocation = IntArray(2)
                    binding.checklistStoryToggleSoundIV.getLocationOnScreen(toggleSoundLocation)
                    binding.closeIV.getLocationOnScreen(closeLocation)
                    // getLocationOnScreen fills [x, y], so the destructured pair is the control's
                    // top-left corner on screen.
                    val (toggleSoundX, toggleSoundY) = toggleSoundLocation.map { it.toFloat() }
                    val (closeX, closeY) = closeLocation.map { it.toFloat() }
                    // Each call passes a control's bottom-right corner (left + width, top +
                    // height); for example, a 48x48 icon at (900, 60) gives (948, 108).
                    setNotHandleCoordinates(
                        binding.checklistStoryToggleSoundIV.width + toggleSoundX to
                            binding.checklistStoryToggleSoundIV.height + toggleSoundY
                    )
                    setNotHandleCoordinates(
                        closeX + binding.closeIV.width to
                            closeY + binding.closeIV.height
                    )
                }
            }
        )

        // KEGEL_EXERCISES returns through the external router to the screen id carried in the
        // story destination; every other type just pops this screen.
        binding.closeIV.onClick {
            when (args.checklistType) {
                ChecklistType.KEGEL_EXERCISES -> {
                    externalRouter.returnToPreviousScreenById(
                        args.storyDestination.screedId
                    )
                }

                else -> findNavController().navigateUp()
            }
        }

        // Retry shows the overlay with its timer again before asking the view model to re-check
        // whether the video has loaded.
        binding.storyNoInternetPoorView.setOnRetryClickListener {
            binding.storyNoInternetPoorView.showPoorInternetWithTimer()
            viewModel.checkIfVideoLoaded()
        }

        // The category from the arguments is set before the explanation state is refreshed, so the
        // refresh sees this screen's category.
        viewModel.updateMediaCategory(args.checklistMediaCategory)
        viewModel.refreshPFMusclesExplanationState()

        initCheat(binding.checklistSkipStoryDebugView)
    }

    override fun setupObservers() {
        super.setupObservers()

        viewModel.apply {

            // Story times go to the progress bar before prepare() runs, so the bar's segments
            // exist when prepare() sets the last shown index and starts progress.
            storyMedia.observe {
                setTimes(it.times)
                prepare(
                    isNeedRestart = it.isNeedRestartPlayer,
                    mediaItem = it.mediaItems,
                    currentMediaPosition = it.lastWatchedStoryPosition,
                    mediaItemPosition = it.mediaItemPosition
                )
            }

            val navigationLifecycleOwner = viewLifecycleOwner
            // Navigation events are collected only while the view is at least STARTED, so a route
            // is not taken while the screen is stopped.
            navigationLifecycleOwner.lifecycleScope.launch {
                storiesNavigationState
                    .flowWithLifecycle(navigationLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                    .collect { storyNavigation ->
                        when (storyNavigation) {
                            is StoryChecklistViewModel.StoryChecklistNavigation.KegelExercises ->
                                externalRouter.openNextOrReturn(args.storyDestination.screedId)

                            is StoryChecklistViewModel.StoryChecklistNavigation.KegelTraining -> {
                                // For training, the ready dialog opens when the view model asks
                                // for it; otherwise the screen is simply popped.
                                if (storyNavigation.showReadyDialog) {
                                    internalRouter.navigate(
                                        ChecklistDestination.CheckListReadyDialog(
                                            storyDestination = args.storyDestination
                                        )
                                    )
                                } else {
                                    findNavController().navigateUp()
                                }
                            }

                            is StoryChecklistViewModel.StoryChecklistNavigation.PFMuscles -> {
                                // For pelvic floor muscle stories, the screen is popped once every
                                // find-muscles part has been shown; otherwise the manage dialog
                                // opens with the current explanation state.
                                if (storyNavigation.isAllFindMusclesShown) {
                                    findNavController().navigateUp()
                                } else {
                                    internalRouter.navigate(
                                        ChecklistDestination.CheckListManageDialog(
                                            explanationState = storyNavigation.explanationState,
                                            storyDestination = args.storyDestination
                                        )
                                    )
                                }
                            }
                        }
                    }
            }

            val downloadLifecycleOwner = viewLifecycleOwner
            // Collected from CREATED, not STARTED, so the overlay keeps tracking download state
            // while the screen is stopped.
            downloadLifecycleOwner.lifecycleScope.launch {
                downloadInProgressState
                    .flowWithLifecycle(downloadLifecycleOwner.lifecycle, Lifecycle.State.CREATED)
                    .collect { isDownloadInProgress ->
                        if (isDownloadInProgress) {
                            // While downloading, the overlay, its timer and the loading background
                            // are shown, and the subtitles become invisible, which keeps their
                            // layout space.
                            binding.storyNoInternetPoorView.showPoorInternetWithTimer()
                            binding.storyNoInternetPoorView.isVisible = isDownloadInProgress
                            binding.backgroundLoadingV.isVisible = isDownloadInProgress
                            binding.checklistStorySubtitlesTv.isInvisible = isDownloadInProgress
                        } else {
                            // When the download ends, only the overlay is hidden. The loading
                            // background and the subtitles are restored by the player listener
                            // once playback actually runs.
                            binding.storyNoInternetPoorView.isVisible = isDownloadInProgress
                            binding.storyNoInternetPoorView.hidePoorInternet()
                        }
                    }
            }

            val categoryLifecycleOwner = viewLifecycleOwner
            categoryLifecycleOwner.lifecycleScope.launch {
                checklistMediaCategory
                    .flowWithLifecycle(categoryLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                    .collect {
                        poorInternetAnalytics.setMediaCategory(mediaCategory = it)
                    }
            }
        }
    }

    /**
     * Works in two modes. When isNeedRestart is false, it replaces the player with a new one
     * loaded with the whole list. When it is true, the current player continues at the item after
     * mediaItemPosition.
     */
    private fun prepare(
        isNeedRestart: Boolean = false,
        mediaItem: List<MediaItem> = emptyList(),
        currentMediaPosition: Int,
        mediaItemPosition: Int = 0
    ) {
        // The track selector gets the localized parameters, and any previous player is released
        // before its reference is overwritten, so its resources are not left held.
        if (!isNeedRestart) {
            val videoTrackSelectionFactory = DefaultTrackSelector(requireContext())
            videoTrackSelectionFactory.setParameters(buildLocalizedTrackSelectorParameters())

            player?.release()
            player = ExoPlayer.Builder(
                requireContext(),
                DefaultRenderersFactory(requireContext()),
                DefaultMediaSourceFactory(requireContext()),
                videoTrackSelectionFactory,
                DefaultLoadControl(),
                DefaultBandwidthMeter.getSingletonInstance(requireContext()),
                DefaultAnalyticsCollector(SystemClock.DEFAULT)
            ).build()
            binding.checklistStoryPlayerView.player = player
            // Passing true resets the position to the start of the first item; playWhenReady then
            // starts playback as soon as buffering allows.
            player?.setMediaItems(mediaItem, true)
            player?.prepare()
            player?.playWhenReady = true
            player?.volume = initialPlayerVolume
            // The last shown index comes from the last watched position and is set before
            // startProgress, so the progress bar resumes from there.
            setLastShownProgressIndex(currentMediaPosition)
            startProgress()
            initCheatPlayer()

            // Each fresh prepare starts a collector that applies the playback-enabled state as the
            // player volume while the view is STARTED.
            val playbackLifecycleOwner = viewLifecycleOwner
            playbackLifecycleOwner.lifecycleScope.launch {
                viewModel.mediaPlaybackEnabledState
                    .flowWithLifecycle(playbackLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                    .collect {
                        setVolumeEnable(isEnable = it)
                    }
            }
        } else {
            // Restart path, for example: with mediaItemPosition 2 and 5 items, currentPosition is
            // 3, so the player seeks to the start of item 3 and the progress skips to 3. With only
            // 3 items, the progress moves to 3, the overlay is requested and the progress pauses.
            // With an empty list, the progress moves to 2 instead.
            resetAnalyticsData()
            // With no player, the restart path does nothing.
            player?.let {
                val currentPosition = mediaItemPosition + 1

                if (mediaItem.size > currentPosition) {
                    it.setMediaItems(mediaItem, true)
                    it.seekTo(currentPosition, 0)
                    storyProgressManager.skipTimesToPosition(currentShowedPosition = currentPosition)
                    it.play()
                    startProgress()
                } else {
                    storyProgressManager.skipTimesToPosition(
                        if (mediaItem.isEmpty()) mediaItemPosition else currentPosition
                    )
                    viewModel.showPoorInternet()
                    storyProgressManager.pause()
                }
            }
        }

        // In both modes, an empty list leaves the progress bar paused.
        if (mediaItem.isEmpty()) {
            storyProgressManager.pause()
        }

        // The player's own subtitle view gets white Roboto Medium text at a fixed 24sp on a
        // transparent background and window. It is hidden at the end of this method, and cue text
        // is shown in checklistStorySubtitlesTv instead.
        binding.checklistStoryPlayerView?.subtitleView?.setStyle(
            CaptionStyleCompat(
                Color.WHITE,
                Color.TRANSPARENT,
                Color.TRANSPARENT,
                Color.TRANSPARENT,
                Color.WHITE,
                ResourcesCompat.getFont(requireContext(), R.font.roboto_medium)
            )
        )
        binding.checklistStoryPlayerView.subtitleView?.setFixedTextSize(
            TypedValue.COMPLEX_UNIT_SP,
            24f
        )

        // The listener is attached only to a newly built player, so the restart path does not
        // stack a second listener on the same player.
        if (!isNeedRestart) player?.addListener(
            object : Player.Listener {

                override fun onCues(cueGroup: CueGroup) {
                    // Each cue overwrites the text, so the last cue in the group is the one shown;
                    // an empty group leaves the previous text in place.
                    for (cue in cueGroup.cues) {
                        binding.checklistStorySubtitlesTv?.text = cue.text
                    }
                    super.onCues(cueGroup)
                }

                // pauseAtEndOfMediaItems becomes true only when the new item has no successor, so
                // the player stops at the end of the final story instead of ending the timeline.
                override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
                    super.onMediaItemTransition(mediaItem, reason)

                    player?.let {
                        it.pauseAtEndOfMediaItems = !it.hasNextMediaItem()
                    }
                }

                // Progress stops first, then the view model gets the index of the item that
                // failed, and it decides how playback recovers.
                override fun onPlayerError(error: PlaybackException) {
                    super.onPlayerError(error)
                    storyProgressManager.pause()
                    player?.let {
                        val currentIndex = it.currentMediaItemIndex
                        viewModel.checkErrorAndRestartPlaying(currentPosition = currentIndex)
                    }
                }

                // When not playing, ENDED before all stories are done and READY without playback
                // are both treated as a poor connection: the progress pauses and the overlay is
                // requested. ENDED after the last story only clears the download progress. Once
                // playing, the download progress is cleared, the loading background is removed and
                // the subtitle text is shown.
                @SuppressLint("SwitchIntDef")
                override fun onPlaybackStateChanged(playbackState: Int) {
                    if (player?.isPlaying != true) {
                        when (playbackState) {
                            Player.STATE_ENDED -> {
                                if (!viewModel.isCurrentStoriesEnded()) {
                                    storyProgressManager.pause()
                                    viewModel.showPoorInternet()
                                } else if (viewModel.isCurrentStoriesEnded()) {
                                    viewModel.hideDownloadProgress()
                                }
                            }

                            Player.STATE_READY -> {
                                if (player?.isPlaying != true && !viewModel.isCurrentStoriesEnded()) {
                                    storyProgressManager.pause()
                                    viewModel.showPoorInternet()
                                }
                            }
                        }
                    } else {
                        viewModel.hideDownloadProgress()
                        binding.backgroundLoadingV.isGone = player?.isPlaying == true
                        binding.checklistStorySubtitlesTv.isVisible = player?.isPlaying == true
                    }
                }
            }
        )

        /**
         * Subtitles view margins.
         */
        val margin = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            48f,
            resources.displayMetrics
        ).roundToInt()
        (binding.checklistStoryPlayerView.subtitleView?.layoutParams as MarginLayoutParams).setMargins(
            margin,
            margin,
            margin,
            margin
        )
        // The edited params are assigned back so the view picks up the new margins on its next
        // layout.
        binding.checklistStoryPlayerView.subtitleView?.layoutParams =
            (binding.checklistStoryPlayerView.subtitleView?.layoutParams as MarginLayoutParams)
        binding.checklistStoryPlayerView.subtitleView?.isGone = true
    }

    /**
     * Fades the skip notice in, holds it for SKIP_MEDIA_DELAY, then fades it out. It runs in the
     * fragment's lifecycleScope, not the view's.
     */
    private fun showSkipMediaWarning(): Job = binding.run {
        lifecycleScope.launch {
            skipTV.animateSmoothWhenInvisibleOrGone()
            delay(SKIP_MEDIA_DELAY)
            skipTV.hideSmoothWhenVisible()
        }
    }

    private fun cleanLastShownProgressIndex() {
        storyProgressManager.cleanLastShownIndex()
    }

    private fun setLastShownProgressIndex(index: Int) {
        storyProgressManager.lastShownIndex = index
    }

    /**
     * Playback and progress resume only when the overlay is gone, so a blocked skip does not
     * restart a video hidden behind the poor-internet view.
     */
    private fun resumePlayback() {
        if (binding.storyNoInternetPoorView.isGone) {
            player?.play()
            storyProgressManager.resume()
        }
    }

    override fun onPauseCallback() {
        player?.pause()
    }

    /**
     * While the overlay is visible, the progress stays paused and the player is not started.
     */
    override fun onResumeCallback() {
        if (binding.storyNoInternetPoorView.isVisible) {
            storyProgressManager.pause()
        } else {
            player?.play()
        }
    }

    /**
     * After an error that needs a restart, the downloaded items are fetched again instead of
     * seeking. Otherwise, with any items, an unfinished sequence replays the progress bar's
     * current item from 0. A finished one steps to the previous item, or uses seekToPrevious when
     * there is none.
     */
    override fun onPreviousCallback() {
        if (viewModel.isNeedRestartAfterError) {
            viewModel.getDownloadedMediaItems()
        } else if (viewModel.getCurrentMediaItemsSize() > 0) {
            player?.let {
                if (!viewModel.isCurrentStoriesEnded()) {
                    it.seekTo(storyProgressManager.currentIndex, 0)
                } else {
                    if (it.hasPreviousMediaItem()) {
                        it.seekToPreviousMediaItem()
                    } else {
                        it.seekToPrevious()
                    }
                }
                it.play()
            }

            viewModel.hideDownloadProgress()
        }
    }

    /**
     * Moves to the next item and plays it; with no player, both calls are skipped.
     */
    override fun onNextCallback() {
        player?.seekToNext()
        player?.play()
    }

    /**
     * The result listeners are registered before navigation, so a dialog opened by
     * handleStoriesNavigation can deliver its result here. A newer registration replaces an older
     * one for the same key. Each handler releases the player first, so the next prepare() builds a
     * new one for the new category.
     */
    override fun onEndCallback() {
        viewModel.currentMediaPosition = 0
        viewModel.hideDownloadProgress()
        setFragmentResultListener("ChecklistExplainerTwoDialog") { _, _ ->
            releasePlayer()
            viewModel.updateMediaCategory(ChecklistMediaCategory.EXTENDED_EXPLAINER)
            viewModel.setExtendedExplainerShown()
        }
        setFragmentResultListener("ChecklistManageFindMusclesCongrats") { _, _ ->
            releasePlayer()
            viewModel.updateMediaCategory(ChecklistMediaCategory.FIND_MUSCLES_CONGRATS)
            viewModel.setAllFindMusclesShown()
        }
        setFragmentResultListener("ChecklistManageFindMusclesPartTwo") { _, _ ->
            releasePlayer()
            viewModel.watchPfMusclesExplanation()
        }
        setFragmentResultListener("ChecklistManageFindMusclesPartThree") { _, _ ->
            releasePlayer()
            viewModel.updateMediaCategory(ChecklistMediaCategory.FIND_MUSCLES_PART_THREE)
        }
        setFragmentResultListener("ChecklistManageMusclesRepeat") { _, _ ->
            releasePlayer()
            viewModel.repeatPfMusclesExplanation()
        }
        // Playback stops before navigating, and the last shown index tells the view model how far
        // the user got.
        player?.pause()
        viewModel.handleStoriesNavigation(
            type = args.checklistType,
            lastStoryPosition = storyProgressManager.lastShownIndex
        )
    }

    /**
     * Returning false blocks the inherited advance. A user tap is blocked while nothing is marked
     * shown, or when it jumps past the last shown index; for example, with index 2 shown, a tap to
     * 3 shows the skip notice. If the stories are unfinished and the next index reaches the list
     * size, a user tap pauses there and may show the overlay. An automatic advance there instead
     * records the new last index. An empty list always blocks, and anything else goes to the base
     * class.
     */
    override fun onBeforeNextCallback(index: Int, nextIndex: Int, isFromUser: Boolean): Boolean {
        // The current index is stored before any branch, so every path, blocked or not, leaves the
        // view model's position up to date.
        viewModel.currentMediaPosition = index
        return if (
            storyProgressManager.lastShownIndex == 0 && isFromUser
        ) {
            showSkipMediaWarning()
            resumePlayback()
            false
        } else if (
            nextIndex > storyProgressManager.lastShownIndex &&
            storyProgressManager.lastShownIndex != 0 &&
            isFromUser
        ) {
            showSkipMediaWarning()
            resumePlayback()
            false
        } else if (
            !viewModel.isCurrentStoriesEnded() &&
            nextIndex == viewModel.getCurrentMediaItemsSize() &&
            isFromUser
        ) {
            storyProgressManager.pause()
            storyProgressManager.updateProgress(index = index)
            storyProgressManager.updateCurrentIndex(index = nextIndex)
            viewModel.showPoorInternetIfNeeded()
            false
        } else if (!viewModel.isCurrentStoriesEnded() && nextIndex == viewModel.getCurrentMediaItemsSize()) {
            // Example: with 4 items and nextIndex 4, the last shown index becomes 4 and is saved
            // through onNextLastStoryPosition before the progress index moves to 4.
            setLastShownProgressIndex(index = nextIndex)
            onNextLastStoryPosition(index = nextIndex)
            storyProgressManager.updateCurrentIndex(index = nextIndex)
            false
        } else if (viewModel.getCurrentMediaItemsSize() == 0) {
            false
        } else {
            super.onBeforeNextCallback(index, nextIndex, isFromUser)
        }
    }

    /**
     * Saves the furthest reached story index through the view model.
     */
    override fun onNextLastStoryPosition(index: Int) {
        viewModel.updateChecklistStory(lastIndex = index)
    }

    /**
     * The player is released while the binding still exists; a recreated view gets a new player
     * through prepare().
     */
    override fun onDestroyView() {
        releasePlayer()
        super.onDestroyView()
    }

    /**
     * Clearing the reference turns later player?. calls into no-ops and stops prepare() from
     * releasing the same instance twice.
     */
    private fun releasePlayer() {
        player?.release()
        player = null
    }

    /**
     * Read lazily on the first handleInsets call, before any inset is added, so later calls add to
     * the original margins instead of stacking. For example, a 16px margin with a 24px status bar
     * stays at 40px on every call. List order matches the indexes 0 to 3 used below.
     */
    private val initialTopMargins by lazy {
        with(binding) { listOf(checklistStoryProgressView, checklistStoryToggleSoundIV, skipTV, closeIV) }
            .map { (it.layoutParams as MarginLayoutParams).topMargin }
    }
    /**
     * Captured once for the same reason, so the navigation bar height is added to the layout's own
     * bottom margin only once.
     */
    private val initialSubtitlesBottomMargin by lazy {
        (binding.checklistStorySubtitlesTv.layoutParams as MarginLayoutParams).bottomMargin
    }

    override fun handleInsets(insets: Insets) {
        // Top controls move below the status bar and subtitles move above the navigation bar by
        // adding to their original margins.
        val statusBarHeight = insets.statusBar.height
        val navigationBarHeight = insets.navigationBar.height

        binding.apply {
            checklistStoryProgressView.updateLayoutParams<MarginLayoutParams> {
                topMargin = initialTopMargins[0] + statusBarHeight
            }
            checklistStoryToggleSoundIV.updateLayoutParams<MarginLayoutParams> {
                topMargin = initialTopMargins[1] + statusBarHeight
            }
            skipTV.updateLayoutParams<MarginLayoutParams> {
                topMargin = initialTopMargins[2] + statusBarHeight
            }
            closeIV.updateLayoutParams<MarginLayoutParams> {
                topMargin = initialTopMargins[3] + statusBarHeight
            }
            checklistStorySubtitlesTv.updateLayoutParams<MarginLayoutParams> {
                bottomMargin = initialSubtitlesBottomMargin + navigationBarHeight
            }
        }
    }

    companion object {
        /**
         * Milliseconds the skip notice stays shown between its fade-in and fade-out.
         */
        private const val SKIP_MEDIA_DELAY = 1000L
    }
}
