/*
 * Renders the intimacy age main screen for whichever state the view state holds: a bare header
 * while initializing, a countdown timer with a weekly insights timeline while locked, the unlocked
 * component, or the offline screen. The entry composable picks the branch, and the locked branch
 * nests a gradient container around a scrollable column made of a timer section and an insights
 * section. Each insight row pairs a vertical timeline, drawn from line segments around a round
 * icon, with a card whose look and clickability follow the item's Locked, Active or Completed
 * state. Clicks are not handled here: they go up through the lambdas, and an insight click reports
 * the item's action value. The previews at the end build locked-timer states by hand to show each
 * step of insight progress.
 */
package com.fensanix.kegel.feature.intimateage.main.ui.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.TextAutoSize
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

import com.fensanix.kegel.R
import com.fensanix.kegel.core.ui.theme.AppColors
import com.fensanix.kegel.core.ui.theme.AppTypography
import com.fensanix.kegel.core.ui.theme.Dimens
import com.fensanix.kegel.extensions.capitalize
import com.fensanix.kegel.feature.intimateage.main.presentation.model.InsightItemData
import com.fensanix.kegel.feature.intimateage.main.presentation.model.InsightItemState
import com.fensanix.kegel.feature.intimateage.main.presentation.model.IntimateAgeMainInsightsData
import com.fensanix.kegel.feature.intimateage.main.presentation.model.IntimateAgeMainItemAction
import com.fensanix.kegel.feature.intimateage.main.presentation.model.IntimateAgeMainTimerState
import com.fensanix.kegel.feature.intimateage.main.presentation.model.IntimateAgeMainViewState
import com.fensanix.kegel.feature.intimateage.main.presentation.model.LockedTimerState
import com.fensanix.kegel.feature.intimateage.main.presentation.model.MainScreenState
import com.fensanix.kegel.feature.intimateage.main.ui.components.unlocked.IntimateAgeUnlockedComponent
import com.fensanix.kegel.nowifi.view.listener.NoWiFiAnalyticsView
import com.fensanix.kegel.views.compose.texttoolbar.TextToolbar
import com.fensanix.kegel.views.compose.texttoolbar.model.TextToolbarActionsParams
import com.fensanix.kegel.views.compose.texttoolbar.model.TextToolbarAutoSizeParams

import java.util.Locale

import kotlinx.collections.immutable.persistentListOf

/**
 * Stateless entry point. Each lambda defaults to a no-op, which is why the previews can pass only
 * a state. Only some callbacks reach each branch: onItemActionClick is used only while the timer
 * is locked, the item, survey and recount callbacks only when unlocked, and the two no-WiFi
 * callbacks only offline. onInfoClick goes to every branch except the offline one.
 */
@Composable
internal fun IntimateAgeMainScreen(
    state: IntimateAgeMainViewState,
    onItemActionClick: (IntimateAgeMainItemAction) -> Unit = {},
    onInfoClick: () -> Unit = {},
    onItemClick: (Int) -> Unit = {},
    onSurveyResultItemClick: (Int) -> Unit = {},
    onRetryNoWifiClick: () -> Unit = {},
    onNoWifiViewCreated: (NoWiFiAnalyticsView) -> Unit = {},
    onRecountItemClick: () -> Unit = {},
) {
    // The subject is bound to a local val so that each is-branch can read the smart-cast subtype's
    // own fields, such as mainScreenState.state.
    when (val mainScreenState = state.mainScreenState) {
        // Initializing shows the same container as the locked timer but with its default empty
        // content, so only the gradient and the toolbar appear until a real state arrives.
        MainScreenState.Initializing -> {
            LockedScreenContainer(onInfoClick = onInfoClick)
        }

        is MainScreenState.LockedTimer -> {
            // The locked timer content goes into the container's trailing lambda, so it lays out
            // below the toolbar in the container's column.
            LockedScreenContainer(onInfoClick = onInfoClick) {
                LockedTimerContent(
                    state = mainScreenState.state,
                    onInsightClick = onItemActionClick,
                )
            }
        }

        is MainScreenState.Unlocked -> {
            // The whole Unlocked subtype is passed on, not a nested state, so that component reads
            // its fields directly.
            IntimateAgeUnlockedComponent(
                state = mainScreenState,
                onInfoClick = onInfoClick,
                onItemClick = onItemClick,
                onSurveyResultItemClick = onSurveyResultItemClick,
                onRecountItemClick = onRecountItemClick,
            )
        }

        is MainScreenState.NoWifi -> {
            // Offline is the only branch that leaves out the gradient container and its toolbar,
            // and it is the only branch that receives onInfoClick nowhere.
            IntimateAgeMainNoWifiScreen(
                state = mainScreenState.state,
                onRetryClick = onRetryNoWifiClick,
                onViewCreated = onNoWifiViewCreated,
            )
        }
    }
}

