/*
 * Draws the intimacy-age card for one PlanIntimateAgeViewState: a title row from the state's
 * header mapping, a spacer, then a body picked by an exhaustive when over the state variants.
 * Timer states look at their nested TimerState and show either a countdown with a progress bar or
 * a recap title. The unlocked state shows the age as a whole number above a progress bar. All
 * secondary lines go through BodyText, so they share one style.
 */
package com.fensanix.kegel.feature.plan.ui.view

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import com.fensanix.kegel.R
import com.fensanix.kegel.core.ui.theme.AppColors
import com.fensanix.kegel.core.ui.theme.AppTypography
import com.fensanix.kegel.core.ui.theme.Dimens
import com.fensanix.kegel.feature.plan.ui.view.model.PlanIntimateAgeViewState
import com.fensanix.kegel.feature.plan.ui.view.model.TimerRecapWeeklyState
import com.fensanix.kegel.feature.plan.ui.view.model.TimerState
import com.fensanix.kegel.feature.plan.ui.view.model.toHeaderUiModel

/**
 * Intimacy age card of the plan list: its header, then one line per state. A tap anywhere calls
 * onIntimateAgeClick.
 */
@Composable
fun PlanIntimateAgeItem(
    viewState: PlanIntimateAgeViewState,
    onIntimateAgeClick: () -> Unit,
) {
    // The title resource and the see-more flag both come from this one mapping, so the title
    // follows the state variant.
    val header = viewState.toHeaderUiModel()
    // clickable comes before padding, so the padded margin is also part of the tap area.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onIntimateAgeClick)
            .padding(horizontal = Dimens.space16, vertical = Dimens.space12)
    ) {
        // The arrow is appended to the resolved string rather than stored in the resource, so any
        // title gets it when showSeeMore is true.
        Text(
            text = stringResource(header.titleRes) + if (header.showSeeMore) " ›" else "",
            color = AppColors.white,
            fontSize = Dimens.sp16,
            fontWeight = FontWeight.Medium,
            fontFamily = AppTypography.roboto
        )
        Spacer(modifier = Modifier.height(Dimens.space8))
        when (viewState) {
            // These four variants share one invitation line; UnlockFeature is matched by type,
            // while the others are objects compared by equality.
            PlanIntimateAgeViewState.Intro,
            PlanIntimateAgeViewState.Survey,
            PlanIntimateAgeViewState.Measurement,
            is PlanIntimateAgeViewState.UnlockFeature ->
                BodyText(stringResource(R.string.get_to_know_your_intimacy_age))

            PlanIntimateAgeViewState.InAgeRecount -> {
                BodyText(stringResource(R.string.age_recount_available))
                BodyText(stringResource(R.string.age_recount_description))
            }

            is PlanIntimateAgeViewState.Timer -> when (val timer = viewState.state) {
                is TimerState.InProgress -> {
                    // Built by concatenation: with daysToUnlock 3 the line reads as the unlock-in
                    // text, a space, 3, a space, then the plural form chosen for the count 3.
                    BodyText(
                        stringResource(R.string.feature_unlock_in) + " " + timer.daysToUnlock + " " +
                            pluralStringResource(R.plurals.day_en, timer.daysToUnlock)
                    )
                    // The lambda is read when the bar draws, and timer.progress is the filled
                    // fraction, where 1 means full.
                    LinearProgressIndicator(
                        progress = { timer.progress },
                        modifier = Modifier.fillMaxWidth().padding(top = Dimens.space8)
                    )
                }

                is TimerState.Recap -> BodyText(
                    stringResource(
                        when (timer) {
                            is TimerState.Recap.Weekly -> when (timer.state) {
                                // Weekly recaps take their title from the week state, so this
                                // nested when must cover every TimerRecapWeeklyState value.
                                TimerRecapWeeklyState.SEVEN -> R.string.recap_day7_title
                                TimerRecapWeeklyState.FOURTEEN -> R.string.recap_day14_title
                            }

                            TimerState.Recap.Completed -> R.string.recap_day21_title
                        }
                    )
                )
            }

            is PlanIntimateAgeViewState.UnlockedFeature -> {
                // toInt drops any fraction, so an age of 34.9 shows as 34.
                Text(
                    text = viewState.intimateAge.toInt().toString(),
                    color = AppColors.white,
                    fontSize = Dimens.sp20,
                    fontWeight = FontWeight.Bold,
                    fontFamily = AppTypography.roboto
                )
                LinearProgressIndicator(
                    progress = { viewState.progress },
                    modifier = Modifier.fillMaxWidth().padding(top = Dimens.space8)
                )
            }
        }
    }
}

/**
 * Secondary line style shared by the text lines of every state.
 */
@Composable
private fun BodyText(text: String) {
    Text(
        text = text,
        color = AppColors.white50,
        fontSize = Dimens.sp14,
        fontFamily = AppTypography.roboto
    )
}
