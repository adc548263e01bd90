/*
 * Names the two reminder flows, onboarding and checklist, as enum values.
 */
package com.fensanix.kegel.framework.managers.notify

enum class ReminderNotificationType {
    ON_BOARDING,
    CHECKLIST
}
