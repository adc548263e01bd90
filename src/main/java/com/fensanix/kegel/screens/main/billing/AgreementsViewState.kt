/*
 * Models a screen state as one of three variants, each carrying the same price, period and
 * periodUnit values.
 */
package com.fensanix.kegel.screens.main.billing

/**
 * Sealed, so a when over these variants can be exhaustive without an else branch; only the
 * subclass type tells them apart.
 */
sealed class AgreementsViewState(
    val price: String,
    val period: String,
    val periodUnit: Int
) {
    class AgreementsYear(
        price: String, period: String, periodUnit: Int
    ) : AgreementsViewState(price, period, periodUnit)

    class AgreementsThreeMonths(
        price: String,
        period: String,
        periodUnit: Int
    ) : AgreementsViewState(price, period, periodUnit)

    class AgreementsMonth(
        price: String,
        period: String,
        periodUnit: Int
    ) : AgreementsViewState(price, period, periodUnit)
}
