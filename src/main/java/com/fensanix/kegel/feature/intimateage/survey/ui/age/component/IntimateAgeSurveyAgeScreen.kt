/*
 * Draws the age question step of a survey as a stateless Compose screen driven entirely by an
 * IntimateAgeSurveyAgeViewState. The public entry point draws nothing for Initial and passes a
 * Ready state to ReadyContent. ReadyContent stacks the progress header, the question texts, the
 * age field with its optional error line, and a bottom submit area. Typed text goes out through
 * onAgeChanged, and the field shows only the ageText that comes back in the next state, so the
 * caller owns the value. Submit can be triggered by the button, which receives isSubmitEnabled as
 * its enabled flag, or by the keyboard Done action, which checks the same flag first.
 */
package com.fensanix.kegel.feature.intimateage.survey.ui.age.component

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em

import com.fensanix.kegel.R
import com.fensanix.kegel.core.ui.theme.AppColors
import com.fensanix.kegel.core.ui.theme.AppTypography
import com.fensanix.kegel.core.ui.theme.Dimens
import com.fensanix.kegel.feature.intimateage.survey.presentation.age.model.IntimateAgeSurveyAgeErrorState
import com.fensanix.kegel.feature.intimateage.survey.presentation.age.model.IntimateAgeSurveyAgeViewState
import com.fensanix.kegel.feature.intimateage.survey.presentation.model.IntimateAgeSurveyProgressViewState
import com.fensanix.kegel.feature.intimateage.survey.ui.component.IntimateAgeSurveyProgressComponent
import com.fensanix.kegel.feature.intimateage.survey.ui.component.IntimateAgeSurveySubmitButton

/**
 * Public entry point: it holds no state of its own and only chooses what to draw from the given
 * view state, forwarding every callback unchanged.
 */
@Composable
fun IntimateAgeSurveyAgeScreen(
    state: IntimateAgeSurveyAgeViewState,
    onBackClicked: () -> Unit,
    onCloseClicked: () -> Unit,
    onAgeChanged: (String) -> Unit,
    onSubmitClicked: () -> Unit,
) {
    when (state) {
        // Nothing is composed for Initial, so the screen stays blank until the caller supplies a
        // Ready state.
        IntimateAgeSurveyAgeViewState.Initial -> Unit

        is IntimateAgeSurveyAgeViewState.Ready -> {
            ReadyContent(
                state = state,
                onBackClicked = onBackClicked,
                onCloseClicked = onCloseClicked,
                onAgeChanged = onAgeChanged,
                onSubmitClicked = onSubmitClicked,
            )
        }
    }
}

/**
 * Lays out the Ready state in three vertical parts: the progress header, a middle column that
 * takes all leftover height, and the submit area pinned at the bottom.
 */
