/*
 * Sales screen that loops a background video, runs a countdown and then reveals the purchase
 * offer. setupView builds the ExoPlayer and wires the clicks. When the countdown view finishes, it
 * shows the offer and calls processBillingType. View-model events then choose the trial or
 * "playful" layout and drive a second on-screen timer. onResume resumes the timer and video and
 * checks products, onPause pauses the video, and onDestroy releases the player and cancels the
 * timer. An active purchase ends the onboarding billing step.
 */
package com.fensanix.kegel.screens.main.billing.darkBilling.ui

import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StrikethroughSpan
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.fensanix.kegel.R
import com.fensanix.kegel.base.BaseFragment
import com.fensanix.kegel.base.navbar.NavBarState
import com.fensanix.kegel.core.agreements.common.model.AgreementsTypeArg
import com.fensanix.kegel.core.sound.domain.SystemSoundChangedStatusReceiver
import com.fensanix.kegel.core.sound.domain.model.SystemVolumeState
import com.fensanix.kegel.databinding.FragmentDarkBillingBinding
import com.fensanix.kegel.extensions.debounceClick
import com.fensanix.kegel.extensions.injectRouterWithNavController
import com.fensanix.kegel.extensions.onClick
import com.fensanix.kegel.extensions.setDebounceClick
import com.fensanix.kegel.extensions.showNothingToRestoreSnackBar
import com.fensanix.kegel.framework.managers.exercise.KegelData
import com.fensanix.kegel.framework.managers.media.AssetsMediaLoader
import com.fensanix.kegel.screens.main.billing.common.navigation.model.BillingDestination
import com.fensanix.kegel.screens.main.billing.common.navigation.router.external.BillingExternalFeatureRouter
import com.fensanix.kegel.screens.main.billing.common.navigation.router.internal.BillingInternalRouter
import com.fensanix.kegel.screens.main.billing.darkBilling.presentation.DarkBillingViewModel
import com.fensanix.kegel.screens.signin.SuccessSignAction
import com.fensanix.kegel.views.TimeProgressTextView
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class DarkBillingFragment : BaseFragment<FragmentDarkBillingBinding>(FragmentDarkBillingBinding::class.java) {

    override var isCanBackPress: Boolean = false

    private val args by navArgs<DarkBillingFragmentArgs>()
    val viewModel by viewModel<DarkBillingViewModel>()
    private val medialLoader by inject<AssetsMediaLoader>()
    private val internalRouter by injectRouterWithNavController<BillingInternalRouter>()
    /**
     * Evaluated once when the fragment object is constructed, so the lazily injected loader is
     * resolved then, and the same media item is reused by every setupPlayer call.
     */
    private val videoPath = KegelData().getDarkBillingVideoPath()
    private val videoItem = medialLoader.loadVideo(videoPath)
    private val billingExternalRouter by injectRouterWithNavController<BillingExternalFeatureRouter>()
    override var navbarState: NavBarState = NavBarState.Invisible
    private val actionClick = debounceClick<() -> Unit> { it() }
    private val systemSoundChangedStatusReceiver: SystemSoundChangedStatusReceiver by inject()

    /**
     * Created in setupView and released in onDestroy; when null, the player calls below do
     * nothing.
     */
    private var videoPlayer: ExoPlayer? = null
    /**
     * Set only by the start button, so success analytics fire for purchases begun here and not for
     * restored ones.
     */
    private var isNeedSendAnalytics = false
    /**
     * The first startTimerEvent runs the countdown view; later ones skip straight to
     * processBillingType.
     */
    private var isFirstTime = true

    override fun onStart() {
        super.onStart()
        viewModel.onScreenStarted()
    }

    override fun setupView() {
        // Releases a player left from an earlier setupView call before building a new one, so two
        // players are not alive at once.
        videoPlayer?.release()
        // Without a context the player stays null and setupPlayer returns null.
        context?.let { videoPlayer = ExoPlayer.Builder(it).build() }
        setupPlayer()
        with(binding) {
            timeProgressTextView.setTimeProgressTextListener(object :
                TimeProgressTextView.TimeProgressTextViewCallBack {
                // The countdown has ended: hide it, reveal the offer and the start button, and
                // show the close icon only if the nav argument allows it.
                override fun onFinished() {
                    timeProgressTextView?.isVisible = false
                    darkBillingContainer?.isVisible = true
                    darkBillingCloseIV?.isVisible = args.closeIconVisibility
                    startForFreeButton?.isVisible = true
                    viewModel?.processBillingType()
                }
            })
            val spannableString1 = SpannableString("$119.99")
            // The range 0 to 7 covers all seven characters of "$119.99", so the whole old price is
            // struck through.
            spannableString1.setSpan(StrikethroughSpan(), 0, 7, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            darkBillingPriceTv.text = spannableString1

            // A vertical gradient that spans one line height; with REPEAT it restarts on each
            // following line instead of stretching across the whole text.
            val shader: Shader = LinearGradient(
                0f,
                0f,
                0f,
                darkBillingPriceTv.lineHeight.toFloat(),
                Color.parseColor("#80FFFFFF"),
                Color.parseColor("#262e3b"),
                Shader.TileMode.REPEAT
            )
            val shader2: Shader = LinearGradient(
                0f,
                0f,
                0f,
                darkBillingFreeTv.lineHeight.toFloat(),
                Color.parseColor("#fe9b1a"),
                Color.parseColor("#f6602a"),
                Shader.TileMode.REPEAT
            )
            darkBillingPriceTv.paint.shader = shader
            darkBillingFreeTv.paint.shader = shader2

            darkBillingPlayerView.player = videoPlayer
            darkBillingToggleSoundIV.onClick {
                // A null player counts as volume 0, so a tap then only switches the icon to "on".
                if ((videoPlayer?.volume ?: 0f) > 0f) {
                    setToggleSoundIVDisabled()
                } else {
                    setToggleSoundIVEnabled()
                }
            }
            // The timer is paused before leaving for the agreements screen; onResume resumes it on
            // return.
            darkBillingTerms.onClick {
                viewModel.pauseTimer()
                navigateToAgreements(AgreementsTypeArg.TermsOfUse)
            }
            darkBillingPrivacy.onClick {
                viewModel.pauseTimer()
                navigateToAgreements(AgreementsTypeArg.PrivacyPolicy)
            }
            // A failed restore resumes the timer through errorRestoreEvent. A successful one
            // arrives through hasActivePurchasesLiveData.
            darkBillingRestore.onClick {
                viewModel.pauseTimer()
                viewModel.restorePurchases()
            }
            darkBillingCloseIV.onClick {
                viewModel.onOnboardingBillingFinished()
            }
            // Taps within 1000 ms are ignored. With no activity, nothing happens, and the
            // analytics flag stays unset.
            startForFreeButton.setDebounceClick(1000L) {
                activity?.let {
                    isNeedSendAnalytics = true
                    viewModel.pauseTimer()
                    viewModel.createPurchase(it)
                }
            }
        }
    }

    override fun setupObservers() {
        super.setupObservers()

        // Volume changes are applied only while the view is at least STARTED.
        systemSoundChangedStatusReceiver.volumeChanges.flowWithLifecycle(viewLifecycleOwner.lifecycle, minActiveState = Lifecycle.State.STARTED).onEach { state ->
            updateVolumeImageButton(state)
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        with(viewModel) {
            observe(hasActivePurchasesLiveData) {
                // Both purchases and restores end the step here, but analytics are sent only when
                // the start button began the flow.
                if (it == true) {
                    if (isNeedSendAnalytics) sendSuccessSubscriptionAnalytics()
                    onOnboardingBillingFinished()
                }
            }
            // This is collected in the fragment's lifecycleScope, so it lives until the fragment
            // is destroyed rather than only while the view exists.
            errorRestoreEvent
                .onEach {
                    resumeTimer()
                    showNothingToRestoreSnackBar(view)
                }
                .launchIn(lifecycleScope)
            // Trial layout: shows the trial block, hides the playful block and the countdown.
            observe(showTrialEvent) {
                binding.apply {
                    darkBillingTrialContainer.isVisible = true
                    timeProgressTextView.isVisible = false
                    darkBillingContainer.isVisible = true
                    startForFreeButton.isVisible = true
                    darkBillingTrialPayfulContainer.isVisible = false
                }
            }
            observe(startTimerEvent) {
                if (isFirstTime) {
                    binding.timeProgressTextView.apply {
                        isVisible = true
                        // The event's payload seeds the countdown, whose onFinished later calls
                        // processBillingType.
                        prepareAndStart(it)
                    }
                    isFirstTime = false
                } else {
                    // Repeat events do directly what the countdown's onFinished would do.
                    viewModel.processBillingType()
                }
            }

            // Playful layout: swaps the containers, then starts the view-model timer, whose ticks
            // come back through updateTimerEvent.
            observe(showTrialPlayfulEvent) {
                binding.darkBillingTrialPayfulContainer.isVisible = true
                binding.darkBillingTrialContainer.isVisible = false
                binding.darkBillingContainer.isVisible = true
                binding.timeProgressTextView.isVisible = false
                binding.startForFreeButton.isVisible = true
                viewModel.startTimer()
            }

            observe(updateTimerEvent) {
                binding.darkBillingTimerTV.text = it
            }

            productsNotLoadedEvent.flowWithLifecycle(
                viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED
            ).onEach {
                // Passes ONBOARDING_BILLING along to the no-connection screen.
                internalRouter.navigate(
                    BillingDestination.OnboardBillingToNoInternetConnection(SuccessSignAction.ONBOARDING_BILLING)
                )
            }.launchIn(viewLifecycleOwner.lifecycleScope)
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.resumeTimer()
        // The player is started only when it is not already playing.
        if (videoPlayer?.isPlaying != true) videoPlayer?.play()
        val startDestinationId = findNavController().graph.startDestinationId
        // Tells the view model whether the current graph starts at R.id.main.
        viewModel.handleIsProductsLoaded(startDestinationId == R.id.main)
    }

    override fun onPause() {
        super.onPause()
        videoPlayer?.pause()
    }

    private fun navigateToAgreements(type: AgreementsTypeArg) {
        billingExternalRouter.openAgreementsDarkBilling(type)
    }

    /**
     * Loops the single item forever and starts playback once preparation completes. It returns the
     * player, or null.
     */
    private fun setupPlayer() = videoPlayer?.apply {
        setMediaItem(videoItem)
        repeatMode = Player.REPEAT_MODE_ALL
        prepare()
        playWhenReady = true
    }

    /**
     * Muted forces volume 0, and any Updated state sets full volume 1f regardless of its contents.
     */
    fun updateVolumeImageButton(state: SystemVolumeState) {
        when (state) {
            SystemVolumeState.Muted -> setToggleSoundIVDisabled()
            is SystemVolumeState.Updated ->setToggleSoundIVEnabled()
        }
    }

    private fun setToggleSoundIVEnabled() {
        videoPlayer?.volume = 1f
        binding.darkBillingToggleSoundIV.setImageResource(R.drawable.ic_sound_on)
    }

    private fun setToggleSoundIVDisabled() {
        videoPlayer?.volume = 0f
        binding.darkBillingToggleSoundIV.setImageResource(R.drawable.ic_sound_off)
    }

    /**
     * Stops and releases the player, then nulls it so later calls do nothing. The view-model timer
     * is cancelled as well.
     */
    override fun onDestroy() {
        videoPlayer?.apply {
            stop()
            release()
        }
        viewModel.cancelTimer()
        videoPlayer = null
        super.onDestroy()
    }

    companion object {
        /**
         * This equals the name of the navigation argument read as args.closeIconVisibility.
         */
        const val KEY_HANDLING_CLOSE = "closeIconVisibility"
    }
}
