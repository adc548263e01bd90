/*
 * Plays a sequence of story videos in an ExoPlayer-backed `KegelVideoPlayer` under the story
 * progress bars from `BaseStoryFragment`. The subclass's `BaseStoryVideoViewModel` emits player
 * and progress events that `setupObservers` turns into player calls and `setTimes`/`updateTimes`.
 * Player callbacks flow back to the view model through `transitionToIndex` and `onNextVideoPlay`.
 * Sound follows a separate `StorySoundStateViewModel`, refreshed whenever a system volume-change
 * broadcast arrives. The player and the receiver live from `onCreateView` to `onDestroyView`, and
 * loading or poor-connection views cover the video while it is not playing.
 */
package com.fensanix.kegel.base.story

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.media3.common.MediaItem
import androidx.media3.common.text.CueGroup
import com.fensanix.kegel.R
import com.fensanix.kegel.base.video.KegelVideoPlayer
import com.fensanix.kegel.base.video.VideoListener
import com.fensanix.kegel.base.video.VideoPlaybackState
import com.fensanix.kegel.databinding.FragmentBaseStoryVideoBinding
import com.fensanix.kegel.extensions.collectWhenStarted
import com.fensanix.kegel.extensions.collectWithLifecycle
import com.fensanix.kegel.extensions.onClick
import com.fensanix.kegel.extensions.registerBroadcastReceiver
import org.koin.androidx.viewmodel.ext.android.viewModel

private const val STREAM_TYPE = 3
private const val VOLUME_CHANGED_ACTION = "android.media.VOLUME_CHANGED_ACTION"

