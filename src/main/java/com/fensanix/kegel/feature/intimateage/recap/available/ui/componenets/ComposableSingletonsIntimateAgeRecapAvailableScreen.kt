/*
 * Holds a prebuilt close icon as one shared composable lambda.
 */
package com.fensanix.kegel.feature.intimateage.recap.available.ui.componenets

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

import com.fensanix.kegel.R
import com.fensanix.kegel.core.ui.theme.AppColors

object ComposableSingletonsIntimateAgeRecapAvailableScreen {

    /**
     * It is built once with the object, so every caller gets the same lambda instance; the null
     * description marks the icon as decorative for accessibility services.
     */
    internal val closeIconLambda: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_close),
            contentDescription = null,
            tint = AppColors.greyF6F8FC_30,
        )
    }

}
