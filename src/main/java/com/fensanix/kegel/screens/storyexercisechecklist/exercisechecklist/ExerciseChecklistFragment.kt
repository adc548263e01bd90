/*
 * Runs a story-style checklist exercise screen that alternates between a subtitled video
 * explanation and pulse-view exercise animations, all driven by view model state. The
 * exerciseTrainingState flow picks the mode, and storyMedia then builds or restarts the ExoPlayer
 * and starts story progress. While the video plays, a polling job watches the position and swaps
 * the pulse animation when playback enters the trembling window. Each time an animation ends,
 * viewModel.reStartExercise is called, and restartExerciseState answers by starting the same
 * animation again, so the two form a loop. onDestroyView releases the player and clears the
 * animation manager, and it resets the holding guard flag.
 */
package com.fensanix.kegel.screens.storyexercisechecklist.exercisechecklist

import android.graphics.Color
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.setFragmentResultListener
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
import com.fensanix.kegel.base.edgetoedge.EdgeToEdgeConfig
import com.fensanix.kegel.base.video.buildLocalizedTrackSelectorParameters
import com.fensanix.kegel.databinding.FragmentExerciseChecklistBinding
import com.fensanix.kegel.extensions.onClick
import com.fensanix.kegel.extensions.roundTo
import com.fensanix.kegel.extensions.injectRouterWithNavController
import com.fensanix.kegel.feature.checklist.common.navigation.model.ChecklistDestination
import com.fensanix.kegel.feature.checklist.common.navigation.router.internal.ChecklistInternalRouter
import com.fensanix.kegel.feature.info.ui.BaseStoryFragment
import com.fensanix.kegel.framework.managers.analytics.AnalyticsStoryType
import com.fensanix.kegel.framework.managers.exercise.ExerciseManager
import com.fensanix.kegel.screens.storyexercisechecklist.ExerciseType
import com.fensanix.kegel.screens.trainingchecklist.ChecklistMediaCategory
import com.fensanix.kegel.screens.trainingchecklist.debug.ChecklistStoryDebugInitialized
import com.fensanix.kegel.views.PulseView
import com.fensanix.kegel.views.animation.AnimationManager
import com.fensanix.kegel.views.animation.AnimationManagerActionListener
import com.fensanix.kegel.views.animation.StoryProgressView
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.android.ext.android.getKoin
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import kotlin.math.roundToInt

