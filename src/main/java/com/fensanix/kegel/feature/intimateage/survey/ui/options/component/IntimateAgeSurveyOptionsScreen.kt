/*
 * Renders one survey question as a list of selectable answers, drawing content only when the state
 * is Ready. A full-screen gradient column places the progress header above a Box, where a lazy
 * list holds the title and option rows and a submit area is drawn over the bottom of that list.
 * The screen keeps no selection state of its own: taps report the option id or the submit through
 * callbacks. The next state passed in then drives each option's border and checkmark animations.
 */
package com.fensanix.kegel.feature.intimateage.survey.ui.options.component

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em

import com.fensanix.kegel.R
import com.fensanix.kegel.core.ui.theme.AppColors
import com.fensanix.kegel.core.ui.theme.AppTypography
import com.fensanix.kegel.core.ui.theme.Dimens
import com.fensanix.kegel.feature.intimateage.survey.presentation.model.IntimateAgeSurveyProgressViewState
import com.fensanix.kegel.feature.intimateage.survey.presentation.options.model.IntimateAgeSurveyOption
import com.fensanix.kegel.feature.intimateage.survey.presentation.options.model.IntimateAgeSurveyOptionsViewState
import com.fensanix.kegel.feature.intimateage.survey.ui.component.IntimateAgeSurveyProgressComponent
import com.fensanix.kegel.feature.intimateage.survey.ui.component.IntimateAgeSurveySubmitButton

import kotlinx.collections.immutable.persistentListOf

/**
 * Used both as the list's bottom content padding and as SubmitArea's height. Changing only one
 * would let the overlay cover the last option, or would leave an empty gap below it.
 */
private val SubmitAreaHeight = 143.dp

private val CheckmarkSize = Dimens.size24
/**
 * The checkmark appears over 150 ms but disappears faster, over 100 ms.
 */
private const val CheckmarkEnterAnimDurationMs = 150
private const val CheckmarkExitAnimDurationMs = 100
/**
 * Serves as both the scaleIn start and the scaleOut target, so the checkmark grows from half size
 * and shrinks back to half size.
 */
private const val CheckmarkAnimInitialScale = 0.5f

private const val OptionBorderAnimDurationMs = 150
/**
 * A selected row's border is the theme white at 15% opacity; an unselected row's border is fully
 * transparent.
 */
private const val OptionBorderAlpha = 0.15f

@Composable
fun IntimateAgeSurveyOptionsScreen(
    state: IntimateAgeSurveyOptionsViewState,
    onBackClicked: () -> Unit,
    onCloseClicked: () -> Unit,
    onOptionSelected: (id: Int) -> Unit,
    onSubmitClicked: () -> Unit,
) {
    // Initial draws nothing at all, not even the background or header, so the screen stays blank
    // until a Ready state arrives.
    when (state) {
        IntimateAgeSurveyOptionsViewState.Initial -> Unit
        is IntimateAgeSurveyOptionsViewState.Ready -> ReadyContent(
            ready = state,
            onBackClicked = onBackClicked,
            onCloseClicked = onCloseClicked,
            onOptionSelected = onOptionSelected,
            onSubmitClicked = onSubmitClicked,
        )
    }
}

