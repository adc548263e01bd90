/*
 * Builds the profile screen's state. Difficulty, month and day come straight from repository flows
 * as LiveData, and the user's email is copied into userLoggedIn by an observer. A coroutine
 * combines purchase and web-subscription state into viewState. The email observer is attached in
 * init and detached in onCleared, so the two must stay paired.
 */
package com.fensanix.kegel.screens.profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.asLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import com.fensanix.kegel.base.BaseViewModel
import com.fensanix.kegel.core.addons.domain.usecase.WebSubscriptionStateUseCase
import com.fensanix.kegel.framework.di.DispatcherProvider
import com.fensanix.kegel.framework.repository.ProfileRepository
import com.fensanix.kegel.framework.repository.UserProgressRepository
import com.fensanix.kegel.framework.repository.UserPurchaseRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ProfileViewModel(
    profileRepository: ProfileRepository,
    userProgressRepository: UserProgressRepository,
    private val userPurchaseRepository: UserPurchaseRepository,
    private val webSubscriptionStateUseCase: WebSubscriptionStateUseCase,
    private val dispatcherProvider: DispatcherProvider
) : BaseViewModel() {

    data class ViewState(
        val isNeedShowPremiumAd: Boolean,
        val isNeedShowActiveCalendarState: Boolean,
    ) {
        companion object { val initial = ViewState(false, false) }
    }

    /**
     * asLiveData collects the upstream flow only while this LiveData has an active observer.
     */
    val currentDifficulty = profileRepository.getCurrentDifficultyLevelFlow().asLiveData()

    val currentMonthNumber = userProgressRepository.getCurrentMonthFlow().asLiveData()

    val currentDayNumber = userProgressRepository.getCurrentDayFlow().asLiveData()

    private val _viewState = MutableStateFlow(ViewState.initial)
    val viewState: StateFlow<ViewState>
        get() = _viewState.asStateFlow()

    private val userEmailLiveData = profileRepository
        .getUserEmailFlow()
        .asLiveData()
        .distinctUntilChanged()

    /**
     * postValue hands the email to the main thread, so it works from any thread the source emits
     * on.
     */
    private val userEmailObserver = Observer<String> { email -> _userLoggedIn.postValue(email) }

    private val _userLoggedIn = MutableLiveData<String>()
    val userLoggedIn: LiveData<String> = _userLoggedIn

    /**
     * This block must stay below _userLoggedIn, which the observer writes to, so that the field is
     * already set when it runs.
     */
    init {
        // observeForever is bound to no lifecycle, so onCleared has to remove this observer.
        userEmailLiveData.observeForever(userEmailObserver)
        subscribeSubscriptions()
    }

    private fun subscribeSubscriptions() {
        viewModelScope.launch(dispatcherProvider.io) {
            combine(
                userPurchaseRepository.hasActivePurchasesFlow,
                webSubscriptionStateUseCase.getWebSubscriptionStateFlow()
            ) { hasActivePurchases, webSubscriptionState ->
                val isNeedShowPremiumAd = !hasActivePurchases && !webSubscriptionState.isActive
                // The two flags are always opposites. For example, no store purchase but an active
                // web subscription gives an ad flag of false and a calendar flag of true.
                val isNeedShowActiveCalendarState = hasActivePurchases || webSubscriptionState.isActive
                _viewState.update { it.copy(
                    isNeedShowPremiumAd = isNeedShowPremiumAd,
                    isNeedShowActiveCalendarState = isNeedShowActiveCalendarState
                ) }
            }.collect { }
        }
    }

    override fun onCleared() {
        userEmailLiveData.removeObserver(userEmailObserver)
        super.onCleared()
    }
}
