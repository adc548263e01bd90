/*
 * Builds the unlocked intimate-age screen as three layers stacked in one Box, where later children
 * draw on top of earlier ones. The first layer is a video with the age label centred on it, held
 * at a fixed aspect ratio at the top. The second is a scrolling list whose first entry is a
 * transparent spacer, so the video shows through until the real items scroll over it. The third is
 * a toolbar whose black background fades in as the list scrolls. The list and the toolbar report
 * their measured heights into shared int states, and the alpha is derived from those heights and
 * the list's scroll position.
 */
package com.fensanix.kegel.feature.intimateage.main.ui.components.unlocked

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.sp

import com.fensanix.kegel.R
import com.fensanix.kegel.core.ui.theme.AppColors
import com.fensanix.kegel.core.ui.theme.AppTypography
import com.fensanix.kegel.core.ui.theme.Dimens
import com.fensanix.kegel.feature.intimateage.main.presentation.model.IntimateAgeMainUnlockedItem
import com.fensanix.kegel.feature.intimateage.main.presentation.model.IntimateAgeMainUnlockedSurveyResultsItem
import com.fensanix.kegel.feature.intimateage.main.presentation.model.IntimateAgeUnlockedBadge
import com.fensanix.kegel.feature.intimateage.main.presentation.model.MainScreenState
import com.fensanix.kegel.feature.intimateage.main.ui.components.IntimateAgeVideoComponent
import com.fensanix.kegel.views.compose.elasticoverscroll.ElasticOverscroll
import com.fensanix.kegel.views.compose.texttoolbar.TextToolbar
import com.fensanix.kegel.views.compose.texttoolbar.model.TextToolbarActionsParams
import com.fensanix.kegel.views.compose.texttoolbar.model.TextToolbarAutoSizeParams

import kotlinx.collections.immutable.persistentListOf

/**
 * Width-to-height ratio of the video area. A value below 1 makes it taller than wide: at 360 px
 * width the height is about 360 / 0.7233 ≈ 498 px.
 */
private const val VideoAspectRatio = 0.72329473f

// Aspect ratio of the transparent list header that reveals the video behind the list
private const val VideoWindowAspectRatio = 250f / 284f

/**
 * Opacity applied to the subtitle colour under the age number.
 */
private const val CircleLabelAlpha = 0.5f

/**
 * Shared padding for list items: 16 on the sides and bottom but none on top, so the gap between
 * two items comes from the bottom padding of the upper one.
 */
internal val ItemModifier = Modifier.padding(
    start = Dimens.space16,
    end = Dimens.space16,
    bottom = Dimens.space16,
)

/**
 * Callbacks are passed through to the list item content and the toolbar unchanged; this composable
 * handles no clicks itself.
 */
