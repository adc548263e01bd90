/*
 * Turns domain FAQ data into the flat list the screen shows: all image items first, then all
 * question items. Each domain image constant picks its UI image constant, and that constant's
 * title, text, image and navigation are copied into an item. Each text entry becomes an expandable
 * item that holds its title and description ids.
 */
package com.fensanix.kegel.feature.main.faq.presentation.mapper

import com.fensanix.kegel.feature.main.faq.common.model.MainFaqImage
import com.fensanix.kegel.feature.main.faq.common.model.MainFaqText
import com.fensanix.kegel.feature.main.faq.domain.model.MainFaqData
import com.fensanix.kegel.feature.main.faq.presentation.model.MainFaqUI
import com.fensanix.kegel.feature.main.faq.presentation.model.MainFaqUIImage

/**
 * This order fixes the positions the view model works with. With three images, the first question
 * sits at index 3, so the index-0 event only reaches a question when there are no images.
 */
fun MainFaqData.toUIItem(): List<MainFaqUI> = buildList {
    addAll(imageList.toImageItem())
    addAll(questionDataList.toExpandableTextItem())
}

private fun List<MainFaqImage>.toImageItem(): List<MainFaqUI.FaqImageItem> {
    return this.map { faqImage ->
        when (faqImage) {
            MainFaqImage.HOW_KEGEL_WORKS -> MainFaqUIImage.HOW_KEGEL_WORKS.toUiImageItem()
            MainFaqImage.USE_PF_MUSCLES -> MainFaqUIImage.USE_PF_MUSCLES.toUiImageItem()
            MainFaqImage.BASIC_KEGEL_EXERCISE -> MainFaqUIImage.BASIC_KEGEL_EXERCISE.toUiImageItem()
        }
    }
}

private fun MainFaqUIImage.toUiImageItem(): MainFaqUI.FaqImageItem {
    return MainFaqUI.FaqImageItem(
        title = this.title,
        contentText = this.contentText,
        image = this.image,
        faqNavigation = this.faqNavigation
    )
}

private fun List<MainFaqText>.toExpandableTextItem(): List<MainFaqUI.ExpandableTextItem> {
    return this.map { result ->
        MainFaqUI.ExpandableTextItem(
            title = result.titleId,
            contentText = result.descriptionId,
        )
    }
}
