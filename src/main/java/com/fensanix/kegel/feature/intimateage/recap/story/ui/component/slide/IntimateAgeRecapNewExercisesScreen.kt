/*
 * Draws a story slide that announces new exercises: a full-screen background, a centered title,
 * and below it a grid of exercise cards whose arrangement depends on which Exercises subtype the
 * slide is (One, Two, Three or Four). ExercisesGrid picks the layout for that subtype. Each layout
 * sets the card widths in its own way (a width fraction, equal row weights, or a width measured
 * with BoxWithConstraints) and passes a badge font size that shrinks as the card count grows.
 * Every layout ends in ExerciseCard, which draws an image tile with a fixed aspect ratio, a
 * gradient "new" badge straddling the tile's top edge, and the exercise name below.
 */
package com.fensanix.kegel.feature.intimateage.recap.story.ui.component.slide

import androidx.compose.foundation.Image
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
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
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import com.fensanix.kegel.R
import com.fensanix.kegel.core.ui.theme.AppColors
import com.fensanix.kegel.core.ui.theme.AppTheme
import com.fensanix.kegel.core.ui.theme.AppTypography
import com.fensanix.kegel.core.ui.theme.Dimens
import com.fensanix.kegel.feature.intimateage.recap.story.presentation.model.IntimateAgeRecapStorySlide

/**
 * The background layer is the first child of the Box and the Column follows it, so the title and
 * grid are drawn over the background.
 */
@Composable
fun IntimateAgeRecapNewExercisesScreen(slide: IntimateAgeRecapStorySlide.Exercises) {
    Box(modifier = Modifier.fillMaxSize()) {
        IntimateAgeRecapBackgroundLayer(
            backgroundRes = R.drawable.img_intimate_age_recap_slide_exercises_bg,
        )
        // The status bar and navigation bar paddings keep the title and grid clear of the system
        // bars, and Arrangement.Center centers the title and grid as one group in the space that
        // remains.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .statusBarsPadding()
                .navigationBarsPadding()
                .padding(
                    horizontal = Dimens.space40,
                ),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center,
        ) {
            TitleText()
            Spacer(modifier = Modifier.height(Dimens.space64))
            ExercisesGrid(slide = slide)
        }
    }
}

@Composable
private fun TitleText() {
    Text(
        text = stringResource(R.string.ia_recap_exercises_title),
        color = AppColors.whiteFEFEFE,
        fontSize = Dimens.sp32,
        fontWeight = FontWeight.Medium,
        fontFamily = AppTypography.roboto,
        letterSpacing = (-0.03).em,
        textAlign = TextAlign.Center,
        lineHeight = Dimens.sp39,
    )
}

@Composable
private fun ExercisesGrid(slide: IntimateAgeRecapStorySlide.Exercises) {
    // Each subtype chooses its own layout, and each layout picks its own badge font size.
    when (slide) {
        is IntimateAgeRecapStorySlide.Exercises.One -> OneLayout(slide)
        is IntimateAgeRecapStorySlide.Exercises.Two -> TwoLayout(slide)
        is IntimateAgeRecapStorySlide.Exercises.Three -> ThreeLayout(slide)
        is IntimateAgeRecapStorySlide.Exercises.Four -> FourLayout(slide)
    }
}

/**
 * A single card centered in the row at 62% of its width; in a 300dp row the card is 186dp wide and
 * its tile is about 201.5dp tall.
 */
@Composable
private fun OneLayout(one: IntimateAgeRecapStorySlide.Exercises.One) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top,
    ) {
        ExerciseCard(
            exercise = one.center,
            badgeFontSize = BadgeFontSingle,
            modifier = Modifier.fillMaxWidth(SingleCardWidthFraction),
        )
    }
}

/**
 * ExerciseSlot gives each card weight 1, so the two cards split the row width left after the 24dp
 * gap: a 300dp row gives two 138dp cards.
 */
@Composable
private fun TwoLayout(two: IntimateAgeRecapStorySlide.Exercises.Two) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(Dimens.space24),
        verticalAlignment = Alignment.Top,
    ) {
        ExerciseSlot(exercise = two.left, badgeFontSize = BadgeFontPair)
        ExerciseSlot(exercise = two.right, badgeFontSize = BadgeFontPair)
    }
}

/**
 * BoxWithConstraints is needed because the bottom card has no row partner to share weight with, so
 * its width must be computed. The formula (maxWidth - 40dp) / 2 matches the width a weighted card
 * gets in FourLayout's 40dp-gap rows, so all three cards match the four-card size. For example, a
 * 320dp width gives 140dp cards, and the bottom card is centered under the pair.
 */
