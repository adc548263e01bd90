/*
 * Backs the onboarding screens on top of the shared billing view model. It keeps the chosen main
 * goal in memory and can reset the first-launch state. Whenever an onboarding business event
 * reports Finished or Interrupted, it restarts the checklist story video download. That restart
 * runs only for subscribed users with no vibro training progress and an unfinished checklist. It
 * then cancels, fetches and downloads, in that order, on the IO dispatcher.
 */
package com.fensanix.kegel.activities

import androidx.lifecycle.viewModelScope
import com.fensanix.kegel.base.billing.BaseBillingViewModel
import com.fensanix.kegel.core.onboarding.domain.OnboardingBusinessEventSubscriber
import com.fensanix.kegel.core.onboarding.domain.model.OnboardingBusinessEvent
import com.fensanix.kegel.domain.usecase.checklist.FetchChecklistVideosUseCase
import com.fensanix.kegel.domain.usecase.progress.HasVibroTrainingProgressUseCase
import com.fensanix.kegel.domain.usecase.settings.UserFirstTimeLaunchStateUseCase
import com.fensanix.kegel.domain.usecase.subscription.HasAnyActiveSubscriptionUseCase
import com.fensanix.kegel.domain.usecase.subscription.SyncWithWebSubscriptionUseCase
import com.fensanix.kegel.framework.di.DispatcherProvider
import com.fensanix.kegel.framework.managers.checklist.ChecklistDownloadManager
import com.fensanix.kegel.framework.repository.UserPurchaseRepository
import com.fensanix.kegel.framework.storage.Storage
import com.fensanix.kegel.screens.trainingchecklist.ChecklistMediaCategory
import com.fensanix.kegel.screens.trainingchecklist.common.domain.usecase.ChecklistFeatureCompletedStateUseCase
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class OnboardingViewModel(
    userPurchaseRepository: UserPurchaseRepository,
    hasVibroTrainingProgressUseCase: HasVibroTrainingProgressUseCase,
    fetchChecklistVideosUseCase: FetchChecklistVideosUseCase,
    checklistDownloadManager: ChecklistDownloadManager,
    syncWithWebSubscriptionUseCase: SyncWithWebSubscriptionUseCase,
    dispatcherProvider: DispatcherProvider,
    userFirstTimeLaunchStateUseCase: UserFirstTimeLaunchStateUseCase,
    onboardingBusinessEventSubscriber: OnboardingBusinessEventSubscriber,
    hasAnyActiveSubscriptionUseCase: HasAnyActiveSubscriptionUseCase,
    checklistFeatureCompletedStateUseCase: ChecklistFeatureCompletedStateUseCase,
) : BaseBillingViewModel(userPurchaseRepository, syncWithWebSubscriptionUseCase, dispatcherProvider) {

    /**
     * Overrides the billing base's product id; this class never assigns it, so it stays "none"
     * unless changed from outside.
     */
    override var currentProductId: String = "none"

    private val hasVibroTrainingProgressUseCase: HasVibroTrainingProgressUseCase = hasVibroTrainingProgressUseCase
    private val fetchChecklistVideosUseCase: FetchChecklistVideosUseCase = fetchChecklistVideosUseCase
    private val checklistDownloadManager: ChecklistDownloadManager = checklistDownloadManager
    private val dispatcherProvider: DispatcherProvider = dispatcherProvider
    private val userFirstTimeLaunchStateUseCase: UserFirstTimeLaunchStateUseCase = userFirstTimeLaunchStateUseCase
    private val onboardingBusinessEventSubscriber: OnboardingBusinessEventSubscriber = onboardingBusinessEventSubscriber
    private val hasAnyActiveSubscriptionUseCase: HasAnyActiveSubscriptionUseCase = hasAnyActiveSubscriptionUseCase
    private val checklistFeatureCompletedStateUseCase: ChecklistFeatureCompletedStateUseCase = checklistFeatureCompletedStateUseCase
    /**
     * Mutable within the module; this class only initializes it to true and never reads it.
     */
    internal var isFirstTimeSignInClicked: Boolean = true
    /**
     * Set only through saveMainGoal and stays null until a goal is saved.
     */
    var mainGoal: Storage.MainGoal? = null
        private set

    init {
        // Collection starts at construction and is cancelled with viewModelScope when the view
        // model is cleared.
        subscribeOnboardingBusinessEvent()
    }

    private fun subscribeOnboardingBusinessEvent() {
        viewModelScope.launch {
            onboardingBusinessEventSubscriber.event.collect {
                when(it) {
                    // Both outcomes trigger the same restart; restartDownloadStoryData itself
                    // decides whether any work happens.
                    OnboardingBusinessEvent.Finished,
                    OnboardingBusinessEvent.Interrupted -> restartDownloadStoryData()
                }
            }
        }
    }

    private suspend fun downloadStoryData() {
        // With an active subscription, the explainer and extended explainer video data are
        // concatenated into one list for the download manager.
        val categories = if (hasAnyActiveSubscriptionUseCase()) {
            ChecklistMediaCategory.EXPLAINER.videoData + ChecklistMediaCategory.EXTENDED_EXPLAINER.videoData
        } else {
            ChecklistMediaCategory.SALES.videoData
        }
        checklistDownloadManager.downloadStoryData(categories)
    }

    internal suspend fun restartDownloadStoryData() {
        // Three guards are checked in order: stop if vibro progress exists, if no subscription is
        // active, or if the checklist is completed. For example, a subscriber with no progress and
        // an open checklist passes all three.
        if (hasVibroTrainingProgressUseCase()) return
        if (hasAnyActiveSubscriptionUseCase().not()) return
        if (checklistFeatureCompletedStateUseCase.isChecklistCompleted()) return

        withContext(dispatcherProvider.io) {
            // Cancelling first means an earlier download does not keep running alongside the one
            // started below.
            checklistDownloadManager.cancelCurrentDownloads()
            // The fetch runs before downloadStoryData, and withContext suspends the caller until
            // all three steps finish.
            fetchChecklistVideosUseCase()
            downloadStoryData()
        }
    }

    /**
     * Stores the goal only on this view model instance; nothing here persists it.
     */
    fun saveMainGoal(goal: Storage.MainGoal) {
        mainGoal = goal
    }

    fun resetFirstTimeLaunch() {
        // Launched in viewModelScope, so the reset is cancelled if the view model is cleared
        // before it completes.
        viewModelScope.launch {
            userFirstTimeLaunchStateUseCase.resetState()
        }
    }
}
