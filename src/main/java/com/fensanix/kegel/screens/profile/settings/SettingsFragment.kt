/*
 * Drives a settings screen. setupView wires each row's click or switch to a SettingsViewModel call
 * or a router, and setupObservers renders the view model's flows and LiveData back into those same
 * views. Subscription state arrives through handleViewState, which switches between a spinner and
 * a status text and lets the row navigate only for an InActive status. Results from other screens
 * come back two ways: a fragment result from the restore-purchases pop-up reloads subscription
 * state, and a saved-state flag on this fragment's back stack entry triggers a subscription reload
 * after the web subscription screen.
 */
package com.fensanix.kegel.screens.profile.settings

import android.os.Bundle
import android.view.View
import androidx.core.view.doOnPreDraw
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.fensanix.kegel.R
import com.fensanix.kegel.base.BaseFragment
import com.fensanix.kegel.base.popup.PopUpController
import com.fensanix.kegel.core.agreements.common.model.AgreementsTypeArg
import com.fensanix.kegel.databinding.FragmentSettingsBinding
import com.fensanix.kegel.extensions.collectWhenStarted
import com.fensanix.kegel.extensions.copyToClipboard
import com.fensanix.kegel.extensions.debounceClick
import com.fensanix.kegel.extensions.dispatchBackPressed
import com.fensanix.kegel.extensions.injectRouterWithNavController
import com.fensanix.kegel.extensions.onClick
import com.fensanix.kegel.extensions.setTextId
import com.fensanix.kegel.extensions.setTextWithAnimation
import com.fensanix.kegel.feature.settings.common.navigation.router.external.SettingsExternalFeatureRouter
import com.fensanix.kegel.feature.settings.presentation.model.SettingsSubscriptionState
import com.fensanix.kegel.feature.settings.presentation.model.SettingsViewState
import com.fensanix.kegel.feature.settings.restorepurchases.ui.RestorePurchasesFragment
import com.fensanix.kegel.screens.profile.common.navigation.model.ProfileDestination
import com.fensanix.kegel.screens.profile.common.navigation.router.internal.ProfileInternalRouter
import com.fensanix.kegel.screens.profile.reset_progress.ResetProgressDialog
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import org.koin.androidx.viewmodel.ext.android.viewModel
import androidx.appcompat.widget.AppCompatTextView

class SettingsFragment : BaseFragment<FragmentSettingsBinding>(FragmentSettingsBinding::class.java) {
    private val viewModel: SettingsViewModel by viewModel()
    private val resetProgressViewModel: ResetProgressViewModel by viewModel()
    /**
     * The controller is built with childFragmentManager, so the pop-ups it opens are child
     * fragments of this screen.
     */
    private val popUpController: PopUpController by inject { parametersOf(childFragmentManager) }
    @PublishedApi
    internal val externalRouter by injectRouterWithNavController<SettingsExternalFeatureRouter>()
    private val internalRouter by injectRouterWithNavController<ProfileInternalRouter>()

    override fun setupView() {
        super.setupView()
        setupResetProgressButton()
        setupLogoutButton()
        setupItems()
        setupBottomViews()
        setupNestedScrollView()
        binding.settingsToolbar.setBackButtonVisibility(true)
        binding.settingsToolbar.backButton.setOnClickListener { dispatchBackPressed() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The tag passed here is the same one showRestorePurchasesScreen uses when opening the
        // restore-purchases pop-up.
        popUpController.initialize(
            this,
            viewLifecycleOwner.lifecycle,
            binding.root,
            "RestorePurchasesFragment"
        )
        // A reset dialog that the fragment manager rebuilt has no callback, so it gets it again.
        (childFragmentManager.findFragmentByTag(ResetProgressDialog.TAG) as? ResetProgressDialog)
            ?.onResetClick = { resetProgressViewModel.resetProgress() }
    }

    private fun setupLogoutButton() = with(binding.btnSettingLogout) {
        // isUserLogged is read once per view creation, so the button keeps this visibility until
        // the view is rebuilt.
        isVisible = viewModel.isUserLogged
        onClick { externalRouter.openLogout() }
    }

    private fun setupResetProgressButton() = with(binding.btnResetProgress) {
        onClick {
            val function: () -> Unit = {
                resetProgressViewModel.resetProgress()
            }
            // The same reset call is assigned again in onViewCreated, so if this action changes,
            // both places must change together.
            ResetProgressDialog(childFragmentManager, function)
        }
    }

    override fun setupObservers() {
        super.setupObservers()
        // flowWithLifecycle stops collection when the view drops below STARTED and starts it again
        // on the next start, so no view updates run while stopped.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.viewState
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect { handleViewState(it) }
        }
        observe(viewModel.billingCenter) { show ->
            binding.settingBillingCenter.rootViewSettings.isVisible = show
        }
        observe(viewModel.openWebSubscriptionScreenEvent) { navigateToWebSubscription(it) }
        observe(viewModel.userId) { binding.settingsUserIdTV.text = it }
        viewLifecycleOwner.lifecycleScope.launch {
            // Setting isChecked here also fires the switch listener from setupItems whenever the
            // value differs, which passes the same value back to onRepeatedRemindersChanged.
            viewModel.isRepeatedRemindersEnabled()
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect { isEnabled ->
                    binding.settingsRepeatReminders.settingsRemindersSwitch.isChecked = isEnabled
                }
        }
        collectWhenStarted(viewModel.selectedLanguage) { currentLanguage ->
            binding.settingsAppLanguages.settingSelectedLanguage.text = currentLanguage.displayName
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.event
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect { event ->
                    when (event) {
                        // The when has no else branch, so a new NavigationEvent subtype needs a
                        // branch here.
                        SettingsViewModel.NavigationEvent.Billing -> externalRouter.openBilling()
                        SettingsViewModel.NavigationEvent.RestorePurchases -> showRestorePurchasesScreen()
                    }
                }
        }
        // Any result under this key reloads subscription state, whatever its bundle holds.
        setFragmentResultListener("RestorePurchasesFragment_result_listener_key") { _, _ ->
            viewModel.loadUserSubscriptionState()
        }
    }

