/*
 * Shows a full-screen analyzing view: a phase title with animated waiting dots, a progress bar
 * animated toward the state's progress, an optional close button and an insight card fixed at the
 * bottom. Everything it shows comes from IntimateAgeAnalyzingLoadingState. The font size for the
 * title is computed once from all three phase strings, so switching phases does not resize the
 * text. Progress is held in a remembered Animatable that each new progress value drives forward.
 * When a run ends at a value of 1 or more, onProgressFinished is called.
 */
package com.fensanix.kegel.feature.intimateage.analyz.ui.component

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.tooling.preview.PreviewScreenSizes
import androidx.compose.ui.unit.sp

import com.fensanix.kegel.R
import com.fensanix.kegel.core.ui.theme.AppColors
import com.fensanix.kegel.core.ui.theme.AppTheme
import com.fensanix.kegel.core.ui.theme.AppTypography
import com.fensanix.kegel.core.ui.theme.Dimens
import com.fensanix.kegel.core.ui.theme.IgnoreMotionDurationScale
import com.fensanix.kegel.feature.intimateage.analyz.presentation.model.IntimateAgeAnalyzingLoadingState
import com.fensanix.kegel.feature.intimateage.analyz.presentation.model.WaitingDotsState
import com.fensanix.kegel.views.compose.text.rememberSharedFittingFontSize

import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.withContext

/**
 * Upper bound handed to the shared fitting font size; the title is never sized larger than 20 sp.
 */
private const val MAX_SYNC_FONT_SP = 20
/**
 * Lower bound for the fitted size; a text still too wide at 13 sp is shown at this size anyway.
 */
private const val MIN_SYNC_FONT_SP = 13
/**
 * Used both when measuring and when rendering, so the fitted size holds for the same single-line
 * layout that is drawn.
 */
private const val SYNC_MAX_LINES = 1

@Composable
fun IntimateAgeAnalyzingScreen(
    state: IntimateAgeAnalyzingLoadingState,
    onCloseClicked: () -> Unit,
    onProgressFinished: () -> Unit,
) {
    val sizes = Dimens

    // The gradient is applied before systemBarsPadding, so it paints behind the system bars while
    // all children are inset from them.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(
                brush = Brush.verticalGradient(
                    colors = listOf(
                        AppColors.mainBgTop,
                        AppColors.grey21242D_100,
                    ),
                ),
            )
            .systemBarsPadding(),
    ) {
        // The close button is composed only while the state allows it, so onCloseClicked cannot
        // fire otherwise.
        if (state.isCloseButtonVisible) {
            IconButton(
                onClick = onCloseClicked,
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(
                        top = sizes.space16,
                        end = sizes.space16,
                    )
                    .size(sizes.size48),
                content = {
                    Icon(
                        painter = painterResource(R.drawable.ic_close),
                        contentDescription = null,
                        modifier = Modifier.size(sizes.size24),
                        tint = AppColors.whiteF6F8FC,
                    )
                },
            )
        }

        // The content is centered vertically in the whole screen. InsightCard is declared after
        // this column, so it is drawn above it where the two overlap at the bottom.
        Column(
            modifier = Modifier
                .align(Alignment.Center)
                .fillMaxSize()
                .padding(horizontal = sizes.space28),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start,
        ) {
            // These strings are used only to measure the font size. The text actually shown comes
            // from state.currentTextRes, so a resource outside these three is drawn at a size
            // fitted to these.
            val phaseTexts = listOf(
                stringResource(R.string.ia_sync_title1),
                stringResource(R.string.ia_sync_title2),
                stringResource(R.string.ia_sync_title3),
            )

            // This must match the weight, family and letter spacing of the Text below. If one
            // changes without the other, the measured size no longer fits the rendered text.
            val fixedTextStyle = TextStyle(
                fontWeight = FontWeight.Medium,
                fontFamily = AppTypography.roboto,
                letterSpacing = (-0.03).sp,
            )

            BoxWithConstraints(Modifier.fillMaxWidth()) {
                // The constraint width is converted to whole pixels, dropping any fraction,
                // because the fitting helper takes an Int width.
                val maxWidthPx = with(LocalDensity.current) { maxWidth.toPx().toInt() }

                // One font size shared by all phase texts (with the longest dots suffix),
                // so the text size stays stable while the phases switch.
                val inputs = phaseTexts.map { baseText ->
                    baseText.trimEnd() + "..."
                }.toImmutableList()

                // The helper gets each phase text with the three-dot suffix, the widest form the
                // title can take, because both None and Third render three dots.
                val syncFontSizeSp = rememberSharedFittingFontSize(
                    texts = inputs,
                    baseStyle = fixedTextStyle,
                    availableWidthPx = maxWidthPx,
                    maxSp = MAX_SYNC_FONT_SP,
                    minSp = MIN_SYNC_FONT_SP,
                    maxLines = SYNC_MAX_LINES,
                )

                // Only the string resource is the animation target. A phase change cross-fades the
                // old and new titles, while dot changes update inside the current content without
                // a transition.
                AnimatedContent(
                    targetState = state.currentTextRes,
                    transitionSpec = {
                        fadeIn().togetherWith(fadeOut())
                    },
                    label = "analyzing_text",
                ) { textRes ->

                    val baseText = stringResource(textRes).trimEnd()

                    // None shows the full three dots, the same as Third, so a title without an
                    // active dot cycle still has its widest width.
                    val dotsText = when (state.waitingDotsState) {
                        WaitingDotsState.None -> "$baseText..."
                        WaitingDotsState.First -> "$baseText."
                        WaitingDotsState.Second -> "$baseText.."
                        WaitingDotsState.Third -> "$baseText..."
                    }

                    // lineHeight equals the fitted font size, so the one-line box height follows
                    // the chosen size exactly.
                    Text(
                        text = dotsText,
                        color = AppColors.whiteF6F8FC,
                        fontSize = syncFontSizeSp,
                        fontWeight = FontWeight.Medium,
                        fontFamily = AppTypography.roboto,
                        letterSpacing = (-0.03).sp,
                        maxLines = SYNC_MAX_LINES,
                        lineHeight = syncFontSizeSp,
                    )
                }
            }

            Spacer(modifier = Modifier.height(sizes.space20))

            // The start value is read only on first composition. Later changes to initialProgress
            // are ignored, and later progress values animate from wherever the bar currently is.
            val animatedProgress =
                remember { Animatable(state.initialProgress) }

            // Keyed on progress, so each new value cancels the running animation and starts a new
            // one from the current animated value. A cancelled run never reaches the finish check.
            LaunchedEffect(state.progress) {
                // Animate even when system animations are disabled.
                withContext(IgnoreMotionDurationScale) {
                    // Duration is taken from the state and truncated to Int milliseconds. With
                    // linear easing, 0.25 to 0.75 over 1000 ms moves the bar by 0.05 every 100 ms.
                    animatedProgress.animateTo(
                        targetValue = state.progress,
                        animationSpec = tween(
                            durationMillis = state.progressAnimDurationMs.toInt(),
                            easing = LinearEasing,
                        ),
                    )
                }

                // The check uses the target, not the animated value, and runs only after animateTo
                // returns. The callback therefore fires once per completed run that ends at or
                // above 1.
                if (state.progress >= 1f) {
                    onProgressFinished()
                }
            }

            AnalyzingProgressBar(
                progress = animatedProgress.value,
            )
        }

        InsightCard(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(horizontal = sizes.space16, vertical = sizes.space44),
        )
    }
}

