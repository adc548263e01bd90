/*
 * Keeps three composable lambdas as top-level values: a close icon with no content description,
 * and two previews of the analyzing screen. Each preview builds a fixed loading state and passes
 * empty callbacks.
 */
package com.fensanix.kegel.feature.intimateage.analyz.ui.component

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

import com.fensanix.kegel.R
import com.fensanix.kegel.core.ui.theme.AppColors
import com.fensanix.kegel.feature.intimateage.analyz.presentation.model.IntimateAgeAnalyzingLoadingState

internal val analyzingCloseIcon: @Composable () -> Unit = {
    Icon(
        painterResource(R.drawable.ic_close),
        null,
        tint = AppColors.greyF6F8FC_30,
    )
}

internal val loadingStartPreview: @Composable () -> Unit = {
    IntimateAgeAnalyzingScreen(
        IntimateAgeAnalyzingLoadingState(
            R.string.ia_sync_title1,
            0f,
            0.3f,
            false,
            progressAnimDurationMs = 0L,
        ),
        {},
        {},
    )
}

/**
 * Differs from loadingStartPreview in three ways: it uses the third title instead of the first,
 * passes 0.9f instead of 0.3f and sets the flag to true, which gives a matching end state.
 */
internal val loadingEndPreview: @Composable () -> Unit = {
    IntimateAgeAnalyzingScreen(
        IntimateAgeAnalyzingLoadingState(
            R.string.ia_sync_title3,
            0f,
            0.9f,
            true,
            progressAnimDurationMs = 0L,
        ),
        {},
        {},
    )
}