abstract class BaseStoryVideoFragment :
    BaseStoryFragment<FragmentBaseStoryVideoBinding>(FragmentBaseStoryVideoBinding::class.java) {
    /**
     * Null until the first `InitPlayer` or `UpdateMedia` event and again after `onDestroyView`, so
     * every use is null-safe.
     */
    protected var player: KegelVideoPlayer? = null

    private var isCloseButtonVisible: Boolean = false
    private var isSoundButtonVisible: Boolean = false
    private val soundStateViewModel by viewModel<StorySoundStateViewModel>()

    protected abstract val viewModel: BaseStoryVideoViewModel

    override fun getStoryEventViewGroupId(): Int =
        R.id.storyEventsViewGroup

    /**
     * Returns the progress view instance itself (not an id), read in `onViewCreated` once binding
     * exists.
     */
    override fun getStoryProgressViewId() =
        binding.storyProgressView

    private fun addPlayerListener() {
        player?.setListener(
            object : VideoListener {
                override fun onVideoIndexChanged(
                    currentMediaItemIndex: Int,
                    isSeekToFromUser: Boolean,
                ) {
                    player?.apply {
                        // Pausing at the end of items only when there is no next one keeps the
                        // last clip from finishing while earlier clips roll straight into the
                        // next.
                        setPauseAtEndOfMediaItems(!hasNextMediaItem())
                        // The view model adopts the new index only for automatic transitions; user
                        // seeks already moved its index through next/previous.
                        viewModel.transitionToIndex(currentMediaItemIndex, isSeekToFromUser)
                    }
                }

                override fun onVideoStateChanged(playbackState: VideoPlaybackState) {
                    // Loading background and subtitles swap on every state change: the background
                    // shows whenever the player is not playing, and subtitles only while it is.
                    binding.backgroundLoadingView.visibility =
                        if (player?.isPlaying() == true) View.GONE else View.VISIBLE
                    binding.subtitlesTextView.visibility =
                        if (player?.isPlaying() == true) View.VISIBLE else View.GONE
                    when (playbackState) {
                        VideoPlaybackState.STATE_READY -> {
                            // Reached whenever a clip becomes ready to play. Restart the progress
                            // timer, resume the player and hide the loading and retry views
                            // together.
                            storyProgressManager.startSafety()
                            player?.play()
                            toggleLoadingState(false)
                        }

                        // Buffering asks the view model to advance with the player's current item
                        // index; the view model decides whether that item is already stored or a
                        // loading state must be shown.
                        VideoPlaybackState.STATE_BUFFERING -> viewModel.onNextVideoPlay(player?.getCurrentMediaItemIndex())

                        else -> Unit
                    }
                }

                override fun onCues(cueGroup: CueGroup) {
                    // Joins the text of every cue that has text, one per line; an empty group
                    // clears the subtitles.
                    binding.subtitlesTextView.text =
                        cueGroup.cues.mapNotNull { cue -> cue.text }.joinToString("\n")
                }
            },
        )
    }

    private fun initPlayer(mediaItemList: List<MediaItem>) {
        with(binding) {
            player =
                KegelVideoPlayer(requireContext())
            // The player view's own subtitles are hidden because `onCues` draws them into
            // `subtitlesTextView` instead.
            playerView.subtitleView?.visibility = View.GONE
            playerView.player = player?.getPlayer()
            player?.setMediaItems(mediaItemList, true)
            player?.prepare()
            // The listener is attached only after a player exists, since `setListener` goes
            // through the nullable `player`.
            addPlayerListener()
            // Requesting the mute state makes the sound flow emit, so `toggleSound` sets the new
            // player's volume.
            soundStateViewModel.getMediaPlaybackMuteState()
        }
    }

    private fun setupButtons() {
        with(binding) {
            toggleSoundImageView.setOnCheckedChangeListener { _, isChecked ->
                soundStateViewModel.togglePlaybackSoundState(isChecked)
            }
            closeImageView.onClick { close() }
        }
    }

    private fun setupPureInternetView() {
        binding.poorInternetView.setOnRetryClickListener {
            viewModel.onRetry()
        }
    }

    // Once laid out, reports the button areas that story taps must not handle.
    private fun setupStoryEventsViewGroup() =
        with(binding) {
            // Runs once: the listener removes itself on the first layout, when button sizes and
            // screen positions are known.
            view?.viewTreeObserver?.addOnGlobalLayoutListener(
                object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        this@BaseStoryVideoFragment.view
                            ?.viewTreeObserver
                            ?.removeOnGlobalLayoutListener(this)

                        val location = intArrayOf(0, 0)
                        binding.toggleSoundImageView.getLocationOnScreen(location)
                        binding.closeImageView.getLocationOnScreen(location)
                        // Each pair is a screen x/y equal to a location plus the button's width
                        // and height. For example, location (900, 40) with a 48×48 view gives
                        // (948.0, 88.0).
                        val coordinates =
                            location.mapIndexed { index, value ->
                                if (index == 0) {
                                    value + binding.toggleSoundImageView.width
                                } else {
                                    value + binding.toggleSoundImageView.height
                                }.toFloat()
                            }
                        setNotHandleCoordinates(coordinates[0] to coordinates[1])
                        val closeButtonCoordinates =
                            location.mapIndexed { index, value ->
                                if (index == 0) {
                                    value + binding.closeImageView.width
                                } else {
                                    value + binding.closeImageView.height
                                }.toFloat()
                            }
                        setNotHandleCoordinates(closeButtonCoordinates[0] to closeButtonCoordinates[1])
                    }
                },
            )
        }

    /**
     * The loading background and poor-connection view are shown or hidden together, and the retry
     * view is cleared each time so an old timer does not linger.
     */
    private fun toggleLoadingState(isLoading: Boolean) {
        with(binding.backgroundLoadingView) {
            visibility = if (isLoading) View.VISIBLE else View.GONE
        }
        with(binding.poorInternetView) {
            visibility = if (isLoading) View.VISIBLE else View.GONE
        }
        binding.poorInternetView.clear()
        if (isLoading) {
            // While loading, the story timer is paused so slides do not advance over a video that
            // is not yet shown.
            storyProgressManager.pause()
            binding.poorInternetView.showPoorInternetWithTimer()
        }
    }

    override fun onEndCallback() {
        player?.pause()
        close()
    }

    /**
     * Passes the player's next item index, which may be null; the view model then treats it as -1.
     */
    override fun onNextCallback() {
        viewModel.onNextVideoPlay(player?.getNextMediaItemIndex())
    }

    override fun onPreviousCallback() {
        viewModel.onPreviousVideoPlay(player?.getPreviousMediaItemIndex())
    }

    override fun onPauseCallback() {
        player?.apply {
            pause()
        }
    }

    override fun onResumeCallback() {
        player?.apply {
            play()
        }
    }

    /**
     * Null when the fragment has no context or the service is not an `AudioManager`.
     */
    internal val audioManager: AudioManager? by lazy {
        context?.getSystemService(Context.AUDIO_SERVICE) as? AudioManager
    }

    /**
     * Mirrors the sound state on the toggle and sets player volume to full (1f) or silent (0f);
     * with no player only the toggle changes.
     */
    internal fun toggleSound(isSystemSoundEnabled: Boolean) {
        with(binding) {
            toggleSoundImageView.isChecked = isSystemSoundEnabled
        }
        player?.apply {
            if (isSystemSoundEnabled) {
                setVolume(MAX_VOLUME_LEVEL)
            } else {
                setVolume(MIN_VOLUME_LEVEL)
            }
        }
    }

    private val volumeChangeIntentFilter: IntentFilter by lazy {
        IntentFilter("android.media.VOLUME_CHANGED_ACTION")
    }

    private val volumeChangeReceiver by lazy {
        object : BroadcastReceiver() {
            override fun onReceive(
                context: Context?,
                intent: Intent?,
            ) {
                // A system volume change re-reads the mute state, which flows back into
                // `toggleSound`.
                if (intent?.action == "android.media.VOLUME_CHANGED_ACTION") {
                    soundStateViewModel.getMediaPlaybackMuteState()
                }
            }
        }
    }

    /**
     * `super.setupView` registers the story listeners, and the button area calculation here then
     * hooks the first layout.
     */
    override fun setupView() =
        with(binding) {
            super.setupView()
            setupStoryEventsViewGroup()
            setupButtons()
            setupPureInternetView()
        }

    private fun updatePlayer(
        mediaItemList: List<MediaItem>,
        currentMediaPosition: Int,
        fromRetry: Boolean,
    ) {
        // New media resets per-slide analytics and inactivity before playback resumes.
        resetAnalyticsData()
        if (player != null) {
            player?.apply {
                setMediaItems(mediaItemList, true)
                // Seeks to the start (0 ms) of the requested item before `prepare`, so playback
                // begins at `currentMediaPosition`.
                seekTo(currentMediaPosition, 0L, fromRetry)
                prepare()
            }
        } else {
            initPlayer(mediaItemList)
        }
    }

    override fun setupObservers() {
        super.setupObservers()
        soundStateViewModel.isPlaybackSoundEnabledFlow().collectWithLifecycle(
            viewLifecycleOwner,
            Lifecycle.State.STARTED,
        ) {
            toggleSound(it)
        }

        // Channel values are consumed here only while the view is started; the view model's `send`
        // waits until then.
        collectWhenStarted(viewModel.isProgressVisibleState) { isVisible ->
            toggleLoadingState(isVisible)
        }

        collectWhenStarted(viewModel.playerEvent) { event ->
            when (event) {
                is StoryVideoPlayerEvent.InitPlayer -> {
                    initPlayer(event.mediaItemList)
                }

                is StoryVideoPlayerEvent.UpdateMedia -> {
                    updatePlayer(
                        mediaItemList = event.mediaItemList,
                        currentMediaPosition = event.currentMediaPosition,
                        fromRetry = event.isFromRetry,
                    )
                }

                is StoryVideoPlayerEvent.InitProgress ->
                    with(event) {
                        setSoundButtonVisible(true)
                        // Fills per-slide analytics and binds the progress view; `startProgress`
                        // still has to be called for the timer to run.
                        setTimes(times)
                    }

                is StoryVideoPlayerEvent.UpdateProgress ->
                    with(event) {
                        updateTimes(times, currentMediaPosition)
                    }

                is StoryVideoPlayerEvent.PlayNext ->
                    with(event) {
                        // The timer is paused before seeking; when the player reaches
                        // `STATE_READY`, `startSafety` and `play` resume it.
                        storyProgressManager.pause()
                        player?.seekTo(nextMediaPosition, 0L, true)
                    }
            }
        }
    }

    protected fun isCloseButtonVisible(): Boolean {
        return binding.closeImageView.isVisible
    }

    protected fun isSoundButtonVisible(): Boolean {
        return binding.toggleSoundImageView.isVisible
    }

    protected open fun close() {
        navController.navigateUp()
    }

    protected fun setCloseButtonVisible(value: Boolean) {
        isCloseButtonVisible = value
        binding.closeImageView.visibility = if (value) View.VISIBLE else View.GONE
    }

    protected fun setSoundButtonVisible(value: Boolean) {
        isSoundButtonVisible = value
        binding.toggleSoundImageView.visibility = if (value) View.VISIBLE else View.GONE
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Registered here and unregistered in `onDestroyView`, so the receiver lives exactly as
        // long as the view.
        requireContext().registerBroadcastReceiver(
            volumeChangeReceiver,
            volumeChangeIntentFilter,
        )
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        context?.unregisterReceiver(volumeChangeReceiver)
        // Releasing and nulling the player makes later callbacks no-ops, and the next media event
        // builds a fresh player.
        player?.release()
        player = null
        super.onDestroyView()
    }

    companion object {
        private const val MIN_VOLUME_LEVEL = 0f
        private const val MAX_VOLUME_LEVEL = 1f
    }
}
