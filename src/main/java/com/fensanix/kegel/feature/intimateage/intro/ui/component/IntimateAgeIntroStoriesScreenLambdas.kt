/*
 * Provides the stories screen close icon as a composable lambda that draws the same ic_close
 * resource and tint as the pop-up variant, with no content description.
 */
package com.fensanix.kegel.feature.intimateage.intro.ui.component

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

import com.fensanix.kegel.R
import com.fensanix.kegel.core.ui.theme.AppColors

internal object IntimateAgeIntroStoriesScreenLambdas {
    val closeIconLambda: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_close),
            contentDescription = null,
            tint = AppColors.greyF6F8FC_30,
        )
    }
}
