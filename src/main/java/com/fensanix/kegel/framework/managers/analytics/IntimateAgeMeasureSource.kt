/*
 * Labels where a measurement was launched; toString returns the human-readable label logged as the
 * analytics source.
 */
package com.fensanix.kegel.framework.managers.analytics

enum class IntimateAgeMeasureSource(
    private val sourceName: String,
) {

    AfterQuiz("after quiz"),
    PlanWidget("plan widget"),
    AfterTraining("after training"),
    MainScreen("main screen");

    override fun toString() = sourceName

}
