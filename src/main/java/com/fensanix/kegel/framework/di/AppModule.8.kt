package com.fensanix.kegel.framework.di

import com.fensanix.kegel.common.store.KeyValueStoreApi
import com.fensanix.kegel.common.store.KeyValueStoreApiImpl
import com.fensanix.kegel.core.analytics.framework.storage.AnalyticsStorage
import com.fensanix.kegel.core.analytics.framework.storage.AnalyticsStorageImpl
import com.fensanix.kegel.core.checklist.storage.ChecklistStoryVideoStorage
import com.fensanix.kegel.core.checklist.storage.ChecklistStoryVideoStorageImpl
import com.fensanix.kegel.framework.di.qualifier.sharedpref.SharedPreferencesQualifier
import com.fensanix.kegel.framework.storage.language.LanguageStorage
import com.fensanix.kegel.framework.storage.language.LanguageStorageImpl
import com.fensanix.kegel.framework.storage.notifications.NotificationsStorage
import com.fensanix.kegel.framework.storage.notifications.NotificationsStorageImpl
import com.fensanix.kegel.screens.workout.common.storage.WorkoutProgressStorage
import com.fensanix.kegel.screens.workout.common.storage.WorkoutProgressStorageImpl
import com.fensanix.kegel.stretching.common.storage.StretchingStorage
import com.fensanix.kegel.stretching.common.storage.StretchingStorageImpl
import com.fensanix.kegel.stretching.tutorial.data.storage.StretchingTutorialStorage
import com.fensanix.kegel.stretching.tutorial.data.storage.StretchingTutorialStorageImpl
import com.fensanix.kegel.stretching.whatisstetching.data.storage.StretchingHowItWorksStorage
import com.fensanix.kegel.stretching.whatisstetching.data.storage.StretchingHowItWorksStorageImpl
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Every store here is bound to the same type, KeyValueStoreApi, so only the named qualifier tells
 * them apart. The string in each get(named(...)) must match its single exactly, or resolution
 * fails at runtime.
 */
val storeModule = module {

    // STRETCHING PART

    single<KeyValueStoreApi>(named("STRETCHING_SHARED_PREFERENCES")) {
        // androidContext() only works once the Android context has been given to Koin at startup.
        // The second argument is resolved by type with no qualifier.
        KeyValueStoreApiImpl(
            SharedPreferencesQualifier.getStretchingPref(androidContext()),
            get()
        )
    }

    // A factory builds a new StretchingStorageImpl on each injection, but all three stretching
    // storages share the one store from the single above, so writes through one are seen by the
    // others.
    factory<StretchingStorage> {
        StretchingStorageImpl(get(named("STRETCHING_SHARED_PREFERENCES")))
    }

    factory<StretchingHowItWorksStorage> {
        StretchingHowItWorksStorageImpl(get(named("STRETCHING_SHARED_PREFERENCES")))
    }

    factory<StretchingTutorialStorage> {
        StretchingTutorialStorageImpl(get(named("STRETCHING_SHARED_PREFERENCES")))
    }

    // NOTIFICATION PART

    single<KeyValueStoreApi>(named("NOTIFICATIONS_SHARED_PREFERENCES_QUALIFIER")) {
        KeyValueStoreApiImpl(SharedPreferencesQualifier.getNotificationPref(androidContext()), get())
    }

    factory<NotificationsStorage> { NotificationsStorageImpl(get(named("NOTIFICATIONS_SHARED_PREFERENCES_QUALIFIER"))) }

    // REMINDER PART
    single<KeyValueStoreApi>(named("REMINDERS_SHARED_PREFERENCES_QUALIFIER")) {
        KeyValueStoreApiImpl(SharedPreferencesQualifier.getRemindersPref(androidContext()), get())
    }

    // LANGUAGE PART
    single<KeyValueStoreApi>(named("LANGUAGES_SHARED_PREFERENCES_QUALIFIER")) {
        KeyValueStoreApiImpl(SharedPreferencesQualifier.getLanguagesPref(androidContext()), get())
    }

    factory<LanguageStorage> { LanguageStorageImpl(get(named("LANGUAGES_SHARED_PREFERENCES_QUALIFIER"))) }

    // ANALYTICS PART
    single<KeyValueStoreApi>(named("ANALYTICS_ALIAS_SHARED_PREFERENCES")) {
        KeyValueStoreApiImpl(
            SharedPreferencesQualifier.getAnalyticsAliasPref(
                androidContext()
            ),
            get()
        )
    }
    factory<AnalyticsStorage> { AnalyticsStorageImpl(get(named("ANALYTICS_ALIAS_SHARED_PREFERENCES"))) }

    // CHECKLIST PART

    single<KeyValueStoreApi>(named("CHECKLIST_STORY_VIDEO")) {
        KeyValueStoreApiImpl(
            SharedPreferencesQualifier.getChecklistStoryVideoPref(androidContext()),
            get()
        )
    }

    factory<ChecklistStoryVideoStorage> {
        ChecklistStoryVideoStorageImpl(
            get(named("CHECKLIST_STORY_VIDEO"))
        )
    }

    // Same pattern as above: one shared store per name, with a fresh storage wrapper for each
    // injection.
    single<KeyValueStoreApi>(named("WORKOUT_PROGRESS")) {
        KeyValueStoreApiImpl(
            SharedPreferencesQualifier.getWorkoutProgressPref(androidContext()),
            get()
        )
    }

    factory<WorkoutProgressStorage> {
        WorkoutProgressStorageImpl(
            get(named("WORKOUT_PROGRESS"))
        )
    }

}