/**
 * Shared frame for the initializing and locked states: a full-screen vertical gradient with the
 * toolbar on top and the caller's content below it.
 */
@Composable
private fun LockedScreenContainer(
    onInfoClick: () -> Unit,
    content: @Composable () -> Unit = {},
) {
    // The background is applied before statusBarsPadding, so the gradient also paints under the
    // status bar while the toolbar and content are inset beneath it.
    Column(
        modifier = Modifier
            .background(
                Brush.verticalGradient(
                    colors = listOf(
                        AppColors.mainBgTop,
                        AppColors.grey21242D_100,
                    ),
                ),
            )
            .fillMaxSize()
            .statusBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The left toolbar button is hidden by copying the default action params. The right button
        // is the only toolbar action, and it opens the info callback.
        TextToolbar(
            title = stringResource(R.string.intimacy_age),
            actionParams = TextToolbarActionsParams.Default.copy(isLeftButtonVisible = false),
            autoSizeParams = TextToolbarAutoSizeParams.Enabled(),
            onRightButtonClick = onInfoClick,
        )

        // With the default empty lambda nothing is placed here, which is how the Initializing
        // branch ends up with only the toolbar.
        content()
    }
}

/**
 * Scrollable body of the locked state. The timer section, or its fallback text, comes first,
 * followed by the insights timeline, both under the same horizontal padding.
 */
@Composable
private fun LockedTimerContent(
    state: LockedTimerState,
    onInsightClick: (IntimateAgeMainItemAction) -> Unit,
) {
    // Scrolling lives on this column, so a long insights list scrolls together with the timer card
    // and not on its own.
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .fillMaxWidth()
            .padding(
                horizontal = Dimens.space16,
                vertical = 0.dp,
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        TimerContent(state.timer)
        InsightsContent(state.insights, onInsightClick)
    }
}

@Composable
private fun TimerContent(state: IntimateAgeMainTimerState) {
    // isVisible is the only switch. When it is false, the countdown card is replaced by a waiting
    // subtitle, and the insights below render the same either way.
    if (state.isVisible) {
        TimerEnabledSection(state)
    } else {
        TimerDisabledSection()
    }
}

/**
 * Countdown card of fixed height, built as stacked layers. Box children draw in declaration order,
 * so the stretched background image comes first, the timer illustration second and the text column
 * on top.
 */
@Composable
private fun TimerEnabledSection(state: IntimateAgeMainTimerState) {
    // clip comes before background, so the dark fill takes the rounded corners. contentAlignment
    // CenterEnd pins the height-filling illustration to the right edge.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = Dimens.space20)
            .height(180.dp)
            .clip(RoundedCornerShape(Dimens.radius12))
            .background(AppColors.blackFF0B0B0B),
        contentAlignment = Alignment.CenterEnd,
    ) {
        // FillBounds stretches the image to the card's exact size, ignoring its aspect ratio.
        Image(
            modifier = Modifier.fillMaxSize(),
            painter = painterResource(R.drawable.img_intimate_age_timer_bg_main),
            contentDescription = null,
            contentScale = ContentScale.FillBounds,
        )
        // FillHeight scales the illustration to the card's height and keeps its aspect ratio, so
        // its width follows the image. The box alignment puts it at the right.
        Image(
            modifier = Modifier.fillMaxHeight(),
            painter = painterResource(R.drawable.img_intimate_age_timer_main),
            contentDescription = null,
            contentScale = ContentScale.FillHeight,
        )
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(Dimens.space22),
            verticalArrangement = Arrangement.spacedBy(Dimens.space16),
            horizontalAlignment = Alignment.Start,
        ) {
            // Both children take weight 1f, so they split the height left after padding and
            // spacing equally. The title is also held to TIMER_TITLE_WIDTH_FRACTION (0.65) of the
            // column's width.
            TimerTitle(modifier = Modifier.weight(1f).fillMaxWidth(TIMER_TITLE_WIDTH_FRACTION))
            TimerContainer(modifier = Modifier.weight(1f), state)
        }
    }
}