@Composable
private fun ThreeLayout(three: IntimateAgeRecapStorySlide.Exercises.Three) {
    BoxWithConstraints(modifier = Modifier.fillMaxWidth()) {
        val cardWidth: Dp = (maxWidth - Dimens.space40) / 2
        Column(
            modifier = Modifier.align(Alignment.Center),
            verticalArrangement = Arrangement.spacedBy(Dimens.space30),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(Dimens.space40),
                verticalAlignment = Alignment.Top,
            ) {
                ExerciseCard(
                    exercise = three.topLeft,
                    badgeFontSize = BadgeFontQuad,
                    modifier = Modifier.width(cardWidth),
                )
                ExerciseCard(
                    exercise = three.topRight,
                    badgeFontSize = BadgeFontQuad,
                    modifier = Modifier.width(cardWidth),
                )
            }
            ExerciseCard(
                exercise = three.bottom,
                badgeFontSize = BadgeFontQuad,
                modifier = Modifier.width(cardWidth),
            )
        }
    }
}

/**
 * A 2x2 grid in which both rows fill the width and split it by weight around a 40dp gap. Because
 * the rows span the full width, the Start alignment has no visible effect.
 */
@Composable
private fun FourLayout(four: IntimateAgeRecapStorySlide.Exercises.Four) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(Dimens.space30),
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(Dimens.space40),
            verticalAlignment = Alignment.Top,
        ) {
            ExerciseSlot(
                exercise = four.topLeft,
                badgeFontSize = BadgeFontQuad,
            )
            ExerciseSlot(
                exercise = four.topRight,
                badgeFontSize = BadgeFontQuad,
            )
        }
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(Dimens.space40),
            verticalAlignment = Alignment.Top,
        ) {
            ExerciseSlot(
                exercise = four.bottomLeft,
                badgeFontSize = BadgeFontQuad,
            )
            ExerciseSlot(
                exercise = four.bottomRight,
                badgeFontSize = BadgeFontQuad,
            )
        }
    }
}

/**
 * This is a RowScope extension so that it can use Modifier.weight, which means it can only be
 * called inside a Row.
 */
@Composable
private fun RowScope.ExerciseSlot(
    exercise: IntimateAgeRecapStorySlide.Exercise,
    badgeFontSize: TextUnit,
) {
    ExerciseCard(exercise = exercise, badgeFontSize = badgeFontSize, modifier = Modifier.weight(1f))
}

/**
 * The caller's modifier sets the card width; the tile fills that width and takes its height from
 * CardAspectRatio, and the name sits 12dp below the tile.
 */
@Composable
private fun ExerciseCard(
    exercise: IntimateAgeRecapStorySlide.Exercise,
    badgeFontSize: TextUnit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(Dimens.space12),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // aspectRatio is width over height, so the height is the width divided by 0.9230769; a
        // 140dp-wide card gets a tile about 151.7dp tall.
        BoxWithConstraints(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(CardAspectRatio),
        ) {
            // The corner radius grows with the card width so every card size keeps the same
            // rounding: 18% of 140dp gives 25.2dp, and 18% of 186dp gives about 33.5dp.
            val shape = RoundedCornerShape(maxWidth * CardCornerFraction)
            // Clipping comes before the background so the gradient takes the rounded shape, and
            // the border is drawn with the same shape so it traces the clipped edge.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .clip(shape)
                    .border(border = BorderStroke(Dimens.size1, AppColors.white10), shape = shape)
                    .background(brush = cardOverlayBrush()),
                contentAlignment = Alignment.Center,
            ) {
                // ContentScale.Fit keeps the whole image inside the tile, centered, without
                // cropping. The null contentDescription leaves the image out of accessibility
                // announcements.
                Image(
                    painter = painterResource(exercise.imageResId),
                    contentDescription = null,
                    contentScale = ContentScale.Fit,
                )
            }
            // Zero-height anchor on the top edge; the unbounded badge is centered over it.
            Box(
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .fillMaxWidth()
                    .height(Dimens.size0),
                contentAlignment = Alignment.Center,
            ) {
                // Unbounded wrapContentSize lets the badge measure at its natural size even though
                // its parent is zero height. Centered on the tile's top edge, the badge therefore
                // extends half above the tile and half over it. The anchor Box is the second
                // child, so the badge draws on top of the tile.
                NewBadge(
                    fontSize = badgeFontSize,
                    modifier = Modifier.wrapContentSize(unbounded = true),
                )
            }
        }
        // Names longer than two lines are cut after the second line, because the default Text
        // overflow is used.
        Text(
            text = stringResource(exercise.nameResId),
            color = AppColors.whiteFEFEFE,
            fontSize = Dimens.sp20,
            fontWeight = FontWeight.SemiBold,
            fontFamily = AppTypography.roboto,
            letterSpacing = (-0.01).em,
            textAlign = TextAlign.Center,
            maxLines = 2,
        )
    }
}

