/*
 * Prices a single gift subscription product for a billing screen, records the gift banner type in
 * storage, sends one analytics event once pricing settles, and can start story video downloads.
 * The giftProduct flow emits Loading, then maps every product state from the repository to Success
 * or Failure on the io dispatcher. It is shared as a StateFlow that starts at Idle and runs
 * upstream only while something collects it. The init collector is itself such a subscriber, so
 * creating the view model starts loading.
 */
package com.fensanix.kegel.feature.checklist.giftschemabilling.presentation

import androidx.lifecycle.viewModelScope
import com.fensanix.kegel.base.billing.BaseBillingViewModel
import com.fensanix.kegel.base.billing.GiftScreenType
import com.fensanix.kegel.base.billing.mapper.getPricePer
import com.fensanix.kegel.base.billing.mapper.getSkuBySubsType
import com.fensanix.kegel.domain.usecase.subscription.SyncWithWebSubscriptionUseCase
import com.fensanix.kegel.feature.checklist.giftschemabilling.analytics.GiftSchemeBillingAnalyticsSender
import com.fensanix.kegel.framework.di.DispatcherProvider
import com.fensanix.kegel.framework.managers.analytics.BillingScreenAnalyticsType
import com.fensanix.kegel.framework.managers.billing.model.InAppProductsState
import com.fensanix.kegel.framework.managers.checklist.ChecklistDownloadManager
import com.fensanix.kegel.framework.repository.UserPurchaseRepository
import com.fensanix.kegel.framework.storage.Storage
import com.fensanix.kegel.model.GiftBannerType
import com.fensanix.kegel.screens.trainingchecklist.ChecklistMediaCategory
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch

class GiftSchemaBillingViewModel(
  private val userPurchaseRepository: UserPurchaseRepository,
  private val storage: Storage,
  private val checklistDownloadManager: ChecklistDownloadManager,
  private val giftSchemeBillingAnalyticsSender: GiftSchemeBillingAnalyticsSender,
  dispatcherProvider: DispatcherProvider,
  syncWithWebSubscriptionUseCase: SyncWithWebSubscriptionUseCase,
) : BaseBillingViewModel(userPurchaseRepository, syncWithWebSubscriptionUseCase, dispatcherProvider) {

  /**
   * The fixed screen type; its productId seeds currentProductId.
   */
  private val billingType = GiftScreenType.Checklist30

  /**
   * Read on every repository emission, so a new value changes which product later emissions price.
   */
  override var currentProductId = billingType.productId

  val giftProduct =
    flow<GiftProductState> {
      // Emitted before collecting so observers see progress until the repository reports its first
      // state.
      emit(GiftProductState.Loading)

      userPurchaseRepository.productsState.collect { state ->
        val stateValue = when (state) {
          // Pending maps to Failure rather than Loading, so the analytics event can fire with
          // isPriceLoaded false.
          InAppProductsState.Pending -> GiftProductState.Failure

          is InAppProductsState.Ready -> {
            // If no product matches the current id, the state is Failure.
            val product = state.products.getSkuBySubsType(currentProductId)

            if (product != null) {
              // The price from getPricePer with per 12.0f is stored as monthlyPrice, and the
              // default call as yearPrice.
              val monthlyPrice = product.getPricePer(per = 12.0f)
              val yearPrice = product.getPricePer()

              GiftProductState.Success(monthlyPrice = monthlyPrice, yearPrice = yearPrice)
            } else {
              GiftProductState.Failure
            }
          }
        }

        // Each repository update re-emits, so the state can move between Failure and Success.
        emit(stateValue)
      }
    }.flowOn(dispatcherProvider.io)
      .stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(),
        initialValue = GiftProductState.Idle,
      )

  init {
    // Runs before the analytics collector is launched.
    setCurrentBannerBillingTypeSchema()

    // Reports the screen once, as soon as the product has finished loading
    viewModelScope.launch {
      // Idle and Loading are skipped, and take(1) limits reporting to the first settled state.
      giftProduct.filter {
        it is GiftProductState.Success || it is GiftProductState.Failure
      }.take(1).collect {
        giftSchemeBillingAnalyticsSender.sendBillingShownEvent(
          analyticsType = BillingScreenAnalyticsType.GiftSchemaBilling,
          isPriceLoaded = it is GiftProductState.Success,
        )
      }
    }
  }

  private fun setCurrentBannerBillingTypeSchema() {
    storage.giftBannerType = GiftBannerType.THIRTY_DAYS_SCHEMA
  }

  /**
   * A snapshot of the current value; it is false during Idle, Loading and Failure.
   */
  fun isGiftLoaded(): Boolean = giftProduct.value is GiftProductState.Success

  sealed class GiftProductState {
    object Idle

    data object Loading : GiftProductState()

    data object Failure : GiftProductState()

    data class Success(
      val monthlyPrice: String,
      val yearPrice: String,
    ) : GiftProductState()
  }

  /**
   * Both explainer categories' video data go to the manager in one list.
   */
  fun downloadStoryData() {
    val storyMediaUrls =
      ChecklistMediaCategory.EXPLAINER.videoData + ChecklistMediaCategory.EXTENDED_EXPLAINER.videoData

    // The download call is cancelled if viewModelScope ends first.
    viewModelScope.launch {
      checklistDownloadManager.downloadStoryData(videoData = storyMediaUrls)
    }
  }
}