/**
 * Title text whose size is picked by TimerTitleAutoSize. minLines and maxLines are both 2, so the
 * title always reserves exactly two lines of height, whether the string is short or long.
 */
@Composable
private fun TimerTitle(modifier: Modifier) {
    Text(
        modifier = modifier,
        text = stringResource(R.string.time_until_feature_unlock),
        color = AppColors.whiteF6F8FC,
        autoSize = TimerTitleAutoSize,
        fontWeight = FontWeight.Bold,
        fontFamily = AppTypography.roboto,
        lineHeight = Dimens.sp26,
        maxLines = 2,
        minLines = 2,
    )
}

/**
 * Translucent rounded panel that holds the four countdown units. The modifier comes from the
 * caller, so the caller's weight decides the panel's height.
 */
@Composable
private fun TimerContainer(modifier: Modifier, state: IntimateAgeMainTimerState) {
    // Order matters here: clip, then the translucent fill, then a border with the same rounded
    // shape, then inner padding. The padding last keeps the units inset inside the border, not the
    // border inset inside the panel.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(Dimens.radius8))
            .background(AppColors.mainTimerBlur.copy(alpha = 0.9f))
            .border(
                border = BorderStroke(Dimens.size1, AppColors.whiteF6F8FC.copy(alpha = 0.3f)),
                shape = RoundedCornerShape(Dimens.radius8),
            )
            .padding(horizontal = Dimens.space12, vertical = Dimens.space4),
        horizontalArrangement = Arrangement.spacedBy(Dimens.space8, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Four units with three separators between them, in the order days, hours, minutes,
        // seconds. The values are shown as given, so the "06" in a preview shows its leading zero
        // only because the string already has it. Each label goes through the capitalize
        // extension.
        TimerUnit(value = state.days, label = stringResource(R.string.day_plura).capitalize())
        TimerSeparator()
        TimerUnit(value = state.hours, label = stringResource(R.string.hour_plural).capitalize())
        TimerSeparator()
        TimerUnit(value = state.minutes, label = stringResource(R.string.mins).capitalize())
        TimerSeparator()
        TimerUnit(value = state.seconds, label = stringResource(R.string.sec).capitalize())
    }
}

/**
 * One countdown unit, with its small translucent label stacked above the large value, both
 * centered on a shared axis.
 */
@Composable
private fun TimerUnit(
    value: String,
    label: String,
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(Dimens.space2),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = label,
            color = AppColors.whiteF6F8FC.copy(alpha = 0.7f),
            fontSize = Dimens.sp10,
            fontWeight = FontWeight.Medium,
            fontFamily = AppTypography.roboto,
            letterSpacing = (-0.01).em,
        )
        // The value's small side padding widens the unit a little beyond its digits.
        Text(
            modifier = Modifier.padding(horizontal = Dimens.space2),
            text = value,
            color = AppColors.whiteF6F8FC,
            fontSize = Dimens.sp24,
            fontWeight = FontWeight.Bold,
            fontFamily = AppTypography.SFProText,
            letterSpacing = (-0.05).em,
            lineHeight = Dimens.sp29,
            // Tabular digits keep every value the same width
            style = TextStyle(fontFeatureSettings = "tnum"),
        )
    }
}

/**
 * Colon-like separator made of SEPARATOR_DOT_COUNT (2) small squares stacked vertically. With no
 * shape given, each background fills its box as a square.
 */
@Composable
private fun TimerSeparator() {
    // The top padding moves the dots down past the label line, so they line up with the value
    // digits and not with the labels.
    Column(
        modifier = Modifier.padding(top = Dimens.space16),
        verticalArrangement = Arrangement.spacedBy(Dimens.space6),
        horizontalAlignment = Alignment.Start,
    ) {
        repeat(SEPARATOR_DOT_COUNT) {
            Box(
                modifier = Modifier
                    .size(Dimens.size3)
                    .background(
                        color = AppColors.whiteF6F8FC.copy(alpha = 0.3f),
                    ),
            )
        }
    }
}

/**
 * Fallback shown in place of the countdown card whenever the timer is not visible. The text is
 * centered, with wider side padding than the card uses.
 */
