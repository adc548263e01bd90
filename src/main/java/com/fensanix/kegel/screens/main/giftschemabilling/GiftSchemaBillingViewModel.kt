/*
 * Backs a gift subscription screen by exposing the price state of one product and starting
 * checklist video downloads. On creation it stores the thirty-day schema as the current gift
 * banner type. Product lists from the purchase repository are read on the IO dispatcher and mapped
 * to Loading, Success or Failure. The result is shared as a StateFlow whose starting value is
 * Idle.
 */
package com.fensanix.kegel.screens.main.giftschemabilling

import androidx.lifecycle.viewModelScope
import com.fensanix.kegel.base.billing.BaseBillingViewModel
import com.fensanix.kegel.base.billing.GiftScreenType
import com.fensanix.kegel.base.billing.mapper.getPricePer
import com.fensanix.kegel.base.billing.mapper.getSkuBySubsType
import com.fensanix.kegel.domain.usecase.subscription.SyncWithWebSubscriptionUseCase
import com.fensanix.kegel.framework.managers.checklist.ChecklistDownloadManager
import com.fensanix.kegel.framework.repository.UserPurchaseRepository
import com.fensanix.kegel.framework.storage.Storage
import com.fensanix.kegel.model.GiftBannerType
import com.fensanix.kegel.screens.trainingchecklist.ChecklistMediaCategory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class GiftSchemaBillingViewModel(
    private val userPurchaseRepository: UserPurchaseRepository,
    private val storage: Storage,
    private val checklistDownloadManager: ChecklistDownloadManager,
    syncWithWebSubscriptionUseCase: SyncWithWebSubscriptionUseCase
) : BaseBillingViewModel(userPurchaseRepository, syncWithWebSubscriptionUseCase) {

    private val billingType = GiftScreenType.Checklist30

    /**
     * Starts as the Checklist30 product id. The flow below reads it on every product emission, so
     * reassigning it changes which product the next list is searched for.
     */
    override var currentProductId: String = billingType.productId

    init {
        setCurrentBannerBillingTypeSchema()
    }

    // Idle is not a GiftProductState subtype, so the state flow is typed as Any
    val giftProduct: StateFlow<Any> = flow<GiftProductState> {
        var state: GiftProductState = GiftProductState.Loading
        emit(state)

        // Each product list from the repository yields one new state, so a later list can turn
        // Failure into Success or back again.
        userPurchaseRepository.getProducts().collect { products ->
            val currentProduct = products.getSkuBySubsType(productId = currentProductId)

            state = if (currentProduct != null) {
                GiftProductState.Success(
                    monthlyPrice = currentProduct.getPricePer(
                        monthCount = 12f
                    ),
                    yearPrice = currentProduct.getPricePer()
                )
            } else {
                // Chosen whenever no product matches currentProductId, which includes an empty
                // list.
                GiftProductState.Failure
            }

            emit(state)
        }
    }.flowOn(Dispatchers.IO)
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(),
            initialValue = GiftProductState.Idle
        )

    private fun setCurrentBannerBillingTypeSchema() {
        storage.setGiftBannerType(GiftBannerType.THIRTY_DAYS_SCHEMA)
    }

    /**
     * Reads only the current snapshot, so it returns false while the state is Idle, Loading or
     * Failure.
     */
    fun isGiftLoaded(): Boolean {
        return giftProduct.value is GiftProductState.Success
    }

    fun downloadStoryData() {
            val allCheckListStories =
                ChecklistMediaCategory.EXPLAINER.videoData + ChecklistMediaCategory.EXTENDED_EXPLAINER.videoData

        // Launched in viewModelScope, so the download is cancelled if the ViewModel is cleared.
        viewModelScope.launch {
            checklistDownloadManager.downloadStoryData(
                allCheckListStories
            )
        }
    }

    sealed class GiftProductState {
        data object Idle
        data object Loading : GiftProductState()
        class Success(
            val monthlyPrice: String,
            val yearPrice: String
        ) : GiftProductState()

        data object Failure : GiftProductState()
    }
}
