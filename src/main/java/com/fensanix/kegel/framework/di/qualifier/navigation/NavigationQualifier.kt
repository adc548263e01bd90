/*
 * Groups five string keys whose values equal their constant names, so no two keys within this
 * object collide.
 */
package com.fensanix.kegel.framework.di.qualifier.navigation

object NavigationQualifier {
    const val CHECKLIST_HANDLER = "CHECKLIST_HANDLER"
    const val MAIN_HANDLER = "MAIN_HANDLER"
    const val ONBOARDING_HANDLER = "ONBOARDING_HANDLER"
    const val ONBOARDING_VIDEO_INNER_HANDLER = "ONBOARDING_VIDEO_INNER_HANDLER"
    const val ONBOARDING_VIDEO_FINAL_HANDLER = "ONBOARDING_VIDEO_FINAL_HANDLER"
}