@Composable
private fun TimerDisabledSection() {
    Text(
        modifier = Modifier.padding(
            start = Dimens.space36,
            top = Dimens.space20,
            end = Dimens.space36,
            bottom = 0.dp,
        ),
        text = stringResource(R.string.ia_main_waiting_subtitle),
        color = AppColors.whiteF6F8FC.copy(alpha = 0.6f),
        fontSize = Dimens.sp14,
        fontWeight = FontWeight.Medium,
        fontFamily = AppTypography.roboto,
        textAlign = TextAlign.Center,
        lineHeight = Dimens.sp20,
    )
}

/**
 * Weekly insights heading followed by one timeline row per item. With an empty list, only the
 * heading and spacer are shown.
 */
@Composable
private fun InsightsContent(
    data: IntimateAgeMainInsightsData,
    onInsightClick: (IntimateAgeMainItemAction) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(vertical = Dimens.space40),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(R.string.weekly_insights),
            color = AppColors.whiteF6F8FC,
            fontSize = Dimens.sp20,
            fontWeight = FontWeight.Bold,
            fontFamily = AppTypography.roboto,
        )
        Spacer(modifier = Modifier.height(Dimens.space22))

        // The position flags come from the index. With three items, index 0 gets isFirst, index 2
        // gets isLast and index 1 gets neither. A single item gets both flags, so its row shows no
        // line above or below its icon. The click reports that item's own action value.
        data.items.forEachIndexed { index, item ->
            InsightItem(
                data = item,
                isFirst = index == 0,
                isLast = index == data.items.lastIndex,
                onClick = { onInsightClick(item.action) },
            )
        }
    }
}

/**
 * Single timeline row. isLocked is derived here once and shared by both the timeline icon and the
 * card.
 */
@Composable
private fun InsightItem(
    data: InsightItemData,
    isFirst: Boolean,
    isLast: Boolean,
    onClick: () -> Unit,
) {
    val isLocked = data.state is InsightItemState.Locked

    // IntrinsicSize.Min makes the row as tall as the card's minimum intrinsic height. This bounded
    // height is what lets the timeline's fillMaxHeight segment reach the card's bottom and meet
    // the next row's top segment.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min),
        horizontalArrangement = Arrangement.spacedBy(Dimens.space20),
        verticalAlignment = Alignment.Top,
    ) {
        InsightTimeline(data.iconRes, isFirst, isLast, isLocked)
        InsightCard(
            data = data,
            isLocked = isLocked,
            onClick = onClick,
        )
    }
}

/**
 * Left column of a row: a short top segment, the round icon, then a segment filling the rest of
 * the row's height. Stacked across rows, these segments form one continuous vertical line.
 */
@Composable
private fun InsightTimeline(
    iconRes: Int,
    isFirst: Boolean,
    isLast: Boolean,
    isLocked: Boolean,
) {
    val lineColor = AppColors.darkThree
    Column(
        modifier = Modifier.width(Dimens.size40),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The top segment is always laid out at the same size, and on the first row it is just
        // left unfilled. This keeps every icon at the same offset from its row's top, so the first
        // icon does not sit higher than the others.
        Box(
            modifier = Modifier
                .width(Dimens.size4)
                .height(Dimens.space12)
                .then(if (isFirst) Modifier else Modifier.background(lineColor)),
        )
        InsightTimelineIcon(iconRes = iconRes, isLocked = isLocked)
        // The last row leaves out the bottom segment, so the line stops at the final icon and does
        // not run down past it.
        if (!isLast) {
            Box(
                modifier = Modifier
                    .width(Dimens.size4)
                    .fillMaxHeight()
                    .background(lineColor),
            )
        }
    }
}

/**
 * Round badge in the timeline color. The icon is tinted and shown at InsightLockIconAlpha (0.4)
 * for locked items and at full opacity otherwise.
 */
@Composable
private fun InsightTimelineIcon(iconRes: Int, isLocked: Boolean) {
    Box(
        modifier = Modifier
            .size(Dimens.size36)
            .background(color = AppColors.darkThree, shape = CircleShape),
        contentAlignment = Alignment.Center,
    ) {
        Image(
            modifier = Modifier
                .size(Dimens.size18)
                .alpha(if (isLocked) InsightLockIconAlpha else 1f),
            painter = painterResource(iconRes),
            contentDescription = null,
            colorFilter = ColorFilter.tint(AppColors.whiteF6F8FC),
        )
    }
}

/**
 * RowScope receiver so the card can take weight 1f, filling the width the row has left after the
 * timeline column and its spacing.
 */
