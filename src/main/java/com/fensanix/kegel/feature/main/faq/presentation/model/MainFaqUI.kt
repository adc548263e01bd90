/*
 * The two FAQ row types; their Int fields are Android resource ids, not literal text or numbers.
 */
package com.fensanix.kegel.feature.main.faq.presentation.model

import com.fensanix.kegel.feature.main.faq.common.model.MainFaqImage

sealed interface MainFaqUI {

    data class ExpandableTextItem(
        val title: Int,
        val contentText: Int,
        val isExpanded: Boolean = false
    ): MainFaqUI

    data class FaqImageItem(
        val title: Int,
        val contentText: Int,
        val image: Int,
        val faqNavigation: MainFaqImage
    ): MainFaqUI
}