@Composable
private fun ReadyContent(
    state: IntimateAgeSurveyAgeViewState.Ready,
    onBackClicked: () -> Unit,
    onCloseClicked: () -> Unit,
    onAgeChanged: (String) -> Unit,
    onSubmitClicked: () -> Unit
) {
    // The background is applied before the insets paddings, so the gradient also fills behind the
    // status and navigation bars. imePadding shrinks the column while the keyboard is open, which
    // keeps the submit area visible above it.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(
                brush = Brush.verticalGradient(
                    listOf(
                        AppColors.mainBgTop,
                        AppColors.grey21242D_100,
                    )
                )
            )
            .statusBarsPadding()
            .navigationBarsPadding()
            .imePadding(),
    ) {
        // The back and close callbacks are handed to the shared progress header, which also
        // receives the step counters from progressState.
        IntimateAgeSurveyProgressComponent(
            state = state.progressState,
            onBackClicked = onBackClicked,
            onCloseClicked = onCloseClicked,
        )

        // weight(1f) gives this column whatever height the header and the fixed 86dp submit area
        // leave over, which is what pushes the submit area to the bottom edge.
        Column(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
                .padding(horizontal = Dimens.space16)
                .padding(top = Dimens.space36),
        ) {
            // questionText is a string resource id resolved here, so the same screen can show a
            // different question for each state.
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(state.questionText),
                color = AppColors.whiteF6F8FC,
                fontSize = Dimens.sp24,
                fontWeight = FontWeight.Medium,
                fontFamily = AppTypography.roboto,
                letterSpacing = (-0.01).em,
                lineHeight = Dimens.sp32,
            )
            Spacer(Modifier.height(Dimens.space8))

            // The subtitle uses the same colour as the title but is drawn at half opacity to make
            // it secondary.
            Text(
                modifier = Modifier
                    .alpha(0.5f)
                    .fillMaxWidth(),
                text = stringResource(R.string.intimacy_age_quiz_age_subtitle),
                color = AppColors.whiteF6F8FC,
                fontSize = Dimens.sp14,
                fontWeight = FontWeight.Normal,
                fontFamily = AppTypography.roboto,
                letterSpacing = (-0.01).em,
                lineHeight = Dimens.sp21,
            )
            Spacer(Modifier.height(Dimens.space24))

            // Only the raw string is sent upward; the caller decides what to store, and whatever
            // it puts into ageText is what the field shows next.
            AgeInputField(
                text = state.ageText,
                state = state.errorState,
                isSubmitEnabled = state.isSubmitEnabled,
                onValueChange = { onAgeChanged(it) },
                onDone = onSubmitClicked,
            )

            // The same errorState also adds the red border inside AgeInputField, so the message
            // line and the border always appear and disappear together.
            when (state.errorState) {
                IntimateAgeSurveyAgeErrorState.None -> Unit
                IntimateAgeSurveyAgeErrorState.InvalidAge -> {
                    Text(
                        modifier = Modifier.padding(start = Dimens.space12, top = Dimens.space8),
                        text = stringResource(R.string.intimacy_age_quiz_age_error),
                        color = AppColors.orangeRed,
                        fontSize = Dimens.sp14,
                        fontWeight = FontWeight.Medium,
                        fontFamily = AppTypography.roboto,
                        letterSpacing = (-0.01).em,
                    )
                }
            }
        }

        // The submit area sits outside the weighted column, so its position does not depend on how
        // tall the question text wraps.
        AgeSubmitArea(
            buttonText = state.buttonText,
            isEnabled = state.isSubmitEnabled,
            onSubmitClicked = onSubmitClicked,
        )
    }
}

/**
 * Controlled single-line numeric field: it never keeps its own text, it asks for focus once on
 * entry, and it turns the Done key into a guarded submit.
 */
@Composable
private fun AgeInputField(
    text: String,
    state: IntimateAgeSurveyAgeErrorState,
    isSubmitEnabled: Boolean,
    onValueChange: (String) -> Unit,
    onDone: () -> Unit,
) {
    // remember keeps one FocusRequester across recompositions; a new instance on each pass would
    // not be attached to the field when focus is requested.
    val focusRequester = remember { FocusRequester() }
    val shape = RoundedCornerShape(Dimens.radius8)
    // In the None case the plain Modifier is chained in with then() and adds nothing, so the
    // border exists only for InvalidAge.
    val borderModifier = when (state) {
        IntimateAgeSurveyAgeErrorState.None -> Modifier
        IntimateAgeSurveyAgeErrorState.InvalidAge -> {
            Modifier.border(
                width = Dimens.size1,
                color = AppColors.orangeRed,
                shape = shape,
            )
        }
    }

    // Keying on Unit runs this once when the field enters composition, not on each keystroke, so
    // focus goes to the field as soon as the screen appears.
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
    }

    // Cursor is always placed at the end of the entered text
    val textValue = TextFieldValue(text = text, selection = TextRange(text.length))

    // The value is rebuilt from plain text on every composition, so any selection the user makes
    // is replaced by a caret at the end; for example "23" gives TextRange(2, 2).
    BasicTextField(
        modifier = Modifier
            .fillMaxWidth()
            .focusRequester(focusRequester),
        value = textValue,
        onValueChange = { value ->
            onValueChange(value.text)
        },
        readOnly = false,
        textStyle = TextStyle(
            color = AppColors.whiteF6F8FC,
            fontSize = Dimens.sp20,
            fontWeight = FontWeight.Medium,
            fontFamily = AppTypography.roboto,
            letterSpacing = (-0.01).em,
        ),
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Number,
            imeAction = ImeAction.Done,
        ),
        keyboardActions = KeyboardActions(
            onDone = {
                if (isSubmitEnabled) {
                    // While isSubmitEnabled is false, pressing Done has no effect, which matches
                    // the disabled state passed to the on-screen button.
                    onDone()
                }
            }
        ),
        singleLine = true,
        cursorBrush = SolidColor(AppColors.whiteF6F8FC),
        decorationBox = { innerTextField ->
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        color = AppColors.grey232935,
                        shape = shape,
                    )
                    .then(borderModifier)
                    .padding(Dimens.space12)
            ) {
                // The placeholder is tied to the text that comes from state, not to focus, so it
                // stays visible in the focused empty field and disappears at the first character
                // the caller accepts.
                if (text.isEmpty()) {
                    Text(
                        modifier = Modifier.alpha(0.3f),
                        text = stringResource(R.string.age),
                        color = AppColors.whiteF6F8FC,
                        fontSize = Dimens.sp20,
                        fontWeight = FontWeight.Medium,
                        fontFamily = AppTypography.roboto,
                        letterSpacing = (-0.01).em,
                    )
                }

                // The inner field is called after the placeholder, so the caret and the typed text
                // are drawn on top of it within the same padded Box.
                innerTextField()
            }
        },
    )
}

