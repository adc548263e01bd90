/*
 * Pairs FAQ image entries with question text resources; GetMainFaqDataUseCase may empty imageList
 * while keeping the questions.
 */
package com.fensanix.kegel.feature.main.faq.domain.model

import com.fensanix.kegel.feature.main.faq.common.model.MainFaqImage
import com.fensanix.kegel.feature.main.faq.common.model.MainFaqText

data class MainFaqData(
    val imageList: List<MainFaqImage>,
    val questionDataList: List<MainFaqText>
)
