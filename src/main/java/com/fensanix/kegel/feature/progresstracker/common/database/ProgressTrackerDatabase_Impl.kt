/*
 * Supplies the concrete database behind ProgressTrackerDatabase. It creates the progress table on
 * a fresh install and checks an existing table against the expected columns when opened. It also
 * registers the 1-to-2 migration and builds the DAO lazily. The version, table name and column
 * list here must agree with DB_VERSION, the entity and the migration.
 */
package com.fensanix.kegel.feature.progresstracker.common.database

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Column
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.TableInfo.ForeignKey
import androidx.room.util.TableInfo.Index
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import com.fensanix.kegel.feature.progresstracker.common.database.dao.ProgressTrackerDao
import com.fensanix.kegel.feature.progresstracker.common.database.dao.ProgressTrackerDao_Impl
import kotlin.reflect.KClass

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST")
internal class ProgressTrackerDatabase_Impl : ProgressTrackerDatabase() {

    /**
     * The DAO is built on first access and then shared by every caller of progressTrackerDao.
     */
    private val _progressTrackerDao: Lazy<ProgressTrackerDao> = lazy {
        ProgressTrackerDao_Impl(this)
    }

    override protected fun createOpenDelegate(): RoomOpenDelegate {
        // The version must match DB_VERSION. The first hash is the value written into
        // room_master_table below, so the two must stay identical.
        val _openDelegate = object : RoomOpenDelegate(2, "103a7865f8a3fe46a69a4d81c60502b5", "013081d47d1381123b69112f769256d0") {
            override fun createAllTables(connection: SQLiteConnection) {
                // Because date is the primary key, there is at most one row per day; created_at is
                // the only nullable column, as the migration adds it.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `squeeze_muscle_progress` (`date` INTEGER NOT NULL, `duration_seconds` INTEGER NOT NULL, `created_at` TEXT, PRIMARY KEY(`date`))")
                connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                // INSERT OR REPLACE keeps a single master row, so rerunning this overwrites the
                // recorded hash instead of adding rows.
                connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '103a7865f8a3fe46a69a4d81c60502b5')")
            }

            // Runs when the schema is discarded, as on the downgrade fallback set in create.
            override fun dropAllTables(connection: SQLiteConnection) {
                connection.execSQL("DROP TABLE IF EXISTS `squeeze_muscle_progress`")
            }

            override fun onOpen(connection: SQLiteConnection) {
                internalInitInvalidationTracker(connection)
            }

            override fun onPreMigrate(connection: SQLiteConnection) {
                dropFtsSyncTriggers(connection)
            }

            override fun onCreate(connection: SQLiteConnection) {
            }

            override fun onPostMigrate(connection: SQLiteConnection) {
            }

            // Compares the table on disk with the expected shape. A mismatch, such as a version 1
            // table still lacking created_at, fails with both shapes in the message.
            override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
                val _columnsSqueezeMuscleProgress = mutableMapOf<String, Column>()
                // The boolean marks NOT NULL and the integer is the primary-key position, so date
                // is the only key column and the others have 0.
                _columnsSqueezeMuscleProgress.put("date", Column("date", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsSqueezeMuscleProgress.put("duration_seconds", Column("duration_seconds", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsSqueezeMuscleProgress.put("created_at", Column("created_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysSqueezeMuscleProgress = mutableSetOf<ForeignKey>()
                val _indicesSqueezeMuscleProgress = mutableSetOf<Index>()
                val _infoSqueezeMuscleProgress = TableInfo("squeeze_muscle_progress", _columnsSqueezeMuscleProgress, _foreignKeysSqueezeMuscleProgress, _indicesSqueezeMuscleProgress)
                val _existingSqueezeMuscleProgress = read(connection, "squeeze_muscle_progress")
                if (!_infoSqueezeMuscleProgress.equals(_existingSqueezeMuscleProgress)) {
                    return RoomOpenDelegate.ValidationResult(false, "squeeze_muscle_progress(com.fensanix.kegel.feature.progresstracker.common.database.entity.SqueezeMuscleProgressEntity).\n" +
                            " Expected:\n" + _infoSqueezeMuscleProgress + "\n" +
                            " Found:\n" + _existingSqueezeMuscleProgress)
                }
                return RoomOpenDelegate.ValidationResult(true, null)
            }
        }
        return _openDelegate
    }

    /**
     * Only squeeze_muscle_progress is tracked, and no shadow tables or views are mapped.
     */
    override protected fun createInvalidationTracker(): InvalidationTracker {
        val _shadowTablesMap = mutableMapOf<String, String>()
        val _viewTables = mutableMapOf<String, Set<String>>()
        return InvalidationTracker(this, _shadowTablesMap, _viewTables, "squeeze_muscle_progress")
    }

    /**
     * The false flag tells the clear that the schema has no foreign keys to handle while the
     * progress table is emptied.
     */
    override fun clearAllTables() {
        super.performClear(false, "squeeze_muscle_progress")
    }

    override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> = buildMap {
        put(ProgressTrackerDao::class, ProgressTrackerDao_Impl.getRequiredConverters())
    }

    /**
     * This set is empty because the AutoMigration declared on the database names no spec class.
     */
    override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> = buildSet {
    }

    /**
     * Without this entry Room has no path from version 1 to 2, and opening an old database fails.
     */
    override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
        val _autoMigrations = buildList {
            add(ProgressTrackerDatabase_AutoMigration_1_2_Impl())
        }
        return _autoMigrations
    }

    override val progressTrackerDao: ProgressTrackerDao
        get() = _progressTrackerDao.value
}
