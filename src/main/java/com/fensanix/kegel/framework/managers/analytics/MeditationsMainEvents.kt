/*
 * Analytics events for the meditations main screen. Only the shown event carries data; the others
 * send their name with an empty JSON object built anew on each read.
 */
package com.fensanix.kegel.framework.managers.analytics

import org.json.JSONObject

private const val MEDITATIONS_MAIN_SHOWN = "Meditations Main Shown"
private const val PLAY_BUTTON_CLICKED = "Meditations Play Button"
private const val EXPERT_SECTION_CLOSED = "Meditations Expert Section Close"
private const val LEARN_MORE_BUTTON_CLICKED = "Meditations Learn More Button"
private const val MEDITATIONS_FAQ_SHOWN = "Meditations FAQ Shown"

class MeditationsMainShownEvent(private val availableCategories: String) : AnalyticsData(MEDITATIONS_MAIN_SHOWN) {
    override val json: JSONObject get() = JSONObject().apply {
        // The categories arrive already joined into one string and go out under a key that
        // contains a space.
        put("available categories", availableCategories)
    }
}

class MeditationsMainPlayButtonClickedEvent : AnalyticsData(PLAY_BUTTON_CLICKED) {
    override val json get() = JSONObject()
}

class MeditationsMainExpertSectionClosedEvent : AnalyticsData(EXPERT_SECTION_CLOSED) {
    override val json get() = JSONObject()
}

class MeditationsMainLearnMoreButtonClickedEvent : AnalyticsData(LEARN_MORE_BUTTON_CLICKED) {
    override val json get() = JSONObject()
}

class MeditationsFaqShownEvent : AnalyticsData(MEDITATIONS_FAQ_SHOWN) {
    override val json get() = JSONObject()
}
