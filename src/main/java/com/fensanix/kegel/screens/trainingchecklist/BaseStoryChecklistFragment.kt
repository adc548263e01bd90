/*
 * Base for story checklist screens that adds sound toggling, debug hooks and insets handling to
 * BaseStoryFragment. Subclasses supply the view model, the two optional toggle images, the player
 * and handleInsets. Tapping either toggle asks the view model to flip sound, judged from the
 * player's current volume, while setVolumeEnable pushes a chosen state into the player volume,
 * initialPlayerVolume and both icons together. Insets from an injected subscriber are collected in
 * the view lifecycle scope and handed to handleInsets.
 */
package com.fensanix.kegel.screens.trainingchecklist

import android.view.View
import android.widget.ImageView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.media3.exoplayer.ExoPlayer
import androidx.viewbinding.ViewBinding
import com.fensanix.kegel.R
import com.fensanix.kegel.base.edgetoedge.EdgeToEdgeConfig
import com.fensanix.kegel.base.insets.InsetsSubscriber
import com.fensanix.kegel.base.insets.model.Insets
import com.fensanix.kegel.extensions.isMoreThanOrTrue
import com.fensanix.kegel.extensions.onClick
import com.fensanix.kegel.feature.info.ui.BaseStoryFragment
import com.fensanix.kegel.screens.trainingchecklist.debug.ChecklistStoryDebugInitialized
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

abstract class BaseStoryChecklistFragment<VB : ViewBinding>(
        vbClass: Class<VB>
) : BaseStoryFragment<VB>(vbClass) {
    abstract val viewModel: BaseStoryChecklistViewModel

    override val edgeToEdgeConfig: EdgeToEdgeConfig = EdgeToEdgeConfig.None

    abstract val checklistStoryExerciseToggleSoundIV: ImageView?
    abstract val exerciseToggleSoundIV: ImageView?

    @Suppress("MemberVisibilityCanBePrivate")
    protected var player: ExoPlayer? = null
    /**
     * Holds the last chosen volume, 1f or 0f, and is updated even while player is still null.
     */
    protected var initialPlayerVolume: Float = 0f

    private val debugInitializer: ChecklistStoryDebugInitialized by inject()

    private val insetsSubscriber: InsetsSubscriber by inject()

    /**
     * The volume is truncated to Int before the comparison, so a volume of 0.5f becomes 0, the
     * same value a muted player gives.
     */
    private fun isPlayerSoundEnabled(): Boolean = player?.volume?.toInt().isMoreThanOrTrue(0)

    override fun setupView() {
        super.setupView()
        subscribeInsets()
        checklistStoryExerciseToggleSoundIV?.onClick {
            // The inverse of the current player state is sent, so a muted player asks for sound on
            // and a playing one asks for it off.
            viewModel.toggleSound(!isPlayerSoundEnabled())
        }
        exerciseToggleSoundIV?.onClick {
            viewModel.toggleSound(!isPlayerSoundEnabled())
        }
    }

    /**
     * Both branches update the stored volume, the player and both icons, so the two toggle images
     * always show the same state.
     */
    fun setVolumeEnable(isEnable: Boolean) {
        if (isEnable) setToggleSoundIVEnabled()
        else setToggleSoundIVDisabled()
    }

    private fun setToggleSoundIVEnabled() {
        initialPlayerVolume = 1f
        player?.volume = 1f
        checklistStoryExerciseToggleSoundIV?.apply {
            setImageResource(R.drawable.ic_sound_on)
        }
        exerciseToggleSoundIV?.apply {
            setImageResource(R.drawable.ic_sound_on)
        }
    }

    private fun setToggleSoundIVDisabled() {
        initialPlayerVolume = 0f
        player?.volume = 0f
        checklistStoryExerciseToggleSoundIV?.apply {
            setImageResource(R.drawable.ic_sound_off)
        }
        exerciseToggleSoundIV?.apply {
            setImageResource(R.drawable.ic_sound_off)
        }
    }

    protected fun initCheat(debugView: View) {
        // Hands the debug view to the injected initializer along with the story progress manager
        // inherited from the base fragment.
        debugInitializer.initialize(debugView, storyProgressManager)
    }

    protected fun initCheatPlayer() {
        // Does nothing while player is null, so it only takes effect once a subclass has created
        // the player.
        player?.let { debugInitializer.initPlayer(it) }
    }

    private fun subscribeInsets() = binding.let { binding ->
        val insets = insetsSubscriber.insets
        // Uses the view lifecycle rather than the fragment's, so collection ends when the view is
        // destroyed even though the fragment may survive.
        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                insets
                        .flowWithLifecycle(lifecycle, Lifecycle.State.CREATED)
                        .collect {
                            handleInsets(it)
                        }
            }
        }
    }

    abstract fun handleInsets(insets: Insets)
}
