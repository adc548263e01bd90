/*
 * Moves schema version 3 to 4 by dropping four tables with all their rows, then calls the spec's
 * post-migrate hook.
 */
package com.fensanix.kegel.database

import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

class KegelDatabase_AutoMigration_3_4_Impl : Migration(3, 4) {
    private val _callback: AutoMigrationSpec = DeleteAllDeprecatedTablesDataSpec()

    override fun migrate(connection: SQLiteConnection) {
        // There is no IF EXISTS, so each drop fails if its table is absent.
        connection.execSQL("DROP TABLE `category`")
        connection.execSQL("DROP TABLE `images`")
        connection.execSQL("DROP TABLE `insight`")
        connection.execSQL("DROP TABLE `category_insight_cross`")
        _callback.onPostMigrate(connection)
    }
}
