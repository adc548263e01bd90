/*
 * Holds the composable lambdas for the timer congrats screen as shared values: the finish button
 * label and a preview that draws the screen with fixed sample timer strings and an empty callback.
 */
package com.fensanix.kegel.feature.intimateage.timercongrats.ui.component

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight

import com.fensanix.kegel.R
import com.fensanix.kegel.core.ui.theme.AppColors
import com.fensanix.kegel.core.ui.theme.AppTypography
import com.fensanix.kegel.core.ui.theme.Dimens
import com.fensanix.kegel.feature.intimateage.timercongrats.presentation.model.IntimateAgeTimerCongratsViewState

/**
 * Each lambda is a val on an object, so it is built once and the same instance is reused by every
 * caller.
 */
internal object ComposableSingletonsIntimateAgeTimerCongratsScreen {

    // Content of the "finish" button
    val finishButtonContent: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.finish),
            color = AppColors.dark0D0D0F,
            fontSize = Dimens.sp18,
            fontWeight = FontWeight.SemiBold,
            fontFamily = AppTypography.SFProDisplay
        )
    }

    // Preview of the screen with sample timer values
    val previewContent: @Composable () -> Unit = {
        IntimateAgeTimerCongratsScreen(
            IntimateAgeTimerCongratsViewState("20", "23", "59", "59"),
            {}
        )
    }
}
