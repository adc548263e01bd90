/*
 * Runs a gift billing screen that loops a media clip, shows the gift's trial price and lets the
 * user buy or restore a subscription. setupView wires click handlers and the static gift image and
 * title; setupObservers then collects view model flows while the view is at least STARTED and
 * drives the player, the poor-internet banner and the continue button from them. The ExoPlayer is
 * built only when a Loaded media state arrives, is paused and resumed with the fragment, and is
 * released with the view. When active purchases are reported, story data is downloaded and the
 * trial reminder screen opens.
 */
package com.fensanix.kegel.feature.checklist.giftbilling.ui

import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.fensanix.kegel.R
import com.fensanix.kegel.base.BaseFragment
import com.fensanix.kegel.core.agreements.common.model.AgreementsTypeArg
import com.fensanix.kegel.core.sound.domain.SystemSoundChangedStatusReceiver
import com.fensanix.kegel.core.sound.domain.model.SystemVolumeState
import com.fensanix.kegel.databinding.FragmentGiftBillingBinding
import com.fensanix.kegel.extensions.injectRouterWithNavController
import com.fensanix.kegel.extensions.onClick
import com.fensanix.kegel.extensions.setDebounceClick
import com.fensanix.kegel.extensions.showNothingToRestoreSnackBar
import com.fensanix.kegel.extensions.showRetryPurchaseSnackBar
import com.fensanix.kegel.extensions.toDp
import com.fensanix.kegel.feature.checklist.common.navigation.router.external.ChecklistExternalFeatureRouter
import com.fensanix.kegel.feature.checklist.giftbilling.presentation.GiftBillingViewModel
import com.fensanix.kegel.feature.checklist.giftbilling.presentation.model.GiftProductState
import com.fensanix.kegel.feature.checklist.giftbilling.presentation.model.MediaState
import com.fensanix.kegel.feature.checklist.giftbilling.presentation.model.ViewState
import com.fensanix.kegel.framework.managers.analytics.constants.PoorInternet
import com.fensanix.kegel.framework.util.isNetworkAvailable
import com.fensanix.kegel.model.GiftBillingMediaType
import com.fensanix.kegel.screens.main.billing.common.navigation.router.external.BillingExternalFeatureRouter
import com.fensanix.kegel.views.poorinternet.analytics.manager.billing.initPoorInternetAnalytics
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class GiftBillingFragment :
    BaseFragment<FragmentGiftBillingBinding>(
        FragmentGiftBillingBinding::class.java
    ) {

    companion object {
        private const val DEBOUNCE_DELAY = 1000L
        private const val SNACK_BAR_BOTTOM_MARGIN = 56
    }

    /**
     * Stays null until media is loaded and again after the view is destroyed; every player call
     * uses a safe call, so in those windows volume, pause and play changes do nothing.
     */
    private var player: ExoPlayer? = null

    /**
     * The gift media type from the navigation arguments is passed to the view model as a Koin
     * parameter; both delegates are lazy, so args is resolved when the view model is first used.
     */
    private val viewModel: GiftBillingViewModel by viewModel { parametersOf(args.giftBillingMediaType) }

    private val args: GiftBillingFragmentArgs by navArgs()

    private val externalRouter: ChecklistExternalFeatureRouter by injectRouterWithNavController()

    private val billingExternalRouter: BillingExternalFeatureRouter by injectRouterWithNavController()

    private val systemSoundChangedStatusReceiver: SystemSoundChangedStatusReceiver by inject()

    override fun setupView() {
        super.setupView()
        initPoorInternetAnalytics(
            view = binding.giftNoInternetLL,
            source = PoorInternet.BillingSource.ChecklistGiftBilling
        )
        setupAgreements()
        setListeners()
        setGiftInfo(args.giftBillingMediaType)
    }

    override fun setupObservers() {
        super.setupObservers()

        // System volume changes set both the toggle icon and the player volume, so a system-level
        // change overrides the in-screen sound toggle.
        viewLifecycleOwner.lifecycleScope.launch {
            systemSoundChangedStatusReceiver.volumeChanges
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect { updateVolumeImageButton(it) }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.viewState
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect { handleViewState(it) }
        }

        // While a download is in progress the static gift image stays visible over the player
        // area, and each true emission asks the view model for the billing video file again.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel
                .downloadInProgressState
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect { isInProgress ->
                    binding.giftPlaceholder.isVisible = isInProgress
                    if (isInProgress) {
                        viewModel.requestBillingVideoFile()
                    }
                }
        }

        // Only a true value acts: story data is requested before leaving for the trial reminder
        // screen.
        viewModel.hasActivePurchasesLiveData.observe {
            if (it) {
                viewModel.downloadStoryData()
                navigateToTrialReminder()
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel
                .errorPurchaseEventFlow
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect {
                    // The snackbar's retry action goes through tryPurchase, so it also checks the
                    // network first.
                    showRetryPurchaseSnackBar(
                        view = view?.rootView,
                    ) { tryPurchase() }
                }
        }

        viewModel.errorRestoreEvent
            .onEach {
                val view = view?.rootView
                val windowInsets = view?.rootWindowInsets
                // The margin is set only when the root view exists and reports window insets; toDp
                // converts 56, and otherwise null is passed so the snackbar keeps its default
                // position.
                val bottomMargin =
                    if (view != null && windowInsets != null && windowInsets.hasInsets()) {
                        context?.toDp(SNACK_BAR_BOTTOM_MARGIN)
                    } else {
                        null
                    }
                showNothingToRestoreSnackBar(
                    view = getView()?.rootView,
                    bottomMargin = bottomMargin,
                )
            }
            .launchIn(lifecycleScope)
    }

    private fun handleViewState(state: ViewState) {
        // Media and product parts of one state are handled independently, so every emission
        // re-runs both handlers.
        handleMediaState(state.mediaState)
        handleGiftProductState(state.giftProductState)
    }

    private fun handleMediaState(state: MediaState) {
        when (state) {
            is MediaState.Initial -> Unit
            is MediaState.Loaded -> {
                // A new ViewState may change only the product part, so this guard keeps a clip
                // that is already playing from being rebuilt by prepare.
                if (player?.isPlaying == true) return
                prepare(state.mediaItem)
            }
        }
    }

    private fun handleGiftProductState(state: GiftProductState) {
        // Loading and Failure both show the poor-internet banner and disable continue; only
        // Success restores the button and fills in the price.
        when (state) {
            is GiftProductState.Loading -> checkPoorInternetConnection(false)
            is GiftProductState.Failure -> checkPoorInternetConnection(false)
            is GiftProductState.Success -> {
                checkPoorInternetConnection(true)
                // The yearly price text is built from the product price and the localized word for
                // a year.
                binding.perYearCancelAnytimeTv.text = getString(
                    R.string.seven_days_trial_top_title,
                    state.price,
                    getString(R.string.year)
                )
            }
        }
    }

    override fun onPause() {
        super.onPause()
        player?.pause()
    }

    override fun onResume() {
        super.onResume()
        // Before media is loaded the player is null, so resuming does nothing until prepare has
        // run.
        if (player?.isPlaying == true) return
        player?.play()
    }

    override fun onDestroyView() {
        // Releasing and clearing the player before the view goes away lets a recreated view build
        // a fresh player through prepare.
        player?.release()
        player = null
        super.onDestroyView()
    }

    private fun setListeners() {
        binding.closeBillingIV.onClick { findNavController().navigateUp() }
        binding.billingToggleSoundIV.onClick {
            // A player volume of zero or below, or no player at all, turns sound on; any positive
            // volume mutes it. For example, volume 1f gives 1 <= 0 false, so the player is set to
            // 0f and the off icon shows.
            setVolumeEnable((player?.volume ?: 0f) <= 0)
        }
        binding.giftNoInternetLL.setOnRetryClickListener {
            // Retry first shows the banner and its timer, then hides it again only if the network
            // is up and the gift product has already loaded.
            checkPoorInternetConnection(false)

            if (isNetworkAvailable() && viewModel.isGiftLoaded()) {
                checkPoorInternetConnection(true)
            }
        }
        // Taps closer together than DEBOUNCE_DELAY (1000 ms) are ignored; without a network,
        // restore is not attempted and the banner is shown instead.
        binding.billingRestore.setDebounceClick(DEBOUNCE_DELAY) {
            if (isNetworkAvailable()) viewModel.restorePurchases()
            else checkPoorInternetConnection(false)
        }
        binding.billingContinue.setDebounceClick(DEBOUNCE_DELAY) { tryPurchase() }
    }

    private fun prepare(mediaItem: MediaItem) {
        // The sound toggle appears only once there is a player for it to control.
        binding.billingToggleSoundIV.isVisible = true
        player = ExoPlayer.Builder(
            requireContext(),
            DefaultRenderersFactory(requireContext()),
            DefaultMediaSourceFactory(requireContext())
        ).build()
        binding.giftPlayerView.player = player
        player?.setMediaItem(mediaItem, /* resetPosition= */ true)
        // REPEAT_MODE_ONE loops the single item, and playWhenReady starts playback as soon as
        // buffering allows.
        player?.repeatMode = Player.REPEAT_MODE_ONE
        player?.prepare()
        player?.playWhenReady = true
    }

    private fun setVolumeEnable(isEnable: Boolean) {
        when (isEnable) {
            true -> setToggleSoundIVEnabled()
            false -> setToggleSoundIVDisabled()
        }
    }

    private fun updateVolumeImageButton(volumeState: SystemVolumeState) {
        setVolumeEnable(volumeState.isEnabled())
    }

    private fun setToggleSoundIVEnabled() {
        player?.volume = 1f
        binding.billingToggleSoundIV.setImageResource(R.drawable.ic_sound_on)
    }

    private fun setToggleSoundIVDisabled() {
        player?.volume = 0f
        binding.billingToggleSoundIV.setImageResource(R.drawable.ic_sound_off)
    }

    private fun tryPurchase() {
        // Shared by the continue button and the snackbar retry; without a network the purchase is
        // not started and the disabled state is shown instead.
        if (isNetworkAvailable()) viewModel.createPurchase(requireActivity())
        else checkPoorInternetConnection(false)
    }

    private fun setGiftInfo(giftType: GiftBillingMediaType) {
        binding.giftPlaceholder.setImageResource(giftType.giftImage)
        // The title resource is formatted with the gift's number of free days.
        binding.giftDaysFreeTv.text = getString(giftType.title, giftType.daysFree)
    }

    private fun checkPoorInternetConnection(isConnectionAvailable: Boolean) {
        // True hides the banner and the disabled-continue overlay and makes continue visible and
        // clickable; false shows the banner with its timer and the disabled overlay. Continue
        // becomes invisible rather than gone, so it keeps its place in the layout.
        binding.giftNoInternetLL.isGone = isConnectionAvailable
        if (isConnectionAvailable) {
            binding.giftNoInternetLL.hidePoorInternet()
        } else {
            binding.giftNoInternetLL.showPoorInternetWithTimer()
        }
        binding.billingDisabledContinue.isGone = isConnectionAvailable
        binding.billingContinue.isClickable = isConnectionAvailable
        binding.billingContinue.isInvisible = !isConnectionAvailable
    }

    private fun setupAgreements() {
        binding.billingTerms.onClick {
            navigateToAgreements(AgreementsTypeArg.TermsOfUse)
        }
        binding.billingPrivacy.onClick {
            navigateToAgreements(AgreementsTypeArg.PrivacyPolicy)
        }
    }

    private fun navigateToAgreements(type: AgreementsTypeArg) {
        // Both agreement links open through the billing feature router, each with its own
        // agreement type.
        billingExternalRouter.openAgreementsSevenDaysBilling(type)
    }

    private fun navigateToTrialReminder() {
        externalRouter.openChecklistGiftTrialReminder(args.giftBillingMediaType)
    }
}
