/*
 * Gives each feature area its own private SharedPreferences file. A public constant holds the file
 * name, and a matching accessor opens that file from a given Context through one private helper.
 * All sixteen names are distinct, so no two accessors share a file.
 */
package com.fensanix.kegel.framework.di.qualifier.sharedpref

import android.content.Context
import android.content.SharedPreferences

object SharedPreferencesQualifier {
    /**
     * Each value is the file name on disk, not just a lookup key. Renaming a value makes its
     * accessor open a new, empty file, and data saved under the old name is no longer read. The
     * names follow no common suffix pattern, so copy values exactly.
     */
    const val NOTIFICATIONS: String = "NOTIFICATIONS_SHARED_PREFERENCES_QUALIFIER"
    const val REMINDERS: String = "REMINDERS_SHARED_PREFERENCES_QUALIFIER"
    const val LANGUAGES: String = "LANGUAGES_SHARED_PREFERENCES_QUALIFIER"
    const val STRETCHING: String = "STRETCHING_SHARED_PREFERENCES"
    const val MEDITATIONS: String = "MEDITATIONS_SHARED_PREFERENCES_QUALIFIER"
    const val FITNESS: String = "FITNESS_SHARED_PREFERENCES"
    const val ADDONS: String = "ADDONS_SHARED_PREFERENCES"
    const val ANALYTICS_ALIAS = "ANALYTICS_ALIAS_SHARED_PREFERENCES"
    const val CHECKLIST_STORY_VIDEO = "CHECKLIST_STORY_VIDEO"
    const val KEGEL_TRAINING_FEATURE = "KEGEL_TRAINING_FEATURE"
    const val ONBOARDING_FEATURE = "ONBOARDING_FEATURE"
    const val CHECKLIST_FEATURE = "CHECKLIST_FEATURE"
    const val SURVEY_FEATURE = "SURVEY_FEATURE"
    const val WORKOUT_PROGRESS = "WORKOUT_PROGRESS"
    const val INTIMATE_AGE_FEATURE = "INTIMATE_AGE_FEATURE"
    /**
     * The value ends in _FEATURE but the constant name does not; only the value decides which file
     * is opened.
     */
    const val PROGRESS_TRACKER = "PROGRESS_TRACKER_FEATURE"

    /**
     * The accessors differ only in the constant they forward; a new file needs both a constant and
     * an accessor that passes it here.
     */
    fun getNotificationPref(context: Context): SharedPreferences = getSharedPreferences(context, NOTIFICATIONS)
    fun getStretchingPref(context: Context): SharedPreferences = getSharedPreferences(context, STRETCHING)
    fun getRemindersPref(context: Context): SharedPreferences = getSharedPreferences(context, REMINDERS)
    fun getLanguagesPref(context: Context): SharedPreferences = getSharedPreferences(context, LANGUAGES)
    fun getMeditationsPref(context: Context): SharedPreferences = getSharedPreferences(context, MEDITATIONS)
    fun getFitnessPref(context: Context): SharedPreferences = getSharedPreferences(context, FITNESS)
    fun getAddonsPref(context: Context): SharedPreferences = getSharedPreferences(context, ADDONS)
    fun getAnalyticsAliasPref(context: Context): SharedPreferences = getSharedPreferences(context, ANALYTICS_ALIAS)
    fun getChecklistStoryVideoPref(context: Context): SharedPreferences = getSharedPreferences(context, CHECKLIST_STORY_VIDEO)
    fun getKegelTrainingFeaturePref(context: Context): SharedPreferences = getSharedPreferences(context, KEGEL_TRAINING_FEATURE)
    fun getOnboardingFeaturePref(context: Context): SharedPreferences = getSharedPreferences(context, ONBOARDING_FEATURE)
    fun getChecklistFeaturePref(context: Context): SharedPreferences = getSharedPreferences(context, CHECKLIST_FEATURE)
    fun getSurveyFeaturePref(context: Context): SharedPreferences = getSharedPreferences(context, SURVEY_FEATURE)
    fun getWorkoutProgressPref(context: Context): SharedPreferences = getSharedPreferences(context, WORKOUT_PROGRESS)
    fun getIntimateAgePref(context: Context): SharedPreferences = getSharedPreferences(context, INTIMATE_AGE_FEATURE)

    fun getProgressTrackerPref(context: Context): SharedPreferences = getSharedPreferences(context, PROGRESS_TRACKER)

    /**
     * MODE_PRIVATE limits the file to the calling app. Android caches the instance per name within
     * a process, so repeated calls with the same qualifier return the same object.
     */
    private fun getSharedPreferences(context: Context, qualifier: String): SharedPreferences {
        return context.getSharedPreferences(qualifier, Context.MODE_PRIVATE)
    }
}