@Composable
private fun ReadyContent(
    ready: IntimateAgeSurveyOptionsViewState.Ready,
    onBackClicked: () -> Unit,
    onCloseClicked: () -> Unit,
    onOptionSelected: (id: Int) -> Unit,
    onSubmitClicked: () -> Unit,
) {
    // The status and navigation bar padding comes after the background in the chain, so the
    // gradient fills behind the system bars while the content stays inside them.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(brush = Brush.verticalGradient(colors = listOf(AppColors.mainBgTop, AppColors.grey21242D_100)))
            .statusBarsPadding()
            .navigationBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        IntimateAgeSurveyProgressComponent(
            state = ready.progressState,
            onBackClicked = onBackClicked,
            onCloseClicked = onCloseClicked,
        )
        // weight(1f) gives this Box all the height left below the progress header. The list and
        // the submit area share the Box, so the submit area overlays the list rather than sitting
        // below it.
        Box(modifier = Modifier.weight(1f)) {
            // The LazyListScope builder is remembered, keyed on the whole ready state and the
            // callback. LazyColumn therefore receives the same content lambda until either of them
            // changes.
            val listContent = remember(ready, onOptionSelected) {
                val items: LazyListScope.() -> Unit = {
                    item(key = "title") {
                        // The title uses the String key "title" and the options use their Int ids
                        // as keys. Option ids must be unique within the list, because LazyColumn
                        // throws on a duplicate key.
                        OptionsTitle(title = stringResource(ready.questionText))
                        Spacer(modifier = Modifier.height(Dimens.space24))
                    }
                    itemsIndexed(
                        items = ready.options,
                        key = { _, option -> option.id },
                    ) { index, option ->
                        if (index > 0) {
                            // The 12 dp gap goes only before rows after the first. For example,
                            // five options get four spacers, and the title's own 24 dp spacer
                            // separates the title from the first row.
                            Spacer(modifier = Modifier.height(Dimens.space12))
                        }
                        // Keyed on the option, so this click lambda is rebuilt whenever that
                        // option changes, including a change to its isSelected flag.
                        val onOptionClick = remember(onOptionSelected, option) {
                            { onOptionSelected(option.id) }
                        }
                        OptionItem(
                            option = option,
                            onClick = onOptionClick,
                        )
                    }
                }
                items
            }
            // With 36 dp top padding and 143 dp bottom padding, the last option can scroll fully
            // above the submit overlay.
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = Dimens.space16),
                contentPadding = PaddingValues(
                    top = Dimens.space36,
                    bottom = SubmitAreaHeight,
                ),
                content = listContent,
            )
            // Declared after the LazyColumn, so it is drawn on top of the list and pinned to the
            // bottom of the Box.
            SubmitArea(
                buttonText = ready.buttonText,
                isEnabled = ready.isSubmitEnabled,
                onSubmitClicked = onSubmitClicked,
                modifier = Modifier.align(Alignment.BottomCenter),
            )
        }
    }
}

@Composable
private fun OptionsTitle(title: String) {
    // The negative letter spacing of -0.01 em tightens the 24 sp title slightly, with a 32 sp line
    // height.
    Text(
        text = title,
        color = AppColors.whiteF6F8FC,
        fontSize = Dimens.sp24,
        fontWeight = FontWeight.Medium,
        fontFamily = AppTypography.roboto,
        letterSpacing = (-0.01).em,
        lineHeight = Dimens.sp32,
    )
}

/**
 * Draws one answer as a 60 dp rounded row. The row's border colour animates with its selection
 * state, and a checkmark sits at the end of the row. The whole row is a single click target that
 * calls the supplied onClick.
 */
@Composable
internal fun OptionItem(
    option: IntimateAgeSurveyOption,
    onClick: () -> Unit,
) {
    val shape = RoundedCornerShape(Dimens.radius12)
    // animateColorAsState eases between transparent and translucent white over 150 ms whenever
    // isSelected flips, rather than jumping to the new colour.
    val borderColor by animateColorAsState(
        targetValue = when {
            option.isSelected -> AppColors.whiteF6F8FC.copy(alpha = OptionBorderAlpha)
            else -> Color.Transparent
        },
        animationSpec = tween(OptionBorderAnimDurationMs),
    )
    // clip comes before clickable, so the press ripple stays inside the rounded shape. padding
    // comes last, so the padded area is still part of the click target.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(60.dp)
            .clip(shape)
            .background(color = AppColors.grey232935, shape = shape)
            .border(Dimens.size2, color = borderColor, shape = shape)
            .clickable(onClick = onClick)
            .padding(horizontal = Dimens.space16, vertical = Dimens.space10),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the text all the width left after the 24 dp checkmark, and the 6 dp end
        // padding keeps the text off it.
        Text(
            text = stringResource(option.text),
            modifier = Modifier
                .weight(1f)
                .padding(end = Dimens.space6),
            color = AppColors.whiteF6F8FC,
            fontSize = Dimens.sp16,
            fontWeight = FontWeight.Medium,
            fontFamily = AppTypography.roboto,
            letterSpacing = (-0.01).em,
        )
        AnimatedCheckmark(visible = option.isSelected)
    }
}

/**
 * The fixed-size Box reserves 24 dp even while the checkmark is hidden. Without it, the row layout
 * would shift, because AnimatedVisibility removes its content once the exit animation ends.
 */
