/*
 * Renders one full-screen slide of the intimate-age recap story, showing a single exercise and how
 * many times it was repeated. The entry composable draws a background drawable under a column
 * split into three equal-weight bands. The top band holds the title and the gradient exercise
 * name, the middle band a circular exercise image, and the bottom band a subtitle and a repeats
 * badge. Private composables each draw one piece, taking colors, sizes and fonts from the theme
 * objects, while top-level constants hold the shared fractions and letter spacings.
 */
package com.fensanix.kegel.feature.intimateage.recap.story.ui.component.slide

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

import com.fensanix.kegel.R
import com.fensanix.kegel.core.ui.theme.AppColors
import com.fensanix.kegel.core.ui.theme.AppTheme
import com.fensanix.kegel.core.ui.theme.AppTypography
import com.fensanix.kegel.core.ui.theme.Dimens
import com.fensanix.kegel.feature.intimateage.recap.story.presentation.model.IntimateAgeRecapStorySlide

@Composable
internal fun IntimateAgeRecapTopExerciseScreen(
    topExerciseRepeats: Int,
    exercise: IntimateAgeRecapStorySlide.Exercise,
) {
    // The background layer is the Box's first child, so the column that follows is drawn on top of
    // it.
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        IntimateAgeRecapBackgroundLayer(R.drawable.img_intimate_age_recap_slide_exercises_bg)

        // The status and navigation bar padding keeps text clear of the system bars, and the
        // horizontal padding narrows all three bands before their fractions are applied.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .statusBarsPadding()
                .navigationBarsPadding()
                .padding(horizontal = Dimens.space40),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Each of the three bands has weight 1f, so the height left after padding is split
            // into equal thirds whatever their content. This band aligns to the bottom and the
            // last band aligns to the top, so both text groups sit close to the central circle.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Bottom,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                TitleText()
                Spacer(modifier = Modifier.height(Dimens.space12))
                ExerciseNameText(nameResId = exercise.nameResId)
                // Because this band aligns its content to the bottom, this spacer is the gap
                // between the exercise name and the circle.
                Spacer(modifier = Modifier.height(Dimens.space40))
            }
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The circle's width is 0.7 of the padded width, and aspectRatio(1f) gives it the
                // same height. For example, a padded width of 300dp gives a 210dp circle.
                ExerciseCircle(
                    imageResId = exercise.imageResId,
                    modifier = Modifier.fillMaxWidth(ImageWidthFraction),
                )
            }
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Spacer(modifier = Modifier.height(Dimens.space40))
                SubtitleText()
                Spacer(modifier = Modifier.height(Dimens.space8))
                RepeatsBadge(repeats = topExerciseRepeats)
            }
        }
    }
}

@Composable
private fun TitleText() {
    Text(
        text = stringResource(R.string.ia_recap_exercises_second_week_title),
        color = AppColors.whiteFEFEFE,
        fontSize = Dimens.sp32,
        fontWeight = FontWeight.Medium,
        fontFamily = AppTypography.roboto,
        letterSpacing = TitleLetterSpacing,
        textAlign = TextAlign.Center,
        lineHeight = Dimens.sp39,
    )
}

@Composable
private fun ExerciseNameText(@StringRes nameResId: Int) {
    // No start or end offsets are passed, so the gradient uses the Compose defaults and runs
    // diagonally across the text bounds, from top-left to bottom-right.
    val gradientBrush = Brush.linearGradient(
        colors = listOf(AppColors.green00FFA7, AppColors.blue00D5FF),
    )
    // The brush is supplied through the style, while the explicit parameters below set size,
    // weight, font and spacing.
    Text(
        text = stringResource(nameResId),
        style = TextStyle(brush = gradientBrush),
        fontSize = Dimens.sp32,
        fontWeight = FontWeight.Bold,
        fontFamily = AppTypography.roboto,
        letterSpacing = TitleLetterSpacing,
        textAlign = TextAlign.Center,
        lineHeight = Dimens.sp39,
    )
}

@Composable
private fun ExerciseCircle(
    @DrawableRes imageResId: Int,
    modifier: Modifier = Modifier,
) {
    // clip comes before background, so the gradient fill is cut to the circle. The border is drawn
    // with the same CircleShape so it traces that edge.
    Box(
        modifier = modifier
            .aspectRatio(1f)
            .clip(CircleShape)
            .background(circleOverlayBrush())
            .border(width = Dimens.size1, color = AppColors.white10, shape = CircleShape),
        contentAlignment = Alignment.Center,
    ) {
        // The image fills 72% of the circle, so in the 300dp example it spans about 151dp. A null
        // contentDescription marks it as decorative for accessibility.
        Image(
            painter = painterResource(imageResId),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(ImageInsideCircleFraction),
            contentScale = ContentScale.Fit,
        )
    }
}

@Composable
private fun SubtitleText() {
    Text(
        text = stringResource(R.string.ia_recap_exercises_second_week_subtitle),
        color = AppColors.whiteFEFEFE,
        fontSize = Dimens.sp16,
        fontWeight = FontWeight.Normal,
        fontFamily = AppTypography.roboto,
        letterSpacing = SubtitleLetterSpacing,
        textAlign = TextAlign.Center,
    )
}

@Composable
private fun RepeatsBadge(repeats: Int) {
    // A 100dp corner radius is more than half of the badge's height, so the badge renders as a
    // pill. Clipping before background keeps the fill inside that shape.
    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(100.dp))
            .background(AppColors.white10)
            .padding(horizontal = Dimens.space14, vertical = Dimens.space5),
        contentAlignment = Alignment.Center,
    ) {
        // The text is built as the number, a space, then the localized string. For example, a
        // repeats value of 4 gives "4 " followed by that string.
        Text(
            text = "$repeats ${stringResource(R.string.times)}",
            color = AppColors.whiteFEFEFE,
            fontSize = Dimens.sp16,
            fontWeight = FontWeight.SemiBold,
            fontFamily = AppTypography.roboto,
            letterSpacing = (-0.01).sp,
        )
    }
}

/**
 * The three colors are spaced evenly down the circle: 20% alpha at the top, transparent in the
 * middle and 40% alpha at the bottom. A new Brush is created on each call.
 */
private fun circleOverlayBrush(): Brush = Brush.verticalGradient(
    colors = listOf(
        AppColors.grey666666.copy(alpha = 0.2f),
        AppColors.grey666666.copy(alpha = 0f),
        AppColors.grey666666.copy(alpha = 0.4f),
    ),
)

private const val ImageWidthFraction = 0.7f

private const val ImageInsideCircleFraction = 0.72f

/**
 * An em value scales with font size, so at 32sp this spacing is about -0.96sp.
 */
private val TitleLetterSpacing = (-0.03).em

private val SubtitleLetterSpacing = (-0.01).em

/**
 * Supplies sample exercise data for the preview below. Because it is internal, other code in the
 * module can call it too.
 */
internal fun previewExercise(): IntimateAgeRecapStorySlide.Exercise = IntimateAgeRecapStorySlide.Exercise(
    nameResId = R.string.reverseClamp,
    imageResId = R.drawable.reverse_clamp_big,
)

@Preview
@Composable
private fun IntimateAgeRecapTopExerciseScreenPreview() = AppTheme {
    // Previews the slide with a fixed count of 4 repeats inside AppTheme.
    IntimateAgeRecapTopExerciseScreen(
        topExerciseRepeats = 4,
        exercise = previewExercise(),
    )
}