    override fun onStop() {
        super.onStop()
        // The web subscription sync is cancelled on every stop, not only when the screen is left
        // for good.
        viewModel.cancelSyncWebSubs()
    }

    @PublishedApi
    internal fun handleViewState(viewState: SettingsViewState) {
        binding.settingsSubscriptionItem.apply {
            // For example, an InActive status enables the row and shows its arrow, while any other
            // status or Loading disables the row and hides the arrow.
            val isNavigationEnabled = viewState.userSubscriptionState is SettingsSubscriptionState.Status.InActive
            rootViewSettingsExtended.isEnabled = isNavigationEnabled
            settingArrowIV.isVisible = isNavigationEnabled
            when (val state = viewState.userSubscriptionState) {
                is SettingsSubscriptionState.Status -> {
                    // Both branches set every visibility explicitly, so a Status that follows
                    // Loading brings back the description and hides the spinner.
                    settingDescription.isVisible = true
                    updateProgressBar.isGone = true
                    settingDescription.setTextId(state.titleId)
                }
                SettingsSubscriptionState.Loading -> {
                    settingArrowIV.isGone = true
                    settingDescription.isGone = true
                    updateProgressBar.isVisible = true
                }
            }
        }
        // The row is shown exactly when isRestorePurchasesVisible is true.
        binding.restorePurchasesItem.root.isGone = !viewState.isRestorePurchasesVisible
        // If the value differs, this assignment also reaches the vibration listener from
        // setupItems, which calls onVibrationsChanged with it.
        binding.settingsVibrationItem.settingsVibrationSwitch.isChecked =
            viewState.isVibrationEnabled
    }

    private fun setupItems() {
        binding.settingsSubscriptionItem.apply {
            // The listener is always installed, but handleViewState disables this root unless the
            // status is InActive, and a disabled view ignores taps, so showBilling is reached only
            // then.
            rootViewSettingsExtended.setOnClickListener { viewModel.showBilling() }
            includeViewSettingsMainTextView.settingNameTV.setTextId(R.string.subscription)
        }
        binding.settingTermsItem.apply {
            rootViewSettings.setOnClickListener {
                navigateToAgreements(AgreementsTypeArg.TermsOfUse)
            }
            includeViewSettings.settingNameTV.setTextId(R.string.terms_and_condition)
        }
        binding.settingPrivacyItem.apply {
            rootViewSettings.setOnClickListener {
                navigateToAgreements(AgreementsTypeArg.PrivacyPolicy)
            }
            includeViewSettings.settingNameTV.setTextId(R.string.privacy_policy)
        }
        binding.settingBillingItem.apply {
            rootViewSettings.setOnClickListener {
                navigateToAgreements(AgreementsTypeArg.BillingTerms)
            }
            includeViewSettings.settingNameTV.setTextId(R.string.billing_terms)
        }
        binding.restorePurchasesItem.apply {
            rootViewSettings.setOnClickListener {
                viewModel.restorePurchases()
            }
            includeViewSettings.settingNameTV.setTextId(R.string.restore_purchases)
        }
        binding.settingBillingCenter.apply {
            rootViewSettings.setOnClickListener {
                viewModel.navigateToWebSubscription()
            }
            includeViewSettings.settingNameTV.setTextId(R.string.billing_center)
        }
        // Changes made by handleViewState reach this listener too, not only user taps.
        binding.settingsVibrationItem.settingsVibrationSwitch.setOnCheckedChangeListener { _, isChecked ->
            viewModel.onVibrationsChanged(isChecked)
        }
        binding.settingsRepeatReminders.apply {
            root.onClick {
                externalRouter.openWhatIsWorkoutRepeatedReminders()
            }
            settingsRemindersSwitch.setOnCheckedChangeListener { _, isChecked ->
                viewModel.onRepeatedRemindersChanged(isChecked)
            }
        }
        binding.settingsAppLanguages.apply {
            root.onClick {
                externalRouter.openLanguageList()
            }
        }
    }

