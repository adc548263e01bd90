/*
 * Keeps two fixed composable lambdas for the survey progress component, a left arrow tinted
 * whiteF6F8FC and a close icon tinted greyF6F8FC_30. Because they are object properties, each
 * lambda is created once and reused. Both pass a null content description, so accessibility
 * services treat the icons as decorative.
 */
package com.fensanix.kegel.feature.intimateage.survey.ui.component

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.fensanix.kegel.R
import com.fensanix.kegel.core.ui.theme.AppColors
import com.fensanix.kegel.core.ui.theme.Dimens

internal object ComposableSingletonsIntimateAgeSurveyProgressComponent {
    /**
     * Only the height is set, so the width follows the drawable's aspect ratio; the close icon
     * uses size, which fixes both axes.
     */
    internal val backArrowIconLambda: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_arrow_left),
            contentDescription = null,
            modifier = Modifier.height(Dimens.size16),
            tint = AppColors.whiteF6F8FC,
        )
    }

    internal val closeIconLambda: @Composable () -> Unit = {
        Icon(
            modifier = Modifier.size(Dimens.size16),
            painter = painterResource(id = R.drawable.ic_close),
            contentDescription = null,
            tint = AppColors.greyF6F8FC_30,
        )
    }
}
