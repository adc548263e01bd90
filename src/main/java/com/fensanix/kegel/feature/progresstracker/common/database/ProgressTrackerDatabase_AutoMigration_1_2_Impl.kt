/*
 * Upgrades the schema from version 1 to 2 by adding a nullable created_at column. Existing rows
 * get null there, which the domain mapper turns into the start of their day in UTC.
 */
package com.fensanix.kegel.feature.progresstracker.common.database

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

internal class ProgressTrackerDatabase_AutoMigration_1_2_Impl : Migration(
    startVersion = 1,
    endVersion = 2,
) {

    override fun migrate(connection: SQLiteConnection) {
        connection.execSQL("ALTER TABLE `squeeze_muscle_progress` ADD COLUMN `created_at` TEXT DEFAULT NULL")
    }
}
