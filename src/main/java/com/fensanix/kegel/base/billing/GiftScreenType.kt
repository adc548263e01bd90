/*
 * Lists the gift screen layouts, each with one product id and a variation label, and converts them
 * to and from integer codes.
 */
package com.fensanix.kegel.base.billing

enum class GiftScreenType(
    val productId: String,
    var variation: String,
) {
    Base(
        "1y_5999_t",
        "Baseline"
    ),
    NoLabel(
        "1y_5999_t",
        "Variation A"
    ),
    Checklist7(
        "1y_5699_t",
        ""
    ),
    Checklist30(
        "1y_5699_30t",
        ""
    ),
    ;

    companion object {
        /**
         * Codes 2 and 3 map to Checklist30 and then Checklist7, which is the reverse of their
         * declaration order; any code outside 0 to 3 falls back to Base.
         */
        fun getType(value: Int): GiftScreenType = when (value) {
            0 -> Base
            1 -> NoLabel
            2 -> Checklist30
            3 -> Checklist7
            else -> Base
        }
    }
}

fun GiftScreenType.asValue(): Int {
    return when (this) {
        GiftScreenType.Base -> 0
        GiftScreenType.NoLabel -> 1
        GiftScreenType.Checklist30 -> 2
        GiftScreenType.Checklist7 -> 3
    }
}
