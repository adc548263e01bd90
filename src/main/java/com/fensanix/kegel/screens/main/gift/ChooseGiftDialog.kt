/*
 * Shows a full-height bottom sheet offering a gift subscription with a countdown timer, and runs
 * purchase and restore through a view model shared with the activity. The start, resume and stop
 * callbacks drive the timer, while setupObservers binds prices, timer ticks, purchase results and
 * load failures to the views. With no network, the purchase and restore paths pause the timer and
 * swap the buy button for an inline poor-internet panel, which its retry button hides again. An
 * activity lifecycle observer starts a foreground service if the activity stops while this dialog
 * is showing; it is removed before leaving after a purchase or for the try-training screen.
 */
package com.fensanix.kegel.screens.main.gift

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.fensanix.kegel.R
import com.fensanix.kegel.activities.MainActivity
import com.fensanix.kegel.base.BaseBottomSheetFragment
import com.fensanix.kegel.base.billing.BaseBillingViewModel
import com.fensanix.kegel.databinding.FragmentChooseGiftDialogBinding
import com.fensanix.kegel.extensions.onClick
import com.fensanix.kegel.extensions.setDebounceClick
import com.fensanix.kegel.extensions.showNothingToRestoreSnackBar
import com.fensanix.kegel.extensions.toDp
import com.fensanix.kegel.framework.managers.analytics.constants.PoorInternet
import com.fensanix.kegel.framework.navigation.Destination
import com.fensanix.kegel.framework.util.isNetworkAvailable
import com.fensanix.kegel.screens.profile.settings.AgreementsFragment
import com.fensanix.kegel.screens.signin.SuccessSignAction
import com.fensanix.kegel.services.TryVibroService
import com.fensanix.kegel.views.poorinternet.analytics.manager.billing.initPoorInternetAnalytics
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.activityViewModel

/**
 * Bottom margin for the restore snackbar, in dp before toDp converts it; applied only when the
 * root window reports insets.
 */
private const val SNACK_BAR_BOTTOM_MARGIN = 56

