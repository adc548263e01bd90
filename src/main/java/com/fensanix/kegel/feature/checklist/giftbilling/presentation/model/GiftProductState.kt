/*
 * Models the gift product's price lookup as loading, failed or succeeded with a price string.
 */
package com.fensanix.kegel.feature.checklist.giftbilling.presentation.model

sealed class GiftProductState {

    data class Success(
        val price: String,
    ) : GiftProductState()

    data object Failure : GiftProductState()

    data object Loading : GiftProductState()
}
