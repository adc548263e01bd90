/*
 * Draws a pill-shaped header tag: a filled, outlined rounded row that holds a gradient circle with
 * a sandglass icon, a gap, and a localized title. The caller's modifier comes first in the chain,
 * before the tag's own background, border and padding. That lets callers control placement while
 * the pill's look stays fixed. A preview composable shows the tag inside a padded backdrop.
 */
package com.fensanix.kegel.feature.intimateage.recap.available.ui.componenets

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.fensanix.kegel.R
import com.fensanix.kegel.core.ui.theme.AppColors
import com.fensanix.kegel.core.ui.theme.AppTypography
import com.fensanix.kegel.core.ui.theme.Dimens

/**
 * This is top-level, so the brush is created once and shared by every call instead of being
 * rebuilt on recomposition. With no offsets given, the gradient spans the circle's whole drawn
 * bounds.
 */
private val IconBackgroundGradient = AppColors.run {
    // Градиентный круг вокруг иконки "песочные часы" в header-теге.
    Brush.linearGradient(
        colors = listOf(blue00C1E7, green00E194),
    )
}

@Composable
fun IntimateAgeRecapHeaderTag(
    modifier: Modifier = Modifier,
) {
    // Order matters here: background and border come before padding, so the fill and outline cover
    // the full pill while the icon and text sit inset within it.
    Row(
        modifier = modifier
            .background(
                color = AppColors.white10,
                shape = RoundedCornerShape(Dimens.radius38),
            )
            .border(
                width = 1.dp,
                color = Color(0x1AF6F8FC),
                shape = RoundedCornerShape(Dimens.radius38),
            )
            .padding(
                start = Dimens.space8,
                top = Dimens.space6,
                end = Dimens.space10,
                bottom = Dimens.space6,
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(
            modifier = Modifier
                .size(Dimens.size15)
                .background(
                    brush = IconBackgroundGradient,
                    shape = CircleShape,
                ),
            contentAlignment = Alignment.Center,
        ) {
            // Color.Unspecified turns off tinting, so the drawable keeps its own colors over the
            // gradient.
            Icon(
                painter = painterResource(R.drawable.ic_intimate_age_recap_sandwatch),
                contentDescription = null,
                modifier = Modifier // Иконка 13dp находится внутри круга 15dp.
                    .size(13.dp),
                tint = Color.Unspecified,
            )
        }

        // Fixed gap between the icon circle and the title.
        Spacer(Modifier.size(Dimens.space8))

        Text(
            text = stringResource(R.string.intimacy_health_age),
            color = AppColors.whiteF6F8FC,
            fontSize = Dimens.sp14,
            fontWeight = FontWeight.Medium,
            fontFamily = AppTypography.SFProText,
            lineHeight = Dimens.sp20,
        )
    }
}

@Preview
@Composable
private fun IntimateAgeRecapHeaderTagPreview() {

    // Wraps the tag with padding and a backdrop so its fill and border are visible in the preview.
    Box(
        modifier = Modifier
            .background(Color(0xFF010101))
            .padding(Dimens.space16),
        contentAlignment = Alignment.TopStart,
    ) {
        IntimateAgeRecapHeaderTag()
    }
}
