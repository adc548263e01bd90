/*
 * Holds the string resource ids for one FAQ question's title and description.
 */
package com.fensanix.kegel.feature.main.faq.common.model

import androidx.annotation.StringRes

data class MainFaqText(
    @StringRes val titleId: Int,
    @StringRes val descriptionId: Int
)
