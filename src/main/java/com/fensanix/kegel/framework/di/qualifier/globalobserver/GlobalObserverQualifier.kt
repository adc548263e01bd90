/*
 * Declares seven empty marker subinterfaces and, in the companion, seven string constants whose
 * values equal their names. The markers carry meaning only as distinct types, while the strings
 * are compile-time constants inlined wherever they are read, so changing a value needs every user
 * recompiled.
 */
package com.fensanix.kegel.framework.di.qualifier.globalobserver

interface GlobalObserverQualifier {
    interface SyncUserProgressObserver : GlobalObserverQualifier
    interface FitnessSyncProgressObserver : GlobalObserverQualifier
    interface MeditationSyncProgressObserver : GlobalObserverQualifier
    interface IntimateAgeMeasurementObserver : GlobalObserverQualifier
    interface IntimateAgeSyncProgressStageObserver : GlobalObserverQualifier
    interface StretchingSyncProgressObserver : GlobalObserverQualifier
    interface ProgressTrackerSyncProgressObserver : GlobalObserverQualifier

    companion object {
        const val REMINDERS_OBSERVER = "REMINDERS_OBSERVER"
        const val SUBSCRIPTION_OBSERVER = "SUBSCRIPTION_OBSERVER"
        const val WORKOUT_OBSERVER = "WORKOUT_OBSERVER"
        const val CHECKLIST_OBSERVER = "CHECKLIST_OBSERVER"
        const val INTIMATE_AGE_OBSERVER = "INTIMATE_AGE_OBSERVER"
        const val DEEPLINK_OBSERVER = "DEEPLINK_OBSERVER"
        const val SURVEY_OBSERVER = "SURVEY_OBSERVER"
    }
}