@Composable
private fun RowScope.InsightCard(
    data: InsightItemData,
    isLocked: Boolean,
    onClick: () -> Unit,
) {
    val isCompleted = data.state is InsightItemState.Completed
    val shape = RoundedCornerShape(Dimens.radius16)
    // The bottom padding is applied before clip and background, so it stays outside the card as a
    // gap between rows. The timeline's full-height segment runs through that gap to the next icon.
    Column(
        modifier = Modifier
            .weight(1f)
            .padding(bottom = Dimens.space12)
            .clip(shape)
            .background(color = AppColors.darkThree, shape = shape)
            .then(
                if (isCompleted) Modifier.clickable(onClick = onClick)
                else Modifier,
            )
            .padding(Dimens.space16),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The header gets both flags: the lock icon appears on the left for Locked, and the arrow
        // appears on the right for Completed.
        InsightCardHeader(data.day, isLocked, isCompleted)
        Spacer(modifier = Modifier.height(Dimens.space16))
        InsightCardTitle(data.titleRes)
        Spacer(modifier = Modifier.height(Dimens.space8))
        InsightCardSubtitle(data.subtitleRes)
        (data.state as? InsightItemState.Active)?.let { activeState ->
            Spacer(modifier = Modifier.height(Dimens.space16))
            // Only the Active state adds the button. Its label comes from the state's own string
            // resource, and it fires the same onClick that a whole Completed card would.
            InsightActionButton(stringResource(activeState.buttonTextRes), onClick)
        }
    }
}

/**
 * SpaceBetween pushes the day label to the start and, for completed items, the arrow to the end.
 */
@Composable
private fun InsightCardHeader(day: Int, isLocked: Boolean, isCompleted: Boolean) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        InsightDayLabel(day, isLocked)
        if (isCompleted) {
            // size is applied before padding, so the top padding shrinks the arrow inside its
            // fixed box and nudges it down; it does not grow the box. The arrow uses
            // InsightLockedAlpha (0.5).
            Image(
                modifier = Modifier
                    .size(Dimens.size12)
                    .padding(top = Dimens.space2)
                    .alpha(InsightLockedAlpha),
                painter = painterResource(R.drawable.ic_arrow_right),
                contentDescription = null,
            )
        }
    }
}

/**
 * Day caption, preceded by a faded lock icon when the item is locked.
 */
@Composable
private fun InsightDayLabel(day: Int, isLocked: Boolean) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(Dimens.space4),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (isLocked) {
            Image(
                modifier = Modifier
                    .size(Dimens.size12)
                    .alpha(InsightLockIconAlpha),
                painter = painterResource(R.drawable.ic_intimate_age_lock),
                contentDescription = null,
            )
        }
        // Locale.ROOT keeps the uppercasing the same whatever the device locale. For day 7, the
        // result is the uppercased resource string followed by a space and 7.
        Text(
            text = stringResource(R.string.day_single).uppercase(Locale.ROOT) + " $day",
            color = AppColors.whiteF6F8FC.copy(alpha = 0.5f),
            fontSize = Dimens.sp10,
            fontWeight = FontWeight.Bold,
            fontFamily = AppTypography.roboto,
            letterSpacing = 1.sp,
        )
    }
}

@Composable
private fun InsightCardTitle(titleRes: Int) {
    Text(
        text = stringResource(titleRes),
        color = AppColors.whiteF6F8FC,
        fontSize = Dimens.sp17,
        fontWeight = FontWeight.Bold,
        fontFamily = AppTypography.roboto,
    )
}

@Composable
private fun InsightCardSubtitle(subtitleRes: Int) {
    Text(
        text = stringResource(subtitleRes),
        color = AppColors.whiteF6F8FC.copy(alpha = 0.5f),
        fontSize = Dimens.sp12,
        fontWeight = FontWeight.Medium,
        fontFamily = AppTypography.roboto,
        lineHeight = Dimens.sp16,
    )
}

/**
 * Full-width pill button with a green-to-blue gradient. clip comes before clickable, so the ripple
 * stays inside the rounded shape, and the border is drawn over the gradient with the same shape.
 */
