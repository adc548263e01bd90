package com.fensanix.kegel.database.entity.fitness

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.fensanix.kegel.database.converter.RoomDateConverter
import java.time.OffsetDateTime
import javax.`annotation`.processing.Generated
import kotlin.reflect.KClass

@Generated(
    value = ["androidx.room.RoomProcessor"],
)
public class FitnessProgressDao_Impl(
  __db: RoomDatabase,
) : FitnessProgressDao {
  private val __db: RoomDatabase

  private val __roomDateConverter: RoomDateConverter = RoomDateConverter()

  private val __insertAdapterOfFitnessProgressEntity: EntityInsertAdapter<FitnessProgressEntity>

  init {
    this.__db = __db
    this.__insertAdapterOfFitnessProgressEntity = object : EntityInsertAdapter<FitnessProgressEntity>() {
      override fun createQuery(): String = "INSERT OR REPLACE INTO `fitness_progress` (`created_at`,`difficulty_level`,`program_id`) VALUES (?,?,?)"

      override fun bind(statement: SQLiteStatement, entity: FitnessProgressEntity) {
        statement.bindText(1, __roomDateConverter.fromOffsetDateTime(entity.createdAt))
        statement.bindLong(2, entity.difficultyLevel.toLong())
        statement.bindLong(3, entity.programId.toLong())
      }
    }
  }

  public override suspend fun insertOrUpdate(progress: FitnessProgressEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfFitnessProgressEntity.insert(_connection, progress)
  }

  public override suspend fun insertOrUpdate(progressList: List<FitnessProgressEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfFitnessProgressEntity.insert(_connection, progressList)
  }

  public override suspend fun getAll(): List<FitnessProgressEntity> {
    val _sql: String = "SELECT * FROM fitness_progress ORDER BY created_at ASC"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "created_at")
        val _columnIndexOfDifficultyLevel: Int = getColumnIndexOrThrow(_stmt, "difficulty_level")
        val _columnIndexOfProgramId: Int = getColumnIndexOrThrow(_stmt, "program_id")
        val _result: MutableList<FitnessProgressEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: FitnessProgressEntity
          val _tmpCreatedAt: OffsetDateTime
          val _tmp: String
          _tmp = _stmt.getText(_columnIndexOfCreatedAt)
          _tmpCreatedAt = __roomDateConverter.toOffsetDateTime(_tmp)
          val _tmpDifficultyLevel: Int
          _tmpDifficultyLevel = _stmt.getLong(_columnIndexOfDifficultyLevel).toInt()
          val _tmpProgramId: Int
          _tmpProgramId = _stmt.getLong(_columnIndexOfProgramId).toInt()
          _item = FitnessProgressEntity(_tmpCreatedAt,_tmpDifficultyLevel,_tmpProgramId)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun deleteAll() {
    val _sql: String = "DELETE FROM fitness_progress"
    performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
