/*
 * Renders one full-screen recap slide that shows the user's total number of contractions. A
 * near-black Box stacks a cropped background image under a Column. After a fixed top gap, the
 * Column splits its remaining height between a title area and a count area. The count area shows
 * the number in gradient text, then a unit label. The only input is the integer total.
 */
package com.fensanix.kegel.feature.intimateage.recap.story.ui.component.slide

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp

import com.fensanix.kegel.R
import com.fensanix.kegel.core.ui.theme.AppColors
import com.fensanix.kegel.core.ui.theme.AppTypography
import com.fensanix.kegel.core.ui.theme.Dimens

/**
 * Stateless: the count is shown through plain toString with no grouping, so 1248 appears as
 * "1248".
 */
@Composable
fun IntimateAgeRecapContractionsScreen(
    totalContractions: Int,
) {
    // Box draws its children in order, so the image declared first sits behind the text column.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0xFF010101)),
        contentAlignment = Alignment.TopStart
    ) {
        // Crop fills the slide while keeping the aspect ratio, and BottomCenter keeps the image's
        // bottom edge in view. Extra height is trimmed from the top, and extra width is trimmed
        // evenly from both sides. A null contentDescription treats the image as decorative.
        Image(
            painter = painterResource(R.drawable.img_intimate_age_recap_story_contractions),
            contentDescription = null,
            modifier = Modifier
                .fillMaxSize(),
            alignment = Alignment.BottomCenter,
            contentScale = ContentScale.Crop
        )
        // Only the text column is inset from the system bars, so the background image still runs
        // edge to edge.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .systemBarsPadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The weighted children share only the height left after this fixed gap.
            Spacer(
                modifier = Modifier
                    .height(Dimens.space88)
            )
            // A weight of 0.5 against the count column's 1 gives the title one third of the
            // remaining height. For example, 600 dp left gives 200 for the title and 400 for the
            // count.
            Box(
                modifier = Modifier
                    .weight(0.5F)
                    .fillMaxWidth(),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = stringResource(R.string.ia_recap_contractions_title),
                    color = AppColors.whiteFEFEFE,
                    fontSize = Dimens.sp32,
                    fontWeight = FontWeight.Medium,
                    fontFamily = AppTypography.roboto,
                    letterSpacing = (-1).sp,
                    textAlign = TextAlign.Center,
                    lineHeight = 39.sp
                )
            }
            Column(
                modifier = Modifier
                    .weight(1F)
                    .fillMaxWidth()
                    .navigationBarsPadding(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // An infinite end offset is resolved to the drawn area's far corner. The gradient
                // therefore runs diagonally from the text's top-left to its bottom-right, from
                // blue to green.
                val style = TextStyle(
                    brush = Brush.linearGradient(
                        colors = listOf(
                            AppColors.blue00D5FF,
                            AppColors.green00FFA7
                        ),
                        start = Offset(0F, 0F),
                        end = Offset(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY)
                    )
                )
                // The explicit size, weight and spacing arguments override the matching style
                // fields, while the brush comes only from style.
                Text(
                    text = totalContractions.toString(),
                    fontSize = Dimens.sp100,
                    fontWeight = FontWeight.Bold,
                    fontFamily = AppTypography.roboto,
                    letterSpacing = (-3).sp,
                    textAlign = TextAlign.Center,
                    style = style
                )
                Spacer(
                    modifier = Modifier
                        .height(Dimens.space10)
                )
                Text(
                    text = stringResource(R.string.times),
                    color = AppColors.whiteFEFEFE,
                    fontSize = Dimens.sp40,
                    fontWeight = FontWeight.Medium,
                    fontFamily = AppTypography.roboto,
                    letterSpacing = (-1.2).sp,
                    textAlign = TextAlign.Center,
                    lineHeight = 51.2.sp
                )
            }
        }
    }
}

/**
 * Previews the slide with a four-digit sample count to check that the large number fits.
 */
@Preview
@Composable
private fun IntimateAgeRecapContractionsScreenPreview() {
    IntimateAgeRecapContractionsScreen(
        totalContractions = 1248,
    )
}
