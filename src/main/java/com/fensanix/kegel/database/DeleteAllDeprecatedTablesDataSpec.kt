/*
 * An auto-migration spec whose post-migrate hooks, for both the connection and the support
 * database API, only call the default implementation and add no work.
 */
package com.fensanix.kegel.database

import androidx.room.migration.AutoMigrationSpec
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.db.SupportSQLiteDatabase

internal class DeleteAllDeprecatedTablesDataSpec : AutoMigrationSpec {

    override fun onPostMigrate(connection: SQLiteConnection) {
        super.onPostMigrate(connection)
    }

    override fun onPostMigrate(database: SupportSQLiteDatabase) {
        super.onPostMigrate(database)
    }
}
