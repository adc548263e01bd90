/*
 * Combines the media and gift product states into one immutable screen state, starting from a
 * defined initial value.
 */
package com.fensanix.kegel.feature.checklist.giftbilling.presentation.model

data class ViewState(
    val mediaState: MediaState,
    val giftProductState: GiftProductState,
) {

    companion object {
        /**
         * The screen starts with no media and the price still loading.
         */
        val initial = ViewState(
            mediaState = MediaState.Initial,
            giftProductState = GiftProductState.Loading,
        )
    }
}
