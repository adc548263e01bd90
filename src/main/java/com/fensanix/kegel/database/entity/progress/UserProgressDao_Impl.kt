/*
 * Implements UserProgressDao on the `session` table through Room's SQLiteConnection API. Writes go
 * through two adapters built once in init. Every read prepares a statement, binds the real year,
 * month and day where the query needs them, maps columns by name into UserProgressEntity, and
 * closes the statement in a finally block. Blocking methods run through performBlocking, where the
 * first flag marks a read-only call and the second wraps the call in a transaction. Flow methods
 * use createFlow with the `session` table, so each re-runs its query whenever that table changes.
 * One RoomDateConverter is shared by all of them: it turns originalCreatedAt into text on write
 * and back on read.
 */
package com.fensanix.kegel.database.entity.progress

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

import com.fensanix.kegel.database.converter.RoomDateConverter

import java.time.OffsetDateTime

import kotlin.reflect.KClass

import kotlinx.coroutines.flow.Flow

/**
 * Takes the database that all queries run against; each instance builds its own adapters and
 * converter when it is constructed.
 */
@Suppress("ktlint:standard:max-line-length", "ktlint:standard:filename", "ktlint:standard:function-signature")
public class UserProgressDao_Impl(
    __db: RoomDatabase,
) : UserProgressDao {
    /**
     * Every method passes this database to performBlocking or createFlow, which supply the
     * connection that the statement is prepared on.
     */
    private val __db: RoomDatabase

    /**
     * Used only by insert.
     */
    private val __insertAdapterOfUserProgressEntity: EntityInsertAdapter<UserProgressEntity>

    /**
     * Used only by update.
     */
    private val __updateAdapterOfUserProgressEntity: EntityDeleteOrUpdateAdapter<UserProgressEntity>

    /**
     * Created here rather than passed in, so constructing the DAO needs nothing but the database.
     */
    private val __roomDateConverter: RoomDateConverter = RoomDateConverter()

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so
     * __roomDateConverter already exists when the adapters below capture it.
     */
    init {
        this.__db = __db
        this.__insertAdapterOfUserProgressEntity =
            object : EntityInsertAdapter<UserProgressEntity>() {
                // With OR REPLACE, inserting a row whose (realYear, realMonth, realDay) key
                // already exists deletes the old row and writes the new one instead of failing, so
                // insert also acts as an upsert.
                protected override fun createQuery(): String =
                    "INSERT OR REPLACE INTO `session` (`realYear`,`realMonth`,`realDay`,`currentMonth`,`currentDay`,`currentSession`,`originalCreatedAt`) VALUES (?,?,?,?,?,?,?)"

                // Binds the seven values at indices 1 to 7 in the same order as the column list in
                // the SQL, so any change to that list must be made in both places.
                protected override fun bind(
                    statement: SQLiteStatement,
                    entity: UserProgressEntity,
                ) {
                    statement.bindLong(1, entity.realYear.toLong())
                    statement.bindLong(2, entity.realMonth.toLong())
                    statement.bindLong(3, entity.realDay.toLong())
                    statement.bindLong(4, entity.currentMonth.toLong())
                    statement.bindLong(5, entity.currentDay.toLong())
                    statement.bindLong(6, entity.currentSession.toLong())
                    // When the converter returns null, column 7 is bound to SQL NULL; otherwise
                    // its text form is stored.
                    val _tmp: String? =
                        __roomDateConverter.fromNullableOffsetDateTime(entity.originalCreatedAt)
                    if (_tmp == null) {
                        statement.bindNull(7)
                    } else {
                        statement.bindText(7, _tmp)
                    }
                }
            }
        this.__updateAdapterOfUserProgressEntity =
            object : EntityDeleteOrUpdateAdapter<UserProgressEntity>() {
                // The WHERE clause matches on the entity's own key, so the key columns are set to
                // the values they already hold. An update never creates a row: if no row has that
                // date, zero rows change and no error is raised.
                protected override fun createQuery(): String =
                    "UPDATE OR ABORT `session` SET `realYear` = ?,`realMonth` = ?,`realDay` = ?,`currentMonth` = ?,`currentDay` = ?,`currentSession` = ?,`originalCreatedAt` = ? WHERE `realYear` = ? AND `realMonth` = ? AND `realDay` = ?"

                // Indices 1 to 7 fill the SET list exactly as the insert adapter does, and indices
                // 8 to 10 repeat the date for the WHERE clause.
                protected override fun bind(
                    statement: SQLiteStatement,
                    entity: UserProgressEntity,
                ) {
                    statement.bindLong(1, entity.realYear.toLong())
                    statement.bindLong(2, entity.realMonth.toLong())
                    statement.bindLong(3, entity.realDay.toLong())
                    statement.bindLong(4, entity.currentMonth.toLong())
                    statement.bindLong(5, entity.currentDay.toLong())
                    statement.bindLong(6, entity.currentSession.toLong())
                    val _tmp: String? =
                        __roomDateConverter.fromNullableOffsetDateTime(entity.originalCreatedAt)
                    if (_tmp == null) {
                        statement.bindNull(7)
                    } else {
                        statement.bindText(7, _tmp)
                    }
                    // Because the WHERE clause uses the entity's own date, an update cannot move a
                    // row to a different date. Changing realYear, realMonth or realDay simply
                    // targets a different row, or none at all.
                    statement.bindLong(8, entity.realYear.toLong())
                    statement.bindLong(9, entity.realMonth.toLong())
                    statement.bindLong(10, entity.realDay.toLong())
                }
            }
    }

    /**
     * Runs as a writable call inside a transaction (false, true); an existing row for the same
     * date is replaced.
     */
    public override fun insert(progress: UserProgressEntity) {
        performBlocking<Unit>(
            __db,
            false,
            true,
            { _connection: SQLiteConnection ->
                __insertAdapterOfUserProgressEntity.insert(_connection, progress)
                return@performBlocking Unit
            },
        )
    }

    /**
     * Uses the same write and transaction flags as insert. The row count that handle reports is
     * not returned, so a caller cannot tell whether a row for that date existed.
     */
    public override fun update(progress: UserProgressEntity) {
        performBlocking<Unit>(
            __db,
            false,
            true,
            { _connection: SQLiteConnection ->
                __updateAdapterOfUserProgressEntity.handle(_connection, progress)
                return@performBlocking Unit
            },
        )
    }

    /**
     * Backs getHasAnyProgressFlow. EXISTS yields 1 when the table has at least one row and 0
     * otherwise, and LIMIT 1 stops the inner scan at the first row.
     */
    private fun _privateGetHasAnyProgressFlow(): Flow<Boolean> {
        val _sql: String = "SELECT EXISTS(SELECT 1 FROM session LIMIT 1)"
        return createFlow(
            __db,
            false,
            arrayOf<String>("session"),
        ) { _connection: SQLiteConnection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _result: Boolean
                // EXISTS always produces exactly one row, so the else branch is only a fallback
                // that reports false.
                if (_stmt.step()) {
                    val _tmp: Int
                    _tmp = _stmt.getLong(0).toInt()
                    // Any nonzero value maps to true.
                    _result = _tmp != 0
                } else {
                    _result = false
                }
                return@createFlow _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Emits the row for one real date, and emits again each time `session` changes. Unlike
     * getByRealDate there is no null case: if that date has no row, including when the row is
     * later deleted or the table is cleared, error() fails the flow with an IllegalStateException.
     */
    public override fun getByRealDateFlow(year: Int, month: Int, day: Int): Flow<UserProgressEntity> {
        val _sql: String = "SELECT * FROM session WHERE realYear =? AND realMonth =? AND realDay =?"
        return createFlow(
            __db,
            false,
            arrayOf<String>("session"),
        ) { _connection: SQLiteConnection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                // Parameters are bound 1-based in placeholder order: year, month, day. The month
                // argument must be the zero-based value stored in realMonth, not a calendar month.
                var _argIndex: Int = 1
                _stmt.bindLong(_argIndex, year.toLong())
                _argIndex = 2
                _stmt.bindLong(_argIndex, month.toLong())
                _argIndex = 3
                _stmt.bindLong(_argIndex, day.toLong())
                // Column positions are looked up by name before stepping, so the mapping does not
                // depend on the column order that SELECT * returns; a missing column throws.
                val _columnIndexOfRealYear: Int = getColumnIndexOrThrow(_stmt, "realYear")
                val _columnIndexOfRealMonth: Int = getColumnIndexOrThrow(_stmt, "realMonth")
                val _columnIndexOfRealDay: Int = getColumnIndexOrThrow(_stmt, "realDay")
                val _columnIndexOfCurrentMonth: Int = getColumnIndexOrThrow(_stmt, "currentMonth")
                val _columnIndexOfCurrentDay: Int = getColumnIndexOrThrow(_stmt, "currentDay")
                val _columnIndexOfCurrentSession: Int = getColumnIndexOrThrow(_stmt, "currentSession")
                val _columnIndexOfOriginalCreatedAt: Int =
                    getColumnIndexOrThrow(_stmt, "originalCreatedAt")
                val _result: UserProgressEntity
                // Only the first row is read; the primary key allows at most one row per date.
                if (_stmt.step()) {
                    val _tmpRealYear: Int
                    // Each value is read as a 64-bit integer and narrowed with toInt(), so a
                    // stored value outside the Int range would wrap instead of failing.
                    _tmpRealYear = _stmt.getLong(_columnIndexOfRealYear).toInt()
                    val _tmpRealMonth: Int
                    _tmpRealMonth = _stmt.getLong(_columnIndexOfRealMonth).toInt()
                    val _tmpRealDay: Int
                    _tmpRealDay = _stmt.getLong(_columnIndexOfRealDay).toInt()
                    val _tmpCurrentMonth: Int
                    _tmpCurrentMonth = _stmt.getLong(_columnIndexOfCurrentMonth).toInt()
                    val _tmpCurrentDay: Int
                    _tmpCurrentDay = _stmt.getLong(_columnIndexOfCurrentDay).toInt()
                    val _tmpCurrentSession: Int
                    _tmpCurrentSession = _stmt.getLong(_columnIndexOfCurrentSession).toInt()
                    val _tmpOriginalCreatedAt: String?
                    if (_stmt.isNull(_columnIndexOfOriginalCreatedAt)) {
                        _tmpOriginalCreatedAt = null
                    } else {
                        _tmpOriginalCreatedAt = _stmt.getText(_columnIndexOfOriginalCreatedAt)
                    }
                    val _tmpOriginalCreatedAt_1: OffsetDateTime? =
                        __roomDateConverter.toNullableOffsetDateTime(_tmpOriginalCreatedAt)
                    _result =
                        UserProgressEntity(_tmpRealYear, _tmpRealMonth, _tmpRealDay, _tmpCurrentMonth,
                            _tmpCurrentDay, _tmpCurrentSession, _tmpOriginalCreatedAt_1)
                } else {
                    error(
                        "The query result was empty, but expected a single row to " +
                            "return a NON-NULL object of type 'com.fensanix.kegel.database.entity.progress.UserProgressEntity'.")
                }
                return@createFlow _result
            } finally {
                // The finally block closes the statement even when a column lookup or error()
                // throws.
                _stmt.close()
            }
        }
    }

    /**
     * A blocking one-shot lookup, run read-only and outside a transaction (true, false). It
     * returns null when no row has that date, where the Flow version would fail instead.
     */
    public override fun getByRealDate(
        year: Int,
        month: Int,
        day: Int,
    ): UserProgressEntity? {
        val _sql: String = "SELECT * FROM session WHERE realYear =? AND realMonth =? AND realDay =?"
        return performBlocking<UserProgressEntity?>(
            __db,
            true,
            false,
            { _connection: SQLiteConnection ->
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                try {
                    var _argIndex: Int = 1
                    _stmt.bindLong(_argIndex, year.toLong())
                    _argIndex = 2
                    _stmt.bindLong(_argIndex, month.toLong())
                    _argIndex = 3
                    _stmt.bindLong(_argIndex, day.toLong())
                    val _columnIndexOfRealYear: Int = getColumnIndexOrThrow(_stmt, "realYear")
                    val _columnIndexOfRealMonth: Int = getColumnIndexOrThrow(_stmt, "realMonth")
                    val _columnIndexOfRealDay: Int = getColumnIndexOrThrow(_stmt, "realDay")
                    val _columnIndexOfCurrentMonth: Int =
                        getColumnIndexOrThrow(_stmt, "currentMonth")
                    val _columnIndexOfCurrentDay: Int = getColumnIndexOrThrow(_stmt, "currentDay")
                    val _columnIndexOfCurrentSession: Int =
                        getColumnIndexOrThrow(_stmt, "currentSession")
                    val _columnIndexOfOriginalCreatedAt: Int =
                        getColumnIndexOrThrow(_stmt, "originalCreatedAt")
                    val _result: UserProgressEntity?
                    if (_stmt.step()) {
                        val _tmpRealYear: Int
                        _tmpRealYear = _stmt.getLong(_columnIndexOfRealYear).toInt()
                        val _tmpRealMonth: Int
                        _tmpRealMonth = _stmt.getLong(_columnIndexOfRealMonth).toInt()
                        val _tmpRealDay: Int
                        _tmpRealDay = _stmt.getLong(_columnIndexOfRealDay).toInt()
                        val _tmpCurrentMonth: Int
                        _tmpCurrentMonth = _stmt.getLong(_columnIndexOfCurrentMonth).toInt()
                        val _tmpCurrentDay: Int
                        _tmpCurrentDay = _stmt.getLong(_columnIndexOfCurrentDay).toInt()
                        val _tmpCurrentSession: Int
                        _tmpCurrentSession = _stmt.getLong(_columnIndexOfCurrentSession).toInt()
                        val _tmpOriginalCreatedAt: String?
                        if (_stmt.isNull(_columnIndexOfOriginalCreatedAt)) {
                            _tmpOriginalCreatedAt = null
                        } else {
                            _tmpOriginalCreatedAt = _stmt.getText(_columnIndexOfOriginalCreatedAt)
                        }
                        val _tmpOriginalCreatedAt_1: OffsetDateTime? =
                            __roomDateConverter.toNullableOffsetDateTime(_tmpOriginalCreatedAt)
                        _result =
                            UserProgressEntity(_tmpRealYear, _tmpRealMonth, _tmpRealDay, _tmpCurrentMonth,
                                _tmpCurrentDay, _tmpCurrentSession, _tmpOriginalCreatedAt_1)
                    } else {
                        _result = null
                    }
                    return@performBlocking _result
                } finally {
                    _stmt.close()
                }
            },
        )
    }

    /**
     * Emits every row and re-queries on each change to `session`. An empty table yields an empty
     * list. With no ORDER BY, the row order is whatever SQLite returns.
     */
    public override fun getAllDataFlow(): Flow<List<UserProgressEntity>> {
        val _sql: String = "SELECT * FROM session"
        return createFlow(
            __db,
            false,
            arrayOf<String>("session"),
        ) { _connection: SQLiteConnection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                val _columnIndexOfRealYear: Int = getColumnIndexOrThrow(_stmt, "realYear")
                val _columnIndexOfRealMonth: Int = getColumnIndexOrThrow(_stmt, "realMonth")
                val _columnIndexOfRealDay: Int = getColumnIndexOrThrow(_stmt, "realDay")
                val _columnIndexOfCurrentMonth: Int = getColumnIndexOrThrow(_stmt, "currentMonth")
                val _columnIndexOfCurrentDay: Int = getColumnIndexOrThrow(_stmt, "currentDay")
                val _columnIndexOfCurrentSession: Int = getColumnIndexOrThrow(_stmt, "currentSession")
                val _columnIndexOfOriginalCreatedAt: Int =
                    getColumnIndexOrThrow(_stmt, "originalCreatedAt")
                val _result: MutableList<UserProgressEntity> = mutableListOf()
                // Each step() advances one row, and the loop ends when step() returns false after
                // the last row.
                while (_stmt.step()) {
                    val _item: UserProgressEntity
                    val _tmpRealYear: Int
                    _tmpRealYear = _stmt.getLong(_columnIndexOfRealYear).toInt()
                    val _tmpRealMonth: Int
                    _tmpRealMonth = _stmt.getLong(_columnIndexOfRealMonth).toInt()
                    val _tmpRealDay: Int
                    _tmpRealDay = _stmt.getLong(_columnIndexOfRealDay).toInt()
                    val _tmpCurrentMonth: Int
                    _tmpCurrentMonth = _stmt.getLong(_columnIndexOfCurrentMonth).toInt()
                    val _tmpCurrentDay: Int
                    _tmpCurrentDay = _stmt.getLong(_columnIndexOfCurrentDay).toInt()
                    val _tmpCurrentSession: Int
                    _tmpCurrentSession = _stmt.getLong(_columnIndexOfCurrentSession).toInt()
                    val _tmpOriginalCreatedAt: String?
                    if (_stmt.isNull(_columnIndexOfOriginalCreatedAt)) {
                        _tmpOriginalCreatedAt = null
                    } else {
                        _tmpOriginalCreatedAt = _stmt.getText(_columnIndexOfOriginalCreatedAt)
                    }
                    val _tmpOriginalCreatedAt_1: OffsetDateTime? =
                        __roomDateConverter.toNullableOffsetDateTime(_tmpOriginalCreatedAt)
                    _item =
                        UserProgressEntity(_tmpRealYear, _tmpRealMonth, _tmpRealDay, _tmpCurrentMonth,
                            _tmpCurrentDay, _tmpCurrentSession, _tmpOriginalCreatedAt_1)
                    _result.add(_item)
                }
                return@createFlow _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * The blocking counterpart of getAllDataFlow, run read-only without a transaction. It returns
     * a new list each call, empty when the table has no rows.
     */
    public override fun getAllData(): List<UserProgressEntity> {
        val _sql: String = "SELECT * FROM session"
        return performBlocking<List<UserProgressEntity>>(
            __db,
            true,
            false,
            { _connection: SQLiteConnection ->
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                try {
                    val _columnIndexOfRealYear: Int = getColumnIndexOrThrow(_stmt, "realYear")
                    val _columnIndexOfRealMonth: Int = getColumnIndexOrThrow(_stmt, "realMonth")
                    val _columnIndexOfRealDay: Int = getColumnIndexOrThrow(_stmt, "realDay")
                    val _columnIndexOfCurrentMonth: Int =
                        getColumnIndexOrThrow(_stmt, "currentMonth")
                    val _columnIndexOfCurrentDay: Int = getColumnIndexOrThrow(_stmt, "currentDay")
                    val _columnIndexOfCurrentSession: Int =
                        getColumnIndexOrThrow(_stmt, "currentSession")
                    val _columnIndexOfOriginalCreatedAt: Int =
                        getColumnIndexOrThrow(_stmt, "originalCreatedAt")
                    val _result: MutableList<UserProgressEntity> = mutableListOf()
                    while (_stmt.step()) {
                        val _item: UserProgressEntity
                        val _tmpRealYear: Int
                        _tmpRealYear = _stmt.getLong(_columnIndexOfRealYear).toInt()
                        val _tmpRealMonth: Int
                        _tmpRealMonth = _stmt.getLong(_columnIndexOfRealMonth).toInt()
                        val _tmpRealDay: Int
                        _tmpRealDay = _stmt.getLong(_columnIndexOfRealDay).toInt()
                        val _tmpCurrentMonth: Int
                        _tmpCurrentMonth = _stmt.getLong(_columnIndexOfCurrentMonth).toInt()
                        val _tmpCurrentDay: Int
                        _tmpCurrentDay = _stmt.getLong(_columnIndexOfCurrentDay).toInt()
                        val _tmpCurrentSession: Int
                        _tmpCurrentSession = _stmt.getLong(_columnIndexOfCurrentSession).toInt()
                        val _tmpOriginalCreatedAt: String?
                        if (_stmt.isNull(_columnIndexOfOriginalCreatedAt)) {
                            _tmpOriginalCreatedAt = null
                        } else {
                            _tmpOriginalCreatedAt = _stmt.getText(_columnIndexOfOriginalCreatedAt)
                        }
                        val _tmpOriginalCreatedAt_1: OffsetDateTime? =
                            __roomDateConverter.toNullableOffsetDateTime(_tmpOriginalCreatedAt)
                        _item =
                            UserProgressEntity(_tmpRealYear, _tmpRealMonth, _tmpRealDay, _tmpCurrentMonth,
                                _tmpCurrentDay, _tmpCurrentSession, _tmpOriginalCreatedAt_1)
                        _result.add(_item)
                    }
                    return@performBlocking _result
                } finally {
                    _stmt.close()
                }
            },
        )
    }

    /**
     * Deletes every row inside a write transaction. The statement is stepped once, because DELETE
     * returns no rows. Flows built on `session` then re-run: getHasAnyProgressFlow emits false and
     * getAllDataFlow emits an empty list.
     */
    public override fun clearTable() {
        performBlocking<Unit>(
            __db,
            false,
            true,
            { _connection: SQLiteConnection ->
                val _sql: String = "DELETE FROM session"
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                try {
                    _stmt.step()
                } finally {
                    _stmt.close()
                }
                return@performBlocking Unit
            },
        )
    }

    /**
     * Only delegates to the private builder above.
     */
    override fun getHasAnyProgressFlow(): Flow<Boolean> = _privateGetHasAnyProgressFlow()

    public companion object {
        // Returns an empty list because no converter has to be supplied from outside; the one this
        // class uses is created in its own field.
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
