package com.fensanix.kegel.feature.meditations.common.`data`

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.fensanix.kegel.feature.meditations.common.database.entity.MeditationActivityEntity
import com.fensanix.kegel.feature.meditations.common.database.entity.MeditationActivityProgressEntity
import com.fensanix.kegel.feature.meditations.common.database.entity.MeditationCategoryEntity
import com.fensanix.kegel.feature.meditations.common.database.entity.MeditationCategoryRefActivityEntity
import com.fensanix.kegel.feature.meditations.common.database.model.MeditationActivityIdRefSortingIndex
import com.fensanix.kegel.feature.meditations.common.database.model.MeditationActivityProgress
import com.fensanix.kegel.feature.meditations.common.database.model.MeditationActivityWithProgress
import com.fensanix.kegel.feature.meditations.common.database.model.MeditationCategoryWithActivities
import com.fensanix.kegel.feature.meditations.common.database.model.MeditationDB
import javax.`annotation`.processing.Generated
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

@Generated(
    value = ["androidx.room.RoomProcessor"],
)
public class MeditationsDao_Impl(
  __db: RoomDatabase,
) : MeditationsDao() {
  private val __db: RoomDatabase

  private val __insertAdapterOfMeditationActivityProgressEntity: EntityInsertAdapter<MeditationActivityProgressEntity>

  private val __insertAdapterOfMeditationCategoryEntity: EntityInsertAdapter<MeditationCategoryEntity>

  private val __insertAdapterOfMeditationActivityEntity: EntityInsertAdapter<MeditationActivityEntity>

  private val __insertAdapterOfMeditationCategoryRefActivityEntity: EntityInsertAdapter<MeditationCategoryRefActivityEntity>

  init {
    this.__db = __db
    this.__insertAdapterOfMeditationActivityProgressEntity = object : EntityInsertAdapter<MeditationActivityProgressEntity>() {
      override fun createQuery(): String = "INSERT OR REPLACE INTO `meditation_activity_progress` (`activityId`,`progressTime`,`openedTime`,`wasCompleted`) VALUES (?,?,?,?)"

      override fun bind(statement: SQLiteStatement, entity: MeditationActivityProgressEntity) {
        statement.bindLong(1, entity.activityId.toLong())
        statement.bindLong(2, entity.progressTime)
        statement.bindLong(3, entity.openedTime)
        val _tmp: Int = if (entity.wasCompleted) 1 else 0
        statement.bindLong(4, _tmp.toLong())
      }
    }
    this.__insertAdapterOfMeditationCategoryEntity = object : EntityInsertAdapter<MeditationCategoryEntity>() {
      override fun createQuery(): String = "INSERT OR REPLACE INTO `meditation_category` (`categoryId`,`name`,`sortingIndex`) VALUES (?,?,?)"

      override fun bind(statement: SQLiteStatement, entity: MeditationCategoryEntity) {
        statement.bindLong(1, entity.categoryId.toLong())
        statement.bindText(2, entity.name)
        statement.bindLong(3, entity.sortingIndex.toLong())
      }
    }
    this.__insertAdapterOfMeditationActivityEntity = object : EntityInsertAdapter<MeditationActivityEntity>() {
      override fun createQuery(): String = "INSERT OR REPLACE INTO `meditation_activity` (`activityId`,`title`,`duration`,`audioUrl`,`imageUrl`,`type`) VALUES (?,?,?,?,?,?)"

      override fun bind(statement: SQLiteStatement, entity: MeditationActivityEntity) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindText(2, entity.title)
        statement.bindLong(3, entity.duration.toLong())
        statement.bindText(4, entity.audioUrl)
        statement.bindText(5, entity.imageUrl)
        statement.bindText(6, entity.type)
      }
    }
    this.__insertAdapterOfMeditationCategoryRefActivityEntity = object : EntityInsertAdapter<MeditationCategoryRefActivityEntity>() {
      override fun createQuery(): String = "INSERT OR REPLACE INTO `meditation_category_cross_activities` (`categoryId`,`activityId`,`sortingIndex`) VALUES (?,?,?)"

      override fun bind(statement: SQLiteStatement, entity: MeditationCategoryRefActivityEntity) {
        statement.bindLong(1, entity.categoryId.toLong())
        statement.bindLong(2, entity.activityId.toLong())
        statement.bindLong(3, entity.sortingIndex.toLong())
      }
    }
  }

  public override suspend fun insertActivityProgress(entity: MeditationActivityProgressEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfMeditationActivityProgressEntity.insert(_connection, entity)
  }

  public override suspend fun insertActivityProgressList(entities: List<MeditationActivityProgressEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfMeditationActivityProgressEntity.insert(_connection, entities)
  }

  public override suspend fun insertCategories(categories: List<MeditationCategoryEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfMeditationCategoryEntity.insert(_connection, categories)
  }

  public override suspend fun insertActivities(activities: List<MeditationActivityEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfMeditationActivityEntity.insert(_connection, activities)
  }

  public override suspend fun insertCategoryRefActivities(refs: List<MeditationCategoryRefActivityEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfMeditationCategoryRefActivityEntity.insert(_connection, refs)
  }

  public override suspend fun updateAllCachedData(`data`: MeditationDB): Unit = performInTransactionSuspending(__db) {
    super.updateAllCachedData(data)
  }

  public override suspend fun upsertActivityProgressList(entities: List<MeditationActivityProgressEntity>, merge: (MeditationActivityProgressEntity, MeditationActivityProgressEntity?) -> MeditationActivityProgressEntity): Unit = performInTransactionSuspending(__db) {
    super.upsertActivityProgressList(entities, merge)
  }

  public override suspend fun updateOrCreateActivityProgress(
    activityId: Int,
    defaultValue: () -> MeditationActivityProgressEntity,
    updateBlock: MeditationActivityProgressEntity.() -> MeditationActivityProgressEntity,
  ): MeditationActivityProgressEntity = performInTransactionSuspending(__db) {
    super.updateOrCreateActivityProgress(activityId, defaultValue, updateBlock)
  }

  public override fun getAllCategoriesFlow(): Flow<List<MeditationCategoryWithActivities>> = createFlow(__db, true, arrayOf("meditation_category_cross_activities", "meditation_activity", "meditation_activity_progress", "meditation_category")) { _connection ->
    __fetchCategoriesWithActivities(_connection)
  }

  public override suspend fun getAllCategories(): List<MeditationCategoryWithActivities> = performSuspending(__db, true, true) { _connection ->
    __fetchCategoriesWithActivities(_connection)
  }

  public override fun getSortedActivitiesByOpenedTimeFlow(): Flow<List<MeditationActivityWithProgress>> {
    val _sql: String = """SELECT * FROM meditation_activity AS activity
        INNER JOIN meditation_activity_progress AS progress ON progress.activityId = activity.activityId
        WHERE progress.openedTime > 0 ORDER BY progress.openedTime DESC"""
    return createFlow(__db, false, arrayOf("meditation_activity", "meditation_activity_progress")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        __readActivitiesWithProgress(_stmt)
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getActivityById(activityId: Int): MeditationActivityWithProgress? {
    val _sql: String = """SELECT * FROM meditation_activity AS activity
        LEFT JOIN meditation_activity_progress AS progress ON progress.activityId = activity.activityId
        WHERE activity.activityId = ?"""
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindLong(1, activityId.toLong())
        __readActivitiesWithProgress(_stmt).firstOrNull()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getAllActivityProgresses(): List<MeditationActivityProgressEntity> {
    val _sql: String = "SELECT * FROM meditation_activity_progress"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: MutableList<MeditationActivityProgressEntity> = mutableListOf()
        while (_stmt.step()) {
          _result.add(__readActivityProgressEntity(_stmt))
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getActivityProgress(activityId: Int): MeditationActivityProgressEntity? {
    val _sql: String = "SELECT * FROM meditation_activity_progress WHERE activityId = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindLong(1, activityId.toLong())
        if (_stmt.step()) __readActivityProgressEntity(_stmt) else null
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun deleteActivityProgressesByIds(ids: List<Int>) {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("DELETE FROM meditation_activity_progress WHERE activityId IN (")
    val _inputSize: Int = ids.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        for (_item: Int in ids) {
          _stmt.bindLong(_argIndex, _item.toLong())
          _argIndex++
        }
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun deleteAllActivityProgresses() {
    __execute("DELETE FROM meditation_activity_progress")
  }

  public override suspend fun deleteAllCategoryRefActivities() {
    __execute("DELETE FROM meditation_category_cross_activities")
  }

  public override suspend fun deleteAllCategories() {
    __execute("DELETE FROM meditation_category")
  }

  public override suspend fun deleteAllActivities() {
    __execute("DELETE FROM meditation_activity")
  }

  private suspend fun __execute(_sql: String) {
    performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  private fun __readActivityProgressEntity(_stmt: SQLiteStatement): MeditationActivityProgressEntity {
    val _columnIndexOfActivityId: Int = getColumnIndexOrThrow(_stmt, "activityId")
    val _columnIndexOfProgressTime: Int = getColumnIndexOrThrow(_stmt, "progressTime")
    val _columnIndexOfOpenedTime: Int = getColumnIndexOrThrow(_stmt, "openedTime")
    val _columnIndexOfWasCompleted: Int = getColumnIndexOrThrow(_stmt, "wasCompleted")
    return MeditationActivityProgressEntity(
      _stmt.getLong(_columnIndexOfActivityId).toInt(),
      _stmt.getLong(_columnIndexOfProgressTime),
      _stmt.getLong(_columnIndexOfOpenedTime),
      _stmt.getLong(_columnIndexOfWasCompleted).toInt() != 0,
    )
  }

  /**
   * Reads the rows of an activity query joined with its progress; the progress is null when the
   * joined progress columns are null.
   */
  private fun __readActivitiesWithProgress(_stmt: SQLiteStatement): List<MeditationActivityWithProgress> {
    val _columnIndexOfActivityId: Int = getColumnIndexOrThrow(_stmt, "activityId")
    val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
    val _columnIndexOfDuration: Int = getColumnIndexOrThrow(_stmt, "duration")
    val _columnIndexOfAudioUrl: Int = getColumnIndexOrThrow(_stmt, "audioUrl")
    val _columnIndexOfImageUrl: Int = getColumnIndexOrThrow(_stmt, "imageUrl")
    val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
    val _columnIndexOfProgressTime: Int = getColumnIndexOrThrow(_stmt, "progressTime")
    val _columnIndexOfOpenedTime: Int = getColumnIndexOrThrow(_stmt, "openedTime")
    val _columnIndexOfWasCompleted: Int = getColumnIndexOrThrow(_stmt, "wasCompleted")
    val _result: MutableList<MeditationActivityWithProgress> = mutableListOf()
    while (_stmt.step()) {
      val _tmpProgress: MeditationActivityProgress?
      if (_stmt.isNull(_columnIndexOfProgressTime)) {
        _tmpProgress = null
      } else {
        _tmpProgress = MeditationActivityProgress(
          _stmt.getLong(_columnIndexOfProgressTime),
          _stmt.getLong(_columnIndexOfOpenedTime),
          _stmt.getLong(_columnIndexOfWasCompleted).toInt() != 0,
        )
      }
      _result.add(
        MeditationActivityWithProgress(
          _stmt.getLong(_columnIndexOfActivityId).toInt(),
          _stmt.getText(_columnIndexOfTitle),
          _stmt.getLong(_columnIndexOfDuration).toInt(),
          _stmt.getText(_columnIndexOfAudioUrl),
          _stmt.getText(_columnIndexOfImageUrl),
          _stmt.getText(_columnIndexOfType),
          _tmpProgress,
        )
      )
    }
    return _result
  }

  private fun __fetchCategoriesWithActivities(_connection: SQLiteConnection): List<MeditationCategoryWithActivities> {
    val _categories: MutableList<MeditationCategoryEntity> = mutableListOf()
    val _categoryStmt: SQLiteStatement = _connection.prepare("SELECT * FROM meditation_category ORDER BY sortingIndex ASC")
    try {
      val _columnIndexOfCategoryId: Int = getColumnIndexOrThrow(_categoryStmt, "categoryId")
      val _columnIndexOfName: Int = getColumnIndexOrThrow(_categoryStmt, "name")
      val _columnIndexOfSortingIndex: Int = getColumnIndexOrThrow(_categoryStmt, "sortingIndex")
      while (_categoryStmt.step()) {
        _categories.add(
          MeditationCategoryEntity(
            _categoryStmt.getLong(_columnIndexOfCategoryId).toInt(),
            _categoryStmt.getText(_columnIndexOfName),
            _categoryStmt.getLong(_columnIndexOfSortingIndex).toInt(),
          )
        )
      }
    } finally {
      _categoryStmt.close()
    }
    val _refs: MutableList<MeditationCategoryRefActivityEntity> = mutableListOf()
    val _refStmt: SQLiteStatement = _connection.prepare("SELECT * FROM meditation_category_cross_activities")
    try {
      val _columnIndexOfCategoryId: Int = getColumnIndexOrThrow(_refStmt, "categoryId")
      val _columnIndexOfActivityId: Int = getColumnIndexOrThrow(_refStmt, "activityId")
      val _columnIndexOfSortingIndex: Int = getColumnIndexOrThrow(_refStmt, "sortingIndex")
      while (_refStmt.step()) {
        _refs.add(
          MeditationCategoryRefActivityEntity(
            _refStmt.getLong(_columnIndexOfCategoryId).toInt(),
            _refStmt.getLong(_columnIndexOfActivityId).toInt(),
            _refStmt.getLong(_columnIndexOfSortingIndex).toInt(),
          )
        )
      }
    } finally {
      _refStmt.close()
    }
    val _activityStmt: SQLiteStatement = _connection.prepare("""SELECT * FROM meditation_activity AS activity
        LEFT JOIN meditation_activity_progress AS progress ON progress.activityId = activity.activityId""")
    val _activitiesById: Map<Int, MeditationActivityWithProgress>
    try {
      _activitiesById = __readActivitiesWithProgress(_activityStmt).associateBy { it.activityId }
    } finally {
      _activityStmt.close()
    }
    val _refsByCategory: Map<Int, List<MeditationCategoryRefActivityEntity>> = _refs.groupBy { it.categoryId }
    return _categories.map { _category ->
      val _categoryRefs: List<MeditationCategoryRefActivityEntity> = _refsByCategory[_category.categoryId].orEmpty()
      MeditationCategoryWithActivities(
        _category,
        _categoryRefs.mapNotNull { _activitiesById[it.activityId] },
        _categoryRefs.map { MeditationActivityIdRefSortingIndex(it.activityId, it.sortingIndex) },
      )
    }
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