@Composable
private fun InsightActionButton(text: String, onClick: () -> Unit) {
    val shape = RoundedCornerShape(Dimens.radius34)
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(Dimens.size45)
            .clip(shape)
            .background(
                brush = Brush.linearGradient(
                    listOf(AppColors.green00E194, AppColors.blue00C1E7),
                ),
                shape = shape,
            )
            .border(
                width = Dimens.size1,
                color = AppColors.whiteF6F8FC.copy(alpha = 0.4f),
                shape = shape,
            )
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = text,
            color = AppColors.whiteFEFEFE,
            fontSize = Dimens.sp16,
            fontWeight = FontWeight.Bold,
            fontFamily = AppTypography.roboto,
            letterSpacing = (-0.2).sp,
        )
    }
}

/**
 * Number of dots drawn by each timer separator.
 */
private const val SEPARATOR_DOT_COUNT = 2
/**
 * Opacity of the lock icon and of locked timeline icons.
 */
private const val InsightLockIconAlpha = 0.4f
/**
 * Opacity of the arrow shown on completed cards.
 */
private const val InsightLockedAlpha = 0.5f
/**
 * Share of the timer column's width that the title may take.
 */
private const val TIMER_TITLE_WIDTH_FRACTION = 0.65f
/**
 * The title tries sizes from Dimens.sp14 to Dimens.sp20 in 1.sp steps and uses the largest one
 * that fits its two-line box.
 */
private val TimerTitleAutoSize = TextAutoSize.StepBased(Dimens.sp14, Dimens.sp20, 1.sp)

/**
 * Locked timer showing the countdown, with all three insights locked, so no card or button can be
 * clicked.
 */
@Composable
@Preview
private fun InsightsAllLockedPreview() {
    // Each preview calls the public entry point with a LockedTimer state, so it also renders the
    // gradient container and the toolbar.
    IntimateAgeMainScreen(
        state = IntimateAgeMainViewState(
            mainScreenState = MainScreenState.LockedTimer(
                state = LockedTimerState(
                    timer = IntimateAgeMainTimerState(
                        isVisible = true,
                        days = "20",
                        hours = "23",
                        minutes = "59",
                        seconds = "59",
                    ),
                    insights = IntimateAgeMainInsightsData(
                        items = persistentListOf(
                            InsightItemData(
                                iconRes = R.drawable.ic_intimate_age_weekly_insights_board,
                                day = 7,
                                titleRes = R.string.ia_waiting_header,
                                subtitleRes = R.string.ia_waiting_subtitle_1,
                                state = InsightItemState.Locked,
                                action = IntimateAgeMainItemAction.RECAP_SEVEN,
                            ),
                            InsightItemData(
                                iconRes = R.drawable.ic_intimate_age_weekly_insights_cup,
                                day = 14,
                                titleRes = R.string.ia_waiting_title_2,
                                subtitleRes = R.string.ia_waiting_subtitle_2,
                                state = InsightItemState.Locked,
                                action = IntimateAgeMainItemAction.RECAP_FOURTEEN,
                            ),
                            InsightItemData(
                                iconRes = R.drawable.ic_intimate_age_weekly_insights_wtatch,
                                day = 21,
                                titleRes = R.string.ia_waiting_title_3,
                                subtitleRes = R.string.ia_waiting_subtitle_3,
                                state = InsightItemState.Locked,
                                action = IntimateAgeMainItemAction.TAKE_FINAL_SURVEY,
                            ),
                        ),
                    ),
                ),
            ),
        ),
    )
}

/**
 * First insight Active, which shows its open button, while the other two stay locked.
 */
@Composable
@Preview
private fun InsightsFirstActivePreview() {
    IntimateAgeMainScreen(
        state = IntimateAgeMainViewState(
            mainScreenState = MainScreenState.LockedTimer(
                state = LockedTimerState(
                    timer = IntimateAgeMainTimerState(
                        isVisible = true,
                        days = "13",
                        hours = "23",
                        minutes = "59",
                        seconds = "59",
                    ),
                    insights = IntimateAgeMainInsightsData(
                        items = persistentListOf(
                            InsightItemData(
                                iconRes = R.drawable.ic_intimate_age_weekly_insights_board,
                                day = 7,
                                titleRes = R.string.ia_waiting_header,
                                subtitleRes = R.string.ia_waiting_subtitle_1,
                                state = InsightItemState.Active(R.string.recap_open_action),
                                action = IntimateAgeMainItemAction.RECAP_SEVEN,
                            ),
                            InsightItemData(
                                iconRes = R.drawable.ic_intimate_age_weekly_insights_cup,
                                day = 14,
                                titleRes = R.string.ia_waiting_title_2,
                                subtitleRes = R.string.ia_waiting_subtitle_2,
                                state = InsightItemState.Locked,
                                action = IntimateAgeMainItemAction.RECAP_FOURTEEN,
                            ),
                            InsightItemData(
                                iconRes = R.drawable.ic_intimate_age_weekly_insights_wtatch,
                                day = 21,
                                titleRes = R.string.ia_waiting_title_3,
                                subtitleRes = R.string.ia_waiting_subtitle_3,
                                state = InsightItemState.Locked,
                                action = IntimateAgeMainItemAction.TAKE_FINAL_SURVEY,
                            ),
                        ),
                    ),
                ),
            ),
        ),
    )
}

