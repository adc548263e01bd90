/*
 * Renders the intimate age survey consent step as a full-screen dark overlay with a centered card
 * holding a checkbox, consent text with a privacy policy link, and a continue button. The
 * composables hold no state of their own: whether the box is checked comes from the view state,
 * and every interaction is passed up through a callback. Taps on the dark area outside the card go
 * to onRootClicked, while the card itself swallows taps. The checkbox calls toggleConsent, and the
 * continue button only becomes enabled once the caller sets isChecked to true.
 */
package com.fensanix.kegel.feature.intimateage.survey.ui.consent.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withLink
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.em

import com.fensanix.kegel.R
import com.fensanix.kegel.core.ui.theme.AppColors
import com.fensanix.kegel.core.ui.theme.AppTypography
import com.fensanix.kegel.core.ui.theme.Dimens
import com.fensanix.kegel.feature.intimateage.survey.ui.component.IntimateAgeSurveySubmitButton
import com.fensanix.kegel.feature.intimateage.survey.ui.consent.presentation.model.IntimateAgeSurveyConsentViewState

@Composable
internal fun IntimateAgeSurveyConsentScreen(
    state: IntimateAgeSurveyConsentViewState,
    toggleConsent: () -> Unit,
    onPrivacyPolicyClicked: () -> Unit,
    onAgreeClicked: () -> Unit,
    onRootClicked: () -> Unit,
) {
    // clickable comes before padding, so the horizontal padding strip around the card also counts
    // as the outside area and triggers onRootClicked.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(AppColors.black21)
            .clickable(onClick = onRootClicked)
            .padding(horizontal = Dimens.space24),
        contentAlignment = Alignment.Center
    ) {
        ConsentCard(
            isChecked = state.isChecked,
            toggleConsent = toggleConsent,
            onPrivacyPolicyClicked = onPrivacyPolicyClicked,
            onAgreeClicked = onAgreeClicked,
        )
    }
}

@Composable
private fun ConsentCard(
    isChecked: Boolean,
    toggleConsent: () -> Unit,
    onPrivacyPolicyClicked: () -> Unit,
    onAgreeClicked: () -> Unit,
) {
    // clip comes before background so the vertical gradient is drawn with the rounded corners. The
    // tap-swallowing pointerInput is placed ahead of clip and therefore covers the card's full
    // rectangular bounds.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            // Consumes taps on the card so they don't reach the root click handler
            .pointerInput(Unit) { detectTapGestures { } }
            .clip(RoundedCornerShape(Dimens.radius34))
            .background(
                brush = Brush.verticalGradient(
                    colors = listOf(AppColors.mainBgTop, AppColors.gradientBottom)
                )
            )
            .padding(
                start = Dimens.space16,
                end = Dimens.space16,
                top = Dimens.space32,
                bottom = Dimens.space24
            ),
        verticalArrangement = Arrangement.spacedBy(Dimens.space24),
        horizontalAlignment = Alignment.Start,
    ) {
        ConsentCheckboxRow(isChecked, toggleConsent, onPrivacyPolicyClicked)

        // Because enabled is tied to isChecked, onAgreeClicked cannot fire until consent has been
        // toggled on and the new state has come back down.
        IntimateAgeSurveySubmitButton(
            text = stringResource(R.string.continue_),
            enabled = isChecked,
            onClick = onAgreeClicked
        )
    }
}

@Composable
private fun ConsentCheckboxRow(
    isChecked: Boolean,
    toggleConsent: () -> Unit,
    onPrivacyPolicyClicked: () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(Dimens.space12),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(Dimens.space16)
    ) {
        ConsentCheckbox(isChecked, toggleConsent)
        ConsentText(onPrivacyPolicyClicked)
    }
}

@Composable
private fun ConsentCheckbox(
    isChecked: Boolean,
    toggleConsent: () -> Unit
) {
    // A tap only calls toggleConsent and changes nothing here. The checkmark appears only after
    // the caller flips state.isChecked and the screen recomposes. The clickable area is the whole
    // size22 square.
    Box(
        modifier = Modifier
            .size(Dimens.size22)
            .background(AppColors.whiteF6F8FC, checkboxShape)
            .clickable(onClick = { toggleConsent() }),
        contentAlignment = Alignment.Center
    ) {
        // When unchecked, the box shows only its filled background and draws no icon.
        if (isChecked) {
            Icon(
                painter = painterResource(R.drawable.ic_checkmark_thin),
                contentDescription = null,
                modifier = Modifier.size(Dimens.size16),
                tint = AppColors.dark0D0D0F
            )
        }
    }
}

@Composable
private fun ConsentText(
    onPrivacyPolicyClicked: () -> Unit,
) {
    val consentText = stringResource(R.string.ia_consent_title)
    val privacyPolicyText = stringResource(R.string.privacy_policy)

    // This style is applied to the plain consent sentence and, with an underline added, to the
    // link. The two parts look the same apart from the underline.
    val linkStyle = SpanStyle(
        color = AppColors.whiteF6F8FC,
        fontSize = Dimens.sp14,
        fontWeight = FontWeight.Normal,
        fontFamily = AppTypography.roboto,
        letterSpacing = (-0.01).em,
    )
    val linkStyles = TextLinkStyles(style = linkStyle.copy(textDecoration = TextDecoration.Underline))

    val annotatedText = buildAnnotatedString {
        withStyle(linkStyle) { append(consentText) }
        append(" ")
        // The link's click lambda calls onPrivacyPolicyClicked directly. The "privacy_policy"
        // string only tags the annotation and is not needed to route the click.
        withLink(LinkAnnotation.Clickable("privacy_policy", linkStyles) { onPrivacyPolicyClicked() }
        ) {
            append(privacyPolicyText)
        }
    }

    // Only lineHeight is set here. Colour, size, font and spacing come from the spans built above.
    Text(
        text = annotatedText,
        style = TextStyle(lineHeight = Dimens.sp21),
    )
}

/**
 * Shows the initial state with no-op callbacks, so the continue button appears disabled and no
 * checkmark is drawn.
 */
@Preview(showBackground = true)
@Composable
private fun IntimateAgeSurveyConsentScreenUncheckedPreview() {
    IntimateAgeSurveyConsentScreen(
        IntimateAgeSurveyConsentViewState.initial, {}, {}, {}, {}
    )
}

/**
 * Copies the initial state with isChecked set to true to preview the checkmark and the enabled
 * button.
 */
@Preview(showBackground = true)
@Composable
private fun IntimateAgeSurveyConsentScreenCheckedPreview() {
    IntimateAgeSurveyConsentScreen(
        IntimateAgeSurveyConsentViewState.initial.copy(isChecked = true), {},{}, {}, {}
    )
}

private const val PRIVACY_POLICY_TAG = "privacy_policy"
/**
 * Defined once at file level so every recomposition of ConsentCheckbox reuses the same shape
 * instance.
 */
private val checkboxShape = RoundedCornerShape(Dimens.radius4)
