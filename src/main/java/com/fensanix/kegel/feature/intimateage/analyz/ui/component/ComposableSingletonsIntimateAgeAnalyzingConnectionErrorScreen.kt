/*
 * Keeps two composable lambdas as top-level values: a close icon with no content description and
 * the greyF6F8FC_30 tint, and a preview of the connection error screen with sample arguments and
 * empty callbacks.
 */
package com.fensanix.kegel.feature.intimateage.analyz.ui.component

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

import com.fensanix.kegel.R
import com.fensanix.kegel.core.ui.theme.AppColors

internal val closeIcon: @Composable () -> Unit = {
    Icon(
        painterResource(R.drawable.ic_close),
        null,
        tint = AppColors.greyF6F8FC_30,
    )
}

internal val connectionErrorScreenPreview: @Composable () -> Unit = {
    IntimateAgeAnalyzingConnectionErrorScreen("abc-123", true, {}, {})
}
