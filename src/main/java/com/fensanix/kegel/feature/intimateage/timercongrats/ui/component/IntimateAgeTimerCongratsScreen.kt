/*
 * Draws a full-screen congratulations page: a cropped background image, a title and subtitle near
 * the top, a finish button at the bottom, and a four-part countdown centred on the screen.
 * IntimateAgeTimerCongratsScreen is the only public entry point. It takes the days, hours, minutes
 * and seconds strings from the view state and passes them down through CountdownBlock and
 * CountdownDigitsRow to one CountdownDigitColumn per unit. The only outward event is the finish
 * callback, which is wired straight to the button. This screen keeps no state of its own.
 */
package com.fensanix.kegel.feature.intimateage.timercongrats.ui.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.TextAutoSize
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em

import com.fensanix.kegel.R
import com.fensanix.kegel.core.ui.theme.AppColors
import com.fensanix.kegel.core.ui.theme.AppTheme
import com.fensanix.kegel.core.ui.theme.AppTypography
import com.fensanix.kegel.core.ui.theme.Dimens
import com.fensanix.kegel.extensions.capitalize
import com.fensanix.kegel.feature.intimateage.timercongrats.presentation.model.IntimateAgeTimerCongratsViewState

/**
 * A Box draws its children in declaration order, so the image is the bottom layer, the title and
 * button column sits above it, and the countdown is drawn last on top of both.
 */
@Composable
fun IntimateAgeTimerCongratsScreen(
    state: IntimateAgeTimerCongratsViewState,
    onFinishClicked: () -> Unit,
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(AppColors.dark0E1013),
        contentAlignment = Alignment.TopStart,
    ) {
        // contentDescription is null, so accessibility services treat the image as decorative.
        // Crop scales it to cover the whole screen and trims whatever overflows.
        Image(
            modifier = Modifier.fillMaxSize(),
            painter = painterResource(R.drawable.img_intimate_age_timer_congrats),
            contentDescription = null,
            contentScale = ContentScale.Crop,
        )
        // Status and navigation bar padding apply only to this column, so the title and button
        // stay clear of the system bars.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .statusBarsPadding()
                .navigationBarsPadding()
                .padding(horizontal = Dimens.space22, vertical = 0.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Spacer(Modifier.height(Dimens.space64))
            TitleBlock()
            // The weighted spacer takes all remaining height, which pins the button near the
            // bottom however tall the screen is.
            Spacer(Modifier.weight(1f))
            FinishButton(onClick = onFinishClicked)
            Spacer(Modifier.height(Dimens.space52))
        }
        // This second full-size Box has no system bar padding, so the countdown is centred on the
        // whole screen rather than on the padded column. On short screens it can overlap the title
        // or the button.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = Dimens.space22, vertical = 0.dp),
            contentAlignment = Alignment.Center
        ) {
            // The four strings are shown exactly as given; no number formatting or padding is done
            // in this file.
            CountdownBlock(
                days = state.days,
                hours = state.hours,
                minutes = state.minutes,
                seconds = state.seconds,
            )
        }
    }
}

@Composable
private fun TitleBlock() {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(Dimens.space20),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // StepBased auto-size tries font sizes between 32 sp and 22 sp and uses the largest one
        // that fits within two lines at full width.
        Text(
            text = stringResource(R.string.intimacy_age_timer_title),
            modifier = Modifier.fillMaxWidth(),
            color = AppColors.whiteF6F8FC,
            autoSize = TextAutoSize.StepBased(
                minFontSize = Dimens.sp22,
                maxFontSize = Dimens.sp32,
            ),
            fontWeight = FontWeight.Medium,
            fontFamily = AppTypography.roboto,
            textAlign = TextAlign.Center,
            letterSpacing = (-0.03).em,
            lineHeight = Dimens.sp39,
            maxLines = 2,
        )
        Text(
            text = stringResource(R.string.intimacy_age_timer_subtitle),
            modifier = Modifier.fillMaxWidth(),
            color = AppColors.whiteFEFEFE,
            autoSize = TextAutoSize.StepBased(
                minFontSize = Dimens.sp12,
                maxFontSize = Dimens.sp16,
            ),
            fontWeight = FontWeight.Normal,
            fontFamily = AppTypography.roboto,
            textAlign = TextAlign.Center,
            letterSpacing = (-0.01).em,
            lineHeight = Dimens.sp25,
            maxLines = 2,
        )
    }
}

