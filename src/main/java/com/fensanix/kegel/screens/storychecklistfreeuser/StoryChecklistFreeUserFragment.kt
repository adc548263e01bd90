/*
 * Plays a free user's checklist story as a list of videos in an ExoPlayer, with a segmented
 * progress bar, custom subtitles and a free-trial button that slides in by a MotionLayout
 * transition. The view model's storyMedia feeds prepare(), which builds the player on the first
 * emission and reuses it on later ones, when more items have been downloaded. Tap navigation from
 * the base class comes back through onBeforeNextCallback and the other callbacks, which decide
 * whether a skip is allowed and send analytics. Close, start-trial and end-of-story actions go
 * through view model calls whose flows, collected in setupObservers, navigate up or open billing.
 * The player is released in onDestroyView, and window insets shift the top controls, subtitles and
 * trial button.
 */
package com.fensanix.kegel.screens.storychecklistfreeuser

import android.graphics.Color
import android.text.format.DateUtils
import android.util.TypedValue
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.MediaItem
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
import com.fensanix.kegel.databinding.FragmentStoryChecklistFreeUserBinding
import com.fensanix.kegel.extensions.animateSmoothWhenInvisibleOrGone
import com.fensanix.kegel.extensions.getSystemVolume
import com.fensanix.kegel.extensions.hideSmoothWhenVisible
import com.fensanix.kegel.extensions.onClick
import com.fensanix.kegel.feature.checklist.common.navigation.router.external.ChecklistExternalFeatureRouter
import com.fensanix.kegel.framework.managers.analytics.AnalyticsStoryType
import com.fensanix.kegel.framework.managers.analytics.constants.Checklist
import com.fensanix.kegel.extensions.injectRouterWithNavController
import com.fensanix.kegel.screens.trainingchecklist.BaseStoryChecklistFragment
import com.fensanix.kegel.views.animation.StoryProgressView
import com.fensanix.kegel.views.poorinternet.analytics.manager.checklist.initPoorInternetAnalytics
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import kotlin.math.roundToInt

