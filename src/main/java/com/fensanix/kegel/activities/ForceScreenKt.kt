/*
 * Turns a screen name string back into its ForceScreen constant, giving null for any name no
 * constant carries.
 */
@file:JvmName("ForceScreenKt")

package com.fensanix.kegel.activities

/**
 * Matching is exact and case-sensitive, so "BILLING_FORCE" gives null while "billing_force" gives
 * BILLING_FORCE.
 */
fun getByName(name: String): ForceScreen? {
    return when (name) {
        ForceScreen.FAIL_SESSION_PROGRESS.screenName -> ForceScreen.FAIL_SESSION_PROGRESS
        ForceScreen.REMINDERS_WERE_DISABLED.screenName -> ForceScreen.REMINDERS_WERE_DISABLED
        ForceScreen.CHECKLIST_SESSION_KEY.screenName -> ForceScreen.CHECKLIST_SESSION_KEY
        ForceScreen.ONBOARDING_SESSION_KEY.screenName -> ForceScreen.ONBOARDING_SESSION_KEY
        ForceScreen.BILLING_FORCE.screenName -> ForceScreen.BILLING_FORCE
        else -> null
    }
}
