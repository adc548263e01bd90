/*
 * Lists the billing screen layouts, each with up to three product ids (empty strings mark unused
 * slots) and a variation label; getType and asValue convert to and from the integer codes 0, 5, 6
 * and 7.
 */
package com.fensanix.kegel.base.billing

enum class BillingScreenType(
    val firstProductId: String,
    val secondProductId: String,
    val thirdProductId: String,
    var variation: String,
) {
    Base(
        "monthly",
        "monthly_three",
        "yearly",
        "Baseline"
    ),
    Trial_Payfull(
        "weekly_29_99",
        "",
        "",
        "Variation A"
    ),
    Trial(
        "weekly_29_99",
        "",
        "",
        "Variation B"
    ),
    Base_V2(
        "monthly",
        "monthly_three",
        "yearly",
        "Variation A"
    ),
    ;

    companion object {
        /**
         * Any code other than 0, 5, 6 or 7 falls back to Base, so asValue(getType(x)) returns x
         * only for those four codes.
         */
        fun getType(value: Int): BillingScreenType = when (value) {
            0 -> Base
            5 -> Trial_Payfull
            6 -> Trial
            7 -> Base_V2
            else -> Base
        }
    }
}

fun BillingScreenType.asValue(): Int {
    return when (this) {
        BillingScreenType.Base -> 0
        BillingScreenType.Trial_Payfull -> 5
        BillingScreenType.Trial -> 6
        BillingScreenType.Base_V2 -> 7
    }
}
