/*
 * Shows the subscription paywall as a bottom-sheet fragment whose three product tiles are filled
 * from the view model's product LiveData; touching a tile records that product as current, and the
 * continue button starts a purchase through the view model. Network checks pick between the
 * purchase path and a poor-internet panel, which disables continue and restore until prices load
 * or retry is pressed. When the view model reports an active purchase, the fragment writes a
 * result into the previous back-stack entry's saved state and pops itself, except on the
 * onboarding paywall type, which hands completion to the view model. Lazily read arguments set
 * close-button visibility, navbar state and whether a success result is sent back.
 */
package com.fensanix.kegel.screens.main.billing.standardbilling.ui

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.transition.TransitionInflater
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.view.doOnPreDraw
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.fensanix.kegel.R
import com.fensanix.kegel.base.BaseBottomSheetFragment
import com.fensanix.kegel.base.billing.BaseBillingViewModel
import com.fensanix.kegel.base.edgetoedge.EdgeToEdgeConfig
import com.fensanix.kegel.base.insets.InsetsSubscriber
import com.fensanix.kegel.base.navbar.NavBarState
import com.fensanix.kegel.core.agreements.common.model.AgreementsTypeArg
import com.fensanix.kegel.databinding.FragmentBillingBinding
import com.fensanix.kegel.extensions.capitalize
import com.fensanix.kegel.extensions.debounceClick
import com.fensanix.kegel.extensions.dispatchBackPressed
import com.fensanix.kegel.extensions.getClickableSpan
import com.fensanix.kegel.extensions.getSystemNavBarHeight
import com.fensanix.kegel.extensions.getSystemStatusBarHeight
import com.fensanix.kegel.extensions.injectRouterWithNavController
import com.fensanix.kegel.extensions.launchWhenLifecycleAtLeast
import com.fensanix.kegel.extensions.log
import com.fensanix.kegel.extensions.onClick
import com.fensanix.kegel.extensions.onTouch
import com.fensanix.kegel.extensions.setDebounceClick
import com.fensanix.kegel.extensions.showNothingToRestoreSnackBar
import com.fensanix.kegel.framework.managers.analytics.constants.PoorInternet
import com.fensanix.kegel.framework.storage.Storage
import com.fensanix.kegel.framework.util.getScreenHeight
import com.fensanix.kegel.framework.util.isNetworkAvailable
import com.fensanix.kegel.screens.main.billing.common.navigation.model.BillingDestination
import com.fensanix.kegel.screens.main.billing.common.navigation.router.external.BillingExternalFeatureRouter
import com.fensanix.kegel.screens.main.billing.common.navigation.router.internal.BillingInternalRouter
import com.fensanix.kegel.screens.main.billing.standardbilling.presentation.BillingViewModel
import com.fensanix.kegel.screens.main.billing.standardbilling.presentation.model.BillingData
import com.fensanix.kegel.screens.main.billing.standardbilling.presentation.model.BillingSkuType
import com.fensanix.kegel.screens.signin.SuccessSignAction
import com.fensanix.kegel.views.poorinternet.analytics.manager.billing.initPoorInternetAnalytics
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlinx.coroutines.launch
import org.koin.android.ext.android.getKoin
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class BillingFragment :
    BaseBottomSheetFragment<FragmentBillingBinding>(FragmentBillingBinding::class.java) {

    /**
     * True when there are no arguments at all, since null != false; when arguments exist,
     * Bundle.getBoolean gives false for a missing key, so the flag then needs the key set to true.
     */
    private val isHandlingClose by lazy { arguments?.getBoolean(KEY_HANDLING_CLOSE) != false }
    /**
     * True only when arguments exist and the key is set to true.
     */
    private val isNavbarVisible by lazy { arguments?.getBoolean(KEY_NAVBAR_VISIBLE) == true }

    private val isNeedActionAfterSuccess by lazy {
        arguments?.getBoolean(KEY_ACTION_AFTER_SUCCESS) == true
    }

    /**
     * Empty when the argument is absent; the comparisons with "onboarding paywall" below then fail
     * and the standard close and success paths apply.
     */
    private val billingScreenType by lazy { arguments?.getString(KEY_BILLING_SCREEN_TYPE).orEmpty() }

    /**
     * Bottom of the root view, taken in a pre-draw pass in setupBottomSheet and used in onSlide to
     * grow the peek height as the sheet rises.
     */
    internal var containerBasePeekHeight: Int = 0
    /**
     * Placeholder height plus status bar height, set in the pre-draw pass; onSlide compares the
     * sheet's top against it.
     */
    internal var bottomSheetOffset: Int = 0
    /**
     * Guards the success observer so back is dispatched at most once even if it fires again before
     * the fragment leaves.
     */
    internal var isClosed: Boolean = false
    /**
     * Set only when continue is pressed with a network, so success analytics go out for purchases
     * started here and not for restores or a purchase already active on entry.
     */
    private var isNeedSendAnalytics: Boolean = false

    private val viewModel by viewModel<BillingViewModel>()

    private val billingExternalRouter by injectRouterWithNavController<BillingExternalFeatureRouter>()
    private val internalRouter by injectRouterWithNavController<BillingInternalRouter>()

    private val actionClick: (() -> Unit) -> Unit = debounceClick {
        it.invoke()
    }

    override val edgeToEdgeConfig: EdgeToEdgeConfig = EdgeToEdgeConfig.None

    private val insetsSubscriber by inject<InsetsSubscriber>()

    companion object {

        const val BILLING_RESULT_KEY = "billing_result_key"
        const val BACK_RESULT_KEY = "BACK_RESULT_KEY"
        internal const val KEY_HANDLING_CLOSE = "key_close_visibility"
        internal const val KEY_NAVBAR_VISIBLE = "key_navbar_visible"
        internal const val KEY_ACTION_AFTER_SUCCESS = "key_action_after_success"
        internal const val KEY_BILLING_SCREEN_TYPE = "key_billing_screen_type"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Set ahead of super.onCreateView; without the argument the base class's navbar state is
        // left as it is.
        if (isNavbarVisible) {
            navbarState = NavBarState.Visible
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after the base class setup and passes the screen type, which may be empty.
        viewModel.onViewCreated(billingScreenType)
    }

    override fun setupView() = with(binding) {
        super.setupView()
        subscribeInsets()
        initPoorInternetAnalytics(
            view = billingNoInternetLL,
            source = PoorInternet.BillingSource.Billing,
        )

        setupDialog()

        billingCloseIV.apply {
            isVisible = isHandlingClose
            onClick {
                // The onboarding paywall finishes through the view model instead of popping, so no
                // BACK_RESULT_KEY is written on this path.
                if (billingScreenType == "onboarding paywall") {
                    viewModel.onOnboardingBillingFinished()
                } else {
                    closeWithState()
                }
            }
        }

        // Retry hides the panel and asks the view model to handle products as loaded; the tiles
        // and progress then follow from the observers.
        billingNoInternetLL.setOnRetryClickListener {
            hidePoorInternetFlow()
            viewModel.handleIsProductsLoaded(true)
        }

        // set default billing
        twelveMonth.rootItemBilling.performClick()

        // Presses within 1000 ms of the last one are ignored; if the fragment has no activity
        // nothing happens.
        billingContinue.setDebounceClick(
            1000L,
            action = {
                activity?.let { act: FragmentActivity ->
                    if (isNetworkAvailable()) {
                        // Set before createPurchase so the success observer sees it when the
                        // purchase completes.
                        isNeedSendAnalytics = true
                        viewModel.createPurchase(act)
                    } else {
                        showPoorInternetFlow()
                    }
                }
            },
        )
        billingRestoreTV.onClick {
            if (isNetworkAvailable()) {
                viewModel.restorePurchases()
            } else {
                showPoorInternetFlow()
            }
        }

        // Runs after the tile and button listeners are wired; setupCheat keeps its button hidden.
        setupBottomSheet()
        setupAgreements()
        setupCheat()
    }

    /**
     * Shows the panel with its timer, hides the loading spinner and toggle, swaps continue for its
     * disabled copy and makes restore unclickable; hidePoorInternetFlow undoes each step.
     */
    internal fun showPoorInternetFlow() {
        with(binding) {
            billingNoInternetLL.apply {
                isVisible = true
                showPoorInternetWithTimer()
            }
            hidePurchaseLoadingProgress()

            toggleButton.isVisible = false
            billingDisabledContinue.isVisible = true
            billingContinue.isVisible = false
            billingRestoreTV.isClickable = false
        }
    }

    private fun hidePoorInternetFlow() {
        with(binding) {
            billingNoInternetLL.hidePoorInternet()
            // The spinner comes back only while the monthly tile is INVISIBLE, meaning its data
            // has not arrived; the monthly observer later makes the tile VISIBLE and hides the
            // spinner.
            loadingPurchasesProgress.isVisible = month.rootItemBilling.isInvisible

            billingNoInternetLL.isVisible = false
            toggleButton.isVisible = true
            billingDisabledContinue.isVisible = false
            billingContinue.isVisible = true
            billingRestoreTV.isClickable = true
        }
    }

    private fun hidePurchaseLoadingProgress() {
        binding.loadingPurchasesProgress.isVisible = false
    }

    override fun setupObservers() {
        super.setupObservers()
        // Null emissions are ignored, so the tile keeps whatever it last showed.
        viewModel.productsMonthly.observe { data ->
            if (data != null) {
                with(binding.month) {
                    // A trial shows a single symbol built from a code point instead of a count;
                    // anything else shows "1".
                    timeTV.text = if (data.isTrial) {
                        String(Character.toChars(0x1F525))
                    } else {
                        "1"
                    }
                    // isTrial wins over isWeek when both are set; a product with neither is
                    // labelled as a month.
                    timeNameTV.text = getString(
                        when {
                            data.isTrial -> R.string.trial
                            data.isWeek -> R.string.week
                            else -> R.string.month
                        },
                    )
                    centralSalePercentTV.apply {
                        // For the only sku type, BASE, the sale label is hidden and given the base
                        // style.
                        isVisible = data.skuType.isVisible()
                        setTextAppearance(data.skuType.getStyle())
                    }

                    pricePerTimeTV.setPrices(pricePerWeekTV, data)
                    // Each emission registers a new touch handler holding the latest data, so a
                    // touch selects that emission's product id.
                    rootItemBilling.onTouch {
                        data.setCurrentProductId()
                    }
                    rootItemBilling.isVisible = true
                }
                hidePurchaseLoadingProgress()
            }
        }

        // The three-month tile always shows "3" with the capitalized plural label and has no trial
        // variant.
        viewModel.productsMonthlyThree.observe { data ->
            if (data != null) {
                with(binding.threeMonth) {
                    timeTV.text = "3"
                    timeNameTV.text = getString(R.string.months).capitalize()
                    centralSalePercentTV.isVisible = data.skuType.isVisible()
                    pricePerTimeTV.setPrices(pricePerWeekTV, data)
                    binding.threeMonth.rootItemBilling.isVisible = true
                    hidePurchaseLoadingProgress()
                    rootItemBilling.onTouch {
                        data.setCurrentProductId()
                    }
                }
            }
        }

        // The yearly tile is the one selected by default during setupView, and it shows the saving
        // percentage from data.save.
        viewModel.productsYearly.observe { data ->
            if (data != null) {
                with(binding.twelveMonth) {
                    timeTV.text = if (data.isTrial) {
                        String(Character.toChars(0x1F525))
                    } else {
                        "1"
                    }
                    timeNameTV.text =
                        getString(if (data.isTrial) R.string.trial else R.string.year)

                    centralSalePercentTV.apply {
                        isVisible = data.skuType.isVisible()
                        isVisible = true
                        text = getString(R.string.save_1arg, "${data.save}%")
                    }

                    pricePerTimeTV.setPrices(pricePerWeekTV, data)
                    binding.twelveMonth.rootItemBilling.isVisible = true
                    hidePurchaseLoadingProgress()
                    rootItemBilling.onTouch { data.setCurrentProductId() }
                }
            }
        }

        // An agreements emission is treated as proof that data arrived, so an open poor-internet
        // panel is closed first.
        viewModel.agreements.observe {
            with(binding) {
                if (billingNoInternetLL.isVisible) hidePoorInternetFlow()
                billingAgreementsAcceptTV.isVisible = true
                // The movement method lets the clickable span built by getAgreements receive taps.
                billingAgreementsTV.movementMethod = LinkMovementMethod.getInstance()
                billingAgreementsTV.text = SpannableStringBuilder()
                    .append(getAgreements(it.period, getString(it.periodUnit), it.price))
            }
        }

        // Reacts only to true; false or a repeated false leaves the screen open.
        viewModel.hasActivePurchasesLiveData.observe { hasActivePurchases ->
            if (hasActivePurchases) {
                // Removing the observers makes the success branch run at most once per view
                // lifecycle, even if the LiveData emits true again.
                viewModel.hasActivePurchasesLiveData.removeObservers(viewLifecycleOwner)

                if (isNeedSendAnalytics) {
                    // Throws IllegalStateException when the argument is missing, so a purchase
                    // started from this screen needs the screen type passed in.
                    val screenType = arguments?.getString(KEY_BILLING_SCREEN_TYPE)
                        ?: error("you shoud pass type BillingFragment.237")
                    viewModel.sendSuccessSubscriptionAnalytics(screenType)
                }

                // Onboarding with close handling hands completion to the view model and does not
                // pop or write a result.
                if (isHandlingClose && billingScreenType == "onboarding paywall") {
                    viewModel.onOnboardingBillingFinished()
                    return@observe
                }

                if (isNeedActionAfterSuccess) {
                    if (isHandlingClose) {
                        // With close handling, writes true under BILLING_RESULT_KEY into the
                        // previous entry, sets a delayed slide transition and pops once.
                        launchWhenLifecycleAtLeast {
                            findNavController().previousBackStackEntry
                                ?.savedStateHandle?.set(BILLING_RESULT_KEY, true)

                            if (!isClosed) {
                                enterTransition = TransitionInflater.from(requireContext())
                                    .inflateTransition(R.transition.slide_left_with_delay)
                                isClosed = true
                                dispatchBackPressed()
                            }
                        }
                    } else {
                        // Without close handling, the result written is -1 under BACK_RESULT_KEY,
                        // the same as a manual close.
                        closeWithState()
                    }
                } else {
                    // When no result is wanted, the screen just pops, at most once.
                    if (!isClosed) {
                        isClosed = true
                        dispatchBackPressed()
                    }
                }
            }
        }

        // Collected only while the view is at least STARTED; each event shows one snackbar.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.errorRestoreEvent
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect {
                    showNothingToRestoreSnackBar(view)
                }
        }

        // Hides the panel and spinner only when prices are loaded and the device reports a
        // network.
        viewModel.isPricesLoaded.observe { loaded ->
            if (loaded && isNetworkAvailable()) {
                hidePoorInternetFlow()
                hidePurchaseLoadingProgress()
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // NoInternet leaves for the no-internet screen with the onboarding billing action,
            // while PoorInternet keeps the user here with the panel shown.
            viewModel.productsNotLoadedEvent
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect { productsLoadError ->
                    when (productsLoadError) {
                        BaseBillingViewModel.ProductsNotLoadedEvent.NoInternet -> {
                            internalRouter.navigate(
                                BillingDestination.OnboardBillingToNoInternetConnection(
                                    SuccessSignAction.ONBOARDING_BILLING
                                )
                            )
                        }
                        BaseBillingViewModel.ProductsNotLoadedEvent.PoorInternet -> {
                            showPoorInternetFlow()
                        }
                    }
                }
        }
    }

    /**
     * Writes -1 under BACK_RESULT_KEY for the previous screen, then pops; with no previous entry
     * only the pop happens.
     */
    private fun closeWithState() {
        findNavController().previousBackStackEntry
            ?.savedStateHandle?.set(BACK_RESULT_KEY, -1)
        dispatchBackPressed()
    }

    override fun onResume() {
        super.onResume()
        // Products count as loaded when the nav graph starts at R.id.main; this runs on every
        // resume, so the view model is told again after each return.
        val isProductsLoaded = findNavController().graph.startDestinationId == R.id.main
        viewModel.handleIsProductsLoaded(isProductsLoaded)
    }

    /**
     * The receiver is the tile's price-per-time view; it gets the first of pricePerTimeArgs and
     * the resolved label on two lines, which fails on an empty args list because first() throws.
     */
    private fun TextView.setPrices(
        pricePerTimeTV: TextView,
        data: BillingData,
    ) = with(data) {
        val month = pricePerTimeArgs.first()
        val functionName = getString(pricePerTimeId)
        this@setPrices.text = "$month\n" + functionName
        // The weekly view shows pricePer followed by the per-week string.
        pricePerTimeTV.text = pricePer + getString(R.string.per_week)
    }

    private fun BillingData.setCurrentProductId() {
        viewModel.setCurrentProduct(productId)
    }

    /**
     * Back leaves only when this is a closable screen that is not the onboarding paywall, or a
     * purchase is already active; otherwise the callback stays and back is consumed.
     */
    override fun handleOnBackPressed(callback: OnBackPressedCallback) {
        val isPurchased = viewModel.hasActivePurchasesLiveData.value == true

        if ((billingScreenType != "onboarding paywall" && isHandlingClose) || isPurchased) {
            // The callback is removed before dispatching so the same back press is not caught here
            // again.
            callback.remove()

            launchWhenLifecycleAtLeast {
                if (isNeedActionAfterSuccess) {
                    // The value written may be true, false or null, copied straight from the
                    // LiveData.
                    findNavController().previousBackStackEntry
                        ?.savedStateHandle?.set(BILLING_RESULT_KEY, viewModel.hasActivePurchasesLiveData.value)
                }
            }
            dispatchBackPressed()
        }
    }

    /**
     * Sizes the sheet from the placeholder image so its collapsed edge starts where the image
     * ends. Example on API 30+: screen 2000, image 600, status bar 80 gives offset 680, peek 1400
     * and slide peek 1320.
     */
    private fun setupBottomSheet() = with(BottomSheetBehavior.from(binding.billingBottomSheetContainer)) {
        val statusBarHeight = binding.root.getSystemStatusBarHeight()
        var initialSlidePeekHeight = 0
        binding.billingPlaceholderIV.doOnPreDraw {
            var h = it.height
            var screenHeight = getScreenHeight(requireContext())
            // Below API 30 the measured height includes the status bar and the screen height
            // excludes the nav bar, so both are corrected before use.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                h -= statusBarHeight
                screenHeight += binding.root.getSystemNavBarHeight()
            }
            bottomSheetOffset = h + statusBarHeight
            peekHeight = screenHeight - h
            initialSlidePeekHeight = screenHeight - statusBarHeight - h
        }
        binding.root.doOnPreDraw {
            containerBasePeekHeight = it.bottom
        }
        addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {

            // Settling and hidden are turned back into collapsed, so dragging cannot dismiss or
            // park the sheet elsewhere.
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_SETTLING ||
                    newState == BottomSheetBehavior.STATE_HIDDEN
                ) {
                    state = BottomSheetBehavior.STATE_COLLAPSED
                }
            }

            override fun onSlide(
                bottomSheet: View,
                slideOffset: Float,
            ) {
                // Above the offset the peek grows to fill down to the container's bottom; below
                // it, the peek returns to the initial slide value; exactly at the offset it stays
                // as it is.
                if (bottomSheet.top < bottomSheetOffset) {
                    peekHeight = containerBasePeekHeight - bottomSheet.top
                } else if (bottomSheet.top > bottomSheetOffset) {
                    peekHeight = initialSlidePeekHeight
                }
            }
        })
    }

    /**
     * Each of the three links opens the agreements screen with its own type.
     */
    private fun setupAgreements() {
        binding.billingTermsOfUse.onClick { navigateToAgreements(AgreementsTypeArg.TermsOfUse) }
        binding.billingPrivacy.onClick { navigateToAgreements(AgreementsTypeArg.PrivacyPolicy) }
        binding.billingSubsTerms.onClick { navigateToAgreements(AgreementsTypeArg.BillingTerms) }
    }

    private fun navigateToAgreements(type: AgreementsTypeArg) {
        billingExternalRouter.openAgreementsBilling(type)
    }

    /**
     * BillingSkuType has one case here, so both helpers map BASE to a fixed style and to a hidden
     * sale label.
     */
    private fun BillingSkuType.getStyle() = when (this) {
        BillingSkuType.BASE -> R.style.BaseBillingTextStyle
    }

    private fun BillingSkuType.isVisible() = when (this) {
        BillingSkuType.BASE -> false
    }

    /**
     * Applies only when the fragment is shown as a dialog: the Material sheet frame fills the
     * parent, opens expanded, skips collapsed and cannot be dragged.
     */
    private fun setupDialog() {
        if (dialog != null) {
            val bottomSheet: FrameLayout? =
                dialog?.findViewById(com.google.android.material.R.id.design_bottom_sheet)
            if (bottomSheet != null) {
                bottomSheet.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                BottomSheetBehavior.from(bottomSheet).apply {
                    state = BottomSheetBehavior.STATE_EXPANDED
                    skipCollapsed = true
                    isDraggable = false
                }
            }
        }
    }

    /**
     * A missing browser is logged rather than thrown.
     */
    private fun openGoogleTermsWebPage() {
        val uri = Uri.parse("https://support.google.com/googleplay/answer/7018481")
        val browserIntent = Intent(Intent.ACTION_VIEW, uri)
        try {
            startActivity(browserIntent)
        } catch (exception: ActivityNotFoundException) {
            log("openGoogleTermsWebPage $exception")
        }
    }

    /**
     * Formats the description with period, unit and price, then colours the highlight substring
     * light blue without bold or underline.
     */
    private fun getAgreements(
        period: String,
        periodUnit: String,
        price: String
    ): SpannableString {
        val createText = getString(
            R.string.billing_restore_description,
            period,
            periodUnit,
            price,
        )
        val link = getString(R.string.billing_restore_description_highlight)
        return createText.getClickableSpan(
            link,
            ContextCompat.getColor(requireContext(), R.color.light_blue),
            shouldBeBold = false,
            isHavingUnderline = false,
        ) {
        }
    }

    /**
     * The button stays hidden; its click would set hasActivePurchases directly in Storage,
     * skipping the view model.
     */
    private fun setupCheat() {
        binding.cheatBilling.apply {
            isVisible = false
            onClick {
                getKoin().get<Storage>().hasActivePurchases = true
            }
        }
    }

    /**
     * Clears the panel's state and resets the current product to the billing type's third product,
     * so a new view starts from that choice.
     */
    override fun onBindingCleanedUp(binding: FragmentBillingBinding) {
        super.onBindingCleanedUp(binding)
        binding.billingNoInternetLL.clear()
        viewModel.setCurrentProduct(viewModel.billingType.thirdProductId)
    }

    /**
     * Only for non-dialog display; while STARTED, each insets value pads the root top with the
     * status bar and pads the sheet container and the cheat button's margin with the nav bar.
     */
    private fun subscribeInsets() = with (binding) {
        if (!showsDialog) {
            val systemBars = insetsSubscriber.insets

            viewLifecycleOwner.lifecycleScope.launch {
                systemBars
                    .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                    .collect { insets ->
                        val bottom = insets.navigationBar.height
                        root.updatePadding(top = insets.statusBar.height)
                        billingBottomSheetContainer.updatePadding(bottom = bottom)

                        cheatBilling.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                            bottomMargin = bottom
                        }
                    }
            }
        }
    }
}