    /**
     * A single debounceClick instance is shared by agreement and web subscription navigation, and
     * it runs each passed lambda through it().
     */
    private val actionClick = debounceClick<() -> Unit> { it() }

    private fun navigateToAgreements(type: AgreementsTypeArg) {
        actionClick { externalRouter.openAgreements(type) }
    }

    private fun navigateToWebSubscription(url: String) {
        actionClick { internalRouter.navigate(ProfileDestination.WebSubscription(url)) }
        // This call sits outside actionClick, so an observer is registered for every web
        // subscription event; the first result clears the key and removes the observers.
        subscribeToWebSubscriptionResult()
    }

    private fun subscribeToWebSubscriptionResult() {
        // getBackStackEntry throws IllegalArgumentException if settingsFragment is not on the back
        // stack. Observing with the entry as owner ties the observer to the entry's lifecycle
        // rather than to the view's.
        val navController = findNavController()
        val backStackEntry =
            navController.getBackStackEntry(R.id.settingsFragment)
        backStackEntry.savedStateHandle
            .getLiveData<Boolean>("WEB_SUBSCRIPTION_CENTER_RESULT_KEY").observe(
                backStackEntry,
                Observer {
                    // The flag is cleared before reloading so the saved state does not deliver the
                    // same result again when the entry is observed later.
                    backStackEntry.savedStateHandle.remove<Boolean>(
                        "WEB_SUBSCRIPTION_CENTER_RESULT_KEY"
                    )
                    backStackEntry.savedStateHandle.getLiveData<Boolean>(
                        "WEB_SUBSCRIPTION_CENTER_RESULT_KEY"
                    ).removeObservers(backStackEntry)
                    // This reload is distinct from loadUserSubscriptionState, which runs after
                    // restoring purchases.
                    viewModel.reloadUserSubscriptions()
                }
            )
    }

    private fun setupBottomViews() {
        binding.settingsUserIdTV.setOnClickListener {
            binding.settingsUserIdTV.doOnUserIdClick()
        }
        // The version shown is a fixed string literal passed as the format argument, not a value
        // read at runtime.
        binding.settingsVersionTV.text = getString(R.string.version_arg, "1.43.0")
    }

    private fun AppCompatTextView.doOnUserIdClick() {
        val view = this
        // The copy runs before the text is swapped for the copied message.
        copyToClipboard()
        val copyText = getString(R.string.copied_to_clipdoard)
        // The sequence is: disable the view, animate to the copied message over 200 ms, animate
        // back to the user id over 200 ms, then re-enable the view, so taps during the animation
        // are ignored.
        view.setTextWithAnimation(
            text = copyText,
            duration = 200L,
            doOnStart = { view.isEnabled = false },
            doOnComplete = {
                val newText = viewModel.userId.value ?: text.toString()
                view.setTextWithAnimation(newText, 200L, doOnComplete = { view.isEnabled = true })
            }
        )
    }

    // Shows the bottom gradient and extra padding only when the content doesn't fit the scroll view
    private fun setupNestedScrollView() =
        with(binding) {
            // doOnPreDraw runs once, before the first draw, so both heights are laid-out values;
            // later content changes, such as the restore row being hidden, are not measured again.
            // For example, a 600 px scroll view around an 800 px container shows the gradient and
            // adds space24 of bottom padding, while a 500 px container hides the gradient and sets
            // the padding to 0.
            settingsNestedScroll.doOnPreDraw {
                val currentHeight = settingsNestedScroll.height
                val totalHeight = settingsNestedContainer.height
                val shouldBeVisible = currentHeight < totalHeight
                binding.settingsGradient.isVisible = shouldBeVisible

                val bottomPadding = if (shouldBeVisible) {
                    resources.getDimensionPixelOffset(R.dimen.space24)
                } else {
                    0
                }
                settingsNestedScroll.setPadding(
                    settingsNestedScroll.paddingLeft,
                    settingsNestedScroll.paddingTop,
                    settingsNestedScroll.paddingRight,
                    bottomPadding
                )
            }
        }

    @PublishedApi
    internal fun showRestorePurchasesScreen() = popUpController.open(
        RestorePurchasesFragment.newInstance(),
        "RestorePurchasesFragment",
        R.anim.fragment_enter_from_bottom_200,
        R.anim.fragment_exit_to_bottom_200,
        R.anim.fragment_enter_from_top_200,
        R.anim.fragment_exit_to_top_200
    )
}
