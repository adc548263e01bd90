/*
 * Sealed set of FAQ list interactions, so handlers can match every case exhaustively.
 */
package com.fensanix.kegel.feature.main.faq.presentation.model

import com.fensanix.kegel.feature.main.faq.common.model.MainFaqImage

sealed class KegelFaqInteraction {

    data class ExpandableText(val itemPosition: Int) : KegelFaqInteraction()
    data class Image(val faqNavigation: MainFaqImage) : KegelFaqInteraction()
}