/**
 * buttonText is a string resource id rather than a String, which is why it is resolved with
 * stringResource below.
 */
@Composable
private fun AgeSubmitArea(
    buttonText: Int,
    isEnabled: Boolean,
    onSubmitClicked: () -> Unit,
) {
    // The 86dp strip runs from transparent through the 80 variant to the opaque 100 variant of the
    // background colour, blending the content above into the bottom, and the button is aligned to
    // its bottom centre.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(86.dp)
            .background(
                brush = Brush.verticalGradient(
                    colorStops = arrayOf(
                        0.0f to Color.Transparent,
                        0.5f to AppColors.grey21242D_80,
                        1.0f to AppColors.grey21242D_100,
                    )
                )
            ),
        contentAlignment = Alignment.BottomCenter,
    ) {
        // The enabled flag is passed straight through; ReadyContent supplies isSubmitEnabled here,
        // the same value that guards the keyboard Done action.
        IntimateAgeSurveySubmitButton(
            text = stringResource(buttonText),
            onClick = onSubmitClicked,
            modifier = Modifier
                .padding(horizontal = Dimens.space22)
                .padding(bottom = Dimens.space16),
            enabled = isEnabled,
        )
    }
}

/**
 * Empty ageText with no error shows the dimmed placeholder on step 1 of 15.
 */
@Preview
@Composable
private fun IntimateAgeSurveyAgeScreenPreview() {
    IntimateAgeSurveyAgeScreen(
        state = IntimateAgeSurveyAgeViewState.Ready(
            progressState = IntimateAgeSurveyProgressViewState(
                currentStep = 1,
                totalSteps = 15,
            ),
            questionText = R.string.ia_quiz_q1_text,
            buttonText = R.string.next,
            ageText = "",
            errorState = IntimateAgeSurveyAgeErrorState.None,
        ),
        onBackClicked = {},
        onCloseClicked = {},
        onAgeChanged = {},
        onSubmitClicked = {},
    )
}

/**
 * Filled state: "23" with errorState None, so there is no border and no error line.
 */
@Preview
@Composable
private fun IntimateAgeSurveyAgeScreenSuccessPreview() {
    IntimateAgeSurveyAgeScreen(
        state = IntimateAgeSurveyAgeViewState.Ready(
            progressState = IntimateAgeSurveyProgressViewState(
                currentStep = 1,
                totalSteps = 15,
            ),
            questionText = R.string.ia_quiz_q1_text,
            buttonText = R.string.next,
            ageText = "23",
            errorState = IntimateAgeSurveyAgeErrorState.None,
        ),
        onBackClicked = {},
        onCloseClicked = {},
        onAgeChanged = {},
        onSubmitClicked = {},
    )
}

/**
 * Error state: errorState InvalidAge adds the red border and the message under the field, with
 * "15" as the typed value.
 */
@Preview
@Composable
private fun IntimateAgeSurveyAgeScreenErrorPreview() {
    IntimateAgeSurveyAgeScreen(
        state = IntimateAgeSurveyAgeViewState.Ready(
            progressState = IntimateAgeSurveyProgressViewState(
                currentStep = 1,
                totalSteps = 15,
            ),
            questionText = R.string.ia_quiz_q1_text,
            buttonText = R.string.next,
            ageText = "15",
            errorState = IntimateAgeSurveyAgeErrorState.InvalidAge,
        ),
        onBackClicked = {},
        onCloseClicked = {},
        onAgeChanged = {},
        onSubmitClicked = {},
    )
}
