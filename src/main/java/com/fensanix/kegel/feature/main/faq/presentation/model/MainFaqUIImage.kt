/*
 * Fixed catalogue of the three image FAQ entries, each pairing string and drawable resource ids
 * with a MainFaqImage value.
 */
package com.fensanix.kegel.feature.main.faq.presentation.model

import com.fensanix.kegel.R
import com.fensanix.kegel.feature.main.faq.common.model.MainFaqImage

/**
 * The fields mirror MainFaqUI.FaqImageItem one for one, so a constant can fill that row directly.
 */
enum class MainFaqUIImage(
    val title: Int,
    val contentText: Int,
    val image: Int,
    val faqNavigation: MainFaqImage
) {

    /**
     * Each faqNavigation points to the MainFaqImage constant with the same name, so a new entry
     * needs a matching constant there.
     */
    HOW_KEGEL_WORKS(
        title = R.string.learn_kegel_works_title,
        contentText = R.string.learn_kegel_works_body,
        image = R.drawable.lear_kegel,
        faqNavigation = MainFaqImage.HOW_KEGEL_WORKS
    ),
    USE_PF_MUSCLES(
        title = R.string.learn_pf_muscles_title,
        contentText = R.string.learn_pf_muscles_body,
        image = R.drawable.lear_pf,
        faqNavigation = MainFaqImage.USE_PF_MUSCLES
    ),
    BASIC_KEGEL_EXERCISE(
        title = R.string.learn_basic_kegels_title,
        contentText = R.string.learn_basic_kegels_body,
        image = R.drawable.try_kegel,
        faqNavigation = MainFaqImage.BASIC_KEGEL_EXERCISE
    )
}
