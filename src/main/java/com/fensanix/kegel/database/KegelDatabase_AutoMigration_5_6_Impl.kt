/*
 * Moves schema version 5 to 6 without a spec, adding one nullable column and three new tables; no
 * existing data is copied or removed.
 */
package com.fensanix.kegel.database

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

class KegelDatabase_AutoMigration_5_6_Impl : Migration(5, 6) {
    public override fun migrate(connection: SQLiteConnection) {
        // Existing `session` rows get NULL in the new column.
        connection.execSQL("ALTER TABLE `session` ADD COLUMN `originalCreatedAt` TEXT DEFAULT NULL")
        // `created_at` is the key, so this table and the next hold at most one row per
        // `created_at` value.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `fitness_progress` (`created_at` TEXT NOT NULL, `difficulty_level` INTEGER NOT NULL, `program_id` INTEGER NOT NULL, PRIMARY KEY(`created_at`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `stretching_progress` (`created_at` TEXT NOT NULL, `difficulty_level` INTEGER NOT NULL, `program_id` INTEGER NOT NULL, PRIMARY KEY(`created_at`))")
        // `isSuspended` defaults to 0 for inserts that leave it out.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `network_queue_task` (`id` TEXT NOT NULL, `baseUrl` TEXT NOT NULL, `path` TEXT NOT NULL, `method` TEXT NOT NULL, `headersJson` TEXT NOT NULL, `body` TEXT, `queryParamsJson` TEXT NOT NULL, `requestTimeoutMs` INTEGER NOT NULL, `retryPolicyType` TEXT NOT NULL, `retryPolicyMaxAttempts` INTEGER, `attempt` INTEGER NOT NULL, `nextRetryAtEpochMs` INTEGER NOT NULL, `createdAtEpochMs` INTEGER NOT NULL, `tag` TEXT, `isSuspended` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`))")
    }
}
