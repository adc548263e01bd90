/*
 * Course progress states, each tied to a lowercase-camel wire name that toString returns and
 * getByName looks up.
 */
package com.fensanix.kegel.api.model

enum class CourseState(val stateName: String) {

    Opened("opened"),

    ExplanationCompleted("explanationCompleted"),

    InProgress("inProgress"),

    Completed("completed"),

    Skipped("skipped"),

    WaitingNextStage("waitingNextStage"),

    ResponseNeeded("responseNeeded"),

    Timer("timer");

    /**
     * String templates therefore print "inProgress", not "InProgress".
     */
    override fun toString(): String {
        return stateName
    }

    companion object {

        /** Falls back to [Opened] when no state has the given name. */
        fun getByName(value: String): CourseState {
            // The match is case-sensitive, so "Completed" matches nothing and returns Opened.
            return entries.firstOrNull { it.stateName == value } ?: Opened
        }
    }
}