@Composable
internal fun IntimateAgeUnlockedComponent(
    state: MainScreenState.Unlocked,
    onInfoClick: () -> Unit,
    onItemClick: (Int) -> Unit,
    onSurveyResultItemClick: (Int) -> Unit,
    onRecountItemClick: () -> Unit,
) {
    val lazyListState = rememberLazyListState()
    // Height in pixels of the transparent header, written by its onSizeChanged and read by the
    // alpha calculation. It stays 0 until the first layout, and rememberSaveable keeps the last
    // value across recreation until the next measurement replaces it.
    val videoWindowHeight = rememberSaveable { mutableIntStateOf(0) }
    // Toolbar height in pixels, including the status bar padding, reported by UnlockedToolbar
    // through onHeightChanged.
    val toolbarHeight = rememberSaveable { mutableIntStateOf(0) }

    // No remember keys are needed because the lambda only reads the list state and the two int
    // states, which are themselves remembered and keep the same identity. Their current values are
    // read inside derivedStateOf.
    val toolbarBackgroundAlpha: Float by remember {
        // derivedStateOf recomputes whenever any of the four inputs changes, but readers recompose
        // only when the resulting Float differs. Scroll frames that leave the alpha unchanged
        // therefore do not recompose the toolbar.
        derivedStateOf {
            // Receives the first visible item index, that item's pixel scroll offset, the header
            // height and the toolbar height. The header is index 0 in the list.
            calculateToolbarBackgroundAlpha(
                lazyListState.firstVisibleItemIndex,
                lazyListState.firstVisibleItemScrollOffset,
                videoWindowHeight.intValue,
                toolbarHeight.intValue,
            )
        }
    }

    // The black fill shows below the video area and wherever list items leave gaps.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(AppColors.black),
        contentAlignment = Alignment.TopStart,
    ) {
        // This box does not scroll; the list above it moves over it, so the video and label stay
        // fixed while items slide across.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(VideoAspectRatio),
            contentAlignment = Alignment.TopStart,
        ) {
            // Fills the aspect-ratio box exactly, so the video's height follows the screen width.
            IntimateAgeVideoComponent(
                videoUri = state.videoUri,
                modifier = Modifier.matchParentSize(),
            )

            // The label sits at the centre of the video box, not of the header, so it stays in
            // place while the header scrolls away.
            IntimateAgeCircleLabel(
                age = state.intimateAge,
                modifier = Modifier.align(Alignment.Center),
            )
        }

        ElasticOverscroll {
            // Fills the whole screen on top of the video; touches on the transparent header land
            // on the list, so dragging there scrolls it.
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                state = lazyListState,
                contentPadding = PaddingValues(bottom = Dimens.space42),
            ) {
                // Fixed key for the header, kept apart from the item keys, which are class names.
                item(key = "video_window") {
                    Spacer(
                        modifier = Modifier
                            .fillParentMaxWidth()
                            .aspectRatio(VideoWindowAspectRatio)
                            .onSizeChanged { size ->
                                videoWindowHeight.intValue = size.height
                            },
                    )
                }

                // Item indices here start at 0 for the first element of itemList, which sits at
                // list position 1 because the header comes before it.
                itemsIndexed(
                    items = state.itemList,
                    key = { _, item -> item::class.simpleName.orEmpty() },
                ) { index, _ ->
                    IndexedItemContent(
                        items = state.itemList,
                        onRecountItemClick = onRecountItemClick,
                        onItemClick = onItemClick,
                        onSurveyResultItemClick = onSurveyResultItemClick,
                    )(this, index)
                }
            }
        }

        // Declared last so it draws above the list and takes touches in its own area first. It is
        // aligned to the top so it overlaps the video header.
        UnlockedToolbar(
            backgroundAlpha = toolbarBackgroundAlpha,
            onInfoClick = onInfoClick,
            onHeightChanged = { height -> toolbarHeight.intValue = height },
            modifier = Modifier.align(Alignment.TopCenter),
        )
    }
}

/**
 * Shows the age string large, with a fixed subtitle below, centred as a column.
 */
@Composable
private fun IntimateAgeCircleLabel(
    age: String,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(Dimens.space4),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // With one line and visible overflow, an age string longer than the available width is
        // drawn past its bounds instead of being cut off or ellipsised.
        Text(
            text = age,
            color = AppColors.whiteFEFEFE,
            overflow = TextOverflow.Visible,
            maxLines = 1,
            style = TextStyle(
                fontSize = Dimens.sp36,
                fontWeight = FontWeight.SemiBold,
                fontFamily = AppTypography.SFProDisplay,
                letterSpacing = (-1.8).sp,
                lineHeight = Dimens.sp43,
            ),
        )

        Text(
            text = stringResource(R.string.sexual_age_title_circle),
            color = AppColors.whiteF6F8FC.copy(alpha = CircleLabelAlpha),
            textAlign = TextAlign.Center,
            style = TextStyle(
                fontSize = Dimens.sp14,
                fontWeight = FontWeight.Medium,
                fontFamily = AppTypography.SFProText,
                letterSpacing = (-0.42).sp,
                lineHeight = Dimens.sp20,
            ),
        )
    }
}

/**
 * Measures its full height, status bar included, and reports it upward. It draws a black backdrop
 * whose opacity is set by the caller, with the toolbar content on top of it.
 */
