/*
 * Holds the settings screen's state. A StateFlow of SettingsViewState combines the subscription
 * state, restore-purchases visibility and the vibration flag, each fed by a collector started in
 * init. LiveData carries the user id, billing-center visibility and the web-subscription token. A
 * Channel carries navigation events. At start, a background check of the web subscription stores
 * the token that navigateToWebSubscription later posts. The subscription state is recomputed
 * whenever in-app purchase availability changes. reloadUserSubscriptions shows Loading, syncs the
 * web subscription for up to a minute and then reloads; cancelSyncWebSubs stops that sync and
 * reloads without analytics.
 */
package com.fensanix.kegel.screens.profile.settings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.fensanix.kegel.base.BaseViewModel
import com.fensanix.kegel.base.SingleLiveEvent
import com.fensanix.kegel.core.addons.domain.usecase.WebSubscriptionStateUseCase
import com.fensanix.kegel.domain.model.language.LanguageOption
import com.fensanix.kegel.domain.usecase.profile.GetLoginStatusUseCase
import com.fensanix.kegel.domain.usecase.purchase.HasActivePurchasesUseCase
import com.fensanix.kegel.domain.usecase.reminders.SetIsRepeatedRemindersEnabledUseCase
import com.fensanix.kegel.domain.usecase.reminders.SubscribeIsRepeatedRemindersEnabledUseCase
import com.fensanix.kegel.domain.usecase.reminders.UpdateRepeatedRemindersUseCase
import com.fensanix.kegel.domain.usecase.settings.GetCurrentLanguageUseCase
import com.fensanix.kegel.domain.usecase.subscription.SyncWithWebSubscriptionUseCase
import com.fensanix.kegel.feature.language.data.datasource.LanguageDatasource
import com.fensanix.kegel.feature.settings.analytics.sender.SettingsAnalyticsSender
import com.fensanix.kegel.feature.settings.presentation.mapper.mapToSettingsSubscriptionState
import com.fensanix.kegel.feature.settings.presentation.model.SettingsSubscriptionState
import com.fensanix.kegel.feature.settings.presentation.model.SettingsViewState
import com.fensanix.kegel.framework.di.DispatcherProvider
import com.fensanix.kegel.framework.managers.subscription.WebSubscriptionManager
import com.fensanix.kegel.framework.repository.ProfileRepository
import com.fensanix.kegel.framework.repository.UserPurchaseRepository
import com.fensanix.kegel.screens.main.trainig.common.domain.usecase.KegelTrainingWorkoutVibrationStateUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update

private const val SYNC_WEB_SUBS_DURATION = 60000L

