/*
 * Prepares onboarding media while the checklist is unfinished. It fetches the checklist videos and
 * downloads story videos chosen by subscription state. For users without a subscription it also
 * fetches billing videos for each gift media type. Nothing runs once the checklist is completed,
 * and each step suspends in order.
 */
package com.fensanix.kegel.domain.usecase.onboarding

import com.fensanix.kegel.domain.usecase.checklist.FetchChecklistVideosUseCase
import com.fensanix.kegel.domain.usecase.subscription.HasAnyActiveSubscriptionUseCase
import com.fensanix.kegel.framework.managers.checklist.ChecklistDownloadManager
import com.fensanix.kegel.framework.repository.checklist.ChecklistRepository
import com.fensanix.kegel.model.GiftBillingMediaType
import com.fensanix.kegel.screens.trainingchecklist.ChecklistMediaCategory
import com.fensanix.kegel.screens.trainingchecklist.common.domain.usecase.ChecklistFeatureCompletedStateUseCase

class LoadOnboardingDataUseCase(
  private val hasAnyActiveSubscriptionUseCase: HasAnyActiveSubscriptionUseCase,
  private val checklistFeatureCompletedStateUseCase: ChecklistFeatureCompletedStateUseCase,
  private val checklistRepository: ChecklistRepository,
  private val checklistDownloadManager: ChecklistDownloadManager,
  private val fetchChecklistVideosUseCase: FetchChecklistVideosUseCase,
) {
  suspend operator fun invoke() {
    if (checklistFeatureCompletedStateUseCase.isChecklistCompleted()) return
    fetchChecklistVideosUseCase()
    downloadStoryData()
    // Subscribers skip the billing videos; subscription state is queried again here rather than
    // reused from downloadStoryData.
    if (hasAnyActiveSubscriptionUseCase()) return
    fetchChecklistBillingVideos()
  }

  private suspend fun downloadStoryData() {
    // Subscribers get both explainer sets combined, while others get only the sales videos.
    val mediaData = if (hasAnyActiveSubscriptionUseCase()) {
      ChecklistMediaCategory.EXPLAINER.videoData +
        ChecklistMediaCategory.EXTENDED_EXPLAINER.videoData
    } else {
      ChecklistMediaCategory.SALES.videoData
    }
    checklistDownloadManager.downloadStoryData(mediaData)
  }

  private suspend fun fetchChecklistBillingVideos() {
    // One fetch per enum entry, run one after another, passing that entry's request type and file
    // name.
    GiftBillingMediaType.entries.forEach { giftBillingMediaType ->
      checklistRepository.fetchChecklistBillingVideos(
        giftBillingMediaType.billingRequestFileType,
        giftBillingMediaType.billingFileName,
      )
    }
  }
}
