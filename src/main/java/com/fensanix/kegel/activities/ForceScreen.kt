/*
 * Lists the screens that can be forced open, each paired with the string name used to find it.
 */
package com.fensanix.kegel.activities

enum class ForceScreen(val screenName: String) {
    REMINDERS_WERE_DISABLED("REMINDERS_WERE_DISABLED"),
    FAIL_SESSION_PROGRESS("FAIL_SESSION_PROGRESS"),
    CHECKLIST_SESSION_KEY("CHECKLIST_SESSION_KEY"),
    BILLING_FORCE("billing_force"),
    ONBOARDING_SESSION_KEY("ON_BOARDING_KEY"),
}
