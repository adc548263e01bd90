/*
 * Defines two composable lambdas as top-level values, so the same instances can be passed wherever
 * a close icon or the preview button label is needed.
 */
package com.fensanix.kegel.feature.intimateage.measurement.ui.component

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight

import com.fensanix.kegel.R
import com.fensanix.kegel.core.ui.theme.AppColors
import com.fensanix.kegel.core.ui.theme.AppTypography
import com.fensanix.kegel.core.ui.theme.Dimens

/**
 * Because contentDescription is null, accessibility services treat the icon as decorative, so the
 * clickable parent must carry its own label.
 */
internal val closeIconLambda: @Composable () -> Unit = @Composable {
    Icon(
        painter = painterResource(id = R.drawable.ic_close),
        contentDescription = null,
        tint = AppColors.greyF6F8FC_30
    )
}

/**
 * The RowScope receiver lets this be passed directly as a button's row-scoped content slot.
 */
internal val previewButtonTextLambda: @Composable RowScope.() -> Unit = @Composable {
    Text(
        text = stringResource(id = R.string.intimacy_age_measurement_preview_button),
        color = AppColors.dark0D0D0F,
        fontSize = Dimens.sp18,
        fontWeight = FontWeight.SemiBold,
        fontFamily = AppTypography.SFProDisplay
    )
}
