/*
 * Turns Play Billing ProductDetails into display data. It reads the first paid pricing phase of a
 * product's first offer and formats that price, divided by a week count. The results build
 * BillingData or AgreementsViewState for month, three-month and year plans. Every price helper
 * goes through getPricingPhase, so that phase decides both the amount and the currency.
 */
package com.fensanix.kegel.base.billing.mapper

import com.android.billingclient.api.ProductDetails
import com.fensanix.kegel.R
import com.fensanix.kegel.base.billing.BillingScreenType
import com.fensanix.kegel.base.billing.PERIOD_12_WEEKS
import com.fensanix.kegel.base.billing.PERIOD_48_WEEKS
import com.fensanix.kegel.base.billing.PERIOD_4_WEEKS
import com.fensanix.kegel.base.billing.PRODUCT_PERIOD_1_MONTH
import com.fensanix.kegel.base.billing.PRODUCT_PERIOD_1_YEAR
import com.fensanix.kegel.base.billing.PRODUCT_PERIOD_3_MONTH
import com.fensanix.kegel.base.billing.asValue
import com.fensanix.kegel.extensions.orZero
import com.fensanix.kegel.screens.main.billing.standardbilling.presentation.model.AgreementsViewState
import com.fensanix.kegel.screens.main.billing.standardbilling.presentation.model.BillingData
import java.text.DecimalFormat

/**
 * Billing Parsing
 */
fun List<ProductDetails>.getSkuBySubsType(subsType: String) =
    firstOrNull { it.productId == subsType }

/**
 * The default per of 1 gives the full price, and the PERIOD constants give a weekly figure; for
 * example, 12,000,000 micros per 4 weeks gives 3.00.
 */
fun ProductDetails.getPricePer(per: Float = 1f): String {
    return formatPrice(this, getPriceAmountMicros(), per)
}

/**
 * Compares weekly costs: monthPrice over 4 weeks against this price over 48 weeks. For example, a
 * month price of 10,000,000 and a year price of 60,000,000 give 2.5 and 1.25, so the result is 50,
 * truncated toward zero.
 */
fun ProductDetails.calculateSave(monthPrice: Long): Int {
    val yearCostFromMonth = monthPrice / 4e6f
    val yearCost = getPriceAmountMicros() / (12 * 4e6f)
    val save = 1 - yearCost / yearCostFromMonth
    return (save * 100).toInt()
}

private fun formatPrice(sku: ProductDetails, price: Long, pricePer: Float): String {
    // DecimalFormat uses the default locale, so the separator may be a comma; with no paid phase,
    // the currency prints as null.
    val yearPrice = price * 1.0f / (pricePer * 1e6f)
    val df = DecimalFormat("0.00")
    return "${df.format(yearPrice)} ${sku.getPricingPhase()?.priceCurrencyCode}"
}

/**
 * Phases priced at zero, such as free trials, are skipped; the result is null when there is no
 * offer or no paid phase.
 */
fun ProductDetails.getPricingPhase(): ProductDetails.PricingPhase? =
    subscriptionOfferDetails
        ?.firstOrNull()
        ?.pricingPhases
        ?.pricingPhaseList
        ?.firstOrNull { it.priceAmountMicros > 0 }

fun ProductDetails.getPriceAmountMicros(): Long = getPricingPhase()?.priceAmountMicros.orZero()

/**
 * Billing Mapping
 */
fun ProductDetails.toMonthBillingType(billingType: BillingScreenType) = BillingData.of(
    billingType.asValue(),
    productId,
    getPricePer(PERIOD_4_WEEKS),
    getPricePer(),
    R.string.billing_per_month,
    R.string.per_week
)

fun ProductDetails.toThreeMonthBillingType(billingType: BillingScreenType) = BillingData.of(
    billingType.asValue(),
    productId,
    getPricePer(PERIOD_12_WEEKS),
    getPricePer(),
    R.string.billing_per_3_months,
    R.string.per_week
)

/**
 * monthPrice must be in the same micro units that getPriceAmountMicros returns, or calculateSave
 * gives a meaningless percentage.
 */
fun ProductDetails.toYearBillingType(billingType: BillingScreenType, monthPrice: Long) =
    BillingData.of(
        billingType.asValue(),
        productId,
        getPricePer(PERIOD_48_WEEKS),
        getPricePer(),
        R.string.billing_per_year,
        R.string.per_week,
        calculateSave(monthPrice)
    )

/**
 * Agreement texts Mapping
 */
fun ProductDetails.toMonthAgreements(): AgreementsViewState = AgreementsViewState.AgreementsMonth(
    getPricePer(),
    PRODUCT_PERIOD_1_MONTH,
    R.string.month
)

fun ProductDetails.toThreeMonthAgreements(): AgreementsViewState = AgreementsViewState.AgreementsThreeMonths(
    getPricePer(),
    PRODUCT_PERIOD_3_MONTH,
    R.string.month
)

fun ProductDetails.toYearAgreements(): AgreementsViewState = AgreementsViewState.AgreementsYear(
    getPricePer(),
    PRODUCT_PERIOD_1_YEAR,
    R.string.year
)
