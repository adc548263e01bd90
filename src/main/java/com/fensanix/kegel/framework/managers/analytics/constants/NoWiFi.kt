/*
 * Names the no-connection screen events and the enums that report where that screen appeared and
 * why.
 */
package com.fensanix.kegel.framework.managers.analytics.constants

object NoWiFi {
    const val NO_WIFI_SHOWN = "No wifi shown"
    const val NO_WIFI_RETRY_BUTTON_TAPPED = "No wifi retry button tapped"

    /**
     * toString returns the label, so KegelTraining converts to "Kegel Training" with a space,
     * while CoursesList, CheckEmail, SignIn and AutoSignIn keep their joined form.
     */
    enum class Source(val source: String) {
        Sexology("Sexology"),
        CoursesList("CoursesList"),
        CheckEmail("CheckEmail"),
        SignIn("SignIn"),
        AutoSignIn("AutoSignIn"),
        KegelTraining("Kegel Training"),
        Onboarding("Onboarding"),
        Meditation("Meditation"),
        Fitness("Fitness"),
        RestorePurchases("Restore Purchases"),
        IntimateAge("Intimate age")
        ;

        override fun toString(): String {
            return source
        }
    }

    /**
     * Reason labels returned by toString. Unknown converts to "Can't verify error reason", and
     * NoInternet shares its text with the PoorInternet reason enums.
     */
    enum class ErrorReason(val reason: String) {
        NoCoursesAndPracticesData("Has no courses and practices data"),
        NoCoursesData("Has no courses data"),
        NoInternet("No internet"),
        NoProductsFromCaltalia("Has no products from caltalia"),
        NoMeditationData("Has no meditation data"),
        HasNoFitnessData("Has no fitness data"),
        Unknown("Can't verify error reason")
        ;

        override fun toString(): String {
            return reason
        }
    }
}