/**
 * First insight Completed, so its card is clickable and shows the arrow. The second is Active with
 * a button, and the third stays locked.
 */
@Composable
@Preview
private fun InsightsSecondActivePreview() {
    IntimateAgeMainScreen(
        state = IntimateAgeMainViewState(
            mainScreenState = MainScreenState.LockedTimer(
                state = LockedTimerState(
                    timer = IntimateAgeMainTimerState(
                        isVisible = true,
                        days = "06",
                        hours = "23",
                        minutes = "59",
                        seconds = "59",
                    ),
                    insights = IntimateAgeMainInsightsData(
                        items = persistentListOf(
                            InsightItemData(
                                iconRes = R.drawable.ic_intimate_age_weekly_insights_board,
                                day = 7,
                                titleRes = R.string.ia_waiting_header,
                                subtitleRes = R.string.ia_waiting_subtitle_1,
                                state = InsightItemState.Completed,
                                action = IntimateAgeMainItemAction.RECAP_SEVEN,
                            ),
                            InsightItemData(
                                iconRes = R.drawable.ic_intimate_age_weekly_insights_cup,
                                day = 14,
                                titleRes = R.string.ia_waiting_title_2,
                                subtitleRes = R.string.ia_waiting_subtitle_2,
                                state = InsightItemState.Active(R.string.recap_open_action),
                                action = IntimateAgeMainItemAction.RECAP_FOURTEEN,
                            ),
                            InsightItemData(
                                iconRes = R.drawable.ic_intimate_age_weekly_insights_wtatch,
                                day = 21,
                                titleRes = R.string.ia_waiting_title_3,
                                subtitleRes = R.string.ia_waiting_subtitle_3,
                                state = InsightItemState.Locked,
                                action = IntimateAgeMainItemAction.TAKE_FINAL_SURVEY,
                            ),
                        ),
                    ),
                ),
            ),
        ),
    )
}

/**
 * Uses the timer's Initial value in place of explicit digits, with the first two insights
 * completed and the final one active with its own button text.
 */
@Composable
@Preview
private fun InsightsThirdActivePreview() {
    IntimateAgeMainScreen(
        state = IntimateAgeMainViewState(
            mainScreenState = MainScreenState.LockedTimer(
                state = LockedTimerState(
                    timer = IntimateAgeMainTimerState.Initial,
                    insights = IntimateAgeMainInsightsData(
                        items = persistentListOf(
                            InsightItemData(
                                iconRes = R.drawable.ic_intimate_age_weekly_insights_board,
                                day = 7,
                                titleRes = R.string.ia_waiting_header,
                                subtitleRes = R.string.ia_waiting_subtitle_1,
                                state = InsightItemState.Completed,
                                action = IntimateAgeMainItemAction.RECAP_SEVEN,
                            ),
                            InsightItemData(
                                iconRes = R.drawable.ic_intimate_age_weekly_insights_cup,
                                day = 14,
                                titleRes = R.string.ia_waiting_title_2,
                                subtitleRes = R.string.ia_waiting_subtitle_2,
                                state = InsightItemState.Completed,
                                action = IntimateAgeMainItemAction.RECAP_FOURTEEN,
                            ),
                            InsightItemData(
                                iconRes = R.drawable.ic_intimate_age_weekly_insights_wtatch,
                                day = 21,
                                titleRes = R.string.ia_waiting_title_3,
                                subtitleRes = R.string.ia_waiting_subtitle_3,
                                state = InsightItemState.Active(R.string.recap_day21_action),
                                action = IntimateAgeMainItemAction.TAKE_FINAL_SURVEY,
                            ),
                        ),
                    ),
                ),
            ),
        ),
    )
}
