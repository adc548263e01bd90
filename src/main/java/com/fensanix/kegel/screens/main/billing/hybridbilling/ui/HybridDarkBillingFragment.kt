/*
 * Shows a paywall over a looping background video. A countdown runs first, and the plan cards,
 * continue button and optional close icon appear when it finishes or when the view model emits a
 * payment event. The view model drives the screen: three product streams fill the month,
 * three-month and twelve-month cards, and an active-purchases flag ends the flow. Timer and
 * not-loaded events choose between the countdown, a retry overlay and a no-internet destination.
 * Touching a card records its product id in the view model, and the ExoPlayer is rebuilt in
 * setupView, paused and resumed with the fragment, and released in onDestroy.
 */
package com.fensanix.kegel.screens.main.billing.hybridbilling.ui

import android.os.Bundle
import android.view.View
import androidx.core.view.isInvisible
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
import com.fensanix.kegel.base.billing.BaseBillingViewModel
import com.fensanix.kegel.base.navbar.NavBarState
import com.fensanix.kegel.core.agreements.common.model.AgreementsTypeArg
import com.fensanix.kegel.core.sound.domain.SystemSoundChangedStatusReceiver
import com.fensanix.kegel.core.sound.domain.model.SystemVolumeState
import com.fensanix.kegel.databinding.FragmentHybridDarkBillingBinding
import com.fensanix.kegel.databinding.ItemBillingBinding
import com.fensanix.kegel.extensions.capitalize
import com.fensanix.kegel.extensions.injectRouterWithNavController
import com.fensanix.kegel.extensions.debounceClick
import com.fensanix.kegel.extensions.onClick
import com.fensanix.kegel.extensions.onTouch
import com.fensanix.kegel.extensions.setDebounceClick
import com.fensanix.kegel.extensions.showNothingToRestoreSnackBar
import com.fensanix.kegel.framework.managers.analytics.constants.PoorInternet
import com.fensanix.kegel.framework.managers.exercise.KegelData
import com.fensanix.kegel.framework.managers.media.AssetsMediaLoader
import com.fensanix.kegel.framework.util.isNetworkAvailable
import com.fensanix.kegel.screens.main.billing.common.navigation.model.BillingDestination
import com.fensanix.kegel.screens.main.billing.common.navigation.router.external.BillingExternalFeatureRouter
import com.fensanix.kegel.screens.main.billing.common.navigation.router.internal.BillingInternalRouter
import com.fensanix.kegel.screens.main.billing.hybridbilling.presentation.HybridDarkBillingViewModel
import com.fensanix.kegel.screens.main.billing.standardbilling.presentation.model.BillingData
import com.fensanix.kegel.screens.main.billing.standardbilling.presentation.model.BillingSkuType
import com.fensanix.kegel.screens.signin.SuccessSignAction
import com.fensanix.kegel.views.TimeProgressTextView
import com.fensanix.kegel.views.poorinternet.analytics.manager.billing.initPoorInternetAnalytics
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class HybridDarkBillingFragment :
	BaseFragment<FragmentHybridDarkBillingBinding>(FragmentHybridDarkBillingBinding::class.java) {

	companion object {
		const val KEY_HANDLING_CLOSE = "closeIconVisibility"
	}

	private val viewModel: HybridDarkBillingViewModel by viewModel()
	private val args: HybridDarkBillingFragmentArgs by navArgs()
	private val medialLoader: AssetsMediaLoader by inject()
	private val internalRouter: BillingInternalRouter by injectRouterWithNavController()
	/**
	 * The path and media item are resolved once per fragment instance, so a recreated view reuses
	 * the same item.
	 */
	private val videoPath: String = KegelData().getDarkBillingVideoPath()
	private val videoItem = medialLoader.loadVideo(videoPath)
	private var videoPlayer: ExoPlayer? = null
	/**
	 * Only the first startTimerEvent runs the countdown; later events go straight to
	 * processBillingType. The flag lives on the fragment, so it survives view recreation.
	 */
	private var isFirstTime: Boolean = true
	override var isCanBackPress: Boolean = false
	private val billingExternalRouter: BillingExternalFeatureRouter by injectRouterWithNavController()
	/**
	 * Set only when continue starts a purchase, so success analytics are skipped for restores or
	 * for purchases already active when the screen opened.
	 */
	private var isNeedSendAnalytics = false

	override var navbarState: NavBarState = NavBarState.Invisible

	private val actionClick: (() -> Unit) -> Unit = debounceClick { it() }

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		viewModel.onViewCreated()
	}

	override fun setupView() {
		initPoorInternetAnalytics(
			binding.hybridDarkBillingNoInternetLL,
			PoorInternet.BillingSource.HybridDarkBilling
		)
		// The fragment outlives its view, so a player from an earlier view is released before a
		// new one is built. With no context the player stays null and every player call below
		// becomes a no-op.
		videoPlayer?.release()
		videoPlayer = context?.let { ExoPlayer.Builder(it).build() }
		setupPlayer()
		binding.hybridTimeProgressTextView.setTimeProgressTextListener(
			object : TimeProgressTextView.TimeProgressTextViewCallBack {
				// Reveals the plans once the countdown ends; the close icon follows the
				// closeIconVisibility navigation argument.
				override fun onFinished() {

					binding.hybridTimeProgressTextView?.isVisible = false
					binding.hybridDarkBillingContainer?.isVisible = true
					binding.hybridDarkBillingCloseIV?.isVisible = args.closeIconVisibility
					binding.continueButton?.isVisible = true
					viewModel.processBillingType()
				}
			}
		)

		binding.hybridDarkBillingPlayerView.setPlayer(videoPlayer)
		binding.hybridDarkBillingToggleSoundIV.onClick {
			// Any volume above zero counts as on, so the tap mutes. A null player reads as 0, so
			// the tap only switches the icon to sound on.
			if ((videoPlayer?.volume ?: 0F) > 0F) {
				setToggleSoundIVDisabled()
			} else {
				setToggleSoundIVEnabled()
			}
		}
		binding.hybridDarkBillingTerms.onClick {
			navigateToAgreements(AgreementsTypeArg.TermsOfUse)
		}
		binding.hybridDarkBillingPrivacy.onClick {
			navigateToAgreements(AgreementsTypeArg.PrivacyPolicy)
		}
		binding.hybridDarkBillingRestore.onClick {
			// Connectivity is checked first; when offline, the retry overlay is shown instead of
			// calling the view model.
			if (isNetworkAvailable()) {
				viewModel.restorePurchases()
			} else {
				showPoorInternetFlow()
			}
		}
		binding.hybridDarkBillingCloseIV.onClick {
			viewModel.onOnboardingBillingFinished()
		}
		// The 1000 ms debounce keeps rapid taps from starting several purchase flows; nothing
		// happens while there is no activity.
		binding.continueButton.setDebounceClick(1000L) {
			activity?.let {
				if (isNetworkAvailable()) {
					isNeedSendAnalytics = true
					viewModel.createPurchase(it)
				} else {
					showPoorInternetFlow()
				}
			}
		}
		// Retry hides the overlay and asks the view model to re-check products with true.
		binding.hybridDarkBillingNoInternetLL.setOnRetryClickListener {
			hidePoorInternetFlow()
			viewModel.handleIsProductsLoaded(true)
		}
		// Triggers the twelve-month card's click handling once during setup.
		binding.twelveMonth.root.performClick()
	}

	/**
	 * Swaps the live continue button for the disabled one and hides the toggle and spinner, so no
	 * purchase can start while the overlay is up; hidePoorInternetFlow reverses each step.
	 */
	private fun showPoorInternetFlow() {
		binding.hybridDarkBillingNoInternetLL.isVisible = true
		binding.hybridDarkBillingNoInternetLL.showPoorInternetWithTimer()
		hidePurchaseLoadingProgress()
		binding.hybridDarkBillingToggleButton.isVisible = false
		binding.hybridBillingDisabledContinue.isVisible = true
		binding.continueButton.isVisible = false
	}

	private fun hidePoorInternetFlow() {
		binding.hybridDarkBillingNoInternetLL.hidePoorInternet()
		// The spinner returns only while the monthly card is still invisible, meaning its product
		// has not arrived. Each product observer hides the spinner again once its card is shown.
		binding.loadingPurchasesProgress.isVisible = binding.month.root.isInvisible
		binding.hybridDarkBillingNoInternetLL.isVisible = false
		binding.hybridDarkBillingToggleButton.isVisible = true
		binding.hybridBillingDisabledContinue.isVisible = false
		binding.continueButton.isVisible = true
	}

	private fun hidePurchaseLoadingProgress() {
		binding.loadingPurchasesProgress.isVisible = false
	}

	override fun setupObservers() {
		super.setupObservers()

		// Volume changes are collected only while the view is at least STARTED, and collection
		// ends with the view's lifecycle.
		systemSoundChangedStatusReceiver.volumeChanges
			.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
			.onEach { state -> updateVolumeImageButton(state) }
			.launchIn(viewLifecycleOwner.lifecycleScope)

		viewModel.apply {
			// A true value finishes onboarding billing; success analytics are sent first only for
			// a purchase started from continue.
			hasActivePurchasesLiveData.observe { hasActivePurchases ->
				if (hasActivePurchases) {
					if (isNeedSendAnalytics) {
						viewModel.sendSuccessSubscriptionAnalytics()
					}
					viewModel.onOnboardingBillingFinished()
				}
			}

			// Shows the nothing-to-restore snackbar once for each failed-restore event.
			errorRestoreEvent
				.onEach {
					showNothingToRestoreSnackBar(view)
				}
				.launchIn(lifecycleScope)

			// Reveals the plans directly and hides the countdown. This also shows the trial
			// container, which the countdown path leaves untouched.
			showPaymentEvent.observe {
				binding.hybridDarkBillingTrialContainer?.isVisible = true
				binding.hybridTimeProgressTextView?.isVisible = false
				binding.hybridDarkBillingContainer?.isVisible = true
				binding.continueButton?.isVisible = true
			}

			startTimerEvent.observe { timer ->
				if (isFirstTime) {
					binding.hybridTimeProgressTextView.isVisible = true
					binding.hybridTimeProgressTextView.prepareAndStart(timer)
					isFirstTime = false
				} else {
					viewModel.processBillingType()
				}
			}

			// Trial takes precedence over week, and week over month. For example, a non-trial
			// weekly product shows "1" with the week label.
			productsMonthly.observe { data ->
				data?.let {
					binding.month.apply {
						// Fire emoji marks a trial offer
						timeTV.text = if (it.isTrial) {
							String(Character.toChars(0x1F525))
						} else {
							"1"
						}
						timeNameTV.text = getString(
							if (it.isTrial) {
								R.string.trial
							} else if (it.isWeek) {
								R.string.week
							} else {
								R.string.month
							}
						)
						// BASE is the only sku type handled, so the badge is hidden here and
						// styled with BaseBillingTextStyle.
						centralSalePercentTV.isVisible = isVisible(it.skuType)
						centralSalePercentTV.setTextAppearance(getStyle(it.skuType))

						setPrices(it)
						// Touching the card, not clicking it, stores its product id as the current
						// one.
						root.onTouch { _ ->
							it.setCurrentProductId()
						}
						root.isVisible = true
						hidePurchaseLoadingProgress()
					}
				}
			}

			productsMonthlyThree.observe { data ->
				data?.let {
					binding.threeMonth.apply {
						timeTV.text = "3"
						timeNameTV.text =
							getString(R.string.months).capitalize()
						centralSalePercentTV.isVisible = isVisible(it.skuType)
						setPrices(it)
						root.isVisible = true
						hidePurchaseLoadingProgress()
						root.onTouch { _ ->
							it.setCurrentProductId()
						}
					}
				}
			}

			// The badge text comes from save plus a percent sign; for example, save 40 formats
			// save_1arg with "40%".
			productsYearly.observe { data ->
				data?.let {
					binding.twelveMonth.apply {
						timeTV.text = if (it.isTrial) {
							String(Character.toChars(0x1F525))
						} else {
							"1"
						}
						timeNameTV.text = getString(if (it.isTrial) R.string.trial else R.string.year)
						centralSalePercentTV.isVisible = isVisible(it.skuType)

						centralSalePercentTV.isVisible = true
						centralSalePercentTV.text =
							getString(R.string.save_1arg, "${it.save}%")
						setPrices(it)
						root.isVisible = true
						hidePurchaseLoadingProgress()
						root.onTouch { _ ->
							it.setCurrentProductId()
						}
					}
				}
			}

			// Loaded prices close the overlay only if the network is available at that moment.
			isPricesLoaded.observe { isPricesLoaded ->
				if (isPricesLoaded && isNetworkAvailable()) {
					hidePoorInternetFlow()
					hidePurchaseLoadingProgress()
				}
			}

			// NoInternet leaves the screen with ONBOARDING_BILLING as the success action, while
			// PoorInternet only restarts the overlay's timer.
			productsNotLoadedEvent
				.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
				.onEach { event ->
					when (event) {
						BaseBillingViewModel.ProductsNotLoadedEvent.NoInternet -> {
							internalRouter.navigate(BillingDestination.OnboardBillingToNoInternetConnection(SuccessSignAction.ONBOARDING_BILLING))
						}
						BaseBillingViewModel.ProductsNotLoadedEvent.PoorInternet -> {
							binding.hybridDarkBillingNoInternetLL.showPoorInternetWithTimer()
						}
					}
				}
				.launchIn(viewLifecycleOwner.lifecycleScope)
		}
	}

	override fun onResume() {
		super.onResume()
		// Resumes playback that onPause stopped.
		if (videoPlayer?.isPlaying == false) {
			videoPlayer?.play()
		}
		// True when the current graph starts at R.id.main; the value is passed on every resume so
		// the view model re-checks products.
		val needIgnoreNoGoogleServices =
			findNavController().graph.startDestinationId == R.id.main
		viewModel.handleIsProductsLoaded(needIgnoreNoGoogleServices)
	}

	override fun onPause() {
		super.onPause()
		videoPlayer?.pause()
	}

	private fun ItemBillingBinding.setPrices(data: BillingData) {
		// Only the first of pricePerTimeArgs is shown, then a line break and the unit string;
		// first() throws if the list is empty.
		pricePerTimeTV.text =
			"${data.pricePerTimeArgs.toTypedArray().first()}\n${getString(data.pricePerTimeId)}"
		// pricePer is joined directly to the per_week string with no separator.
		pricePerWeekTV.text = "${data.pricePer}${getString(R.string.per_week)}"
	}

	private fun BillingData.setCurrentProductId() {
		viewModel.setCurrentProduct(productId)
	}

	/**
	 * Both this and isVisible are exhaustive when-expressions, so adding a sku type forces a new
	 * branch here at compile time.
	 */
	private fun getStyle(skuType: BillingSkuType): Int {
		return when (skuType) {
			BillingSkuType.BASE -> R.style.BaseBillingTextStyle
		}
	}

	private fun isVisible(skuType: BillingSkuType): Boolean {
		return when (skuType) {
			BillingSkuType.BASE -> false
		}
	}

	private fun navigateToAgreements(type: AgreementsTypeArg) {
		billingExternalRouter.openAgreementsHybridDarkBilling(type)
	}

	private fun setupPlayer(): ExoPlayer? {
		return videoPlayer?.apply {
			setMediaItem(videoItem)
			// The video loops forever and starts by itself once prepared.
			repeatMode = Player.REPEAT_MODE_ALL
			prepare()
			playWhenReady = true
		}
	}

	private val systemSoundChangedStatusReceiver: SystemSoundChangedStatusReceiver by inject()

	/**
	 * Muted silences the player and shows the off icon; any Updated state sets full volume,
	 * whatever its level.
	 */
	fun updateVolumeImageButton(volumeState: SystemVolumeState) =
		when (volumeState) {
			SystemVolumeState.Muted -> setToggleSoundIVDisabled()
			is SystemVolumeState.Updated -> setToggleSoundIVEnabled()
		}

	private fun setToggleSoundIVEnabled() {
		videoPlayer?.volume = 1f
		binding.hybridDarkBillingToggleSoundIV.setImageResource(R.drawable.ic_sound_on)
	}

	private fun setToggleSoundIVDisabled() {
		videoPlayer?.volume = 0f
		binding.hybridDarkBillingToggleSoundIV.setImageResource(R.drawable.ic_sound_off)
	}

	/**
	 * Released here rather than in onDestroyView, so the player outlives view recreation until
	 * setupView replaces it.
	 */
	override fun onDestroy() {
		videoPlayer?.stop()
		videoPlayer?.release()
		videoPlayer = null
		super.onDestroy()
	}

	override fun onDestroyView() {
		super.onDestroyView()
		// Stops the countdown and clears the overlay so their callbacks cannot touch a destroyed
		// view.
		binding.hybridTimeProgressTextView.stopTimer()
		binding.hybridDarkBillingNoInternetLL.clear()
		// Resets the view model's current product to the billing type's third product id whenever
		// the view is torn down.
		viewModel.setCurrentProduct(viewModel.billingType.thirdProductId)
	}

}
