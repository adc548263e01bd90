/*
 * Plays a series of bundled video clips as a story screen, with story navigation, a sound toggle
 * and a close button. The base class's controls (next, previous, pause, resume, end) drive one
 * ExoPlayer. setupView first passes each clip's Long value to setTimes for the progress bar, then
 * builds the player in prepare, then starts progress. A settings observer, registered in onAttach
 * and unregistered in onDestroyView, updates the sound icon and player volume from the system
 * music volume. At the end of the story, the navigation argument decides whether to go back or
 * show a dialog whose result restarts the story from the first clip.
 */
package com.fensanix.kegel.screens.story

import android.content.Context
import android.database.ContentObserver
import android.graphics.Color
import android.media.AudioManager
import android.os.Handler
import android.provider.Settings
import android.util.TypedValue
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.text.Cue
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.CaptionStyleCompat
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.fensanix.kegel.R
import com.fensanix.kegel.databinding.FragmentStoryBinding
import com.fensanix.kegel.extensions.onClick
import com.fensanix.kegel.feature.info.ui.BaseStoryFragment
import com.fensanix.kegel.framework.managers.analytics.AnalyticsStoryType
import com.fensanix.kegel.framework.managers.exercise.KegelData
import com.fensanix.kegel.framework.managers.media.AssetsMediaLoader
import com.fensanix.kegel.framework.navigation.Destination
import com.fensanix.kegel.model.PFStoryDestination
import com.fensanix.kegel.views.animation.StoryProgressView
import kotlin.math.roundToInt
import org.koin.android.ext.android.inject

