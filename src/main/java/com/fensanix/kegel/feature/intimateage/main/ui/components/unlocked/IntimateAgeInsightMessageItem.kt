/*
 * Renders one insight card for the unlocked intimate age screen. The card is a rounded, bordered,
 * clickable column with a header row (an icon and a one-line title) above a message whose expanded
 * state comes from the item. The card keeps no state of its own and cannot change isExpanded
 * itself, so any expand or collapse on click depends on the caller passing in an updated item.
 * Three previews render the card with different title and icon resources.
 */
package com.fensanix.kegel.feature.intimateage.main.ui.components.unlocked

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.sp

import com.fensanix.kegel.R
import com.fensanix.kegel.core.ui.theme.AppColors
import com.fensanix.kegel.core.ui.theme.AppTypography
import com.fensanix.kegel.core.ui.theme.Dimens
import com.fensanix.kegel.feature.intimateage.main.presentation.model.IntimateAgeMainUnlockedItem
import com.fensanix.kegel.feature.intimateage.main.ui.components.unlocked.view.IntimateAgeExpandableText

// Title text style: 18sp semi-bold Roboto with 23sp line height and tightened letter spacing.
private val InsightTitleStyle = TextStyle(
    fontSize = Dimens.sp18,
    fontWeight = FontWeight.SemiBold,
    fontFamily = AppTypography.roboto,
    letterSpacing = (-0.6).sp,
    lineHeight = Dimens.sp23,
)

/**
 * Draws the card for one InsightMessage and forwards every tap anywhere on the card to onClick. It
 * only reads the item; what the tap changes is decided by the caller.
 */
@Composable
fun IntimateAgeInsightMessageItem(
    item: IntimateAgeMainUnlockedItem.InsightMessage,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // A single shape is reused for clip, background and border so that the ripple, the fill and
    // the outline all share the same 20-radius corners.
    val shape = RoundedCornerShape(Dimens.radius20)
    // The caller's modifier comes first, so its padding sits outside the card. Clip comes before
    // clickable, which keeps the ripple inside the rounded corners. Padding comes after clickable,
    // so the inner padded area can also be tapped.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(shape)
            .background(color = AppColors.darkFour, shape = shape)
            .border(width = Dimens.size1, color = AppColors.white10, shape = shape)
            .clickable(onClick = onClick)
            .padding(start = Dimens.space20, top = Dimens.space24, end = Dimens.space20, bottom = Dimens.space20),
        verticalArrangement = Arrangement.spacedBy(Dimens.space8),
        horizontalAlignment = Alignment.Start
    ) {
        // The title and icon are resource ids and are only resolved inside InsightTitle.
        InsightTitle(titleRes = item.titleRes, iconRes = item.iconRes)
        // Expansion is taken straight from item.isExpanded, so the text changes only when a new
        // item with a different flag is composed.
        IntimateAgeExpandableText(text = item.message, expanded = item.isExpanded)
    }
}

/**
 * Both ids must point to real resources, because painterResource and stringResource fail when an
 * id cannot be found.
 */
@Composable
private fun InsightTitle(titleRes: Int, iconRes: Int) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(Dimens.space4),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon is decorative (its contentDescription is null), so screen readers announce only
        // the title text.
        Image(
            painter = painterResource(id = iconRes),
            contentDescription = null,
            modifier = Modifier.size(Dimens.size24)
        )

        // A maxLines of 1 with the default overflow clips a long title instead of wrapping it onto
        // a second line.
        Text(
            text = stringResource(id = titleRes),
            style = InsightTitleStyle,
            color = AppColors.whiteFEFEFE,
            maxLines = 1
        )
    }
}

// region Previews

@PreviewLightDark
@Composable
private fun IntimateAgeInsightMessageItemPreviewYounger(){
    // isExpanded is left out here, so the preview uses the model's default value for that flag.
    val message = IntimateAgeMainUnlockedItem.InsightMessage(
        titleRes = R.string.great_work,
        iconRes = R.drawable.ic_intimate_age_unlock_insight_younger,
        message = "Your sexual age is younger than your biological age. Keep training consistently and taking care of sleep and stress to make gains feel even more reliable week after week. Keep it up and stay consistent."
    )

    // The preview's padding of 16 sits outside the card, which keeps the border visible against
    // the preview edges.
    IntimateAgeInsightMessageItem(
        item = message,
        onClick = { },
        modifier = Modifier.padding(Dimens.space16)
    )
}

@PreviewLightDark
@Composable
private fun IntimateAgeInsightMessageItemPreviewSame(){
    // This preview reuses the same message text and changes only the title and icon, so the header
    // is the only thing that differs between previews.
    val message = IntimateAgeMainUnlockedItem.InsightMessage(
        titleRes = R.string.keep_it_up,
        iconRes = R.drawable.ic_intimate_age_unlock_insight_same,
        message = "Your sexual age is younger than your biological age. Keep training consistently and taking care of sleep and stress to make gains feel even more reliable week after week. Keep it up and stay consistent."
    )

    IntimateAgeInsightMessageItem(
        item = message,
        onClick = { },
        modifier = Modifier.padding(Dimens.space16)
    )
}

@PreviewLightDark
@Composable
private fun IntimateAgeInsightMessageItemPreviewOlder(){
    // Same title as the previous preview, but with a different icon resource.
    val message = IntimateAgeMainUnlockedItem.InsightMessage(
        titleRes = R.string.keep_it_up,
        iconRes = R.drawable.ic_intimate_age_unlock_insight_older,
        message = "Your sexual age is younger than your biological age. Keep training consistently and taking care of sleep and stress to make gains feel even more reliable week after week. Keep it up and stay consistent."
    )

    IntimateAgeInsightMessageItem(
        item = message,
        onClick = { },
        modifier = Modifier.padding(Dimens.space16)
    )
}

// endregion