class ChooseGiftDialog :
    BaseBottomSheetFragment<FragmentChooseGiftDialogBinding>(FragmentChooseGiftDialogBinding::inflate) {

    /**
     * Scoped to the activity, so this dialog and other screens of the same activity share one
     * instance with its timer and billing state.
     */
    private val viewModel: ChooseYourGiftViewModel by activityViewModel()
    /**
     * Set only when a purchase is started online; it makes the next successful-purchase result
     * send subscription analytics once, so a restore alone never sends them.
     */
    private var isNeedSendAnalytics = false

    /**
     * Starts true, so until product data arrives the yearly price line stays hidden and the button
     * reads try_for_free; hidePoorInternetConnection restores the price line from this value.
     */
    private var isNoLabel: Boolean = true

    override fun getTheme() = R.style.TransparentBottomSheetDialogTheme

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.run {
            // A dim amount of 0 leaves the screen behind the sheet undimmed.
            setDimAmount(0f)
            setWindowAnimations(-1)
        }
        return dialog
    }

    override fun onDestroyView() {
        // Clears the poor-internet panel before the base class handles view destruction.
        binding.giftNoInternetLL.clear()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // onStart runs before onResume, so startTimer is always followed by resumeTimer when the
        // dialog comes back to the foreground.
        viewModel.resumeTimer()
        // Each return to the foreground passes false here, while the retry button passes true.
        viewModel.handleIsProductsLoaded(isProductsLoaded = false)
    }

    override fun onStart() {
        super.onStart()
        viewModel.startTimer()
    }

    override fun onStop() {
        super.onStop()
        // Stops the timer whenever the dialog is no longer visible, for example while the billing
        // flow or another app is on top.
        viewModel.stopTimer()
    }

    override fun setupObservers() {
        super.setupObservers()
        // Registers the activity observer that starts the service on the activity's stop; every
        // path that navigates away on purpose removes it first.
        activity?.let { activity ->
            activity.lifecycle.addObserver(observer)
        }
        viewModel.giftProducts.observe { state ->
            state?.let {
                // Stored so hidePoorInternetConnection can restore the same price-line visibility
                // later.
                isNoLabel = it.isNoLabel

                binding.run {
                    tvPerYearCancelAnytime.text =
                        getString(R.string.then_cost_cancel_anytime, it.yearlyPrice)
                    // INVISIBLE rather than GONE keeps the space of the price line, so the layout
                    // does not shift.
                    tvPerYearCancelAnytime.visibility = if (isNoLabel) View.INVISIBLE else View.VISIBLE
                    giftDialogGetButton.text =
                        getString(
                            if (isNoLabel) {
                                R.string.try_for_free
                            } else {
                                R.string.get
                            }
                        )
                }
            }
        }
        // The seconds are zero-padded to two digits: a timeLeft of 5 is shown as "05", and 42 as
        // "42".
        viewModel.updateTimerEvent.observe { timeLeft ->
            binding.giftDialogTimerTV.text =
                getString(R.string.gift_timer_1_arg, "%02d".format(timeLeft))
        }
        viewModel.goToTryKegelTrainingEvent.observe {
            // Removed before navigating so that leaving the app from the try-training screen does
            // not start the service.
            activity?.let { activity ->
                activity.lifecycle.removeObserver(observer)
            }
            goToTryTrainingScreen()
        }
        viewModel.errorPurchaseEvent.observe { error ->
            val isUserCancelledError = error.isCancelled
            // A purchase the user cancelled leaves the timer visible and running; any other
            // purchase error hides the timer and cancels it for good.
            if (isUserCancelledError) {
                return@observe
            }

            binding.giftDialogTimerTV.visibility = View.GONE
            viewModel.cancelTimer()
        }
        viewModel.hasActivePurchasesLiveData.observe { isSuccess ->
            if (isSuccess) {
                // The flag is cleared right after sending, so repeated true values from this
                // LiveData send the analytics only once per purchase attempt.
                if (isNeedSendAnalytics) {
                    viewModel.sendSuccessSubscriptionAnalytics()
                    isNeedSendAnalytics = false
                }
                activity?.let { activity ->
                    activity.lifecycle.removeObserver(observer)
                }
                // Any active purchase, bought here or restored, leads to the vibro trainings
                // screen, with the observer removed first so the service is not started.
                goTo(Destination.Main.VibroTrainingsScreen(true))
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // flowWithLifecycle collects only while the view is at least STARTED, so events are
            // not handled while the dialog is stopped.
            viewModel.errorRestoreEvent.flowWithLifecycle(
                viewLifecycleOwner.lifecycle,
                Lifecycle.State.STARTED
            ).collect {
                // Null unless the root view has window insets and a context is attached; in that
                // case the offset is 56 converted by toDp, and the snackbar gets that bottom
                // offset.
                val offsetInDp =
                    view?.rootView?.rootWindowInsets?.takeIf {
                        it.hasInsets() && context != null
                    }?.let {
                        toDp(requireContext(), SNACK_BAR_BOTTOM_MARGIN)
                    }
                showNothingToRestoreSnackBar(this@ChooseGiftDialog, view?.rootView, offsetInDp)
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.productsNotLoadedEvent.flowWithLifecycle(
                viewLifecycleOwner.lifecycle,
                Lifecycle.State.STARTED
            ).collect { event ->
                when (event) {
                    // No internet leaves for a separate screen and passes CHOOSE_GIFT as the
                    // action to run after success; poor internet stays here and shows the inline
                    // panel.
                    BaseBillingViewModel.ProductsNotLoadedEvent.NoInternet -> goTo(
                        Destination.Main.NoIntenetConnection(
                            SuccessSignAction.CHOOSE_GIFT
                        )
                    )

                    BaseBillingViewModel.ProductsNotLoadedEvent.PoorInternet -> showPoorInternetConnection()
                }
            }
        }

    }

    override fun setupView() {
        super.setupView()
        // Links the poor-internet panel to analytics tagged with the ChooseGift billing source
        // before any handler can show the panel.
        initPoorInternetAnalytics(
            binding.giftNoInternetLL,
            PoorInternet.BillingSource.ChooseGift
        )
        setupDialog()
        setupAgreements()
        binding.run {
            // Retry hides the panel and reports products as loaded; the timer that was paused is
            // not resumed here, only by the next onResume.
            giftNoInternetLL.setOnRetryClickListener {
                hidePoorInternetConnection()
                viewModel.handleIsProductsLoaded(isProductsLoaded = true)
            }
            // The debounced click keeps rapid taps from starting more than one purchase flow.
            giftDialogGetButton.setDebounceClick {
                tryPurchase()
            }
            giftDialogRestore.onClick {
                // Checked before restoring; offline, the timer is paused and the inline panel
                // shown instead of calling the view model.
                if (isNetworkAvailable()) {
                    viewModel.restorePurchases()
                } else {
                    viewModel.pauseTimer()
                    showPoorInternetConnection()
                }
            }
        }
    }

    // Starts the try-vibro service once the activity goes to the background
    private val observer = object : DefaultLifecycleObserver {

        // Fires only when the owner is MainActivity; it starts TryVibroService in the foreground
        // and then unregisters itself so the service starts at most once per registration.
        override fun onStop(owner: LifecycleOwner) {
            val lifecycleObserver = this
            (owner as? MainActivity)?.run {
                startForegroundService(Intent(baseContext, TryVibroService::class.java))
                lifecycle.removeObserver(lifecycleObserver)
            }
            super.onStop(owner)
        }
    }

    private fun setupAgreements() {
        binding.giftDialogTerms.onClick {
            // Both links go through navigateToAgreements, which sends only the ordinal of the enum
            // type.
            navigateToAgreements(AgreementsFragment.Companion.Type.TERMS_CONDITIONS)
        }
        binding.giftDialogPrivacy.onClick {
            navigateToAgreements(AgreementsFragment.Companion.Type.PRIVACY_POLICY)
        }
    }

    private fun navigateToAgreements(type: AgreementsFragment.Companion.Type) {
        goTo(
            Destination.Agreements.FromGift(
                agreementsType = type.ordinal
            )
        )
    }

    private fun setupDialog() {
        // Looks up the material bottom sheet frame; if it is absent, none of the height, state or
        // cancel settings below are applied.
        dialog?.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
            ?.let { parentLayout ->
                val params = parentLayout.layoutParams
                // Match-parent height together with STATE_EXPANDED and skipCollapsed makes the
                // sheet open full screen without a half-open stage.
                params.height = ViewGroup.LayoutParams.MATCH_PARENT
                val behavior = BottomSheetBehavior.from(parentLayout)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                behavior.skipCollapsed = true
                // With cancel and drag both off, the sheet cannot be dismissed by back press,
                // outside tap or swipe, so it only closes by navigating away.
                isCancelable = false
                behavior.isDraggable = false
            }
    }

    private fun tryPurchase() {
        // The timer is paused in both branches, so a purchase attempt or an offline panel always
        // stops the countdown.
        viewModel.pauseTimer()
        if (isNetworkAvailable()) {
            // Set before launching billing so the success observer knows this purchase started
            // here.
            isNeedSendAnalytics = true
            val activity = requireActivity()
            // The billing flow needs the hosting activity, so requireActivity throws if the dialog
            // is no longer attached.
            viewModel.createPurchase(activity)
        } else {
            showPoorInternetConnection()
        }
    }


    private fun showPoorInternetConnection() {
        binding.run {
            // Hides the price line and buy button and blocks the terms, privacy and restore links
            // while the panel is up; hidePoorInternetConnection reverses each of these steps.
            tvPerYearCancelAnytime.visibility = View.INVISIBLE
            giftNoInternetLL.visibility = View.VISIBLE
            giftNoInternetLL.showPoorInternetWithTimer()
            giftDialogGetButton.visibility = View.GONE
            giftDialogTerms.isClickable = false
            giftDialogPrivacy.isClickable = false
            giftDialogRestore.isClickable = false
        }
    }

    private fun hidePoorInternetConnection() {
        binding.run {
            // The price line comes back according to isNoLabel rather than always visible,
            // matching what the product observer last set.
            tvPerYearCancelAnytime.visibility = if (isNoLabel) View.INVISIBLE else View.VISIBLE
            giftNoInternetLL.hidePoorInternet()
            giftNoInternetLL.visibility = View.GONE

            giftDialogGetButton.visibility = View.VISIBLE
            giftDialogTerms.isClickable = true
            giftDialogPrivacy.isClickable = true
            giftDialogRestore.isClickable = true
        }
    }

    private fun goToTryTrainingScreen() {
        goTo(Destination.Main.TryTrainingScreen)
    }

}
