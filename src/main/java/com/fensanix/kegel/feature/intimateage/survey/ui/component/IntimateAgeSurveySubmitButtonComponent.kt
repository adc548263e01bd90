/*
 * Draws a full-width, pill-shaped Material 3 submit button for the intimate age survey with a bold
 * Roboto label, plus a preview that shows it enabled with an empty click handler.
 */
package com.fensanix.kegel.feature.intimateage.survey.ui.component

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em

import com.fensanix.kegel.core.ui.theme.AppColors
import com.fensanix.kegel.core.ui.theme.AppTypography
import com.fensanix.kegel.core.ui.theme.Dimens

/**
 * The enabled parameter has no default and comes after the optional modifier, so callers usually
 * pass it by name.
 */
@Composable
fun IntimateAgeSurveySubmitButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean
) {
    // The caller's modifier is applied first, so a size it sets limits the full width and fixed
    // height added after it.
    Button(
        onClick = onClick,
        modifier = modifier
            .fillMaxWidth()
            .height(Dimens.size54),
        enabled = enabled,
        shape = RoundedCornerShape(100.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = AppColors.orangeRed,
            disabledContainerColor = AppColors.grey232935,
            disabledContentColor = AppColors.whiteF6F8FC.copy(alpha = 0.3f),
        ),
        elevation = ButtonDefaults.buttonElevation(
            defaultElevation = Dimens.size0,
        ),
    ) {
        Text(
            text = text,
            fontSize = Dimens.sp18,
            fontWeight = FontWeight.Bold,
            fontFamily = AppTypography.roboto,
            letterSpacing = 0.01.em,
        )
    }
}

@Preview
@Composable
private fun IntimateAgeSurveySubmitButtonPreview(){
    // Wrapping the empty lambda in remember keeps the same instance across recompositions of the
    // preview.
    IntimateAgeSurveySubmitButton(
        text = "Submit",
        onClick = remember {{}},
        enabled = true,
    )
}