@Composable
private fun CountdownBlock(
    days: String,
    hours: String,
    minutes: String,
    seconds: String,
) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(Dimens.space12),
    ) {
        // Kotlin's uppercase() does not depend on the device locale, so the caption is upper-cased
        // the same way in every language.
        Text(
            text = stringResource(R.string.feature_unlock_in).uppercase(),
            color = AppColors.whiteF6F8FC.copy(alpha = 0.5f),
            fontSize = Dimens.sp12,
            fontWeight = FontWeight.Bold,
            fontFamily = AppTypography.roboto,
            textAlign = TextAlign.Center,
        )
        // This inner column holds a single child, so it adds only its top arrangement and centring
        // around the digits row.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            CountdownDigitsRow(days, hours, minutes, seconds)
        }
    }
}

@Composable
private fun CountdownDigitsRow(
    days: String,
    hours: String,
    minutes: String,
    seconds: String,
) {
    // Seven children (four values and three colons) are spaced 6 dp apart, and the whole group is
    // centred when it is narrower than the row.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(Dimens.space6, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        CountdownDigitColumn(
            value = days,
            label = stringResource(R.string.day_plura).capitalize(),
        )
        DigitSeparatorColumn()
        CountdownDigitColumn(
            value = hours,
            label = stringResource(R.string.hour_plural).capitalize(),
        )
        DigitSeparatorColumn()
        CountdownDigitColumn(
            value = minutes,
            label = stringResource(R.string.mins).capitalize(),
        )
        DigitSeparatorColumn()
        CountdownDigitColumn(
            value = seconds,
            label = stringResource(R.string.sec).capitalize(),
        )
    }
}

@Composable
private fun CountdownDigitColumn(
    value: String,
    label: String,
) {
    // IntrinsicSize.Max makes the column as wide as the wider of its digit and label. Both
    // children then fill that width, so a short value such as "05" is centred over a longer label
    // such as "Hours".
    Column (
        modifier = Modifier.width(IntrinsicSize.Max),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        CountdownDigit(
            value = value,
            modifier = Modifier.fillMaxWidth()
        )
        CountdownLabel(
            text = label,
            modifier = Modifier.fillMaxWidth()
        )
    }
}

@Composable
private fun CountdownDigit(
    value: String,
    modifier: Modifier = Modifier,
) {
    // The "tnum" font feature requests tabular figures, so every digit has the same advance width
    // and the number does not change width as it ticks down.
    Text(
        text = value,
        modifier = modifier,
        color = AppColors.whiteF6F8FC,
        fontSize = Dimens.sp42,
        fontWeight = FontWeight.SemiBold,
        fontFamily = AppTypography.SFProDisplay,
        textAlign = TextAlign.Center,
        letterSpacing = (-0.036).em,
        style = TextStyle(
            fontFeatureSettings = "tnum",
        ),
    )
}

@Composable
private fun CountdownLabel(
    text: String,
    modifier: Modifier = Modifier,
) {
    Text(
        text = text,
        modifier = modifier,
        color = AppColors.whiteF6F8FC.copy(alpha = 0.5f),
        fontSize = Dimens.sp12,
        fontWeight = FontWeight.Medium,
        fontFamily = AppTypography.roboto,
        textAlign = TextAlign.Center,
        lineHeight = Dimens.sp16,
    )
}

@Composable
private fun DigitSeparator() {
    Text(
        text = ":",
        color = AppColors.whiteF6F8FC.copy(alpha = 0.5f),
        fontSize = Dimens.sp32,
        fontWeight = FontWeight.SemiBold,
        fontFamily = AppTypography.SFProDisplay,
    )
}

/**
 * The 20 dp spacer below the colon makes this column taller. Because the row centres its children
 * vertically, the colon moves up by 10 dp, which lines it up with the digits instead of with the
 * digit-and-label pair.
 */
@Composable
private fun DigitSeparatorColumn() {
    Column {
        DigitSeparator()
        Spacer(Modifier.height(Dimens.space20))
    }
}

@Composable
private fun FinishButton(onClick: () -> Unit) {
    // The radius of 100 dp is larger than half the 56 dp height, so the ends are fully rounded.
    // Default elevation is set to Dimens.size0.
    Button(
        onClick = onClick,
        modifier = Modifier
            .fillMaxWidth()
            .height(Dimens.size56),
        shape = RoundedCornerShape(100.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = AppColors.whiteF6F8FC,
        ),
        elevation = ButtonDefaults.buttonElevation(
            defaultElevation = Dimens.size0,
        ),
        content = ComposableSingletonsIntimateAgeTimerCongratsScreen.finishButtonContent,
    )
}

/**
 * The preview wraps AppTheme around whatever previewContent draws. It does not call
 * IntimateAgeTimerCongratsScreen directly with a sample state.
 */
@Preview
@Composable
private fun IntimateAgeTimerCongratsScreenPreview() {
    AppTheme {
        Column {
            ComposableSingletonsIntimateAgeTimerCongratsScreen.previewContent()
        }
    }
}
