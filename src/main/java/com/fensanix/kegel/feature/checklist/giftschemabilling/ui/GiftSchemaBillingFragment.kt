/*
 * Drives a billing screen for a gift trial offer: it shows the yearly price text once the view
 * model's gift product flow reports success, and it starts a purchase or a restore through the
 * view model. setupView sets up poor-internet analytics, the static texts and the click listeners.
 * setupObservers reacts to the product state, to active purchases (loading story data, then
 * opening the trial reminder) and to purchase and restore errors. Every loading, failure, offline
 * and recovery path goes through checkPoorInternetConnection, which switches the no-internet panel
 * and the enabled or greyed style of the start-trial button together.
 */
package com.fensanix.kegel.feature.checklist.giftschemabilling.ui

import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.fensanix.kegel.R
import com.fensanix.kegel.base.BaseFragment
import com.fensanix.kegel.core.agreements.common.model.AgreementsTypeArg
import com.fensanix.kegel.databinding.FragmentGiftSchemaBillingBinding
import com.fensanix.kegel.extensions.getQuantityStringSafety
import com.fensanix.kegel.extensions.getSpannableString
import com.fensanix.kegel.extensions.injectRouterWithNavController
import com.fensanix.kegel.extensions.onClick
import com.fensanix.kegel.extensions.setDebounceClick
import com.fensanix.kegel.extensions.showNothingToRestoreSnackBar
import com.fensanix.kegel.extensions.showRetryPurchaseSnackBar
import com.fensanix.kegel.extensions.toDp
import com.fensanix.kegel.feature.checklist.common.navigation.model.ChecklistDestination
import com.fensanix.kegel.feature.checklist.common.navigation.router.external.ChecklistExternalFeatureRouter
import com.fensanix.kegel.feature.checklist.common.navigation.router.internal.ChecklistInternalRouter
import com.fensanix.kegel.feature.checklist.giftschemabilling.presentation.GiftSchemaBillingViewModel
import com.fensanix.kegel.framework.managers.analytics.constants.PoorInternet
import com.fensanix.kegel.framework.util.isNetworkAvailable
import com.fensanix.kegel.screens.main.billing.common.navigation.router.external.BillingExternalFeatureRouter
import com.fensanix.kegel.views.poorinternet.analytics.manager.billing.initPoorInternetAnalytics
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class GiftSchemaBillingFragment : BaseFragment<FragmentGiftSchemaBillingBinding>(FragmentGiftSchemaBillingBinding::class.java) {

    private val args by navArgs<GiftSchemaBillingFragmentArgs>()

    private val viewModel: GiftSchemaBillingViewModel by viewModel()

    private val router: ChecklistInternalRouter by injectRouterWithNavController()

    private val externalRouter: ChecklistExternalFeatureRouter by injectRouterWithNavController()

    private val billingExternalRouter: BillingExternalFeatureRouter by injectRouterWithNavController()

    /**
     * Overridden as false for this screen; what BaseFragment does with it is decided there.
     */
    override var isCanBackPress: Boolean = false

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

        // Tied to the view lifecycle with flowWithLifecycle at STARTED, so collection pauses when
        // the view stops and resumes on restart, and it ends when the view is destroyed, before
        // binding becomes unusable.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.giftProduct
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect { productState ->
                    when (productState) {
                        is GiftSchemaBillingViewModel.GiftProductState.Loading -> {
                            // A loading product is treated like no connection, so the start button
                            // stays disabled until a Success state arrives.
                            checkPoorInternetConnection(isConnectionAvailable = false)
                        }
                        is GiftSchemaBillingViewModel.GiftProductState.Success -> {
                            checkPoorInternetConnection(isConnectionAvailable = true)
                            // The template is filled with "30", the monthly price and the year
                            // price, and then only the year price substring is made bold.
                            binding.perYearCancelAnytimeTv.text = getString(
                                R.string.daytrial_text,
                                "30",
                                productState.monthlyPrice,
                                productState.yearPrice
                            ).getSpannableString(productState.yearPrice,
                                shouldBeBold = true
                            )
                        }
                        is GiftSchemaBillingViewModel.GiftProductState.Failure -> {
                            checkPoorInternetConnection(isConnectionAvailable = false)
                        }
                    }
                }
        }

        // Any true value means a purchase is active: story data is requested first, then
        // navigation goes to the trial reminder with the nav argument passed through.
        observe(viewModel.hasActivePurchasesLiveData) { hasActivePurchases ->
            if (hasActivePurchases) {
                viewModel.downloadStoryData()
                navigateToTrialReminder()
            }
        }

        observe(viewModel.errorPurchaseEvent) { purchaseError ->
            if (!purchaseError.isCancelled) {
                showRetryPurchaseSnackBar(view = view?.rootView) {
                    tryPurchase()
                }
            }
        }

        // Collected in the fragment's lifecycleScope rather than the view's, so view can be null
        // when an event arrives, and the snackbar then gets a null root view.
        viewModel.errorRestoreEvent.onEach {
            // The extra bottom margin is applied only when the root window reports insets and the
            // fragment is still attached; SNACK_BAR_BOTTOM_MARGIN is converted by toDp. Otherwise
            // null is passed and the snackbar helper uses its own placement.
            val bottomMargin = if (view?.rootView?.rootWindowInsets?.hasInsets() == true && context != null) {
                requireContext().toDp(SNACK_BAR_BOTTOM_MARGIN)
            } else {
                null
            }
            showNothingToRestoreSnackBar(
                view = view?.rootView,
                bottomMargin = bottomMargin
            )
        }.launchIn(lifecycleScope)
    }

    private fun setListeners() {
        binding.closeBillingIV.onClick {
            router.navigate(ChecklistDestination.BackToTrainingChecklistScreen)
        }
        // Retry first forces the offline state, restarting the panel's timer. It returns to the
        // online state only if the network is up and the gift product has already loaded;
        // otherwise the screen waits for the flow to emit Success.
        binding.giftNoInternetLL.setOnRetryClickListener {
            checkPoorInternetConnection(isConnectionAvailable = false)
            if (isNetworkAvailable()) {
                if (viewModel.isGiftLoaded()) {
                    checkPoorInternetConnection(isConnectionAvailable = true)
                }
            }
        }

        // Debounced by DEBOUNCE_DELAY (1000 ms) so repeated taps don't start overlapping restore
        // requests.
        binding.billingRestore.setDebounceClick(DEBOUNCE_DELAY) {
            if (isNetworkAvailable()) {
                viewModel.restorePurchases()
            } else {
                checkPoorInternetConnection(isConnectionAvailable = false)
            }
        }

        binding.startTrialLL.setDebounceClick(DEBOUNCE_DELAY) {
            tryPurchase()
        }
    }

    /**
     * Shared by the start-trial button and the retry snackbar. Without a network it shows the
     * offline state instead of starting the billing flow.
     */
    private fun tryPurchase() {
        if (isNetworkAvailable()) {
            viewModel.createPurchase(requireActivity())
        } else {
            checkPoorInternetConnection(isConnectionAvailable = false)
        }
    }

    private fun checkPoorInternetConnection(isConnectionAvailable: Boolean) {
        // isInvisible keeps the panel's layout space, so showing or hiding it does not move the
        // rest of the screen.
        binding.giftNoInternetLL.isInvisible = isConnectionAvailable
        if (isConnectionAvailable) {
            binding.giftNoInternetLL.hidePoorInternet()
        } else {
            binding.giftNoInternetLL.showPoorInternetWithTimer()
        }
        // Switching clickability and the button's colours together keeps the button looking
        // disabled whenever it can't be tapped.
        binding.startTrialLL.isClickable = isConnectionAvailable

        binding.startTrialLL.background = ContextCompat.getDrawable(
            requireContext(),
            if (isConnectionAvailable) R.drawable.bg_orange_red_28 else R.drawable.bg_dark_grey_blue_28
        )

        binding.startFreeTrialTV.setTextColor(
            ContextCompat.getColor(
                requireContext(), if (isConnectionAvailable) R.color.white else R.color.white_40
            )
        )

        binding.noPaymentTV.setTextColor(
            ContextCompat.getColor(
                requireContext(), if (isConnectionAvailable) R.color.white else R.color.white_40
            )
        )
    }

    private fun setupAgreements() {

        val billingDescription = getString(R.string.billing_description)
        val billingDescriptionHighlight =
            getString(R.string.billing_restore_description_highlight)

        // Only the highlight substring of the description is coloured light blue; the rest of the
        // text keeps its default style.
        binding.billingAgreementsTV.text = billingDescription.getSpannableString(
            billingDescriptionHighlight,
            ContextCompat.getColor(requireContext(), R.color.light_blue)
        )

        binding.billingTerms.onClick {
            navigateToAgreements(type = AgreementsTypeArg.TermsOfUse)
        }

        binding.billingPrivacy.onClick {
            navigateToAgreements(type = AgreementsTypeArg.PrivacyPolicy)
        }
    }

    private fun setupDescription() {
        // Each text is the day word chosen for the quantity, with the number appended: quantity 30
        // gives the plural-form word followed by " 30". The numbers are fixed here and are not
        // taken from the product.
        binding.accountTv.text = requireContext().getQuantityStringSafety(
            id = R.plurals.day,
            singleStringId = R.string.day_single,
            pluralStringId = R.string.day_plura,
            quantity = 30
        ) + " 30"

        // The same pattern with 28, so this title and the 30-day account text can differ in
        // grammatical form.
        binding.reminderTitleTv.text = requireContext().getQuantityStringSafety(
            id = R.plurals.day,
            singleStringId = R.string.day_single,
            pluralStringId = R.string.day_plura,
            quantity = 28
        ) + " 28"
    }

    private fun navigateToAgreements(type: AgreementsTypeArg) {
        billingExternalRouter.openAgreementsGiftBillingSchema(type)
    }

    /**
     * isNeedSubscriptionResult comes from this screen's navigation arguments and is forwarded
     * unchanged to the reminder screen.
     */
    private fun navigateToTrialReminder() {
        externalRouter.openChecklistGiftSchemaTrialReminder(
            isNeedSubscriptionResult = args.isNeedSubscriptionResult
        )
    }

    companion object {
        /**
         * Value handed to toDp for the restore-error snackbar's bottom margin.
         */
        private const val SNACK_BAR_BOTTOM_MARGIN = 56
        private const val DEBOUNCE_DELAY = 1000L

        @Suppress("unused")
        private const val BILLING_RESPONSE_RESULT_USER_CANCELED = 1
    }
}
