/*
 * Holds two string constants, each set to the text of its own name.
 */
package com.fensanix.kegel.framework.di.qualifier.worker

object WorkManagerQualifier {
    const val BOOT_COMPLETED_WORK_REQUEST = "BOOT_COMPLETED_WORK_REQUEST"
    const val ONBOARDING_NOTIFICATIONS_WORK_REQUEST = "ONBOARDING_NOTIFICATIONS_WORK_REQUEST"
}
