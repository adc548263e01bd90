/*
 * Runs an onboarding paywall screen that loops a background video in ExoPlayer, shows a countdown,
 * and then shows a trial offer whose layout depends on events from DarkBillingViewModel. setupView
 * builds the player, the price styling and the click handlers, while setupObservers turns view
 * model and system volume events into visibility changes and navigation. The view model timer is
 * paused before restore, purchase and agreements clicks, and it is resumed in onResume or after a
 * failed restore. When active purchases are reported, OnboardingViewModel chooses the next
 * onboarding step from the closeIconVisibility navigation argument.
 */
package com.fensanix.kegel.screens.main.darkBilling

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
import com.fensanix.kegel.activities.OnboardingViewModel
import com.fensanix.kegel.base.BaseFragment
import com.fensanix.kegel.base.navbar.NavBarState
import com.fensanix.kegel.core.sound.domain.SystemSoundChangedStatusReceiver
import com.fensanix.kegel.core.sound.domain.model.SystemVolumeState
import com.fensanix.kegel.databinding.FragmentDarkBillingBinding
import com.fensanix.kegel.extensions.debounceClick
import com.fensanix.kegel.extensions.onClick
import com.fensanix.kegel.extensions.setDebounceClick
import com.fensanix.kegel.extensions.showNothingToRestoreSnackBar
import com.fensanix.kegel.framework.managers.exercise.KegelData
import com.fensanix.kegel.framework.managers.media.AssetsMediaLoader
import com.fensanix.kegel.framework.navigation.Destination
import com.fensanix.kegel.screens.profile.settings.AgreementsFragment
import com.fensanix.kegel.screens.signin.SuccessSignAction
import com.fensanix.kegel.views.TimeProgressTextView
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class DarkBillingFragment : BaseFragment<FragmentDarkBillingBinding>(FragmentDarkBillingBinding::class.java) {

    override var isCanBackPress: Boolean = false
    /**
     * Set only by the start button before a purchase, so success analytics are sent only when an
     * active purchase follows a purchase started here.
     */
    private var isNeedSendAnalytics: Boolean = false

    private val args: DarkBillingFragmentArgs by navArgs()
    private var videoPlayer: ExoPlayer? = null
    private val viewModel: DarkBillingViewModel by viewModel()
    private val medialLoader: AssetsMediaLoader by inject()
    private val videoPath = KegelData().darkBillingVideoPath
    /**
     * The media item is built once, when the fragment is constructed, and setupPlayer reuses it
     * for every player it configures.
     */
    private val videoItem = medialLoader.loadVideo(videoPath)
    private val onboardingViewModel: OnboardingViewModel by activityViewModel()
    /**
     * The first startTimerEvent runs the countdown view, and each later one goes straight to
     * processBillingType.
     */
    private var isFirstTime: Boolean = true
    override var navbarState: NavBarState = NavBarState.Invisible

    private val actionClick = debounceClick<(() -> Unit)> { function ->
        function()
    }
    private val systemSoundChangedStatusReceiver: SystemSoundChangedStatusReceiver by inject()

    /**
     * Only the enum ordinal is passed, so the receiving screen depends on the declaration order of
     * Type.
     */
    private fun navigateToAgreements(type: AgreementsFragment.Companion.Type) {
        actionClick {
            goTo(Destination.Agreements.FromDarkBilling(type.ordinal))
        }
    }

    /**
     * The player is stopped, released and nulled, and the timer is cancelled, before the base
     * class tears down.
     */
    override fun onDestroy() {
        with(videoPlayer) {
            this?.stop()
            this?.release()
        }
        viewModel.cancelTimer()
        videoPlayer = null
        super.onDestroy()
    }

    private fun setToggleSoundIVDisabled() {
        // The toggle click reads this volume to decide which way to switch, so the icon and the
        // volume must change together.
        videoPlayer?.volume = 0f
        with(binding) {
            darkBillingToggleSoundIV.setImageResource(R.drawable.ic_sound_off)
        }
    }

    private fun setToggleSoundIVEnabled() {
        videoPlayer?.volume = 1f
        with(binding) {
            darkBillingToggleSoundIV.setImageResource(R.drawable.ic_sound_on)
        }
    }

    /**
     * Does nothing and returns null when no player exists, for example when setupView found no
     * context; otherwise the video loops and starts as soon as it is prepared.
     */
    private fun setupPlayer(): ExoPlayer? = videoPlayer?.apply {
        setMediaItem(videoItem)
        repeatMode = Player.REPEAT_MODE_ALL
        prepare()
        playWhenReady = true
    }

    /**
     * Any Updated state restores full volume 1f whatever its level, and Muted sets the volume to
     * 0.
     */
    private fun updateVolumeImageButton(volumeState: SystemVolumeState) = when (volumeState) {
        SystemVolumeState.Muted -> setToggleSoundIVDisabled()
        is SystemVolumeState.Updated -> setToggleSoundIVEnabled()
    }

    override fun onPause() {
        super.onPause()
        videoPlayer?.pause()
    }

    override fun onResume() {
        super.onResume()
        viewModel.resumeTimer()
        // Comparing with true treats a null player as not playing, and the safe call then does
        // nothing.
        if (true != videoPlayer?.isPlaying) {
            videoPlayer?.play()
        }
        val navController = findNavController()
        // isFromMain is true only when the current graph starts at R.id.main, and the view model
        // uses it when it handles loaded products.
        val isFromMain = navController.graph.startDestinationId == R.id.main
        viewModel.handleIsProductsLoaded(isFromMain)
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so returning from the agreements screen sends the shown analytics
        // again.
        viewModel.sendScreenShownAnalytics()
    }

    override fun setupObservers() {
        with(viewModel) {
            super.setupObservers()
            viewLifecycleOwner.lifecycleScope.launch {
                // Collected only while the view is at least STARTED, and each change updates both
                // the icon and the player volume.
                systemSoundChangedStatusReceiver.volumeChanges
                    .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                    .onEach(::updateVolumeImageButton)
                    .collect()
            }
            // A false value is ignored. When it is true, the closeIconVisibility argument picks
            // the route: the checklist with a reload of story data, or vibro trainings.
            observe(hasActivePurchasesLiveData) { isAllowedToSkipOnboarding ->
                if (isAllowedToSkipOnboarding) {
                    if (isNeedSendAnalytics) viewModel.sendSuccessSubscriptionAnalytics()
                    if (args.closeIconVisibility) {
                        onboardingViewModel.goToChecklist()
                        onboardingViewModel.restartDownloadStoryData()
                    } else {
                        onboardingViewModel.goToVibroTrainings()
                    }
                }
            }
            // Resumes the timer that the restore click paused, then shows the snackbar. This flow
            // uses the fragment's lifecycleScope, not the view's.
            errorRestoreEvent
                .onEach { resumeTimer() }
                .onEach {
                    showNothingToRestoreSnackBar(view)
                }.launchIn(lifecycleScope)

            // The plain trial layout hides the countdown and the playful container.
            observe(showTrialEvent) {
                with(binding) {
                    darkBillingTrialContainer.isVisible = true
                    timeProgressTextView.isVisible = false
                    darkBillingContainer.isVisible = true
                    startForFreeButton.isVisible = true
                    darkBillingTrialPayfulContainer.isVisible = false
                }
            }
            // For example, the first event with time t shows the countdown and starts it from t,
            // and a second event calls processBillingType instead.
            observe(startTimerEvent) { time ->
                if (isFirstTime) {
                    with(binding) {
                        timeProgressTextView.isVisible = true
                        timeProgressTextView.prepareAndStart(time)
                    }
                    isFirstTime = false
                } else {
                    processBillingType()
                }
            }
            // The playful variant starts the timer itself, and its ticks come back through
            // updateTimerEvent as text.
            observe(showTrialPlayfulEvent) {
                with(binding) {
                    darkBillingTrialPayfulContainer.isVisible = true
                    darkBillingTrialContainer.isVisible = false
                    darkBillingContainer.isVisible = true
                    timeProgressTextView.isVisible = false
                    startForFreeButton.isVisible = true
                }
                viewModel.startTimer()
            }
            observe(updateTimerEvent) { timer ->
                with(binding) {
                    darkBillingTimerTV.text = timer
                }
            }

            viewLifecycleOwner.lifecycleScope.launch {
                // Opens the no-internet screen with ONBOARDING_BILLING as the action while the
                // view is started.
                productsNotLoadedEvent
                    .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                    .onEach {
                        goTo(
                            Destination.Paywall.OnboardBillingToNoInternetConnection(
                                SuccessSignAction.ONBOARDING_BILLING
                            )
                        )
                    }
                    .collect()
            }
        }
    }

    override fun setupView() {
        // Releases any player left from an earlier view before building a new one for this view.
        videoPlayer?.release()
        context?.let {
            videoPlayer = ExoPlayer.Builder(it).build()
        }
        setupPlayer()
        with(binding) {
            timeProgressTextView.setTimeProgressTextListener(object :
                TimeProgressTextView.TimeProgressTextViewCallBack {
                // When the countdown finishes, it reveals the offer, shows the close icon
                // according to the navigation argument, and lets the view model choose the billing
                // type.
                override fun onFinished() {
                    timeProgressTextView?.isVisible = false
                    darkBillingContainer?.isVisible = true
                    darkBillingCloseIV?.isVisible = args.closeIconVisibility
                    startForFreeButton?.isVisible = true
                    viewModel?.processBillingType()
                }
            })
            val spannablePrice = SpannableString("$119.99")
            // "$119.99" has seven characters, so the span from 0 to 7 strikes through the whole
            // text.
            spannablePrice.setSpan(StrikethroughSpan(), 0, 7, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            darkBillingPriceTv.text = spannablePrice

            // A vertical gradient one line tall, which TileMode.REPEAT repeats for each further
            // line of text.
            val shaderPrice: Shader = LinearGradient(
                0f, 0f, 0f, darkBillingPriceTv.lineHeight.toFloat(),
                Color.parseColor("#80FFFFFF"), Color.parseColor("#262e3b"), Shader.TileMode.REPEAT
            )
            darkBillingPriceTv.paint.shader = shaderPrice

            val shaderFree: Shader = LinearGradient(
                0f, 0f, 0f, darkBillingFreeTv.lineHeight.toFloat(),
                Color.parseColor("#fe9b1a"), Color.parseColor("#f6602a"), Shader.TileMode.REPEAT
            )
            darkBillingFreeTv.paint.shader = shaderFree

            darkBillingPlayerView.player = videoPlayer

            darkBillingToggleSoundIV.onClick {
                // A null player counts as volume 0, so the tap takes the enable branch.
                if ((videoPlayer?.volume ?: 0f) > 0f) {
                    setToggleSoundIVDisabled()
                } else {
                    setToggleSoundIVEnabled()
                }
            }

            darkBillingTerms.onClick {
                // The timer is paused before navigating away, and onResume resumes it on return.
                viewModel.pauseTimer()
                navigateToAgreements(AgreementsFragment.Companion.Type.TERMS_CONDITIONS)
            }

            darkBillingPrivacy.onClick {
                viewModel.pauseTimer()
                navigateToAgreements(AgreementsFragment.Companion.Type.PRIVACY_POLICY)
            }

            darkBillingRestore.onClick {
                // The timer stays paused during restore, and errorRestoreEvent resumes it if
                // restore fails.
                viewModel.pauseTimer()
                viewModel.restorePurchases()
            }

            darkBillingCloseIV.onClick {
                // Leaves straight to the checklist without any purchase check.
                onboardingViewModel.goToChecklist()
            }

            // Taps within 1000 ms are debounced. The purchase needs the hosting activity, so
            // nothing happens, and the flag stays unset, when the fragment has none.
            binding.startForFreeButton.setDebounceClick(1000L) {
                activity?.let {
                    isNeedSendAnalytics = true
                    viewModel.pauseTimer()
                    viewModel.createPurchase(it)
                }
            }
        }
    }

    companion object {
        /**
         * Matches the closeIconVisibility name of the navigation argument read through args.
         */
        const val KEY_HANDLING_CLOSE = "closeIconVisibility"
    }
}
