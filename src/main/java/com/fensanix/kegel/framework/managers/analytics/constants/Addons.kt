/*
 * Pairs each feature add-on with a readable name string kept in addonName.
 */
package com.fensanix.kegel.framework.managers.analytics.constants

enum class Addons(val addonName: String) {
    FEATURE_KEGEL_TRAINING("Kegel Training"),
    FEATURE_SEXOLOGY("Sexology"),
    FEATURE_PELVIC_STRETCHING("Pelvic Stretching"),
    FEATURE_GROIN_FITNESS("Groin Fitness"),
    FEATURE_MEDITATIONS("Meditations")
}
