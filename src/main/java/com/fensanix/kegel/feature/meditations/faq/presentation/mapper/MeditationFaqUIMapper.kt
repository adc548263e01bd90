/*
 * Turns each FAQ text entry into a UI item in the same order and passes the Int IDs through
 * unchanged; every item starts collapsed through the default flag.
 */
package com.fensanix.kegel.feature.meditations.faq.presentation.mapper

import com.fensanix.kegel.feature.meditations.faq.domain.model.MeditationFaqData
import com.fensanix.kegel.feature.meditations.faq.presentation.model.ExpandableTextItem

fun MeditationFaqData.toExpandableTextItem(): List<ExpandableTextItem> {
    return simpleTextList.map { item ->
        ExpandableTextItem(title = item.titleId, contentText = item.descriptionId)
    }
}
