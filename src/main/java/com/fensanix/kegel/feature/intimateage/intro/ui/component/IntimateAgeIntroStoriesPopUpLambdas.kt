/*
 * Provides the stories pop-up close icon as a composable lambda that draws ic_close tinted with
 * AppColors.greyF6F8FC_30, with a null content description marking it decorative.
 */
package com.fensanix.kegel.feature.intimateage.intro.ui.component

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

import com.fensanix.kegel.R
import com.fensanix.kegel.core.ui.theme.AppColors

internal object IntimateAgeIntroStoriesPopUpLambdas {
    val closeIconLambda: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_close),
            contentDescription = null,
            tint = AppColors.greyF6F8FC_30,
        )
    }
}