@Composable
private fun UnlockedToolbar(
    backgroundAlpha: Float,
    onInfoClick: () -> Unit,
    onHeightChanged: (Int) -> Unit,
    modifier: Modifier = Modifier,
) {
    // onSizeChanged is placed on the outer box, whose height includes the status bar padding of
    // the inner box, so the reported height covers the whole overlapping area.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .onSizeChanged { size -> onHeightChanged(size.height) },
        contentAlignment = Alignment.TopStart,
    ) {
        // Sized to the whole toolbar box, status bar included. Because alpha comes before
        // background, only this black fill fades; the title and buttons in the sibling box stay
        // fully opaque.
        Box(
            modifier = Modifier
                .matchParentSize()
                .alpha(backgroundAlpha)
                .background(AppColors.black),
        )

        // Pushes the toolbar content below the status bar, while the backdrop behind it still
        // reaches the top edge.
        Box(
            modifier = Modifier.statusBarsPadding(),
            contentAlignment = Alignment.TopStart,
        ) {
            // The left button is hidden and only the right button is wired, to onInfoClick.
            TextToolbar(
                title = stringResource(R.string.intimacy_age),
                actionParams = TextToolbarActionsParams.Default.copy(isLeftButtonVisible = false),
                autoSizeParams = TextToolbarAutoSizeParams.Enabled(),
                onRightButtonClick = onInfoClick,
            )
        }
    }
}

/**
 * Preview with an older-age title and a positive progress age.
 */
@PreviewLightDark
@Composable
private fun IntimateAgeUnlockedComponentPreview() {
    // Every preview holds each item class at most once, as the class-name keys require.
    val unlocked = MainScreenState.Unlocked(
        intimateAge = "25.0",
        itemList = persistentListOf<IntimateAgeMainUnlockedItem>(
            IntimateAgeMainUnlockedItem.IntimateAge(
                title = IntimateAgeMainUnlockedItem.AgeTitle.Older(5f),
                realAge = 30,
                ageLimitValue = 10,
                progressAge = 5.0f,
                progressValue = 0.5f,
                daysUntilUnlock = 15,
            ),
            IntimateAgeMainUnlockedItem.SurveyResults(
                items = persistentListOf<IntimateAgeMainUnlockedSurveyResultsItem>(
                    IntimateAgeMainUnlockedSurveyResultsItem(
                        titleRes = R.string.ia_survey_graph_title_erectile_function,
                        badge = IntimateAgeUnlockedBadge.Delta(-0.3f),
                        now = 58,
                        last = 46,
                        summary = "You’re moving in the right direction. Even small improvements can signal better stability, less “performance pressure”.",
                    ),
                    IntimateAgeMainUnlockedSurveyResultsItem(
                        titleRes = R.string.ia_survey_graph_title_body_control,
                        badge = IntimateAgeUnlockedBadge.NoChange,
                        now = 90,
                        last = 90,
                        summary = "Your Body Control stayed at great level, showing your physical control, including ejaculation timing, is holding up.",
                    ),
                    IntimateAgeMainUnlockedSurveyResultsItem(
                        titleRes = R.string.ia_survey_graph_title_sexual_confidence,
                        badge = IntimateAgeUnlockedBadge.Delta(0.2f),
                        now = 24,
                        last = 70,
                        summary = "Your confidence improved since your previous check-in. Feeling more calm and in control often makes performance stable.",
                    ),
                ),
            ),
        ),
    )

    IntimateAgeUnlockedComponent(
        state = unlocked,
        onInfoClick = {},
        onItemClick = {},
        onSurveyResultItemClick = {},
        onRecountItemClick = {},
    )
}

/**
 * Preview with a younger-age title and negative progress values.
 */
