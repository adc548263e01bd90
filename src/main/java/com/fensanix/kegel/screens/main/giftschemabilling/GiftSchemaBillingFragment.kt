/*
 * Runs a gift billing screen that shows the product's monthly and yearly price, lets the user
 * start or restore a purchase, and moves on to a trial reminder screen once active purchases
 * appear. Setup wires the poor-internet banner, the static texts and the click listeners, and the
 * observers then react to the view model's product state, active-purchase flag, purchase errors
 * and restore errors. checkPoorInternetConnection is the one place that switches between the
 * connected and offline look. Purchase and restore calls reach the view model only after
 * isNetworkAvailable returns true.
 */
package com.fensanix.kegel.screens.main.giftschemabilling

import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.fensanix.kegel.R
import com.fensanix.kegel.base.BaseFragment
import com.fensanix.kegel.databinding.FragmentGiftSchemaBillingBinding
import com.fensanix.kegel.extensions.getSpannableString
import com.fensanix.kegel.extensions.onClick
import com.fensanix.kegel.extensions.setDebounceClick
import com.fensanix.kegel.extensions.showNothingToRestoreSnackBar
import com.fensanix.kegel.extensions.showRetryPurchaseSnackBar
import com.fensanix.kegel.extensions.toDp
import com.fensanix.kegel.framework.managers.analytics.constants.PoorInternet
import com.fensanix.kegel.framework.managers.analytics.sentry.reporter.SentryReporter
import com.fensanix.kegel.framework.navigation.Destination
import com.fensanix.kegel.framework.util.isNetworkAvailable
import com.fensanix.kegel.screens.profile.settings.AgreementsFragment
import com.fensanix.kegel.views.poorinternet.analytics.manager.billing.initPoorInternetAnalytics
import io.sentry.SentryLevel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class GiftSchemaBillingFragment :
    BaseFragment<FragmentGiftSchemaBillingBinding>(FragmentGiftSchemaBillingBinding::class.java) {

    override var isCanBackPress: Boolean = false
    private val args: GiftSchemaBillingFragmentArgs by navArgs()
    /**
     * The view model is built with this fragment's simple class name as its parameter.
     */
    private val viewModel: GiftSchemaBillingViewModel by viewModel { parametersOf(javaClass.simpleName) }
    private val sentryReporter by inject<SentryReporter>()

    override fun setupView() {
        super.setupView()
        initPoorInternetAnalytics(
            binding.giftNoInternetLL,
            PoorInternet.BillingSource.ChecklistGiftSchemaBilling
        )
        setupDescription()
        setupAgreements()
        setListeners()
    }

    override fun setupObservers() {
        super.setupObservers()
        with(viewLifecycleOwner) {
            // flowWithLifecycle stops collecting when the view drops below STARTED and starts
            // again when it returns.
            lifecycleScope.launch {
                viewModel.giftProduct
                    .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                    .collect {
                        // Failure and Loading both show the offline look, so the start-trial
                        // button stays unclickable until a product reaches Success.
                        when (it) {
                            is GiftSchemaBillingViewModel.GiftProductState.Success -> {
                                checkPoorInternetConnection(true)
                                // The format string gets the literal "30", the monthly price and
                                // the yearly price, and the yearly price is passed as the text to
                                // highlight with cancel-anytime styling.
                                binding.perYearCancelAnytimeTv.text = this@GiftSchemaBillingFragment.getString(
                                    R.string.daytrial_text,
                                    "30",
                                    it.monthlyPrice,
                                    it.yearPrice
                                ).getSpannableString(it.yearPrice, cancelAnytime = true)
                            }
                            is GiftSchemaBillingViewModel.GiftProductState.Failure -> checkPoorInternetConnection(false)
                            is GiftSchemaBillingViewModel.GiftProductState.Loading -> checkPoorInternetConnection(false)
                        }
                    }
            }
        }
        // Only a true value acts: story data download starts first, then navigation. False is
        // ignored.
        observe(viewModel.hasActivePurchasesLiveData) { hasActivePurchases ->
            hasActivePurchases.takeIf { it }?.let {
                viewModel.downloadStoryData()
                navigateToTrialReminder()
            }
        }
        // A cancelled purchase stays silent. Any other failure offers a retry that goes through
        // the same network-checked tryPurchase path.
        observe(viewModel.errorPurchaseEvent) {
            if (!it.isCancelled) {
                showRetryPurchaseSnackBar(view?.rootView) { tryPurchase() }
            }
        }
        viewModel.errorRestoreEvent.onEach {
            // The bottom margin is applied only when the window reports insets
            showNothingToRestoreSnackBar(
                view = view?.rootView,
                bottomMargin = view?.rootView?.rootWindowInsets
                    .takeIf { it?.hasInsets() == true }
                    ?.let { context?.toDp(SNACK_BAR_BOTTOM_MARGIN) }
            )
        }.launchIn(lifecycleScope)
    }

    override fun onResume() {
        super.onResume()
        // Logged on every resume, so a screen coming back from the background is logged again,
        // with the current active-purchase flag as a string.
        sentryReporter.log(
            "Gift Schema Billing screen: shown",
            SentryLevel.INFO,
            mapOf("Has Active Purchases" to viewModel.hasActivePurchases().toString()),
            null
        )
    }

    private fun setListeners() {
        binding.closeBillingIV.onClick {
            navigator.popBackStackWhile(R.id.trainingChecklistFragment)
        }

        // Retry always forces the offline look first, which restarts the banner's timer. It then
        // returns to the connected look only when the network is up and the gift product is
        // already loaded.
        binding.giftNoInternetLL.setOnRetryClickListener {
            checkPoorInternetConnection(false)
            if (isNetworkAvailable() && viewModel.isGiftLoaded())
                checkPoorInternetConnection(true)
        }
        // With network, restore is delegated to the view model, and its failure comes back through
        // errorRestoreEvent. Without network, only the offline look is shown.
        binding.billingRestore.setDebounceClick(DEBOUNCE_DELAY) {
            isNetworkAvailable()
                .takeIf { it }
                ?.let { viewModel.restorePurchases() }
                ?: checkPoorInternetConnection(false)
        }
        // Taps within DEBOUNCE_DELAY (1000 ms) of the previous one are debounced, so a double tap
        // does not start two purchases.
        binding.startTrialLL.setDebounceClick(DEBOUNCE_DELAY) {
            tryPurchase()
        }
    }

    private fun tryPurchase() {
        if (isNetworkAvailable()) viewModel.createPurchase(requireActivity())
        else checkPoorInternetConnection(false)
    }

    /**
     * When connected, the banner is hidden but keeps its layout space (isInvisible), and the
     * button becomes clickable with the orange-red background and white texts. When offline, the
     * banner shows with its timer, and the button is unclickable and grey with 40% white texts.
     */
    fun checkPoorInternetConnection(isConnectionAvailable: Boolean) {
        binding.giftNoInternetLL.isInvisible = isConnectionAvailable
        if (isConnectionAvailable) binding.giftNoInternetLL.hidePoorInternet()
        else binding.giftNoInternetLL.showPoorInternetWithTimer()
        binding.startTrialLL.isClickable = isConnectionAvailable
        binding.startTrialLL.background = ContextCompat.getDrawable(
            requireContext(),
            if (isConnectionAvailable) R.drawable.bg_orange_red_28 else R.drawable.bg_dark_grey_blue_28
        )
        binding.startFreeTrialTV.setTextColor(ContextCompat.getColor(
            requireContext(),
            if (isConnectionAvailable) R.color.white else R.color.white_40
        ))
        binding.noPaymentTV.setTextColor(ContextCompat.getColor(
            requireContext(),
            if (isConnectionAvailable) R.color.white else R.color.white_40
        ))
    }

    private fun setupAgreements() {
        // The part of the billing description that matches the highlight string is coloured light
        // blue.
        binding.billingAgreementsTV.text = getString(R.string.billing_description).getSpannableString(
            textToHighlight = getString(R.string.billing_restore_description_highlight),
            highlightColor = ContextCompat.getColor(requireContext(), R.color.light_blue)
        )

        binding.billingTerms.onClick {
            navigateToAgreements(AgreementsFragment.Companion.Type.TERMS_CONDITIONS)
        }
        binding.billingPrivacy.onClick {
            navigateToAgreements(AgreementsFragment.Companion.Type.PRIVACY_POLICY)
        }
    }

    private fun setupDescription() {
        // Both texts use the plural form for quantity 30 followed by a number, for example that
        // plural form plus " 30" and the same form plus " 28".
        binding.accountTv.text = "${resources.getQuantityString(R.plurals.day, 30)} 30"
        binding.reminderTitleTv.text = "${resources.getQuantityString(R.plurals.day, 30)} 28"
    }

    private fun navigateToAgreements(type: AgreementsFragment.Companion.Type) {
        // The enum's ordinal is passed, so reordering the Type entries would change which
        // agreement opens.
        goTo(Destination.Agreements.FromGiftBillingSchema(type.ordinal))
    }

    private fun navigateToTrialReminder() {
        // The navigation argument isNeedSubscriptionResult is forwarded unchanged to the reminder
        // screen.
        goTo(
            Destination.Main.ChecklistGiftSchemaTrialReminder(
                isNeedSubscriptionResult = args.isNeedSubscriptionResult
            )
        )
    }

    companion object {
        private const val BILLING_RESPONSE_RESULT_USER_CANCELED = 1
        private const val DEBOUNCE_DELAY = 1_000L
        /**
         * Converted with toDp when the restore snackbar is shown, and used only if the window
         * reports insets.
         */
        private const val SNACK_BAR_BOTTOM_MARGIN = 56
    }
}
