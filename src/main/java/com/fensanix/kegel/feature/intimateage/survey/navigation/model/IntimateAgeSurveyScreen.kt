/*
 * A closed set of the three survey screen kinds, each tagged with an id, so a when over them can
 * be exhaustive.
 */
package com.fensanix.kegel.feature.intimateage.survey.navigation.model

internal sealed class IntimateAgeSurveyScreen {
    abstract val id: Int

    data class Age(override val id: Int): IntimateAgeSurveyScreen()
    data class Options(override val id: Int): IntimateAgeSurveyScreen()
    data class Scale(override val id: Int): IntimateAgeSurveyScreen()
}
