/*
 * Names the poor-connection events for the checklist and billing screens, with separate source and
 * reason enums for each.
 */
package com.fensanix.kegel.framework.managers.analytics.constants

object PoorInternet {
    const val POOR_INTERNET_CHECKLIST_SHOWN = "Poor Internet Checklist Shown"
    const val POOR_INTERNET_BILLING_SHOWN = "Poor Internet Billing Shown"

    /**
     * Checklist sources, each converted by toString to a label that starts with "Checklist", e.g.
     * SecondPart becomes "Checklist Second Part".
     */
    enum class ChecklistSource(val source: String) {
        FreeUser("Checklist Free User"),
        FirstPart("Checklist First Part"),
        SecondPart("Checklist Second Part"),
        ThirdPart("Checklist Third Part");

        override fun toString(): String {
            return source
        }
    }

    /**
     * Both reason enums in this object carry identical labels, so a report cannot tell checklist
     * from billing by reason text alone.
     */
    enum class ChecklistErrorReason(val reason: String) {
        NoInternet("No internet"),
        NoProductsFromCaltalia("Has no products from caltalia");

        override fun toString(): String {
            return reason
        }
    }

    /**
     * Billing screen sources. toString gives the spaced label, e.g. ChecklistGiftSchemaBilling
     * becomes "Checklist Gift Schema Billing".
     */
    enum class BillingSource(val source: String) {
        Billing("Billing"),
        ChooseGift("Choose Gift"),
        HybridDarkBilling("Hybrid Dark Billing"),
        ChecklistGiftBilling("Checklist Gift Billing"),
        ChecklistGiftSchemaBilling("Checklist Gift Schema Billing");

        override fun toString(): String {
            return source
        }
    }

    /**
     * Same two labels as ChecklistErrorReason, kept as a separate type for the billing event.
     */
    enum class BillingErrorReason(val reason: String) {
        NoInternet("No internet"),
        NoProductsFromCaltalia("Has no products from caltalia");

        override fun toString(): String {
            return reason
        }
    }

    /**
     * Sources for the intimate age stories, e.g. RecapStory converts to "Intimate age Recap
     * Story". No matching shown event is defined in this object.
     */
    enum class IntimateAgeSource(val source: String) {
        IntroStory("Intimate age Intro Story"),
        RecapStory("Intimate age Recap Story");

        override fun toString(): String {
            return source
        }
    }
}
