/*
 * Shows a looping demo exercise video in a bottom sheet during onboarding and offers two ways out
 * of it. setupView builds a fresh ExoPlayer, configures it through setupPlayer and attaches it to
 * the player view. onResume, onPause and onDestroy then play, pause or release that shared player
 * instance. The start button leads on to the next screen, and the exit button leaves through the
 * activity's back handling.
 */
package com.fensanix.kegel.screens.onboarding.exercise

import android.os.Bundle
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.fensanix.kegel.R
import com.fensanix.kegel.activities.MainViewModel
import com.fensanix.kegel.base.BaseBottomSheetFragment
import com.fensanix.kegel.databinding.FragmentOnboardingTryExerciseBinding
import com.fensanix.kegel.extensions.onClick
import com.fensanix.kegel.framework.managers.exercise.KegelData
import com.fensanix.kegel.framework.managers.media.AssetsMediaLoader
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class TryTrainingFragment :
    BaseBottomSheetFragment<FragmentOnboardingTryExerciseBinding>(FragmentOnboardingTryExerciseBinding::class.java) {


    private val mainViewModel: MainViewModel by viewModel()

    private val medialLoader: AssetsMediaLoader by inject()

    private var videoPlayer: ExoPlayer? = null
    /**
     * The video path and URI are worked out once, when the fragment instance is created, and then
     * reused each time the player is set up.
     */
    private val videoPath = KegelData().tryTrainingVideoPath
    private val videoUri = medialLoader.loadVideo(videoPath)

    /**
     * Every call goes through a null-safe receiver, so if no player has been built this does
     * nothing and returns null. Otherwise it loops the video, prepares it and starts playback once
     * it is ready.
     */
    private fun setupPlayer(): ExoPlayer? =
        videoPlayer.apply {
            this?.setMediaItem(videoUri)
            this?.repeatMode = Player.REPEAT_MODE_ALL
            this?.prepare()
            this?.playWhenReady = true
        }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // isCanBackPress stays false until the exit button sets it to true, right before it calls
        // onBackPressed.
        isCanBackPress = false
    }

    override fun onDestroy() {
        videoPlayer?.apply {
            stop()
            release()
        }
        // After the player is released the field is cleared, so later play and pause calls do
        // nothing.
        videoPlayer = null
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        videoPlayer?.play()
    }

    override fun onPause() {
        videoPlayer?.pause()
        super.onPause()
    }


    override fun setupView() {
        super.setupView()

        // Any earlier player is released before a new one is built, so running setupView again
        // does not leave an old instance holding resources.
        videoPlayer?.release()
        context?.let { videoPlayer = ExoPlayer.Builder(it).build() }
        // This must run after the builder assigns videoPlayer; otherwise setupPlayer's null-safe
        // calls skip every setting.
        setupPlayer()

        binding.tryTrainingPlayerView.player = videoPlayer

        with(binding) {
            tryTrainingStartButton.onClick {
                // Clearing the saved route first means the onboarding flow does not resume a stale
                // destination.
                mainViewModel.saveNextRoute(null)
                mainViewModel.enableDemoWorkoutIfNeeded()
                // The back stack is popped to vibroTrainingsFragment, which is kept, with no state
                // saved, and then beforeYouStart is pushed on top.
                findNavController().navigate(
                    R.id.beforeYouStart, null, NavOptions.Builder()
                        .setPopUpTo(
                            R.id.vibroTrainingsFragment,
                            false, false
                        ).build()
                )
            }

            tryTrainingExitButton.onClick {
                mainViewModel.saveNextRoute(null)
                // Back presses are allowed just before the activity's back handling is triggered,
                // so that dismissal can go through.
                isCanBackPress = true
                activity?.onBackPressed()
            }
        }

    }
}
