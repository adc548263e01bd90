package com.fensanix.kegel.feature.intimateage.main.presentation.mappers

import com.fensanix.kegel.R
import com.fensanix.kegel.core.intimateage.domain.model.userage.IntimateAgeUserAge
import com.fensanix.kegel.core.intimateage.domain.model.userage.IntimateAgeUserAgeSurveyGraph
import com.fensanix.kegel.core.intimateage.domain.model.userage.IntimateAgeUserAgeSurveyType
import com.fensanix.kegel.feature.intimateage.main.presentation.model.IntimateAgeMainUnlockedItem
import com.fensanix.kegel.feature.intimateage.main.presentation.model.IntimateAgeMainUnlockedSurveyResultsItem
import com.fensanix.kegel.feature.intimateage.main.presentation.model.IntimateAgeUnlockedBadge
import com.fensanix.kegel.feature.intimateage.main.presentation.model.deltaBadgeOrNull
import kotlinx.collections.immutable.toPersistentList

/**
 * Builds [IntimateAgeMainUnlockedItem.SurveyResults] from the user-age payload.
 *
 * Returns `null` when the payload has no per-type results.
 *
 * Items follow the declaration order of [IntimateAgeUserAgeSurveyType], independent of the order
 * of the survey results in the payload. Only present types appear.
 */
internal fun buildSurveyResults(userAge: IntimateAgeUserAge): IntimateAgeMainUnlockedItem.SurveyResults? {
    // No per-type results means no section at all, so the caller gets null rather than an empty
    // list.
    if (userAge.surveyResults.isEmpty()) return null

    // If the payload repeats a type, the last graph of that type wins.
    val graphsByType = userAge.surveyResults.associateBy { it.type }
    // Every graph's type is one of these entries, so a non-empty payload never yields an empty
    // list.
    val items = IntimateAgeUserAgeSurveyType.entries
        .mapNotNull { type -> graphsByType[type]?.let { buildSurveyResultItem(it) } }

    return IntimateAgeMainUnlockedItem.SurveyResults(items.toPersistentList())
}

private fun buildSurveyResultItem(graph: IntimateAgeUserAgeSurveyGraph) =
    IntimateAgeMainUnlockedSurveyResultsItem(
        titleRes = resolveTitleRes(graph.type),
        // Falls back to NoChange when no delta badge applies.
        badge = graph.ageDelta.deltaBadgeOrNull() ?: IntimateAgeUnlockedBadge.NoChange,
        now = graph.now,
        last = graph.last,
        summary = graph.summary,
    )

/**
 * The `when` has no else branch, so a new survey type fails to compile until it gets a title here.
 */
private fun resolveTitleRes(
    type: IntimateAgeUserAgeSurveyType,
): Int =
    when (type) {
        IntimateAgeUserAgeSurveyType.ErectileFunction -> R.string.ia_survey_graph_title_erectile_function
        IntimateAgeUserAgeSurveyType.BodyControl -> R.string.ia_survey_graph_title_body_control
        IntimateAgeUserAgeSurveyType.SexualConfidence -> R.string.ia_survey_graph_title_sexual_confidence
        IntimateAgeUserAgeSurveyType.Lifestyle -> R.string.ia_survey_graph_title_lifestyle
    }
