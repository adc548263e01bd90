/*
 * Shows a full-screen form where the user writes a comment about a workout's difficulty, with a
 * close button, a title, a description, a text field and a submit button. It holds no state of its
 * own: the caller supplies the text, the submit button's enabled flag and the callbacks, so each
 * edit goes out through `onInputTextChanged` and must come back as `message`. The top-level screen
 * puts the close toolbar above a scrollable column that holds the other three parts. When the
 * keyboard's bottom inset is above zero, the column scrolls to its end.
 */
package com.fensanix.kegel.feature.fitness.difficulty.comment.ui.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.em

import com.fensanix.kegel.R
import com.fensanix.kegel.core.ui.theme.AppColors
import com.fensanix.kegel.core.ui.theme.AppTypography
import com.fensanix.kegel.core.ui.theme.Dimens
import com.fensanix.kegel.feature.fitness.difficulty.common.model.FitnessRateDifficultyAction
import com.fensanix.kegel.views.compose.button.AppButton
import com.fensanix.kegel.views.compose.util.NoOverscrollEffect

@Composable
fun FitnessCommentDifficultyScreen(
    message: String,
    rateDifficultyAction: FitnessRateDifficultyAction?,
    isSubmitButtonEnabled: Boolean,
    onCloseClick: () -> Unit,
    onSubmitClick: () -> Unit,
    onInputTextChanged: (String) -> Unit
) {
    // The same scroll state drives the inner column and the keyboard effect below, so the effect
    // can scroll that column to its end.
    val scrollState = rememberScrollState()
    val imeInsets = WindowInsets.ime
    val density = LocalDensity.current
    // This is the keyboard's bottom inset in pixels, not a flag. It is 0 while the keyboard is
    // hidden, and a positive height such as 800 while it is shown.
    val imeVisible: Int = imeInsets.getBottom(density)

    // Keep the input and submit button in view while the keyboard is shown
    LaunchedEffect(imeVisible) {
        // The effect is keyed on the pixel value, so it restarts whenever the inset changes and
        // cancels any scroll still running. When the keyboard hides (0), the effect does nothing,
        // and the column keeps its current offset.
        if (imeVisible > 0) {
            scrollState.animateScrollTo(scrollState.maxValue)
        }
    }
    // `paint` comes before `padding` in the chain, so the background fills the whole screen,
    // including the 24 top padding.
    Column(
        modifier = Modifier
            .paint(painterResource(id = R.drawable.bg_temp), contentScale = ContentScale.FillBounds)
            .padding(top = Dimens.space24)
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The toolbar sits outside the scrolling column, so the close button stays fixed while the
        // content scrolls.
        FitnessCommentDifficultyToolbar(onCloseClick = onCloseClick)
        NoOverscrollEffect {
            // The horizontal padding is applied before `verticalScroll`, so it stays outside the
            // scrolling area.
            Column(
                modifier = Modifier
                    .padding(horizontal = Dimens.space32)
                    .fillMaxWidth()
                    .verticalScroll(scrollState),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                FitnessCommentDifficultyTitle(rateDifficultyAction)
                FitnessCommentDifficultyDescription()
                FitnessRateDifficultyInput(message, onInputTextChanged)
                // The 32 bottom padding leaves a gap below the button when the column is scrolled
                // to `maxValue`.
                AppButton(
                    text = stringResource(R.string.submit),
                    modifier = Modifier.padding(top = Dimens.space16, bottom = Dimens.space32),
                    isEnabled = isSubmitButtonEnabled,
                    onClick = onSubmitClick
                )
            }
        }
    }
}

@Composable
private fun ColumnScope.FitnessCommentDifficultyToolbar(onCloseClick: () -> Unit) {
    IconButton(
        onClick = onCloseClick,
        modifier = Modifier
            .padding(end = Dimens.space12)
            .size(Dimens.size56)
            .align(alignment = Alignment.End),
    ) {
        Icon(
            painter = painterResource(id = R.drawable.ic_close),
            contentDescription = stringResource(id = R.string.close),
            tint = AppColors.white,
        )
    }
}

