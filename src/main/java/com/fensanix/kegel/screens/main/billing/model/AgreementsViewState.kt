/*
 * Holds the text shown for one agreements state; all three subtypes carry identical fields, so
 * only the subtype tells them apart and a when over them can be exhaustive.
 */
package com.fensanix.kegel.screens.main.billing.model

import androidx.annotation.StringRes

sealed class AgreementsViewState(
    open val price: String,
    open val period: String,
    @StringRes open val periodUnit: Int,
) {

    data class AgreementsMonth(
        override val price: String,
        override val period: String,
        @StringRes override val periodUnit: Int,
    ) : AgreementsViewState(price, period, periodUnit)

    data class AgreementsThreeMonths(
        override val price: String,
        override val period: String,
        @StringRes override val periodUnit: Int,
    ) : AgreementsViewState(price, period, periodUnit)

    data class AgreementsYear(
        override val price: String,
        override val period: String,
        @StringRes override val periodUnit: Int,
    ) : AgreementsViewState(price, period, periodUnit)
}
