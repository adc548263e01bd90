/*
 * Places a survey can start from, each carrying the label that analytics reports.
 */
package com.fensanix.kegel.framework.managers.analytics

enum class IntimateAgeSurveyStartSource(private val sourceName: String) {
    AfterIntro("after intro"),
    PlanWidget("plan widget"),
    AfterTraining("after training"),
    MainScreen("main screen"),
    AfterUnlock("after unlock"),
    ;

    /**
     * Returns the label instead of the constant name, so string conversion yields "after intro"
     * rather than "AfterIntro".
     */
    override fun toString() = sourceName
}