@Suppress("LongParameterList")
class SettingsViewModel(
    userPurchaseRepository: UserPurchaseRepository,
    private val webSubscriptionManager: WebSubscriptionManager,
    profileRepository: ProfileRepository,
    subscribeIsRepeatedRemindersEnabledUseCase: SubscribeIsRepeatedRemindersEnabledUseCase,
    private val setIsRepeatedRemindersEnabledUseCase: SetIsRepeatedRemindersEnabledUseCase,
    private val updateRepeatedRemindersUseCase: UpdateRepeatedRemindersUseCase,
    getCurrentLanguageUseCase: GetCurrentLanguageUseCase,
    private val dispatcherProvider: DispatcherProvider,
    private val webSubscriptionStateUseCase: WebSubscriptionStateUseCase,
    private val syncWithWebSubscriptionUseCase: SyncWithWebSubscriptionUseCase,
    private val hasActivePurchasesUseCase: HasActivePurchasesUseCase,
    private val settingsAnalyticsSender: SettingsAnalyticsSender,
    private val getLoginStatusUseCase: GetLoginStatusUseCase,
    private val workoutVibrationStateUseCase: KegelTrainingWorkoutVibrationStateUseCase
) : BaseViewModel() {

    /**
     * Holds only the job most recently started by reloadUserSubscriptions, so cancelSyncWebSubs
     * can stop it.
     */
    private var syncWebSubsJob: Job? = null
    /**
     * Set by checkWebSubscription on a successful result. It stays null until that check finishes
     * or when there is no web subscription, and in those cases navigateToWebSubscription posts
     * nothing.
     */
    private var webUrlToken: String? = null
    /**
     * Read once at construction. The login-status collector below updates only the view state,
     * never this field.
     */
    internal var isUserLogged = profileRepository.isUserLoggedIn()

    private val _userId: MutableLiveData<String> = MutableLiveData()
    val userId: LiveData<String> = _userId

    private val _billingCenter: MutableLiveData<Boolean> = MutableLiveData()
    val billingCenter: LiveData<Boolean> = _billingCenter

    private val _openWebSubscriptionScreenEvent: SingleLiveEvent<String> =
        SingleLiveEvent<String>()
    val openWebSubscriptionScreenEvent: LiveData<String> = _openWebSubscriptionScreenEvent

    /**
     * Each emitted language code is looked up in the app languages, and an unknown code falls back
     * to the default language.
     */
    val selectedLanguage: Flow<LanguageOption> = getCurrentLanguageUseCase().map { toLanguageOption(it) }

    /**
     * The channel has default capacity, so send suspends until a collector receives the event.
     * receiveAsFlow hands each event to exactly one collector.
     */
    private val _event = Channel<NavigationEvent>()
    val event: Flow<NavigationEvent> = _event.receiveAsFlow()

    private val _viewState = MutableStateFlow(SettingsViewState.initial)
    val viewState: StateFlow<SettingsViewState> = _viewState.asStateFlow()

    /**
     * Starts the upstream on its first collector and keeps it in viewModelScope, sharing it among
     * all collectors. The null starting value is filtered out, so collectors see only real values.
     */
    private val isRepeatedRemindersEnabled = subscribeIsRepeatedRemindersEnabledUseCase()
        .stateIn(viewModelScope, SharingStarted.Lazily, null)
        .filterNotNull()

    fun isRepeatedRemindersEnabled(): Flow<Boolean> = isRepeatedRemindersEnabled

    /**
     * The property initializers above run before this block, so the StateFlow and the channel
     * exist before any collector starts.
     */
    init {
        _userId.value = userPurchaseRepository.userId
        // Shows the billing center at once if a subscription is already cached;
        // checkWebSubscription later overwrites this value.
        _billingCenter.value = webSubscriptionManager.subscription != null
        checkWebSubscription()
        subscribeInAppSubs()
        subscribeLoginStatus()
        subscribeVibrationStateChanges()
    }

    private fun subscribeInAppSubs() {
        viewModelScope.launch {
            // distinctUntilChanged reloads only when availability flips. The first emission also
            // triggers a load, which sends analytics because withAnalytics defaults to true.
            hasActivePurchasesUseCase.activePurchasesAvailabilityFlow
                .distinctUntilChanged()
                .collect {
                    loadUserSubscriptionState()
                }
        }
    }

    fun showBilling() {
        viewModelScope.launch {
            _event.send(NavigationEvent.Billing)
        }
    }

    private fun checkWebSubscription() {
        // Runs on the io dispatcher, which is why the LiveData is set with postValue rather than
        // value.
        viewModelScope.launch(dispatcherProvider.io) {
            val currentWebSub = webSubscriptionManager.checkIfHaveSubscription()

            when {
                // A successful check can still carry null, meaning no web subscription. For
                // example, a value of "abc" stores the token and shows the billing center, while
                // null clears the token and hides it.
                currentWebSub.isOk -> {
                    currentWebSub.value.let {
                        webUrlToken = it
                        _billingCenter.postValue(it != null)
                    }
                }

                // On error the billing center is hidden, but webUrlToken keeps whatever value it
                // had before.
                currentWebSub.isErr -> {
                    currentWebSub.error
                    _billingCenter.postValue(false)
                }
            }
        }
    }

    /**
     * Reads the in-app purchase state and then the web subscription state, maps the pair into one
     * SettingsSubscriptionState and replaces only that field. cancelSyncWebSubs passes false to
     * skip the profile-shown analytics.
     */
    fun loadUserSubscriptionState(withAnalytics: Boolean = true) {
        viewModelScope.launch {
            val isInAppPurchaseActive = hasActivePurchasesUseCase()
            val webSubscriptionState = webSubscriptionStateUseCase.getWebSubscriptionState()
            val subscriptionState = mapToSettingsSubscriptionState(
                isInAppPurchaseActive,
                webSubscriptionState
            )

            // update applies the change atomically, so writes from the concurrent collectors to
            // other fields are not lost.
            _viewState.update {
                it.copy(userSubscriptionState = subscriptionState)
            }

            if (withAnalytics) {
                settingsAnalyticsSender.sendProfileShownAnalytics(
                    isInAppPurchaseActive,
                    webSubscriptionState
                )
            }
        }
    }

    /**
     * When no token is known, only the analytics event is sent.
     */
    fun navigateToWebSubscription() {
        webUrlToken?.let { _openWebSubscriptionScreenEvent.postValue(it) }
        settingsAnalyticsSender.sendBillingCenterClickedEvent()
    }

    fun onVibrationsChanged(isEnabled: Boolean) {
        viewModelScope.launch {
            workoutVibrationStateUseCase.setWorkoutVibrationState(isEnabled)
        }
    }

    fun onRepeatedRemindersChanged(isEnabled: Boolean) {
        viewModelScope.launch {
            // The flag is stored before updateRepeatedRemindersUseCase runs, so the update sees
            // the new value.
            setIsRepeatedRemindersEnabledUseCase(isEnabled)
            updateRepeatedRemindersUseCase()
        }
    }

    fun reloadUserSubscriptions() {
        // Loading is shown at once, before the sync coroutine starts.
        _viewState.update { it.copy(userSubscriptionState = SettingsSubscriptionState.Loading) }
        syncWebSubsJob = viewModelScope.launch {
            // Give the web subscription sync up to one minute before reloading the state
            withTimeoutOrNull(60_000L) {
                syncWithWebSubscriptionUseCase()
            }
            // withTimeoutOrNull returns null instead of throwing on timeout, so the state is
            // reloaded whether the sync finished or ran out of time.
            loadUserSubscriptionState()
        }
    }

    fun cancelSyncWebSubs() {
        // If this job is cancelled, its own reload never runs, so the call below is needed to
        // replace the Loading state.
        syncWebSubsJob?.cancel()
        syncWebSubsJob = null
        loadUserSubscriptionState(false)
    }

    private fun subscribeLoginStatus() {
        viewModelScope.launch {
            // Restore purchases is shown only while the emitted login status is true.
            getLoginStatusUseCase.flow.collect { isUserLoggedIn ->
                _viewState.update { it.copy(isRestorePurchasesVisible = isUserLoggedIn) }
            }
        }
    }

    private fun subscribeVibrationStateChanges() {
        viewModelScope.launch {
            val vibrationStateFlow = workoutVibrationStateUseCase.workoutVibrationStateFlow
            vibrationStateFlow.collect { isVibrationEnabled ->
                _viewState.update { it.copy(isVibrationEnabled = isVibrationEnabled) }
            }
        }
    }

    fun restorePurchases() {
        viewModelScope.launch {
            // The send suspends until the screen collects the event. The analytics call below does
            // not wait for it.
            _event.send(NavigationEvent.RestorePurchases)
        }
        settingsAnalyticsSender.sendRestorePurchaseTapped()
    }

    private fun toLanguageOption(languageCode: String): LanguageOption {
        // Creates a new LanguageDatasource for the lookup and another for the fallback.
        return LanguageDatasource().appLanguages.find { it.languageCode == languageCode }
            ?: LanguageDatasource().defaultLanguage
    }

    /**
     * One-shot navigation requests delivered through event.
     */
    sealed class NavigationEvent {
        data object Billing : NavigationEvent()
        data object RestorePurchases : NavigationEvent()
    }

}
