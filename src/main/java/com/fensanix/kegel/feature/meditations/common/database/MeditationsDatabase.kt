/*
 * Declares the Room database that holds meditation categories, activities, category-to-activity
 * links and per-activity progress, and builds it in create. Callers reach the data through
 * meditationsDao. Each call to create builds a separate database instance.
 */
package com.fensanix.kegel.feature.meditations.common.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.fensanix.kegel.feature.meditations.common.data.MeditationsDao
import com.fensanix.kegel.feature.meditations.common.database.entity.MeditationActivityEntity
import com.fensanix.kegel.feature.meditations.common.database.entity.MeditationActivityProgressEntity
import com.fensanix.kegel.feature.meditations.common.database.entity.MeditationCategoryEntity
import com.fensanix.kegel.feature.meditations.common.database.entity.MeditationCategoryRefActivityEntity

@Database(
    entities = [
        MeditationCategoryEntity::class,
        MeditationActivityEntity::class,
        MeditationCategoryRefActivityEntity::class,
        MeditationActivityProgressEntity::class,
    ],
    version = DB_VERSION,
)
abstract class MeditationsDatabase : RoomDatabase() {

    abstract val meditationsDao: MeditationsDao

    companion object {

        fun create(
            context: Context,
        ): MeditationsDatabase {
            return Room
                .databaseBuilder(
                    context,
                    MeditationsDatabase::class.java,
                    DB_NAME,
                )
                .fallbackToDestructiveMigrationOnDowngrade(true)
                .fallbackToDestructiveMigrationFrom(true, 1)
                .build()
        }
    }
}

private const val DB_NAME = "MEDITATIONS_DATABASE"
/**
 * Raising this after an entity change makes Room upgrade or drop the tables on next open. A
 * database at version 1 opened at version 2 loses all stored meditation data.
 */
private const val DB_VERSION = 2