/**
 * A vertical gradient across the tile height: grey at 20% alpha at the top, fully transparent in
 * the middle, and 40% alpha at the bottom, drawn under the image. A new Brush is built on every
 * call.
 */
private fun cardOverlayBrush(): Brush = Brush.verticalGradient(
    colors = listOf(
        AppColors.grey666666.copy(alpha = 0.2f),
        AppColors.grey666666.copy(alpha = 0f),
        AppColors.grey666666.copy(alpha = 0.4f),
    ),
)

/**
 * A pill-shaped label. The 100dp radius is larger than half the badge height at any of these font
 * sizes, so both ends are fully round.
 */
@Composable
private fun NewBadge(
    fontSize: TextUnit,
    modifier: Modifier = Modifier,
) {
    val shapeRadius = 100.dp
    // The order of modifiers matters here. The clip shapes the diagonal gradient (linearGradient
    // runs from the top-left corner toward the bottom-right by default), the border traces the
    // same shape, and the padding comes last so it insets only the text inside the border.
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(shapeRadius))
            .background(
                Brush.linearGradient(
                    listOf(
                        AppColors.green00E194,
                        AppColors.blue00C1E7,
                    ),
                ),
            )
            .border(
                border = BorderStroke(Dimens.size1, AppColors.white10),
                shape = RoundedCornerShape(shapeRadius),
            )
            .padding(horizontal = Dimens.space14, vertical = Dimens.space2),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = stringResource(R.string.new_),
            color = AppColors.whiteF6F8FC,
            fontSize = fontSize,
            fontWeight = FontWeight.Medium,
            fontFamily = AppTypography.roboto,
            letterSpacing = (-0.02).em,
        )
    }
}

/**
 * This is the width-to-height ratio of every image tile.
 */
private const val CardAspectRatio = 0.9230769f

/**
 * The corner radius as a fraction of the card width, used in ExerciseCard.
 */
private const val CardCornerFraction = 0.18f

/**
 * The fraction of the row width given to the card in OneLayout.
 */
private const val SingleCardWidthFraction = 0.62f

/**
 * Badge text shrinks as cards get smaller: 22sp for the single card, 14sp for the pair, and 12sp
 * for the three- and four-card layouts.
 */
private val BadgeFontSingle = 22.sp

private val BadgeFontPair = 14.sp

private val BadgeFontQuad = 12.sp

/**
 * Each preview renders one Exercises subtype in both light and dark themes, with a separate
 * previewExercise() call filling each slot.
 */
@PreviewLightDark
@Composable
private fun IntimateAgeRecapNewExercisesScreenOnePreview() = AppTheme {
    IntimateAgeRecapNewExercisesScreen(
        slide = IntimateAgeRecapStorySlide.Exercises.One(center = previewExercise()),
    )
}

@PreviewLightDark
@Composable
private fun IntimateAgeRecapNewExercisesScreenTwoPreview() = AppTheme {
    IntimateAgeRecapNewExercisesScreen(
        slide = IntimateAgeRecapStorySlide.Exercises.Two(
            left = previewExercise(),
            right = previewExercise(),
        ),
    )
}

@PreviewLightDark
@Composable
private fun IntimateAgeRecapNewExercisesScreenThreePreview() = AppTheme {
    IntimateAgeRecapNewExercisesScreen(
        slide = IntimateAgeRecapStorySlide.Exercises.Three(
            topLeft = previewExercise(),
            topRight = previewExercise(),
            bottom = previewExercise(),
        ),
    )
}

@PreviewLightDark
@Composable
private fun IntimateAgeRecapNewExercisesScreenFourPreview() = AppTheme {
    IntimateAgeRecapNewExercisesScreen(
        slide = IntimateAgeRecapStorySlide.Exercises.Four(
            topLeft = previewExercise(),
            topRight = previewExercise(),
            bottomLeft = previewExercise(),
            bottomRight = previewExercise(),

            ),
    )
}