class ExerciseChecklistFragment: BaseStoryFragment<FragmentExerciseChecklistBinding>(
    FragmentExerciseChecklistBinding::class.java,
) {

    companion object {
        /**
         * Bounds in seconds of the trembling window: a position counts when it is at least 15.5
         * and below 16, after roundTo(1).
         */
        private const val END_TREMBLING_INTERVAL = 16
        private const val START_TREMBLING_INTERVAL = 15.5
        /**
         * Milliseconds that setActionBtnVisibility waits before showing the start and explain
         * buttons.
         */
        private const val SHOW_ACTION_BUTTONS_DELAY = 3_000L
    }

    private val args: ExerciseChecklistFragmentArgs by navArgs()

    /**
     * The exercise type from the navigation arguments is passed to the view model as a Koin
     * parameter.
     */
    private val viewModel: ExerciseChecklistViewModel by viewModel {
        parametersOf(args.exerciseType)
    }

    override var isCanBackPress: Boolean = false
    override val analyticsStoryType: AnalyticsStoryType = AnalyticsStoryType.of("video")
    override val storyEventViewGroupId: Int
        get() = R.id.checklistExerciseViewGroup
    override val storyProgressViewId: StoryProgressView
        get() = binding.checklistExerciseProgressView
    override val edgeToEdgeConfig: EdgeToEdgeConfig = EdgeToEdgeConfig.all

    private val router: ChecklistInternalRouter by injectRouterWithNavController()

    private var actionBtnJob: Job? = null
    private var progressJob: Job? = null

    /**
     * Fetched from Koin when the fragment is constructed, not lazily, so it exists before any view
     * is bound to it.
     */
    private var animationManager: AnimationManager = getKoin().get()
    private val exerciseManager: ExerciseManager by inject()

    private var player: ExoPlayer? = null

    private val debugInitializer by inject<ChecklistStoryDebugInitialized>()
    /**
     * Cleared when the clarify dialog opens, so the HOLDING state it sets does not reset the
     * title, animation and button timer again. It is set back to true only in onDestroyView.
     */
    private var shouldUpdateHoldingExercise = true

    override fun setupView() {
        super.setupView()

        with(binding) {
            exerciseToggleSoundIV.onClick {
                // A null player counts as muted, so a tap then asks for sound on. The player's
                // volume itself changes only through setVolumeEnable, when
                // mediaPlaybackEnabledState is collected.
                val isSoundOn = if ((player?.volume ?: 0f) > 0f) true else false

                viewModel.toggleSound(!isSoundOn)
            }
            closeExerciseIV.onClick {
                viewModel.handleBackNavigation()
            }
            exerciseStartBtn.onClick {
                viewModel.handleStartNavigation()
            }
            exerciseExplainBtn.onClick {
                openExerciseClarifyDialog()
            }

            setupAnimationManager()
            debugInitializer.initialize(
                checklistSkipStoryDebugView,
                storyProgressManager,
            )
        }
    }

    override fun setupObservers() {
        super.setupObservers()

        with (viewLifecycleOwner) {
            // first holds the media items and the story times, and second says whether to play.
            // When second is false, a paused player is built. When it is true, an existing player
            // restarts from its first item, or a new one is built, and then the story progress
            // starts.
            viewModel.storyMedia.observe { cfg ->
                if (!cfg.second) {
                    prepare(mediaItem = cfg.first.mediaItems, playWhenReady = false)
                } else {
                    if (player != null) prepare(true) else prepare(mediaItem = cfg.first.mediaItems)
                    setTimes(cfg.first.times)
                    startProgress()
                }
            }
            lifecycleScope.launch {
                viewModel.exerciseTrainingState.flowWithLifecycle(
                    viewLifecycleOwner.lifecycle,
                    Lifecycle.State.CREATED
                ).collect { type ->
                    when (type) {
                        ExerciseType.TREMBLING_EXPLANATION -> {
                            setCurrentExerciseTitle(type.exerciseNumber, type.exerciseName)
                            stopActionBtnJob()
                            setExerciseBtnVisibility(false)
                            // The animation listener is removed before stopping, so no end
                            // callback reaches the view model and restarts the exercise.
                            stopCurrentExercise()

                            viewModel.getMediaItems(ChecklistMediaCategory.EXERCISE_TREMBLING)

                            setMediaViewsVisibility(true)
                            player?.let { debugInitializer.initPlayer(it) }
                        }
                        ExerciseType.TREMBLING_EXERCISE -> {
                            setMediaViewsVisibility(false)
                            // The listener is attached again because stopCurrentExercise removed
                            // it in the explanation state.
                            animationManager.setListener(animationListener)

                            setExerciseTrembling()
                            setActionBtnVisibility()
                        }
                        ExerciseType.HOLDING -> {
                            if (shouldUpdateHoldingExercise) {
                                setCurrentExerciseTitle(type.exerciseNumber, type.exerciseName)
                                setExerciseHolding()
                                setActionBtnVisibility()
                                setMediaViewsVisibility(false)
                            }
                        }
                    }
                    debugInitializer.handleExerciseType(type)
                }
            }
            viewModel.openTremblingExplanation.observe {
                router.navigate(
                    ChecklistDestination.ChecklistExerciseTremblingExplanation(
                        it,
                        args.storyDestination
                    )
                )
            }
            // Second half of the restart loop: animationListener.onAnimationEnd calls
            // reStartExercise, and the value emitted here starts the matching animation again.
            lifecycleScope.launch {
                viewModel.restartExerciseState.flowWithLifecycle(
                    viewLifecycleOwner.lifecycle,
                    Lifecycle.State.STARTED
                ).collect { exercise ->
                    when(exercise) {
                        ExerciseChecklistViewModel.RestartExercise.TREMBLING -> {
                            setExerciseTrembling()
                        }
                        ExerciseChecklistViewModel.RestartExercise.HOLDING -> {
                            setExerciseHolding()
                        }
                    }
                }
            }
            lifecycleScope.launch {
                viewModel.shouldNavigateBackState.flowWithLifecycle(
                    viewLifecycleOwner.lifecycle,
                    Lifecycle.State.STARTED
                ).collect {
                    findNavController().navigateUp()
                }
            }
            lifecycleScope.launch {
                viewModel.shouldChecklistCongrats.flowWithLifecycle(
                    viewLifecycleOwner.lifecycle,
                    Lifecycle.State.STARTED
                ).collect {
                    router.navigate(
                        ChecklistDestination.ExerciseCheckList(
                            storyDestination = args.storyDestination
                        )
                    )
                }
            }
        }
    }

    /**
     * With isNeedRestart false, a new player is built with localized track selection, bound to the
     * view and prepared. Each such build also launches another collector of
     * mediaPlaybackEnabledState. With isNeedRestart true, analytics data is reset and the existing
     * player plays from the start of its first item. In both cases the subtitle styling and layout
     * are applied.
     */
    private fun prepare(
        isNeedRestart: Boolean = false,
        mediaItem: List<MediaItem> = listOf(),
        playWhenReady: Boolean = true,
    ) {
        if (!isNeedRestart) {
            val trackSelector = DefaultTrackSelector(requireContext())
            trackSelector.setParameters(buildLocalizedTrackSelectorParameters())
            player = ExoPlayer.Builder(
                requireContext(),
                DefaultRenderersFactory(requireContext()),
                DefaultMediaSourceFactory(requireContext()),
                trackSelector,
                DefaultLoadControl(),
                DefaultBandwidthMeter.getSingletonInstance(requireContext()),
                DefaultAnalyticsCollector(SystemClock.DEFAULT)
            ).build()

            binding.exercisePlayerView.player = player
            // Passing true resets the position, so playback starts from the first item's default
            // position.
            player?.setMediaItems(mediaItem, true)
            player?.prepare()
            player?.playWhenReady = playWhenReady

            with (viewLifecycleOwner) {
                lifecycleScope.launch {
                    viewModel.mediaPlaybackEnabledState.flowWithLifecycle(
                        viewLifecycleOwner.lifecycle,
                        Lifecycle.State.STARTED
                    ).collect { isEnable ->
                        setVolumeEnable(isEnable)
                    }
                }
            }
        } else {
            resetAnalyticsData()
            player?.seekTo(0, 0)
            player?.play()
        }

        val subtitlesFont = ResourcesCompat.getFont(requireContext(), R.font.roboto_medium)

        val style = CaptionStyleCompat(
            Color.WHITE,
            Color.TRANSPARENT,
            Color.TRANSPARENT,
            CaptionStyleCompat.EDGE_TYPE_NONE,
            Color.WHITE,
            subtitlesFont
        )
        // Subtitles are drawn in white with the custom font and with transparent background and
        // window colours.
        binding.exercisePlayerView?.subtitleView?.setStyle(style)

        binding.exercisePlayerView.subtitleView?.setFixedTextSize(TypedValue.COMPLEX_UNIT_SP, 24f)
        // Added only to a newly built player, because a restart reuses a player that already has
        // this listener.
        if (!isNeedRestart) player?.addListener(object : Player.Listener {
            override fun onCues(cueGroup: CueGroup) {
                // Only the last cue's text stays visible. An empty cue group leaves the previous
                // text in place.
                for (cue in cueGroup.cues) {
                    binding.exerciseSubtitlesTv.text = cue.text
                }
                super.onCues(cueGroup)
            }
            override fun onIsPlayingChanged(isPlaying: Boolean) {
                // Every change in play state replaces the polling job that watches for the
                // trembling window.
                startProgressJob(isPlaying)
            }
            override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
                super.onMediaItemTransition(mediaItem, reason)
                player?.let {
                    // Pausing is enabled only on the last item, so earlier items flow into the
                    // next one and playback stops at the end of the final one.
                    it.pauseAtEndOfMediaItems = !it.hasNextMediaItem()
                }
            }
        })

        // 48dp converted to pixels, for example 144px at a density of 3.0.
        val margin = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            48f,
            resources.displayMetrics
        ).roundToInt()

        val params = binding.exercisePlayerView.subtitleView?.layoutParams as ViewGroup.MarginLayoutParams
        params.setMargins(
            margin, margin, margin, margin
        )

        binding.exercisePlayerView.subtitleView?.layoutParams = params

        // The player's own subtitle view is hidden. Cue text is shown through exerciseSubtitlesTv
        // in onCues instead.
        binding.exercisePlayerView.subtitleView?.visibility = View.GONE
    }

    private fun setVolumeEnable(isEnable: Boolean) {
        if (isEnable) {
            setToggleSoundIVEnabled()
        } else {
            setToggleSoundIVDisabled()
        }
    }

    private fun setToggleSoundIVEnabled() {
        player?.volume = 1f
        binding.exerciseToggleSoundIV.setImageResource(R.drawable.ic_sound_on)
    }

    private fun setToggleSoundIVDisabled() {
        player?.volume = 0f
        binding.exerciseToggleSoundIV.setImageResource(R.drawable.ic_sound_off)
    }

    private fun setExerciseBtnVisibility(isVisible: Boolean) {
        binding.exerciseStartBtn.visibility = when(isVisible) {
            true -> View.VISIBLE
            false -> View.GONE
        }
        binding.exerciseExplainBtn.visibility = when(isVisible) {
            true -> View.VISIBLE
            false -> View.GONE
        }
    }

    private fun setMediaViewsVisibility(isVisible: Boolean) {
        // The sound toggle becomes INVISIBLE and so keeps its layout space, while the other media
        // views become GONE.
        binding.exerciseToggleSoundIV.visibility = when(isVisible) {
            true -> View.VISIBLE
            false -> View.INVISIBLE
        }
        binding.exerciseCircleCV.visibility = when(isVisible) {
            true -> View.VISIBLE
            false -> View.GONE
        }
        binding.exerciseSubtitlesTv.visibility = when(isVisible) {
            true -> View.VISIBLE
            false -> View.GONE
        }
    }

    /**
     * Both parameters are string resource ids.
     */
    private fun setCurrentExerciseTitle(exerciseNumber: Int, exerciseName: Int) {
        binding.exerciseTitle.text = getString(exerciseNumber)
        binding.exerciseDescription.text = getString(exerciseName)
    }

    private fun stopActionBtnJob() {
        actionBtnJob?.cancel()
        actionBtnJob = null
    }

    private fun setActionBtnVisibility() {
        // Any pending reveal is cancelled first, so only one delayed reveal runs and the 3 second
        // wait starts over.
        if (actionBtnJob != null) stopActionBtnJob()

        actionBtnJob = viewLifecycleOwner.lifecycleScope.launch {
            delay(SHOW_ACTION_BUTTONS_DELAY)

            setExerciseBtnVisibility(isVisible = true)
        }
    }

    private fun stopProgressJob(){
        progressJob?.cancel()
        progressJob = null
    }
    /**
     * Always cancels the previous job. When not playing, the new job ends at once. When playing,
     * it samples the position every 500 ms, for example 15 720 ms becomes 15.72 s, which rounds to
     * 15.7 and falls in the window. The job is launched in the fragment's lifecycleScope, not the
     * view's.
     */
    private fun startProgressJob(isPlaying: Boolean) {
        if (this.progressJob != null) stopProgressJob()

        this.progressJob = lifecycleScope.launch {
            if (!isPlaying) return@launch

            var currentDuration = 0.0
            delay(500)

            while (true) {
                // isPlaying is the value captured at launch, so the loop ends only when the job is
                // cancelled: by a hit in the window or by the next play state change.
                currentDuration =
                    ((player?.contentPosition?.toDouble()?.div(1_000) ?: 0.0).roundTo(1))

                // Playback reached the trembling part of the video: show its explanation animation
                if (currentDuration >= START_TREMBLING_INTERVAL && currentDuration < END_TREMBLING_INTERVAL) {
                    setExerciseTremblingExplanation()
                    // This cancels the running job from inside. The cancellation takes effect at
                    // the next delay, so the explanation animation starts only once per job.
                    stopProgressJob()
                }

                if (!isPlaying) return@launch
                delay(500)

            }
        }
    }

    private fun setupAnimationManager() {
        binding.exerciseTrainPV.setMode(PulseView.PulseViewWorkMode.DemoMode)
        animationManager.bind(binding.exerciseTrainPV)
        animationManager.setListener(animationListener)
    }

    private fun setExerciseHolding() {
        // If the manager returns null, the previous animation values stay in place and are started
        // again.
        exerciseManager.getChecklistExerciseShortHolding()?.let {
            animationManager.setAnimationValue(arrayOf(it), false)
        }
        animationManager.startAnimation()
    }

    private fun setExerciseTrembling() {
        exerciseManager.getChecklistExerciseTremble()?.let {
            animationManager.setAnimationValue(arrayOf(it), false)
        }
        animationManager.startAnimation()
    }
    private fun setExerciseTremblingExplanation() {
        exerciseManager.getChecklistExerciseTrembleExplanation()?.let {
            animationManager.setAnimationValue(arrayOf(it), false)
        }
        animationManager.startAnimation()
    }

    private fun stopCurrentExercise() {
        animationManager.setListener(null)
        animationManager.stopAnimation()
        binding.exerciseTrainPV.clearWithTextBeforeStart()
    }

    /**
     * Each finished animation asks the view model to restart the exercise, which feeds
     * restartExerciseState.
     */
    private val animationListener = object : AnimationManagerActionListener {
        override fun onAnimationStart() {}
        override fun onAnimationEnd() {
            viewModel.reStartExercise()
        }
        override fun onStepChanged() {}
    }

    private fun openExerciseClarifyDialog() {
        // The animation is paused and the holding refresh is blocked before the state is set to
        // HOLDING and the clarify screen opens.
        animationManager.pause()
        shouldUpdateHoldingExercise = false
        viewModel.setCurrentTrainingInfo(ExerciseType.HOLDING)
        router.navigate(ChecklistDestination.CheckListExerciseClarify)
    }

    override fun onPauseCallback() {
        player?.pause()
        animationManager.pause()
    }

    override fun onResumeCallback() {
        // Video resumes only in the explanation state, the one state in which the media views are
        // shown.
        if (viewModel.exerciseTrainingState.value == ExerciseType.TREMBLING_EXPLANATION) {
            player?.play()
        }
        animationManager.resumeAnimation()
    }

    /**
     * With a previous item, playback jumps to it. Otherwise seekToPrevious is used, which on the
     * first item seeks within the current item. Playback then resumes either way.
     */
    override fun onPreviousCallback() {
        player?.let { player ->
            if (player.hasPreviousMediaItem()) {
                player.seekToPreviousMediaItem()
            } else {
                player.seekToPrevious()
            }
            player.play()
        }
    }

    override fun onNextCallback() {
        player?.let { player ->
            player.seekToNext()
            player.play()
        }
    }

    /**
     * The result listeners are registered before navigating to the trembling screen. Its repeat
     * result clears the pulse view and reloads the trembling media, and its start result moves to
     * TREMBLING_EXERCISE. Registering a key again replaces that key's earlier listener.
     */
    override fun onEndCallback() {
        setFragmentResultListener("ChecklistTremblingRepeat") { _, _ ->
            binding.exerciseTrainPV.clearWithTextBeforeStart()
            viewModel.getMediaItems(ChecklistMediaCategory.EXERCISE_TREMBLING)
        }

        setFragmentResultListener("ChecklistTremblingStart") { _, _ ->
            viewModel.setCurrentTrainingInfo(ExerciseType.TREMBLING_EXERCISE)
        }
        player?.pause()
        router.navigate(ChecklistDestination.CheckListExerciseTrembling)
    }

    override fun onDestroyView() {
        // The player is nulled after release, so the later player?. calls do nothing. The listener
        // is removed before the animation is stopped, so that stopping does not trigger
        // reStartExercise.
        player?.release()
        player = null
        animationManager.setListener(null)
        animationManager.stopAnimation()
        animationManager.clear()
        shouldUpdateHoldingExercise = true
        super.onDestroyView()
    }
}
