/*
 * Pairs a sealed marker type for a reset flag with one compile-time string key.
 */
package com.fensanix.kegel.framework.di.qualifier.meditations

sealed interface MeditationsQualifier {
    interface MeditationProgressNeedResetFlag : MeditationsQualifier
    companion object {
        const val MEDITATIONS_STORY_ITEM_STORE = "MEDITATIONS_STORY_ITEM_STORE"
    }
}