class PFStoryFragment :
    BaseStoryFragment<FragmentStoryBinding>(FragmentStoryBinding::class.java) {

    override val analyticsStoryType = AnalyticsStoryType.of("video")
    private var player: ExoPlayer? = null

    private val args by navArgs<PFStoryFragmentArgs>()

    private val medialLoader by inject<AssetsMediaLoader>()
    private val dataList = KegelData().rightMuscle
    /**
     * Each read calls loadVideos again, so setupView loads the list twice: once for the times and
     * once for the media items in prepare.
     */
    private val videos: List<Pair<MediaItem, Long>>
        get() = medialLoader.loadVideos(dataList)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.context?.contentResolver?.registerContentObserver(
            Settings.System.CONTENT_URI,
            true,
            settingsContentObserver
        )
    }

    /**
     * With false, this creates and starts a new player with every clip queued. With true, it
     * reuses the existing player, clears analytics data and jumps to the start of the first clip.
     * Styling and the listener below are applied on both paths.
     */
    private fun prepare(isNeedRestart: Boolean = false) {
        if (!isNeedRestart) {
            player = ExoPlayer.Builder(requireContext()).build()
            binding.playerView.player = player
            val mediaItems = videos.map { it.first }
            // Passing true resets playback to the default start position of the first item.
            player?.setMediaItems(mediaItems, true)
            player?.prepare()
            player?.playWhenReady = true
        } else {
            resetAnalyticsData()
            player?.seekTo(0, 0)
            player?.play()
        }

        binding.playerView.subtitleView?.setStyle(
            CaptionStyleCompat(
                Color.WHITE,
                Color.TRANSPARENT,
                Color.TRANSPARENT,
                CaptionStyleCompat.EDGE_TYPE_NONE,
                Color.WHITE,
                ResourcesCompat.getFont(
                    requireContext(),
                    R.font.roboto_medium
                )
            )
        )

        binding.playerView.subtitleView?.setFixedTextSize(TypedValue.COMPLEX_UNIT_SP, 24f)
        player?.addListener(object : Player.Listener {
            // When several cues arrive together, the last one's text stays in subtitlesTv. An
            // empty list leaves the previous text on screen.
            override fun onCues(cues: MutableList<Cue>) {
                cues.forEach { cue ->
                    binding.subtitlesTv.text = cue.text
                }
                super.onCues(cues)
            }

            override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
                super.onMediaItemTransition(mediaItem, reason)
                // Pause-at-end is turned on only when the new clip has no next item. For example,
                // with three clips, moving into the third one sets it to true, so the last clip
                // pauses at its end instead of finishing playback. If the player is null, the
                // elvis yields true, which sets false.
                player?.setPauseAtEndOfMediaItems(!(player?.hasNextMediaItem() ?: true))
            }
        })
        // The 48dp margin is converted to pixels for the current density, for example 96 px at
        // density 2.0. It is applied to all four sides of the subtitle view.
        val paddingDps = 48f
        val paddingPixels = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            paddingDps,
            resources.displayMetrics
        ).roundToInt()

        (binding.playerView.subtitleView?.layoutParams as ViewGroup.MarginLayoutParams).let {
            it.setMargins(
                paddingPixels,
                paddingPixels,
                paddingPixels,
                paddingPixels
            ).apply {
                binding.playerView.subtitleView?.layoutParams = it
            }
        }
        // The player's own subtitle view stays hidden, and cue text is shown through subtitlesTv
        // from onCues instead.
        binding.playerView.subtitleView?.isVisible = false
    }

    /**
     * This mutes only the player's output. The system stream volume is left unchanged.
     */
    private fun setToggleSoundIVDisabled() {
        player?.volume = 0f
        binding.toggleSoundIV.setImageResource(R.drawable.ic_sound_off)
    }

    private fun setToggleSoundIVEnabled() {
        player?.volume = 1f
        binding.toggleSoundIV.setImageResource(R.drawable.ic_sound_on)
    }

    // Keeps the sound toggle in sync with changes of the system settings (volume).
    private val settingsContentObserver = object : ContentObserver(Handler()) {
        override fun deliverSelfNotifications(): Boolean {
            return super.deliverSelfNotifications()
        }

        // Because the observer watches all of Settings.System with descendants, any system setting
        // change triggers this, not only volume changes.
        override fun onChange(selfChange: Boolean) {
            super.onChange(selfChange)
            updateVolumeImageButton()
        }
    }

    private fun updateVolumeImageButton() {
        // A music stream volume of 0 mutes the player. Any positive value restores player volume
        // to 1, which overrides an earlier tap on the toggle.
        if (systemVolume > 0) {
            setToggleSoundIVEnabled()
        } else {
            setToggleSoundIVDisabled()
        }
    }

    /**
     * This falls back to 0 when the fragment has no context or the audio service is missing, and a
     * 0 reads as muted.
     */
    private val systemVolume: Int
        get() = (context?.getSystemService(Context.AUDIO_SERVICE) as? AudioManager)
            ?.getStreamVolume(
                AudioManager.STREAM_MUSIC
            ) ?: 0

    override val storyEventViewGroupId: Int
        get() = R.id.storyViewGroup
    override val storyProgressViewId: StoryProgressView
        get() = binding.storyProgressView

    /**
     * The player is released and set to null so that later callbacks, which all use player?, do
     * nothing once the view is gone.
     */
    override fun onDestroyView() {
        player?.release()
        player = null
        context?.contentResolver?.unregisterContentObserver(settingsContentObserver)
        super.onDestroyView()
    }

    /**
     * The result listener is registered before navigating, so the dialog's answer restarts the
     * progress bar and playback from the first clip.
     */
    override fun onEndCallback() {
        setFragmentResultListener(PFStoryDialog.REQUEST_KEY) { key, bundle ->
            startProgress(true)
            prepare(true)
        }
        player?.pause()
        when (args.storyDestination) {
            PFStoryDestination.CHECKLIST_STORY -> {
                getNavigator().popBackStackWhile(args.storyDestination.screedId)
            }
            PFStoryDestination.CHECKLIST_EXERCISE -> {
                goTo(
                    Destination.Main.PFStoryDialog(args.storyDestination.screedId)
                )
            }
            PFStoryDestination.CHECKLIST_TRAINING -> {
                getNavigator().popBackStackWhile(args.storyDestination.screedId)
            }
            PFStoryDestination.EXERCISE_TUTORIAL -> {
                goTo(
                    Destination.Main.PFStoryDialog(args.storyDestination.screedId)
                )
            }
            // For IDLE, the player stays paused and no navigation happens.
            PFStoryDestination.IDLE -> {}
        }
    }

    override fun onNextCallback() {
        player?.seekToNext()
        player?.play()
    }

    override fun onPauseCallback() {
        player?.pause()
    }

    /**
     * If no earlier clip exists, seekToPrevious returns to the start of the current clip.
     */
    override fun onPreviousCallback() {
        player?.apply {
            if (hasPreviousMediaItem()) {
                seekToPreviousMediaItem()
            } else {
                seekToPrevious()
            }
            play()
        }
    }

    override fun onResumeCallback() {
        player?.play()
    }

    override fun setupView() {
        super.setupView()
        // The player is still null at this point, so only the icon changes. The new player then
        // starts at ExoPlayer's default volume.
        updateVolumeImageButton()
        setTimes(videos.map { it.second })
        val observer: ViewTreeObserver? = view?.viewTreeObserver
        observer?.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Removing the listener first means this block runs only once, after the first
                    // layout pass.
                    view?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                    IntArray(2).apply {
                        binding.toggleSoundIV.getLocationOnScreen(this)
                        binding.closeIV.getLocationOnScreen(this)
                        val location = map { it.toFloat() }

                        val x = location[0]
                        val y = location[1]
                        setNotHandleCoordinates(
                            Pair(
                                first = x + binding.toggleSoundIV.width,
                                second = y + binding.toggleSoundIV.height
                            )
                        )
                        setNotHandleCoordinates(
                            Pair(
                                first = x + binding.closeIV.width,
                                second = y + binding.closeIV.height
                            )
                        )
                    }
                }
            }
        )
        binding.toggleSoundIV.onClick {
            // The elvis is evaluated before the comparison, so a null player counts as volume 0,
            // and a tap switches sound on.
            when (player?.volume ?: 0f > 0f) {
                true -> {
                    setToggleSoundIVDisabled()
                }

                false -> {
                    setToggleSoundIVEnabled()
                }
            }
        }
        binding.closeIV.onClick {
            findNavController().navigateUp()
        }
        // The player must exist before startProgress runs, because the progress callbacks act on
        // it.
        prepare()
        startProgress()
    }
}
