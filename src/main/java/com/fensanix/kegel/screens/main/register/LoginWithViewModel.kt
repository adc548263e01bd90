/*
 * Turns Google or Facebook credentials into a signed-in session. Google results are unwrapped into
 * an email and token, and sign-in or sign-up then runs on the IO dispatcher against the sign-in
 * repository. A response counts as success only when it is present and its status equals the
 * confirmed email status. On success the email is saved, and any returned user id goes to the id
 * service, the purchase repository and AppsFlyer, and starts a web-subscription sync. Server user
 * progress and course progress are synced before success is posted, and every failure posts the
 * same detail-free error event.
 */
package com.fensanix.kegel.screens.main.register

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.fensanix.kegel.base.BaseViewModel
import com.fensanix.kegel.base.SingleLiveEvent
import com.fensanix.kegel.domain.usecase.subscription.SyncWithWebSubscriptionUseCase
import com.fensanix.kegel.extensions.supervisorScope
import com.fensanix.kegel.feature.signin.common.model.UserEmailStatus
import com.fensanix.kegel.framework.googlelogin.model.GoogleCredentials
import com.fensanix.kegel.framework.managers.userprogress.ServerUserProgressManager
import com.fensanix.kegel.framework.repository.ProfileRepository
import com.fensanix.kegel.framework.repository.SignInRepository
import com.fensanix.kegel.framework.repository.UserPurchaseRepository
import com.fensanix.kegel.framework.service.AppsFlyerService
import com.fensanix.kegel.framework.service.UserIdService
import com.github.michaelbull.result.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LoginWithViewModel(
    private val signInRepository: SignInRepository,
    private val profileRepository: ProfileRepository,
    private val userPurchaseRepository: UserPurchaseRepository,
    private val appsFlyerService: AppsFlyerService,
    private val serverUserProgressManager: ServerUserProgressManager,
    private val syncWithWebSubscriptionUseCase: SyncWithWebSubscriptionUseCase,
    private val userIdService: UserIdService
) : BaseViewModel() {

    private val _successEvent = SingleLiveEvent<Unit>()
    val successEvent: LiveData<Unit> = _successEvent

    private val _errorEvent = SingleLiveEvent<Unit>()
    val errorEvent: LiveData<Unit> = _errorEvent

    /**
     * Shared by sign-in and sign-up. On Ok it passes the email first and the token second to the
     * action. On Err it posts the error, so exactly one branch runs for any result.
     */
    private fun handleGoogleLoginResultAndAuthorize(result: Result<GoogleCredentials, Unit>, authorizeAction: (String, String) -> Unit) {
        when {
            result.isOk -> {
                val credentials = result.value
                authorizeAction(credentials.email.value, credentials.token.value)
            }
            result.isErr -> showError()
        }
    }

    fun handleGoogleLoginResultAndSignIn(result: Result<GoogleCredentials, Unit>) {
        handleGoogleLoginResultAndAuthorize(result, ::login)
    }

    fun handleGoogleLoginResultAndSignUp(result: Result<GoogleCredentials, Unit>) {
        handleGoogleLoginResultAndAuthorize(result, ::signUp)
    }

    fun login(email: String, token: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val signInResult = signInRepository.signInWithToken(email, token)
            when {
                signInResult.isOk -> {
                    val signInResponse = signInResult.value
                    // A null response or any status other than confirmed, such as an unconfirmed
                    // email, is treated as failure even though the call itself returned Ok.
                    if (signInResponse != null && signInResponse.status == UserEmailStatus.CONFIRMED.status) {
                        saveUser(email, signInResponse.userId)
                    } else {
                        showError()
                    }
                }
                signInResult.isErr -> {
                    showError()
                }
            }
        }
    }

    /**
     * Suspends on the email save and on both progress syncs in order, so success is posted only
     * after they return. With a null userId the id updates and subscription sync are skipped, but
     * progress still syncs.
     */
    private suspend fun saveUser(email: String, userId: String?) {
        profileRepository.saveUserEmail(email)
        userId?.let {
            userIdService.userId = it
            userPurchaseRepository.updateUserId(it)
            appsFlyerService.updateId(it)
            updateWebSubscription(it)
        }
        serverUserProgressManager.syncUserProgress()
        serverUserProgressManager.syncUserCourseProgress()
        _successEvent.postValue(Unit)
    }

    /**
     * Uses postValue because it is reached from coroutines on Dispatchers.IO as well as from the
     * main thread, and LiveData's setValue requires the main thread.
     */
    private fun showError() {
        _errorEvent.postValue(Unit)
    }

    /**
     * Same flow and confirmed-status check as login, but it calls the sign-up endpoint.
     */
    fun signUp(email: String, token: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val signInResult = signInRepository.signUpWithToken(email, token)
            when {
                signInResult.isOk -> {
                    val signInResponse = signInResult.value
                    if (signInResponse != null && signInResponse.status == UserEmailStatus.CONFIRMED.status) {
                        saveUser(email, signInResponse.userId)
                    } else {
                        showError()
                    }
                }
                signInResult.isErr -> {
                    showError()
                }
            }
        }
    }

    /**
     * A null or empty email or token posts the error without any network call.
     */
    fun signUpWithFacebook(email: String?, token: String?) {
        if (!email.isNullOrEmpty() && !token.isNullOrEmpty()) {
            signUp(email, token)
        } else {
            showError()
        }
    }

    /**
     * Launched in supervisorScope rather than awaited, so saveUser goes on to the progress syncs
     * and success without waiting for this sync.
     */
    private fun updateWebSubscription(userId: String) {
        supervisorScope.launch {
            syncWithWebSubscriptionUseCase(userId)
        }
    }
}
