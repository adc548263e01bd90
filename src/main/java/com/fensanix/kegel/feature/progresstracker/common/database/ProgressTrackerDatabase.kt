/*
 * Declares the Room database that holds squeeze-muscle progress rows and builds its on-disk
 * instance. The schema is at version 2 and is reached from version 1 by an automatic migration. A
 * downgrade drops all tables and starts empty instead of failing. Callers reach the rows through
 * progressTrackerDao.
 */
package com.fensanix.kegel.feature.progresstracker.common.database

import android.content.Context
import androidx.room.AutoMigration
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.fensanix.kegel.feature.progresstracker.common.database.dao.ProgressTrackerDao
import com.fensanix.kegel.feature.progresstracker.common.database.entity.SqueezeMuscleProgressEntity

private const val DB_NAME = "PROGRESS_TRACKER_DATABASE"

/**
 * Raising this needs a matching migration entry below, or Room cannot upgrade an existing version
 * 2 database.
 */
private const val DB_VERSION = 2

@Database(
    entities = [
        SqueezeMuscleProgressEntity::class,
    ],
    version = DB_VERSION,
    autoMigrations = [
        AutoMigration(from = 1, to = 2),
    ],
)
abstract class ProgressTrackerDatabase : RoomDatabase() {

    abstract val progressTrackerDao: ProgressTrackerDao

    companion object {
        fun create(context: Context): ProgressTrackerDatabase {
            return Room.databaseBuilder(
                context,
                ProgressTrackerDatabase::class.java,
                DB_NAME,
            )
                .fallbackToDestructiveMigrationOnDowngrade(dropAllTables = true)
                .build()
        }
    }
}