@PreviewLightDark
@Composable
private fun IntimateAgeUnlockedComponentYoungerPreview() {
    val unlocked = MainScreenState.Unlocked(
        intimateAge = "30.0",
        itemList = persistentListOf<IntimateAgeMainUnlockedItem>(
            IntimateAgeMainUnlockedItem.IntimateAge(
                title = IntimateAgeMainUnlockedItem.AgeTitle.Younger(5f),
                realAge = 30,
                ageLimitValue = 8,
                progressAge = -5.0f,
                progressValue = -0.7f,
                daysUntilUnlock = 1,
            ),
            IntimateAgeMainUnlockedItem.SurveyResults(
                items = persistentListOf<IntimateAgeMainUnlockedSurveyResultsItem>(
                    IntimateAgeMainUnlockedSurveyResultsItem(
                        titleRes = R.string.ia_survey_graph_title_erectile_function,
                        badge = IntimateAgeUnlockedBadge.Delta(-0.3f),
                        now = 58,
                        last = 46,
                        summary = "You’re moving in the right direction. Even small improvements can signal better stability, less “performance pressure”.",
                    ),
                    IntimateAgeMainUnlockedSurveyResultsItem(
                        titleRes = R.string.ia_survey_graph_title_body_control,
                        badge = IntimateAgeUnlockedBadge.NoChange,
                        now = 90,
                        last = 90,
                        summary = "Your Body Control stayed at great level, showing your physical control, including ejaculation timing, is holding up.",
                    ),
                    IntimateAgeMainUnlockedSurveyResultsItem(
                        titleRes = R.string.ia_survey_graph_title_sexual_confidence,
                        badge = IntimateAgeUnlockedBadge.Delta(0.2f),
                        now = 24,
                        last = 70,
                        summary = "Your confidence improved since your previous check-in. Feeling more calm and in control often makes performance stable.",
                    ),
                ),
            ),
        ),
    )

    IntimateAgeUnlockedComponent(
        state = unlocked,
        onInfoClick = {},
        onItemClick = {},
        onSurveyResultItemClick = {},
        onRecountItemClick = {},
    )
}

/**
 * Preview with an equal-age title and all numeric fields zero. It places the recount item first,
 * so the list opens with it directly under the header.
 */
@PreviewLightDark
@Composable
private fun IntimateAgeUnlockedComponentSamePreview() {
    val unlocked = MainScreenState.Unlocked(
        intimateAge = "30.0",
        itemList = persistentListOf<IntimateAgeMainUnlockedItem>(
            IntimateAgeMainUnlockedItem.IntimateAgeRecount,
            IntimateAgeMainUnlockedItem.IntimateAge(
                title = IntimateAgeMainUnlockedItem.AgeTitle.Same,
                realAge = 63,
                ageLimitValue = 0,
                progressAge = 0f,
                progressValue = 0f,
                daysUntilUnlock = 0,
            ),
            IntimateAgeMainUnlockedItem.SurveyResults(
                items = persistentListOf<IntimateAgeMainUnlockedSurveyResultsItem>(
                    IntimateAgeMainUnlockedSurveyResultsItem(
                        titleRes = R.string.ia_survey_graph_title_erectile_function,
                        badge = IntimateAgeUnlockedBadge.Delta(-0.3f),
                        now = 58,
                        last = 46,
                        summary = "You’re moving in the right direction. Even small improvements can signal better stability, less “performance pressure”.",
                    ),
                    IntimateAgeMainUnlockedSurveyResultsItem(
                        titleRes = R.string.ia_survey_graph_title_body_control,
                        badge = IntimateAgeUnlockedBadge.NoChange,
                        now = 90,
                        last = 90,
                        summary = "Your Body Control stayed at great level, showing your physical control, including ejaculation timing, is holding up.",
                    ),
                    IntimateAgeMainUnlockedSurveyResultsItem(
                        titleRes = R.string.ia_survey_graph_title_sexual_confidence,
                        badge = IntimateAgeUnlockedBadge.Delta(0.2f),
                        now = 24,
                        last = 70,
                        summary = "Your confidence improved since your previous check-in. Feeling more calm and in control often makes performance stable.",
                    ),
                ),
            ),
        ),
    )

    IntimateAgeUnlockedComponent(
        state = unlocked,
        onInfoClick = {},
        onItemClick = {},
        onSurveyResultItemClick = {},
        onRecountItemClick = {},
    )
}
