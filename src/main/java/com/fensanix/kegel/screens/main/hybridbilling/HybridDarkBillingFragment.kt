/*
 * Runs a paywall screen that loops a bundled video behind three subscription cards (monthly,
 * three-month, yearly), lets the user buy or restore a subscription, and swaps in a poor-internet
 * panel when the network or product loading fails. setupView creates the ExoPlayer if none exists
 * and wires the clicks. setupObservers fills the cards from view-model data, starts the countdown,
 * reveals the payment section and routes onward once a purchase is active. The selected product is
 * held in the view model: touching a card sets it, and onDestroyView resets it. The player
 * outlives the view: it is paused and resumed with the fragment and released only in onDestroy.
 */
package com.fensanix.kegel.screens.main.hybridbilling

import android.os.Bundle
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.navigation.fragment.findNavController
import androidx.navigation.navArgs
import com.fensanix.kegel.R
import com.fensanix.kegel.base.BaseFragment
import com.fensanix.kegel.base.navbar.NavBarState
import com.fensanix.kegel.core.sound.domain.SystemSoundChangedStatusReceiver
import com.fensanix.kegel.core.sound.domain.model.SystemVolumeState
import com.fensanix.kegel.databinding.FragmentHybridDarkBillingBinding
import com.fensanix.kegel.databinding.ItemBillingBinding
import com.fensanix.kegel.extensions.debounceClick
import com.fensanix.kegel.extensions.onClick
import com.fensanix.kegel.extensions.onTouch
import com.fensanix.kegel.extensions.setDebounceClick
import com.fensanix.kegel.extensions.showNothingToRestoreSnackBar
import com.fensanix.kegel.extensions.capitalize
import com.fensanix.kegel.framework.managers.analytics.constants.PoorInternet
import com.fensanix.kegel.framework.managers.exercise.KegelData
import com.fensanix.kegel.framework.managers.media.AssetsMediaLoader
import com.fensanix.kegel.framework.navigation.Destination
import com.fensanix.kegel.framework.util.isNetworkAvailable
import com.fensanix.kegel.screens.main.billing.model.BillingData
import com.fensanix.kegel.screens.main.billing.model.BillingSkuType
import com.fensanix.kegel.screens.profile.settings.AgreementsFragment
import com.fensanix.kegel.views.poorinternet.analytics.manager.billing.initPoorInternetAnalytics
import com.fensanix.kegel.activities.OnboardingViewModel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class HybridDarkBillingFragment : BaseFragment<FragmentHybridDarkBillingBinding>(
    FragmentHybridDarkBillingBinding::class.java,
) {

    override var navbarState: NavBarState = NavBarState.Invisible
    override var isCanBackPress = false
    /**
     * Agreement navigation goes through this debounced runner, which receives the action and
     * simply invokes it.
     */
    private val actionClick = debounceClick { click -> click.invoke() }
    /**
     * Set only by the continue button, so an active purchase that comes from restore or from
     * loading does not send success-subscription analytics.
     */
    private var isNeedSendAnalytics = false

    internal val args: HybridDarkBillingFragmentArgs by navArgs()

    internal val viewModel by viewModel<HybridDarkBillingViewModel>()

    // Exo Player
    private var videoPlayer: ExoPlayer? = null
    private val medialLoader by inject<AssetsMediaLoader>()
    private val videoPath = KegelData().darkBillingVideoPath
    /**
     * Built when the fragment is constructed, which resolves the injected loader before any view
     * exists; setupPlayer hands this same item to the player on every view rebuild.
     */
    private val videoItem: MediaItem = medialLoader.loadVideo(videoPath)
    private val onboardingViewModel by activityViewModel<OnboardingViewModel>()

    /**
     * Only the first startTimerEvent starts the countdown; later events go to processBillingType
     * instead. It is never reset, so a recreated view does not restart the timer.
     */
    private var isFirstTime = true

    private val systemSoundChangedStatusReceiver: SystemSoundChangedStatusReceiver by inject()

    /**
     * BASE is the only case handled, so every card gets the base text style.
     */
    private fun getStyle(billingSkuType: BillingSkuType) =
        when (billingSkuType) {
            BillingSkuType.BASE -> R.style.BaseBillingTextStyle
        }

    /**
     * With only BASE, this returns false and hides the sale-percent label; the yearly card
     * overrides that result.
     */
    private fun isVisible(billingSkuType: BillingSkuType) =
        when (billingSkuType) {
            BillingSkuType.BASE -> false
        }

    /**
     * Reverses showPoorInternetFlow: hides the panel, brings back the toggle and the real continue
     * button, and hides the disabled one.
     */
    private fun hidePoorInternetFlow() {
        with(binding) {
            hybridDarkBillingNoInternetLL.hidePoorInternet()
            // The spinner comes back only while the monthly card is still invisible, meaning its
            // product data has not arrived yet.
            loadingPurchasesProgress.isVisible = month.root.isInvisible
            hybridDarkBillingNoInternetLL.isGone = true
            hybridDarkBillingToggleButton.isVisible = true
            hybridBillingDisabledContinue.isGone = true
            continueButton.isVisible = true
        }
    }

    private fun hidePurchaseLoadingProgress() {
        binding.loadingPurchasesProgress.isGone = true
    }

    /**
     * The type is passed by ordinal, so the destination depends on the declaration order of the
     * Type enum.
     */
    private fun navigateToAgreements(type: AgreementsFragment.Companion.Type) {
        actionClick {
            goTo(Destination.Agreements.FromHybridDarkBilling(type = type.ordinal))
        }
    }

    private fun setCurrentProductId(billingData: BillingData) {
        viewModel.setCurrentProduct(billingData.productId)
    }

    /**
     * pricePerTimeArgs must not be empty, because first() throws on an empty list. Its first value
     * goes on one line and the per-time label on the next.
     */
    private fun setPrices(itemBinding: ItemBillingBinding, data: BillingData) {
        with(itemBinding) {
            pricePerTimeTV.text =
                "${data.pricePerTimeArgs.first()}\n${getString(data.pricePerTimeId)}"
            pricePerWeekTV.text = "${data.pricePer}${getString(R.string.per_week)}"
        }
    }

    /**
     * Called on every system volume change: Muted silences the video, and any other state sets the
     * volume to full (1f).
     */
    internal fun updateVolumeImageButton(volumeState: SystemVolumeState) {
        if (volumeState == SystemVolumeState.Muted) setToggleSoundIVDisabled()
        else setToggleSoundIVEnabled()
    }

    override fun onDestroy() {
        // The player is stopped and released here rather than in onDestroyView, so it survives
        // view recreation; nulling it turns later calls into no-ops.
        videoPlayer?.stop()
        videoPlayer?.release()
        videoPlayer = null
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The countdown and the no-internet panel belong to this view and are cleaned up with it.
        binding.hybridTimeProgressTextView.stopTimer()
        binding.hybridDarkBillingNoInternetLL.clear()
        // Resets the selection to the billing type's third product, so a card touch from a
        // previous view does not carry over.
        viewModel.setCurrentProduct(viewModel.billingType.thirdProductId)
    }

    override fun onPause() {
        super.onPause()
        videoPlayer?.pause()
    }

    override fun onResume() {
        super.onResume()
        // Resumes the looped video if it is not already playing, after onPause stopped it.
        videoPlayer?.let { player ->
            if (!player.isPlaying) videoPlayer?.play()
        } ?: videoPlayer?.play()
        val startDestinationId = findNavController().graph.startDestinationId
        // Counts as onboarding when the nav graph starts at R.id.main; the view model's product
        // loading check gets this flag.
        val isOnboarding = startDestinationId == R.id.main

        viewModel.handleIsProductsLoaded(isOnboarding)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Sent on each view creation, so a rebuilt view reports the screen again.
        viewModel.sendScreenShownAnalytics()
    }

    override fun setupView() {
        with(binding.hybridDarkBillingNoInternetLL) {
            initPoorInternetAnalytics(this@HybridDarkBillingFragment,this,PoorInternet.BillingSource.HybridDarkBilling)
        }
        // Creates a player only if none exists, so a rebuilt view reuses the player from before.
        // Without a context, no player is created.
        if (videoPlayer == null) context?.let {
            videoPlayer = ExoPlayer.Builder(it)
                .build()
        }
        setupPlayer()

        with(binding) {
            hybridTimeProgressTextView.setTimeProgressTextListener(
                timeProgressTextViewCallBack(
                    binding = this,
                    fragment = this@HybridDarkBillingFragment,
                )
            )
            // The new PlayerView must be attached to the surviving player every time the view is
            // created.
            hybridDarkBillingPlayerView.player = videoPlayer
            hybridDarkBillingToggleSoundIV.onClick {
                // A volume above zero counts as on and gets muted. A missing player counts as 0,
                // so tapping tries to unmute.
                if ((videoPlayer?.volume ?: 0f) > 0f) {
                    setToggleSoundIVDisabled()
                } else {
                    setToggleSoundIVEnabled()
                }
            }
            hybridDarkBillingTerms.onClick {
                navigateToAgreements(AgreementsFragment.Companion.Type.TERMS_CONDITIONS)
            }

            hybridDarkBillingPrivacy.onClick {
                navigateToAgreements(AgreementsFragment.Companion.Type.PRIVACY_POLICY)
            }

            hybridDarkBillingRestore.onClick {
                // Without a network, restore is not attempted and the poor-internet panel is shown
                // instead.
                if (isNetworkAvailable()) viewModel.restorePurchases() else showPoorInternetFlow()
            }

            hybridDarkBillingCloseIV.onClick {
                onboardingViewModel.goToChecklist()
            }

            // Taps within 1000 ms are ignored. A purchase needs the host activity and a network,
            // and it marks that success analytics should be sent.
            continueButton.setDebounceClick(1000L) {
                activity?.let { activity ->
                    if (isNetworkAvailable()) {
                        isNeedSendAnalytics = true
                        viewModel.createPurchase(activity)
                    } else showPoorInternetFlow()
                }
            }
            hybridDarkBillingNoInternetLL.setOnRetryClickListener {
                hidePoorInternetFlow()
                // Retry always checks products with isOnboarding = true, whatever the nav graph's
                // start destination is.
                viewModel.handleIsProductsLoaded(isOnboarding = true)
            }

            // Fires the yearly card's click handling once during setup. Card selection itself is
            // set through the onTouch handlers attached when product data arrives.
            twelveMonth.root.performClick()
        }
    }

    override fun setupObservers() {
        super.setupObservers()
        viewLifecycleOwner.lifecycleScope.launch {
            // Volume updates are collected only while the view is at least STARTED and resume on
            // each restart.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                systemSoundChangedStatusReceiver.volumeChanges.collect { volumeState ->
                    updateVolumeImageButton(volumeState)
                }
            }
        }

        observe(viewModel.hasActivePurchasesLiveData) { isActive ->
            if (isActive) {
                if (isNeedSendAnalytics) viewModel.sendSuccessSubscriptionAnalytics()
                if (args.closeIconVisibility) {
                    onboardingViewModel.goToChecklist()
                    onboardingViewModel.restartDownloadStoryData()
                } else {
                    onboardingViewModel.goToVibroTrainings()
                }
            }
        }

        viewModel.errorRestoreEvent.onEach {
            // Each restore error shows the nothing-to-restore snackbar on the current view.
            showNothingToRestoreSnackBar(view)
        }.launchIn(lifecycleScope)

        observe(viewModel.showPaymentEvent) {
            // Swaps the countdown for the trial container, billing container and continue button.
            with(binding) {
                hybridDarkBillingTrialContainer?.isVisible = true
                hybridTimeProgressTextView?.isGone = true
                hybridDarkBillingContainer?.isVisible = true

                continueButton?.isVisible = true
            }
        }

        observe(viewModel.startTimerEvent) {
            if (isFirstTime) {
                with(binding) {
                    hybridTimeProgressTextView.isVisible = true
                    hybridTimeProgressTextView.prepareAndStart(it)
                }
                isFirstTime = false
            } else
                viewModel.processBillingType()
        }

        // A null value leaves the card hidden and the spinner running.
        observe(viewModel.productsMonthly) { data ->
            data?.let {
                with(binding.month) {
                    // A trial shows a single emoji built from the code point; otherwise the count
                    // is "1".
                    timeTV.text = if (it.isTrial) String(Character.toChars(0x1F525)) else "1"
                    timeNameTV.text =
                        getString(
                            when {
                                it.isTrial -> R.string.trial
                                it.isWeek -> R.string.week
                                else -> R.string.month
                            },
                        )
                    centralSalePercentTV.isVisible = isVisible(it.skuType)
                    centralSalePercentTV.setTextAppearance(getStyle(it.skuType))
                    setPrices(this, it)
                    // Touching the card makes this product the current one in the view model; the
                    // lambda captures the data from this emission.
                    root.onTouch { _ -> setCurrentProductId(it) }
                    root.isVisible = true
                }
                hidePurchaseLoadingProgress()
            }
        }

        // This card has no trial handling and always reads as "3" plus the capitalized months
        // label.
        observe(viewModel.productsMonthlyThree) { data ->
            data?.let {
                with(binding.threeMonth) {
                    timeTV.text = "3"
                    timeNameTV.text = getString(R.string.months).capitalize()
                    centralSalePercentTV.isVisible = isVisible(it.skuType)
                    setPrices(this, it)
                    root.isVisible = true
                    hidePurchaseLoadingProgress()
                    root.onTouch { _ -> setCurrentProductId(it) }
                }
            }
        }

        observe(viewModel.productsYearly) { data ->
            data?.let {
                with(binding.twelveMonth) {
                    timeTV.text = if (it.isTrial) String(Character.toChars(0x1F525)) else "1"
                    timeNameTV.text =
                        getString(if (it.isTrial) R.string.trial else R.string.year)
                    centralSalePercentTV.isVisible = isVisible(it.skuType)
                    // Forces the sale label on for the yearly card, overriding isVisible just
                    // above.
                    centralSalePercentTV.isVisible = true
                    // The save value is formatted as a percent, e.g. save = 40 gives "40%" inside
                    // the save_1arg string.
                    centralSalePercentTV.text =
                        getString(
                            R.string.save_1arg,
                            "${it.save}%",
                        )
                    setPrices(this, it)
                    root.isVisible = true
                    hidePurchaseLoadingProgress()
                    root.onTouch { _ -> setCurrentProductId(it) }
                }
            }
        }

        observe(viewModel.isPricesLoaded) {
            // Only a true value with a live network hides the panel and spinner; false or null
            // changes nothing.
            if (it == true && isNetworkAvailable()) {
                hidePoorInternetFlow()
                hidePurchaseLoadingProgress()
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each not-loaded event while the view is STARTED switches to the poor-internet
                // panel.
                viewModel.productsNotLoadedEvent.collect {
                    showPoorInternetFlow()
                }
            }
        }
    }

    /**
     * Hides the real continue button and the toggle and shows the disabled continue, so no
     * purchase can start from this state. The panel runs its own timer.
     */
    private fun showPoorInternetFlow() {
        with(binding) {
            hybridDarkBillingNoInternetLL.isVisible = true
            hybridDarkBillingNoInternetLL.showPoorInternetWithTimer()
            hidePurchaseLoadingProgress()
            hybridDarkBillingToggleButton.isGone = true
            hybridBillingDisabledContinue.isVisible = true
            continueButton.isGone = true
        }
    }

    /**
     * Mutes only the player; the system volume is left as it is.
     */
    private fun setToggleSoundIVDisabled() {
        videoPlayer?.volume = 0f
        binding.hybridDarkBillingToggleSoundIV.setImageResource(R.drawable.ic_sound_off)
    }

    private fun setToggleSoundIVEnabled() {
        videoPlayer?.volume = 1f
        binding.hybridDarkBillingToggleSoundIV.setImageResource(R.drawable.ic_sound_on)
    }

    /**
     * Does nothing and returns null without a player. Otherwise the player loops the item forever
     * and starts playing once prepared.
     */
    private fun setupPlayer(): ExoPlayer? {
        videoPlayer?.let { player ->
            player.setMediaItem(videoItem)
            player.repeatMode = Player.REPEAT_MODE_ALL
            player.prepare()
            player.playWhenReady = true

            return player
        }
        return null
    }

    companion object {
        /**
         * Matches the name of the navigation argument read as args.closeIconVisibility.
         */
        const val KEY_HANDLING_CLOSE = "closeIconVisibility"
    }
}
