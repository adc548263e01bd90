/*
 * Serves as the spec for the 2 to 3 step. Both post-migrate overrides only call the interface
 * defaults, so it adds no work of its own.
 */
package com.fensanix.kegel.database

import androidx.room.migration.AutoMigrationSpec
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.db.SupportSQLiteDatabase

class RenameTableFromPracticeStateToPracticeProgressDataSpec : AutoMigrationSpec {
    public override fun onPostMigrate(connection: SQLiteConnection): Unit {
        super.onPostMigrate(connection)
    }

    public override fun onPostMigrate(database: SupportSQLiteDatabase) {
        super.onPostMigrate(database)
    }
}
