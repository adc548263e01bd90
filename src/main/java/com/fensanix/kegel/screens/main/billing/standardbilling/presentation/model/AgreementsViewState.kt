/*
 * A sealed hierarchy of three data classes (month, three months, year) for agreement choices, each
 * passing the same price, period and periodUnit values up to the base constructor.
 */
package com.fensanix.kegel.screens.main.billing.standardbilling.presentation.model

/**
 * Because the class is sealed, a when over it can cover all three variants without an else branch.
 */
sealed class AgreementsViewState(
    open val price: String,
    open val period: String,
    open val periodUnit: Int
) {
    data class AgreementsMonth(
        override val price: String,
        override val period: String,
        override val periodUnit: Int
    ) : AgreementsViewState(price, period, periodUnit)

    data class AgreementsThreeMonths(
        override val price: String,
        override val period: String,
        override val periodUnit: Int
    ) : AgreementsViewState(price, period, periodUnit)

    data class AgreementsYear(
        override val price: String,
        override val period: String,
        override val periodUnit: Int
    ) : AgreementsViewState(price, period, periodUnit)
}