class StoryChecklistFreeUserFragment :
    BaseStoryChecklistFragment<FragmentStoryChecklistFreeUserBinding>(FragmentStoryChecklistFreeUserBinding::class.java) {

    companion object {
        /**
         * Milliseconds the skip warning stays fully shown before it fades out.
         */
        private const val SKIP_MEDIA_DELAY = 1000L
        /**
         * Measured in whole seconds of content position, not milliseconds; startProgressJob
         * divides the position by SECOND_IN_MILLIS before it compares.
         */
        private const val START_ANIMATION_TIME = 4L
    }

    override val analyticsStoryType: AnalyticsStoryType = AnalyticsStoryType.of("video")

    override val viewModel: StoryChecklistFreeUserViewModel by viewModel()
    private val args: StoryChecklistFreeUserFragmentArgs by navArgs()
    /**
     * At most one polling job runs; startProgressJob cancels any earlier one before it launches a
     * new one.
     */
    private var progressJob: Job? = null
    private var currentSystemVolume = 0
    override var isCanBackPress = false
    private val externalRouter: ChecklistExternalFeatureRouter by injectRouterWithNavController()

    override val storyProgressViewId: StoryProgressView
        get() = binding.checklistStoryProgressView

    override val checklistStoryExerciseToggleSoundIV: ImageView
        get() = binding.checklistStoryToggleSoundIV

    override val storyEventViewGroupId: Int
        get() = R.id.checklistStoryViewGroup

    /**
     * This screen uses checklistStoryExerciseToggleSoundIV for its sound toggle, so this slot
     * stays empty.
     */
    override val exerciseToggleSoundIV: ImageView?
        get() = null

    override fun setupView() {
        with(binding) {
            // The base setup runs inside the binding scope, before the poor-internet analytics and
            // the click handlers are attached.
            super.setupView()
            initPoorInternetAnalytics(
                view = storyFreeUserNoInternetPoorView,
                checklistType = args.checklistType
            ).setMediaCategory(args.checklistMediaCategory)
            // Runs once, after the first layout pass, when the views have real sizes and screen
            // positions; the listener removes itself at once so later layouts do not add the
            // regions again.
            view?.viewTreeObserver?.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    view?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                    val iv = IntArray(2)
                    checklistStoryToggleSoundIV.getLocationOnScreen(iv)
                    closeIV.getLocationOnScreen(iv)
                    val (x, y) = iv.map { it.toFloat() }
                    setNotHandleCoordinates((checklistStoryToggleSoundIV.width + x) to (checklistStoryToggleSoundIV.height + y))
                    setNotHandleCoordinates((x + closeIV.width) to (y + closeIV.height))
                }
            })
            closeIV.onClick {
                viewModel.updateChecklistBillingBannerType()
            }
            startTrial.onClick {
                viewModel.updateChecklistProgress()
            }
            // A retry restarts the poor-internet timer and asks the view model for the downloaded
            // items again, which comes back through storyMedia.
            storyFreeUserNoInternetPoorView.setOnRetryClickListener {
                storyFreeUserNoInternetPoorView.showPoorInternetWithTimer()
                viewModel.getDownloadedMediaItems()
            }
            initCheat(checklistSkipStoryDebugView)
        }
    }

    override fun setupObservers() {
        super.setupObservers()
        with(viewModel) {
            // Each emission hands the story times to the progress bar, then prepares the player.
            // With an empty item list the progress bar is paused at once, so it does not run ahead
            // while nothing is loaded.
            storyMedia.observe {
                setTimes(it.times)
                prepare(
                    it.isNeedRestartPlayer,
                    it.mediaItems,
                    it.currentMediaPosition,
                    it.mediaItemPosition
                )

                startProgress()

                if (it.mediaItems.isEmpty()) {
                    storyProgressManager.pause()
                }
            }

            // Both navigation flows are collected only while the view is at least STARTED, so a
            // navigation is not run while the screen is in the background.
            viewLifecycleOwner.lifecycleScope.launch {
                updateBillingBannerTypeState
                    .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                    .collect {
                        findNavController().navigateUp()
                    }
            }
            viewLifecycleOwner.lifecycleScope.launch {
                updateChecklistProgressState
                    .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                    .collect {
                        externalRouter.openStoryGiftSchemaBilling()
                    }
            }
            // Collected from CREATED, not STARTED, so the loading overlay state keeps following
            // the downloads while the screen is stopped. Subtitles are made invisible rather than
            // gone, so their layout space is kept.
            viewLifecycleOwner.lifecycleScope.launch {
                downloadInProgressState.flowWithLifecycle(
                    viewLifecycleOwner.lifecycle,
                    Lifecycle.State.CREATED
                )
                    .collect {
                        with(binding) {
                            if (it) {
                                storyFreeUserNoInternetPoorView.showPoorInternetWithTimer()
                                storyFreeUserNoInternetPoorView.isVisible = it
                                backgroundLoadingV.isVisible = it
                                checklistStorySubtitlesTv.isInvisible = it
                            } else {
                                storyFreeUserNoInternetPoorView.isVisible = it
                                storyFreeUserNoInternetPoorView.hidePoorInternet()
                            }
                        }
                    }
            }
        }
    }

    /**
     * On the first call, when isNeedRestart is false, a new player is built, attached and started
     * at the given items. On later calls the existing player gets the longer list and moves one
     * item past mediaItemPosition. The subtitle and margin setup below runs on every call.
     */
    private fun prepare(
        isNeedRestart: Boolean = false,
        mediaItem: List<MediaItem> = listOf(),
        currentMediaPosition: Int,
        mediaItemPosition: Int = 0,
    ) {
        // The track selector takes localized parameters, so the text and audio tracks follow the
        // device language.
        if (!isNeedRestart) {
            val trackSelector = DefaultTrackSelector(requireContext())
            trackSelector.setParameters(
                buildLocalizedTrackSelectorParameters()
            )
            player = ExoPlayer.Builder(
                requireContext(),
                DefaultRenderersFactory(requireContext()),
                DefaultMediaSourceFactory(requireContext()),
                trackSelector,
                DefaultLoadControl(),
                DefaultBandwidthMeter.getSingletonInstance(requireContext()),
                DefaultAnalyticsCollector(SystemClock.DEFAULT)
            ).build()

            binding.checklistStoryPlayerView.player = player
            player?.setMediaItems(mediaItem, true)
            player?.prepare()
            player?.playWhenReady = true
            // currentMediaPosition is recorded as the last shown index, which onBeforeNextCallback
            // uses to block skips past what has been watched.
            player?.volume = initialPlayerVolume
            setLastShownProgressIndex(currentMediaPosition)
            initCheatPlayer()
            // This collection is launched only when a new player is built, so reusing the player
            // does not add a second volume collector.
            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.mediaPlaybackEnabledState.flowWithLifecycle(
                    viewLifecycleOwner.lifecycle,
                    Lifecycle.State.STARTED
                )
                    .collect {
                        setVolumeEnable(it)
                    }
            }
        } else {
            resetAnalyticsData()
            // Nothing here runs if the player is null. Example: 3 items and mediaItemPosition 1
            // give index 2; since 3 > 2 the player seeks to item 2, the progress bar jumps there
            // and the trial button is shown 5 seconds later. With 2 items, index 2 is out of
            // range, so the progress bar moves to 2 and pauses while the download overlay is
            // shown.
            player?.apply {
                mediaItemPosition.inc().let {
                    if (mediaItem.size > it) {
                        player?.setMediaItems(mediaItem, true)
                        seekTo(it, 0)
                        storyProgressManager.skipTimesToPosition(it)
                        play()
                        startFreeTrial()
                    } else {
                        // With an empty list the progress bar stays at mediaItemPosition instead
                        // of moving one step past it.
                        storyProgressManager.skipTimesToPosition(if (mediaItem.isNotEmpty()) it else mediaItemPosition)
                        viewModel.showDownloadProgress()
                        storyProgressManager.pause()
                    }
                }
            }
        }
        binding.checklistStoryPlayerView?.subtitleView?.let {
            val captionStyleCompat = CaptionStyleCompat(
                Color.WHITE,
                Color.TRANSPARENT,
                Color.TRANSPARENT,
                CaptionStyleCompat.EDGE_TYPE_NONE,
                Color.WHITE,
                ResourcesCompat.getFont(requireContext(), R.font.roboto_medium)
            )
            it.setStyle(captionStyleCompat)
        }
        binding.checklistStoryPlayerView.subtitleView?.setFixedTextSize(
            TypedValue.COMPLEX_UNIT_SP,
            24F
        )
        player?.apply {
            // The listener object is built on every call but attached only when the player is new,
            // so the reused player never gets duplicate callbacks.
            val listener = object : Player.Listener {
                override fun onCues(cueGroup: CueGroup) {
                    for (cue in cueGroup.cues) {
                        // Each cue overwrites the text, so the last cue in the group is what stays
                        // on screen; an empty group leaves the earlier text in place.
                        binding.checklistStorySubtitlesTv.text = cue.text
                    }
                    super.onCues(cueGroup)
                }

                override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
                    super.onMediaItemTransition(mediaItem, reason)
                    player?.let {
                        // Only the last loaded item gets pause-at-end; earlier items run on into
                        // the next one without a stop.
                        it.setPauseAtEndOfMediaItems(it.hasNextMediaItem().not())
                    }
                }

                // Reaching the end while more stories are still expected pauses the progress bar
                // and shows the download overlay until more items arrive.
                override fun onPlaybackStateChanged(playbackState: Int) {
                    super.onPlaybackStateChanged(playbackState)
                    player?.let {
                        if (it.isPlaying) {
                            viewModel.hideDownloadProgress()
                            binding.backgroundLoadingV.isGone = it.isPlaying
                            binding.checklistStorySubtitlesTv.isVisible = it.isPlaying
                        }
                    }
                    if (playbackState == Player.STATE_ENDED && viewModel.isCurrentStoriesEnded()
                            .not()
                    ) {
                        storyProgressManager.pause()
                        viewModel.showDownloadProgress()
                    }
                }
            }
            if (!isNeedRestart) addListener(listener)
        }
        // 48dp turned into pixels and rounded, e.g. 96px at density 2.0, and used as every margin
        // of the built-in subtitle view.
        TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            48f,
            resources.displayMetrics
        )
            .roundToInt().run {
                val params = binding.checklistStoryPlayerView.subtitleView?.layoutParams as ViewGroup.MarginLayoutParams
                params.setMargins(this, this, this, this)
                binding.checklistStoryPlayerView.subtitleView?.layoutParams = params
            }
        // The built-in subtitle view is hidden; the text reaches the screen through
        // checklistStorySubtitlesTv from onCues.
        binding.checklistStoryPlayerView.subtitleView?.isVisible = false
        currentSystemVolume = requireContext().getSystemVolume()
    }

    private fun showFreeTrial() {
        with(binding) {
            // The transition has to be set before transitionToEnd, so the animation runs on
            // buttonTransition and not on whatever transition is current.
            checklistStoryML.setTransition(R.id.buttonTransition)
            checklistStoryML.transitionToEnd()
        }
    }

    private fun hideFreeTrial() {
        binding.checklistStoryML.transitionToStart()
    }

    /**
     * The warning fades in, holds for SKIP_MEDIA_DELAY and fades out. It runs in the fragment's
     * lifecycleScope, not the view's.
     */
    private fun showSkipMediaWarning(): Job = with(binding) {
        lifecycleScope.launch {
            skipTV.animateSmoothWhenInvisibleOrGone()
            delay(SKIP_MEDIA_DELAY)
            skipTV.hideSmoothWhenVisible()
        }
    }

    /**
     * Setting the last seen progress for valid skip processing.
     */
    private fun setLastShownProgressIndex(index: Int) {
        storyProgressManager.lastShownIndex = index
    }

    private fun resumePlayback() {
        player?.play()
        storyProgressManager.resume()
    }

    /**
     * The trial button appears 5 seconds after a restart moves to the next item. The job is not
     * kept, so it is not cancelled by stopProgressJob.
     */
    private fun startFreeTrial() {
        lifecycleScope.launch {
            kotlinx.coroutines.delay(5000L)
            showFreeTrial()
        }
    }

    private fun stopProgressJob() {
        progressJob?.cancel()
        progressJob = null
    }

    // Shows the free trial button once playback reaches START_ANIMATION_TIME seconds.
    private fun startProgressJob() {
        if (progressJob != null) stopProgressJob()
        progressJob = lifecycleScope.launch {
            // Checks once a second while the position is within the duration. Example: a position
            // of 4300ms gives 4300 / 1000 = 4, which equals START_ANIMATION_TIME, so the button
            // shows and the job cancels itself.
            while (isPlay()) {
                kotlinx.coroutines.delay(1000)
                val position = player?.contentPosition ?: 0L
                if (position / DateUtils.SECOND_IN_MILLIS == START_ANIMATION_TIME)
                    showFreeTrial().also { stopProgressJob() }
            }
        }
    }

    private fun isPlay() = player?.let {
        it.contentPosition <= (it.duration ?: 1L)
    } ?: false

    /**
     * The tap count sent is the current index, so index 0 sends the explainer video with 0 and
     * index 1 the sales video with 1; any other index sends nothing.
     */
    private fun sendStoryClosedAnalytics() {
        val position = storyProgressManager.currentIndex
        when (position) {
            0 -> {
                viewModel.checklistStoryClosedAnalytics(
                    videoName = Checklist.VideoName.EXPLAINER_TWO,
                    storyName = Checklist.StoryName.VIDEO_EXPLAINER,
                    taps = position
                )
            }
            1 -> {
                viewModel.checklistStoryClosedAnalytics(
                    videoName = Checklist.VideoName.SALES,
                    storyName = Checklist.StoryName.VIDEO_SALES,
                    taps = position
                )
            }
        }
    }

    override fun onPauseCallback() {
        player?.pause()
    }

    override fun onResumeCallback() {
        player?.play()
    }

    override fun onPreviousCallback() {
        // Does nothing until some items are loaded. Without an earlier item, seekToPrevious
        // restarts or rewinds the current one. The trial button and download overlay are hidden,
        // since they belong to later positions.
        if (viewModel.getCurrentMediaItemsSize() > 0) {
            player?.apply {
                when (hasPreviousMediaItem()) {
                    true -> seekToPreviousMediaItem()
                    else -> seekToPrevious()
                }
                play()
            }
            hideFreeTrial()
            viewModel.hideDownloadProgress()
        }
    }

    override fun onNextCallback() {
        player?.apply {
            seekToNext()
            play()
        }
    }

    /**
     * At the end the story position is reset to 0 and the same progress update as the start-trial
     * button is made.
     */
    override fun onEndCallback() {
        viewModel.currentShowedStoryPosition = 0
        viewModel.checklistStoryCompletedAnalytics(Checklist.StoryName.VIDEO_SALES)
        player?.pause()
        viewModel.updateChecklistProgress()
    }

    override fun onBeforeNextCallback(
        currentPosition: Int,
        skipToPosition: Int,
        isFromUser: Boolean
    ): Boolean {
        // The position is stored before any check, so the view model knows the tapped index even
        // when the skip is refused.
        viewModel.currentShowedStoryPosition = currentPosition
        // A user tap on the first video is never passed on: the warning shows, playback resumes
        // and false is returned.
        if (storyProgressManager.lastShownIndex == 0 && isFromUser) {
            showSkipMediaWarning()
            resumePlayback()
            viewModel.checklistVideoSkipShownAnalytics(
                videoName = Checklist.VideoName.EXPLAINER_TWO,
                storyName = Checklist.StoryName.VIDEO_EXPLAINER
            )
        } else if (skipToPosition > storyProgressManager.lastShownIndex && storyProgressManager.lastShownIndex != 0 && isFromUser) {
            showSkipMediaWarning()
            resumePlayback()
            viewModel.checklistVideoSkipShownAnalytics(
                videoName = Checklist.VideoName.SALES,
                storyName = Checklist.StoryName.VIDEO_SALES
            )
        } else if (!viewModel.isCurrentStoriesEnded() && skipToPosition == viewModel.getCurrentMediaItemsSize() && isFromUser) {
            storyProgressManager.updateProgress(currentPosition)
            storyProgressManager.updateCurrentIndex(skipToPosition)
            viewModel.showDownloadProgress()
        } else if (viewModel.isCurrentStoriesEnded() || skipToPosition != viewModel.getCurrentMediaItemsSize()) {
            if (viewModel.getCurrentMediaItemsSize() == 0) {
                return false
            }
            if (currentPosition == 0) {
                startProgressJob()
                viewModel.checklistStoryStartedAnalytics(Checklist.StoryName.VIDEO_SALES)
                viewModel.checklistStoryCompletedAnalytics(Checklist.StoryName.VIDEO_EXPLAINER)
            }
            viewModel.updateLastShowedIndex(skipToPosition)
            return super.onBeforeNextCallback(currentPosition, skipToPosition, isFromUser)
        }
        // Any case not handled above is refused without calling the base handler.
        return false
    }

    override fun onNextLastStoryPosition(index: Int) {
        viewModel.updateChecklistStory(index)
    }

    /**
     * The player is released before the base class tears the view down, and the close analytics
     * read the progress index before that teardown.
     */
    override fun onDestroyView() {
        player?.release()
        player = null
        sendStoryClosedAnalytics()
        super.onDestroyView()
    }

    /**
     * Read on first use, which is the first handleInsets call, so the margins from the layout are
     * kept before any inset is added. The list order sets the indices 0 to 3 used below.
     */
    private val initialTopMargins by lazy {
        with(binding) { listOf(checklistStoryProgressView, checklistStoryToggleSoundIV, skipTV, closeIV) }
            .map { (it.layoutParams as ViewGroup.MarginLayoutParams).topMargin }
    }

    /**
     * Each call adds the insets onto the original margins, so repeated calls do not grow them.
     */
    override fun handleInsets(insets: Insets) = with(binding) {
        val statusBarHeight = insets.statusBar.height
        val navigationBarHeight = insets.navigationBar.height
        checklistStoryProgressView.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            topMargin = initialTopMargins[0] + statusBarHeight
        }
        checklistStoryToggleSoundIV.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            topMargin = initialTopMargins[1] + statusBarHeight
        }
        skipTV.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            topMargin = initialTopMargins[2] + statusBarHeight
        }
        closeIV.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            topMargin = initialTopMargins[3] + statusBarHeight
        }
        // Subtitles are moved up by the navigation bar height instead of getting a new margin.
        checklistStorySubtitlesTv.translationY = -navigationBarHeight.toFloat()
        // The trial button's bottom margin lives in the endButton constraint set, so it is changed
        // there and reapplied with updateState. Example: 32dp of spacing plus a 48px navigation
        // bar gives the spacing in pixels plus 48.
        val constraintSet = root.getConstraintSet(R.id.endButton)
        val bottomMargin = resources.getDimension(R.dimen.space32).toInt() + navigationBarHeight
        constraintSet?.setMargin(R.id.startTrial, ConstraintSet.BOTTOM, bottomMargin)
        root.updateState(R.id.endButton, constraintSet)
        Unit
    }
}
