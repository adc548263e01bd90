/*
 * Four empty marker subtypes of one parent interface; having no members, each serves only as a
 * distinct type tag that code can name.
 */
package com.fensanix.kegel.framework.di.qualifier.singleflightrunner

interface SingleFlightRunnerQualifier {
    interface ProgressTrackerProgressSyncRunner : SingleFlightRunnerQualifier
    interface FitnessProgressSyncRunner : SingleFlightRunnerQualifier
    interface MeditationProgressSyncRunner : SingleFlightRunnerQualifier
    interface StretchingProgressSyncRunner : SingleFlightRunnerQualifier
}
