/*
 * Implements ProgressTrackerDao on a RoomDatabase by running SQL through prepared statements on
 * connections that Room hands out. One insert adapter serves both write overloads, and a single
 * RoomDateConverter turns LocalDate into a long and OffsetDateTime into nullable text on the way
 * in, and back again when rows are read. Each read prepares its statement, resolves column indexes
 * by name, steps through the rows into SqueezeMuscleProgressEntity objects and closes the
 * statement in a finally block. The existence check is a Flow that Room re-runs whenever
 * squeeze_muscle_progress changes.
 */
package com.fensanix.kegel.feature.progresstracker.common.database.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.fensanix.kegel.database.converter.RoomDateConverter
import com.fensanix.kegel.feature.progresstracker.common.database.entity.SqueezeMuscleProgressEntity
import kotlinx.coroutines.flow.Flow
import java.time.LocalDate
import java.time.OffsetDateTime
import kotlin.reflect.KClass

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION")
public class ProgressTrackerDao_Impl(
  __db: RoomDatabase,
) : ProgressTrackerDao {
  /**
   * Set once in init; every operation borrows its connection from this database.
   */
  private val __db: RoomDatabase

  /**
   * Shared by the insert adapter and every read, so values are encoded and decoded by the same
   * instance.
   */
  private val __roomDateConverter: RoomDateConverter = RoomDateConverter()

  /**
   * Assigned in init after __roomDateConverter is already set, which its bind override reads on
   * each insert.
   */
  private val __insertAdapterOfSqueezeMuscleProgressEntity:
      EntityInsertAdapter<SqueezeMuscleProgressEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfSqueezeMuscleProgressEntity = object :
        EntityInsertAdapter<SqueezeMuscleProgressEntity>() {
      // The column order here fixes the bind positions 1 to 3 used below; OR REPLACE carries the
      // interface's REPLACE conflict rule.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `squeeze_muscle_progress` (`date`,`duration_seconds`,`created_at`) VALUES (?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: SqueezeMuscleProgressEntity) {
        // SQLite parameter indexes start at 1; the date is stored as the long the converter
        // yields.
        statement.bindLong(1, __roomDateConverter.fromLocalDate(entity.date))
        statement.bindLong(2, entity.durationSeconds.toLong())
        val _tmpCreatedAt: OffsetDateTime? = entity.createdAt
        val _tmp: String? = __roomDateConverter.fromNullableOffsetDateTime(_tmpCreatedAt)
        // created_at is optional: when the converter gives null, the column gets SQL NULL instead
        // of text.
        if (_tmp == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmp)
        }
      }
    }
  }

  /**
   * Delegates to a private builder that holds the query and the table name it watches.
   */
  public override fun getHasAnyProgressFlow(): Flow<Boolean> = _privateGetHasAnyProgressFlow()

  /**
   * Runs on a writable connection inside a transaction.
   */
  public override suspend fun insertOrUpdate(progress: SqueezeMuscleProgressEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfSqueezeMuscleProgressEntity.insert(_connection, progress)
  }

  /**
   * The whole list is written in one transaction, so an exception partway rolls back every row; an
   * empty list writes nothing.
   */
  public override suspend fun insertOrUpdate(progressList: List<SqueezeMuscleProgressEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfSqueezeMuscleProgressEntity.insert(_connection, progressList)
  }

  public override suspend fun getAll(): List<SqueezeMuscleProgressEntity> {
    val _sql: String = "SELECT * FROM squeeze_muscle_progress ORDER BY date ASC"
    // Read-only connection without a transaction; the block's return value becomes the method's
    // result.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Looking indexes up by name makes the reads independent of column order in the table, and
        // a missing column throws instead of reading the wrong data.
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
        val _columnIndexOfDurationSeconds: Int = getColumnIndexOrThrow(_stmt, "duration_seconds")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "created_at")
        val _result: MutableList<SqueezeMuscleProgressEntity> = mutableListOf()
        // step() returns false once the rows run out, so an empty table yields an empty list.
        while (_stmt.step()) {
          val _item: SqueezeMuscleProgressEntity
          val _tmpDate: LocalDate
          val _tmp: Long
          _tmp = _stmt.getLong(_columnIndexOfDate)
          _tmpDate = __roomDateConverter.toLocalDate(_tmp)
          val _tmpDurationSeconds: Int
          // The stored integer is read as a long and narrowed to Int to fit the entity field.
          _tmpDurationSeconds = _stmt.getLong(_columnIndexOfDurationSeconds).toInt()
          val _tmpCreatedAt: OffsetDateTime?
          val _tmp_1: String?
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfCreatedAt)
          }
          _tmpCreatedAt = __roomDateConverter.toNullableOffsetDateTime(_tmp_1)
          _item = SqueezeMuscleProgressEntity(_tmpDate,_tmpDurationSeconds,_tmpCreatedAt)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getProgressForPeriod(startDate: LocalDate, endDate: LocalDate): List<SqueezeMuscleProgressEntity> {
    val _sql: String = "SELECT * FROM squeeze_muscle_progress WHERE date BETWEEN ? AND ? ORDER BY date ASC"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Both bounds pass through the same converter as the stored dates, so the comparison is
        // made on stored values; since BETWEEN is inclusive, a row whose date equals startDate or
        // endDate is returned.
        _stmt.bindLong(_argIndex, __roomDateConverter.fromLocalDate(startDate))
        _argIndex = 2
        _stmt.bindLong(_argIndex, __roomDateConverter.fromLocalDate(endDate))
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
        val _columnIndexOfDurationSeconds: Int = getColumnIndexOrThrow(_stmt, "duration_seconds")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "created_at")
        val _result: MutableList<SqueezeMuscleProgressEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: SqueezeMuscleProgressEntity
          val _tmpDate: LocalDate
          val _tmp_1: Long
          _tmp_1 = _stmt.getLong(_columnIndexOfDate)
          _tmpDate = __roomDateConverter.toLocalDate(_tmp_1)
          val _tmpDurationSeconds: Int
          _tmpDurationSeconds = _stmt.getLong(_columnIndexOfDurationSeconds).toInt()
          val _tmpCreatedAt: OffsetDateTime?
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfCreatedAt)
          }
          _tmpCreatedAt = __roomDateConverter.toNullableOffsetDateTime(_tmp)
          _item = SqueezeMuscleProgressEntity(_tmpDate,_tmpDurationSeconds,_tmpCreatedAt)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getBestResult(): SqueezeMuscleProgressEntity? {
    val _sql: String = "SELECT * FROM squeeze_muscle_progress ORDER BY duration_seconds DESC LIMIT 1"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
        val _columnIndexOfDurationSeconds: Int = getColumnIndexOrThrow(_stmt, "duration_seconds")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "created_at")
        val _result: SqueezeMuscleProgressEntity?
        if (_stmt.step()) {
          val _tmpDate: LocalDate
          val _tmp: Long
          _tmp = _stmt.getLong(_columnIndexOfDate)
          _tmpDate = __roomDateConverter.toLocalDate(_tmp)
          val _tmpDurationSeconds: Int
          _tmpDurationSeconds = _stmt.getLong(_columnIndexOfDurationSeconds).toInt()
          val _tmpCreatedAt: OffsetDateTime?
          val _tmp_1: String?
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfCreatedAt)
          }
          _tmpCreatedAt = __roomDateConverter.toNullableOffsetDateTime(_tmp_1)
          _result = SqueezeMuscleProgressEntity(_tmpDate,_tmpDurationSeconds,_tmpCreatedAt)
        } else {
          // An empty table gives null rather than an exception.
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Decodes a single row the same way as getBestResult, but ordered by the stored date value
   * instead of by duration.
   */
  public override suspend fun getLastMeasurement(): SqueezeMuscleProgressEntity? {
    val _sql: String = "SELECT * FROM squeeze_muscle_progress ORDER BY date DESC LIMIT 1"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
        val _columnIndexOfDurationSeconds: Int = getColumnIndexOrThrow(_stmt, "duration_seconds")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "created_at")
        val _result: SqueezeMuscleProgressEntity?
        if (_stmt.step()) {
          val _tmpDate: LocalDate
          val _tmp: Long
          _tmp = _stmt.getLong(_columnIndexOfDate)
          _tmpDate = __roomDateConverter.toLocalDate(_tmp)
          val _tmpDurationSeconds: Int
          _tmpDurationSeconds = _stmt.getLong(_columnIndexOfDurationSeconds).toInt()
          val _tmpCreatedAt: OffsetDateTime?
          val _tmp_1: String?
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfCreatedAt)
          }
          _tmpCreatedAt = __roomDateConverter.toNullableOffsetDateTime(_tmp_1)
          _result = SqueezeMuscleProgressEntity(_tmpDate,_tmpDurationSeconds,_tmpCreatedAt)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  private fun _privateGetHasAnyProgressFlow(): Flow<Boolean> {
    val _sql: String = "SELECT EXISTS(SELECT 1 FROM squeeze_muscle_progress LIMIT 1)"
    // false means no transaction; the listed table is the one Room watches, re-running this query
    // after writes to it.
    return createFlow(__db, false, arrayOf("squeeze_muscle_progress")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: Boolean
        if (_stmt.step()) {
          val _tmp: Int
          // EXISTS yields 1 or 0, so any non-zero value maps to true.
          _tmp = _stmt.getLong(0).toInt()
          _result = _tmp != 0
        } else {
          // Fallback for when no row comes back, so the Flow still emits a plain false.
          _result = false
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun deleteAllProgress(): Unit {
    val _sql: String = "DELETE FROM squeeze_muscle_progress"
    // One step() runs the DELETE inside a write transaction; afterwards the existence Flow re-runs
    // and emits false.
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * Lists no converter classes, so nothing has to be supplied from outside for this DAO.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
