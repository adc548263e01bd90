/*
 * Lists the three image entries that a FAQ image list can hold.
 */
package com.fensanix.kegel.feature.main.faq.common.model

enum class MainFaqImage {
    HOW_KEGEL_WORKS,
    USE_PF_MUSCLES,
    BASIC_KEGEL_EXERCISE
}