/**
 * Draws a fixed-height track with a gradient fill whose width is the given fraction of the track.
 */
@Composable
private fun AnalyzingProgressBar(
    progress: Float,
    modifier: Modifier = Modifier,
) {
    val sizes = Dimens

    // Clipping the container to the rounded shape also rounds the ends of the fill, which would
    // otherwise have square corners.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(sizes.size5)
            .clip(RoundedCornerShape(sizes.radius6)),
    ) {
        Spacer(
            modifier = Modifier
                .fillMaxSize()
                .background(AppColors.whiteF6F8FC.copy(alpha = 0.15f)),
        )

        // The fraction is clamped, so 1.2 draws a full bar and -0.1 draws an empty one instead of
        // passing an out-of-range value to fillMaxWidth.
        Spacer(
            modifier = Modifier
                .fillMaxHeight()
                .fillMaxWidth(progress.coerceIn(0f, 1f))
                .background(
                    brush = Brush.horizontalGradient(
                        colors = listOf(
                            AppColors.blue00C1E7,
                            AppColors.green00E194,
                        ),
                    ),
                ),
        )
    }
}

/**
 * Static card with a header row and a description; it reads no state and has no callbacks.
 */
@Composable
private fun InsightCard(modifier: Modifier = Modifier) {
    val sizes = Dimens

    // Background is applied before padding, so the rounded shape covers the padded area and the
    // text sits 20 inset from its edges.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(
                color = AppColors.grey191A1F,
                shape = RoundedCornerShape(sizes.radius20),
            )
            .padding(sizes.space20),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_intimate_age_insights),
                contentDescription = null,
                modifier = Modifier.height(sizes.size16),
                tint = AppColors.whiteF6F8FC.copy(alpha = 0.75f),
            )
            Spacer(modifier = Modifier.width(sizes.space8))
            Text(
                text = stringResource(R.string.insights),
                color = AppColors.whiteF6F8FC.copy(alpha = 0.5f),
                fontSize = sizes.sp12,
                fontWeight = FontWeight.Bold,
                fontFamily = AppTypography.roboto,
            )
        }

        Spacer(Modifier.height(sizes.space14))

        Text(
            text = stringResource(R.string.ia_sync_descricption),
            color = AppColors.whiteF6F8FC,
            fontSize = sizes.sp16,
            fontWeight = FontWeight.Normal,
            fontFamily = AppTypography.roboto,
        )
    }
}

/**
 * Preview in light and dark themes, showing the second phase title with progress at 0.75 and the
 * initial close-button setting.
 */
@PreviewLightDark
@Composable
private fun IntimateAgeAnalyzingScreenPreview() {
    AppTheme {
        IntimateAgeAnalyzingScreen(
            state = IntimateAgeAnalyzingLoadingState.initial.copy(
                currentTextRes = com.fensanix.kegel.R.string.ia_sync_title2,
                progress = 0.75f,
            ),
            onCloseClicked = {},
            onProgressFinished = {},
        )
    }
}

/**
 * Same state as the other preview but with the close button visible, rendered across the standard
 * screen sizes to check the fitted title width.
 */
@PreviewScreenSizes
@Composable
private fun IntimateAgeAnalyzingScreenWithClosePreview() {
    AppTheme {
        IntimateAgeAnalyzingScreen(
            state = IntimateAgeAnalyzingLoadingState.initial.copy(
                isCloseButtonVisible = true,
                currentTextRes = com.fensanix.kegel.R.string.ia_sync_title2,
                progress = 0.75f,
            ),
            onCloseClicked = {},
            onProgressFinished = {},
        )
    }
}