@Composable
private fun FitnessCommentDifficultyTitle(rateDifficultyAction: FitnessRateDifficultyAction?) {
    // `Increased` and `Decreased` each pick their own title. A null action or any other value
    // gives an empty string, but the 88 top padding is still applied, so the space above the
    // description stays the same.
    val titleText = when (rateDifficultyAction) {
        FitnessRateDifficultyAction.Increased ->
            stringResource(R.string.difficultyRate_inputHighestTitle)
        FitnessRateDifficultyAction.Decreased ->
            stringResource(R.string.difficultyRate_inputLowestTitle)
        else -> ""
    }
    Text(
        text = titleText,
        color = AppColors.white,
        fontSize = Dimens.sp32,
        fontStyle = FontStyle.Normal,
        fontWeight = FontWeight.Medium,
        fontFamily = AppTypography.roboto,
        textAlign = TextAlign.Center,
        lineHeight = Dimens.sp40,
        modifier = Modifier.padding(top = Dimens.space88)
    )
}

@Composable
private fun FitnessCommentDifficultyDescription() {
    // This uses the same string resource whatever the action is.
    Text(
        text = stringResource(R.string.difficultyRate_inputHighestMessage),
        color = AppColors.white70,
        fontSize = Dimens.sp16,
        fontStyle = FontStyle.Normal,
        fontWeight = FontWeight.Normal,
        fontFamily = AppTypography.roboto,
        textAlign = TextAlign.Center,
        lineHeight = Dimens.sp24,
        modifier = Modifier.padding(top = Dimens.space16)
    )
}


@Composable
private fun FitnessRateDifficultyInput(message: String, onInputTextChanged: (String) -> Unit) {
    // The placeholder reuses this style and only changes the colour, so the hint and the typed
    // text have the same font, size and line height.
    val editTextStyle = TextStyle(
        color = AppColors.white,
        fontSize = Dimens.sp16,
        fontWeight = FontWeight.Light,
        fontStyle = FontStyle.Normal,
        fontFamily = AppTypography.SFProText,
        letterSpacing = (-0.02).em,
        lineHeight = Dimens.sp24,
    )
    // One colour is used for the container and for both border states, so the outline blends into
    // the fill whether or not the field has focus.
    val borderColor = AppColors.darkThree
    // The field shows only `message`. If the caller does not pass the edited text back in, typing
    // has no visible effect.
    OutlinedTextField(
        value = message,
        textStyle = editTextStyle,
        onValueChange = onInputTextChanged,
        placeholder = {
            Text(
                stringResource(id = R.string.writeCommentPlaceholder),
                style = editTextStyle.copy(color = AppColors.white25),
            )
        },
        modifier = Modifier
            .padding(top = Dimens.space32)
            .height(Dimens.size150)
            .fillMaxWidth(),
        colors = OutlinedTextFieldDefaults.colors(
            focusedContainerColor = borderColor,
            unfocusedContainerColor = borderColor,
            cursorColor = AppColors.white70,
            focusedBorderColor = borderColor,
            unfocusedBorderColor = borderColor
        ),
        keyboardOptions = KeyboardOptions(
            capitalization = KeyboardCapitalization.Sentences, autoCorrectEnabled = true,
            keyboardType = KeyboardType.Text
        ),
        shape = RoundedCornerShape(CornerSize(Dimens.radius6))
    )
}

@Preview(showBackground = true, showSystemUi = true)
@Composable
fun FitnessCommentDifficultyScreenPreview() {
    // `Increased` is passed so the preview shows a title, and the empty message shows the
    // placeholder.
    FitnessCommentDifficultyScreen(
        rateDifficultyAction = FitnessRateDifficultyAction.Increased,
        message = "",
        isSubmitButtonEnabled = true,
        onCloseClick = { },
        onSubmitClick = {},
        onInputTextChanged = { }
    )
}