@Composable
private fun AnimatedCheckmark(visible: Boolean) {
    Box(
        modifier = Modifier.size(CheckmarkSize),
        contentAlignment = Alignment.Center,
    ) {
        // The enter animation fades and scales in together over 150 ms; the exit animation fades
        // and scales out together over 100 ms.
        AnimatedVisibility(
            visible = visible,
            enter = fadeIn(tween(CheckmarkEnterAnimDurationMs)) +
                scaleIn(
                    initialScale = CheckmarkAnimInitialScale,
                    animationSpec = tween(CheckmarkEnterAnimDurationMs),
                ),
            exit = fadeOut(tween(CheckmarkExitAnimDurationMs)) +
                scaleOut(
                    targetScale = CheckmarkAnimInitialScale,
                    animationSpec = tween(CheckmarkExitAnimDurationMs),
                ),
        ) {
            CheckmarkIcon()
        }
    }
}

/**
 * Draws a 24 dp white circle holding a 20 dp dark checkmark glyph. The icon has no content
 * description.
 */
@Composable
internal fun CheckmarkIcon() {
    Box(
        modifier = Modifier
            .size(CheckmarkSize)
            .background(color = AppColors.whiteF6F8FC, shape = CircleShape),
        contentAlignment = Alignment.Center,
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_checkmark_thin),
            contentDescription = null,
            modifier = Modifier.size(Dimens.size20),
            tint = AppColors.dark0D0D0F,
        )
    }
}

/**
 * buttonText is a string resource id, resolved here through stringResource. The area's height
 * matches the list's bottom padding.
 */
@Composable
private fun SubmitArea(
    buttonText: Int,
    isEnabled: Boolean,
    onSubmitClicked: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(SubmitAreaHeight)
            .background(
                brush = Brush.verticalGradient(
                    0f to Color.Transparent,
                    0.5f to AppColors.grey21242D_80,
                    1f to AppColors.grey21242D_100,
                ),
            ),
        contentAlignment = Alignment.BottomCenter,
    ) {
        // The button is enabled only when the state allows submitting. It is anchored at the
        // bottom with 22 dp side padding and 16 dp bottom padding.
        IntimateAgeSurveySubmitButton(
            text = stringResource(buttonText),
            onClick = onSubmitClicked,
            enabled = isEnabled,
            modifier = Modifier
                .padding(horizontal = Dimens.space22)
                .padding(bottom = Dimens.space16),
        )
    }
}

/**
 * Previews step 2 of 15 with five answers and the first answer selected, which shows the border
 * and checkmark.
 */
@Preview
@Composable
private fun IntimateAgeSurveyOptionsScreenSelectedPreview() {
    IntimateAgeSurveyOptionsScreen(
        state = IntimateAgeSurveyOptionsViewState.Ready(
            progressState = IntimateAgeSurveyProgressViewState(
                currentStep = 2,
                totalSteps = 15,
            ),
            questionText = R.string.ia_quiz_q2_text,
            buttonText = R.string.next,
            options = persistentListOf(
                IntimateAgeSurveyOption(id = 1, text = R.string.ia_quiz_q2_o1, isSelected = true),
                IntimateAgeSurveyOption(id = 2, text = R.string.ia_quiz_q2_o2),
                IntimateAgeSurveyOption(id = 3, text = R.string.ia_quiz_q2_o3),
                IntimateAgeSurveyOption(id = 4, text = R.string.ia_quiz_q2_o4),
                IntimateAgeSurveyOption(id = 5, text = R.string.ia_quiz_q2_o5),
            ),
        ),
        onBackClicked = {},
        onCloseClicked = {},
        onOptionSelected = {},
        onSubmitClicked = {},
    )
}

/**
 * Previews the same question with no answer selected, so every row has a transparent border and no
 * checkmark.
 */
@Preview
@Composable
private fun IntimateAgeSurveyOptionsScreenUnselectedPreview() {
    IntimateAgeSurveyOptionsScreen(
        state = IntimateAgeSurveyOptionsViewState.Ready(
            progressState = IntimateAgeSurveyProgressViewState(
                currentStep = 2,
                totalSteps = 15,
            ),
            questionText = R.string.ia_quiz_q2_text,
            buttonText = R.string.next,
            options = persistentListOf(
                IntimateAgeSurveyOption(id = 1, text = R.string.ia_quiz_q2_o1),
                IntimateAgeSurveyOption(id = 2, text = R.string.ia_quiz_q2_o2),
                IntimateAgeSurveyOption(id = 3, text = R.string.ia_quiz_q2_o3),
                IntimateAgeSurveyOption(id = 4, text = R.string.ia_quiz_q2_o4),
                IntimateAgeSurveyOption(id = 5, text = R.string.ia_quiz_q2_o5),
            ),
        ),
        onBackClicked = {},
        onCloseClicked = {},
        onOptionSelected = {},
        onSubmitClicked = {},
    )
}
