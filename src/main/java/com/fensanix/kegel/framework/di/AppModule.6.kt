package com.fensanix.kegel.framework.di

import com.fensanix.kegel.database.KegelDatabase
import com.fensanix.kegel.database.converter.RoomListConverter
import com.fensanix.kegel.framework.managers.notify.KegelNotificationManager
import com.fensanix.kegel.framework.managers.notify.KegelNotificationManagerImpl
import com.fensanix.kegel.framework.managers.notify.NotificationManager
import com.fensanix.kegel.framework.managers.notify.NotificationManagerImpl
import com.fensanix.kegel.framework.util.string.StringFormater
import com.google.gson.Gson
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

// Provides the database and its DAOs.
private val databaseModule = module {
    // Factory scope builds a new converter on every request.
    factory {
        RoomListConverter(
            gson = get(),
        )
    }

    single {
        KegelDatabase.create(
            androidContext(),
            get<Gson>(),
        )
    }

    // Each DAO is a singleton taken from the single database instance, so all callers share that
    // database.
    single { get<KegelDatabase>().sexologyDao }

    single { get<KegelDatabase>().userProgressDao }

    single { get<KegelDatabase>().fitnessProgressDao }

    single { get<KegelDatabase>().stretchingProgressDao }
}

// Provides the notification managers.
private val notificationModule = module {
    // Koin resolves these get() calls when this singleton is first created, so NotificationManager
    // can be declared below it.
    single<KegelNotificationManager> {
        KegelNotificationManagerImpl(
            get<NotificationManager>(),
            get<StringFormater>(),
            androidContext()
        )
    }
    single<NotificationManager> {
        NotificationManagerImpl()
    }
}
