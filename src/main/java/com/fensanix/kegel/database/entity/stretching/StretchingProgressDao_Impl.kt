/*
 * Room-generated implementation of StretchingProgressDao that runs each call on a connection from
 * the given database. Writes go through one insert adapter whose INSERT OR REPLACE statement binds
 * the three columns by position, converting the creation time to text with RoomDateConverter.
 * Reads step through the result rows and rebuild entities with the same converter, and every
 * prepared statement is closed in a finally block.
 */
package com.fensanix.kegel.database.entity.stretching

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.fensanix.kegel.database.converter.RoomDateConverter

import java.time.OffsetDateTime

import kotlin.reflect.KClass

@Suppress(names = ["DEPRECATION", "REDUNDANT_PROJECTION", "RemoveRedundantQualifierName", "UNCHECKED_CAST", "LocalVariableName"])
public class StretchingProgressDao_Impl(
  __db: RoomDatabase,
) : StretchingProgressDao {
  private val __db: RoomDatabase

  /**
   * One converter instance serves both directions: OffsetDateTime to text when binding, text back
   * to OffsetDateTime when reading.
   */
  private val __roomDateConverter: RoomDateConverter = RoomDateConverter()

  private val __insertAdapterOfStretchingProgressEntity: EntityInsertAdapter<StretchingProgressEntity>

  init {
    this.__db = __db
    this.__insertAdapterOfStretchingProgressEntity = object : EntityInsertAdapter<StretchingProgressEntity>() {
      // The order of columns here fixes the bind indexes 1, 2 and 3 used in bind below.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `stretching_progress` (`created_at`,`difficulty_level`,`program_id`) VALUES (?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: StretchingProgressEntity) {
        statement.bindText(1, __roomDateConverter.fromOffsetDateTime(entity.createdAt))
        // Int values are widened to Long because SQLite binds integers as 64-bit.
        statement.bindLong(2, entity.difficultyLevel.toLong())
        statement.bindLong(3, entity.programId.toLong())
      }
    }
  }

  /**
   * The flags run the block as a write inside a transaction.
   */
  public override suspend fun insertOrUpdate(progress: StretchingProgressEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfStretchingProgressEntity.insert(_connection, progress)
  }

  /**
   * The whole list is written in one transaction, so a failure part way leaves none of the rows
   * stored.
   */
  public override suspend fun insertOrUpdate(progressList: List<StretchingProgressEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfStretchingProgressEntity.insert(_connection, progressList)
  }

  public override suspend fun getAll(): List<StretchingProgressEntity> {
    val _sql: String = "SELECT * FROM stretching_progress ORDER BY created_at ASC"
    // Read-only and without an explicit transaction, since only a single SELECT runs.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Looks up each column by name once before the loop; a missing column throws instead of
        // reading the wrong index.
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "created_at")
        val _columnIndexOfDifficultyLevel: Int = getColumnIndexOrThrow(_stmt, "difficulty_level")
        val _columnIndexOfProgramId: Int = getColumnIndexOrThrow(_stmt, "program_id")
        val _result: MutableList<StretchingProgressEntity> = mutableListOf()
        // step() moves to the next row and returns false after the last one, so an empty table
        // gives an empty list.
        while (_stmt.step()) {
          val _item: StretchingProgressEntity
          val _tmpCreatedAt: OffsetDateTime
          val _tmp: String
          _tmp = _stmt.getText(_columnIndexOfCreatedAt)
          // created_at is read as text and parsed back into OffsetDateTime by the converter.
          _tmpCreatedAt = __roomDateConverter.toOffsetDateTime(_tmp)
          val _tmpDifficultyLevel: Int
          // The stored 64-bit integer is narrowed back to Int.
          _tmpDifficultyLevel = _stmt.getLong(_columnIndexOfDifficultyLevel).toInt()
          val _tmpProgramId: Int
          _tmpProgramId = _stmt.getLong(_columnIndexOfProgramId).toInt()
          // Arguments follow the constructor order: createdAt, difficultyLevel, programId.
          _item = StretchingProgressEntity(_tmpCreatedAt,_tmpDifficultyLevel,_tmpProgramId)
          _result.add(_item)
        }
        _result
      } finally {
        // Closing in finally releases the statement even when reading or converting a row throws.
        _stmt.close()
      }
    }
  }

  public override suspend fun deleteAll(): Unit {
    val _sql: String = "DELETE FROM stretching_progress"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // One step executes the DELETE; no rows come back to read.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * Reports no converters to be supplied from outside; RoomDateConverter is created directly in
     * this class.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
