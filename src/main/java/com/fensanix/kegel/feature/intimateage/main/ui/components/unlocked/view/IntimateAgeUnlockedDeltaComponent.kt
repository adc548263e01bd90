/*
 * Turns an IntimateAgeUnlockedBadge into a small rounded badge: None draws nothing, NoChange shows
 * a fixed label, and Delta builds a signed, pluralized years label. Both visible cases go through
 * DeltaBadge, which paints the state's contentColor at full strength on the text and at
 * BackgroundAlpha on the background. The badge and the contentColor() extension both classify the
 * delta through intimateAgeDeltaStateOf, so they agree on the state.
 */
package com.fensanix.kegel.feature.intimateage.main.ui.components.unlocked.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp

import com.fensanix.kegel.R
import com.fensanix.kegel.core.ui.theme.AppTypography
import com.fensanix.kegel.core.ui.theme.Dimens
import com.fensanix.kegel.feature.intimateage.main.presentation.model.IntimateAgeUnlockedBadge
import com.fensanix.kegel.feature.intimateage.main.presentation.model.roundedAgeDelta
import com.fensanix.kegel.feature.intimateage.main.ui.components.unlocked.formatFloatToString

import java.util.Locale

import kotlin.math.abs
import kotlin.math.ceil

@Composable
fun IntimateAgeUnlockedDeltaComponent(
    badge: IntimateAgeUnlockedBadge,
    modifier: Modifier = Modifier,
) {
    // None emits no layout at all, so the passed modifier is not applied in that case.
    when (badge) {
        IntimateAgeUnlockedBadge.None -> Unit
        IntimateAgeUnlockedBadge.NoChange -> {
            DeltaBadge(
                label = stringResource(R.string.no_change),
                state = IntimateAgeDeltaState.NoChange,
                modifier = modifier,
            )
        }

        is IntimateAgeUnlockedBadge.Delta -> {
            // The rounded value feeds both the displayed number and the plural quantity.
            val roundedDelta = badge.years.roundedAgeDelta()
            // Takes the raw years, but intimateAgeDeltaStateOf rounds internally with the same
            // roundedAgeDelta, so the state matches roundedDelta.
            val deltaState = intimateAgeDeltaStateOf(badge.years)
            // The plural quantity is the rounded magnitude taken up to a whole number, e.g. 1.3
            // gives 2 and -0.3 gives 1. Uppercasing with Locale.ROOT keeps the casing independent
            // of the device locale.
            val pluralYears = pluralStringResource(
                R.plurals.years,
                ceil(abs(roundedDelta)).toInt(),
            ).uppercase(Locale.ROOT)
            // Only Increase gets an added plus sign.
            val sign = if (deltaState == IntimateAgeDeltaState.Increase) "+" else ""

            DeltaBadge(
                label = "$sign${formatFloatToString(roundedDelta)} $pluralYears",
                state = deltaState,
                modifier = modifier,
            )
        }
    }
}

@Composable
private fun DeltaBadge(
    label: String,
    state: IntimateAgeDeltaState,
    modifier: Modifier = Modifier,
) {
    // Clip comes before background so the tint follows the rounded corners, and padding comes
    // after so the tint also covers the padded area.
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(Dimens.radius6))
            .background(state.contentColor.copy(alpha = BackgroundAlpha))
            .padding(Dimens.space6),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = label,
            color = state.contentColor,
            style = TextStyle(
                fontSize = Dimens.sp12,
                fontWeight = FontWeight.Bold,
                fontFamily = AppTypography.roboto,
                letterSpacing = 0.sp,
                lineHeight = Dimens.sp12,
            ),
        )
    }
}

/**
 * Classifying after rounding means a delta that rounds to zero counts as NoChange rather than
 * Increase or Decrease.
 */
fun intimateAgeDeltaStateOf(delta: Float): IntimateAgeDeltaState {
    val roundedDelta = delta.roundedAgeDelta()
    return when {
        roundedDelta < 0f -> IntimateAgeDeltaState.Decrease
        roundedDelta > 0f -> IntimateAgeDeltaState.Increase
        else -> IntimateAgeDeltaState.NoChange
    }
}

fun IntimateAgeUnlockedBadge.contentColor(): Color {
    return when (this) {
        is IntimateAgeUnlockedBadge.Delta -> intimateAgeDeltaStateOf(years).contentColor
        IntimateAgeUnlockedBadge.NoChange -> IntimateAgeDeltaState.NoChange.contentColor
        // Transparent gives callers no visible color when there is no badge.
        IntimateAgeUnlockedBadge.None -> Color.Transparent
    }
}

/**
 * The previews cover the Decrease, NoChange and Increase states.
 */
@Preview
@Composable
private fun IntimateAgeUnlockedDeltaDecreasePreview() {
    IntimateAgeUnlockedDeltaComponent(badge = IntimateAgeUnlockedBadge.Delta(-0.3f))
}

@Preview
@Composable
private fun IntimateAgeUnlockedDeltaNoChangePreview() {
    IntimateAgeUnlockedDeltaComponent(badge = IntimateAgeUnlockedBadge.NoChange)
}

@Preview
@Composable
private fun IntimateAgeUnlockedDeltaIncreasePreview() {
    IntimateAgeUnlockedDeltaComponent(badge = IntimateAgeUnlockedBadge.Delta(1.3f))
}

/**
 * The background uses the content color at 10% opacity.
 */
private const val BackgroundAlpha = 0.1f
