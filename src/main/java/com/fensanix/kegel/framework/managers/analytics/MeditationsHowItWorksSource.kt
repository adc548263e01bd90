/*
 * Names the two entry points into the how-it-works stories, each with a fixed label.
 */
package com.fensanix.kegel.framework.managers.analytics

/**
 * toString supplies the text sent under the "Source" analytics key.
 */
enum class MeditationsHowItWorksSource(private val sourceName: String) {
    Faq("FAQ"),
    Expert("Expert Section");

    override fun toString(): String {
        return sourceName
    }
}
