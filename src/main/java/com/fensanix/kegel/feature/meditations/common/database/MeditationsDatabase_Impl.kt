package com.fensanix.kegel.feature.meditations.common.database

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import com.fensanix.kegel.feature.meditations.common.data.MeditationsDao
import com.fensanix.kegel.feature.meditations.common.data.MeditationsDao_Impl
import javax.annotation.processing.Generated
import kotlin.Lazy
import kotlin.reflect.KClass

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class MeditationsDatabase_Impl : MeditationsDatabase() {
  private val _meditationsDao: Lazy<MeditationsDao> = lazy {
    MeditationsDao_Impl(this)
  }

  protected override fun createOpenDelegate(): RoomOpenDelegate {
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(2, "58b816f76e4b9019cd6edf9ebfeaaca0", "506a3f8a10e15baeb1d1bf8ac8a9d8f2") {
      public override fun createAllTables(connection: SQLiteConnection) {
        connection.execSQL("CREATE TABLE IF NOT EXISTS `meditation_category` (`categoryId` INTEGER NOT NULL, `name` TEXT NOT NULL, `sortingIndex` INTEGER NOT NULL, PRIMARY KEY(`categoryId`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `meditation_activity` (`activityId` INTEGER NOT NULL, `title` TEXT NOT NULL, `duration` INTEGER NOT NULL, `audioUrl` TEXT NOT NULL, `imageUrl` TEXT NOT NULL, `type` TEXT NOT NULL, PRIMARY KEY(`activityId`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `meditation_category_cross_activities` (`categoryId` INTEGER NOT NULL, `activityId` INTEGER NOT NULL, `sortingIndex` INTEGER NOT NULL, PRIMARY KEY(`categoryId`, `activityId`))")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_meditation_category_cross_activities_categoryId` ON `meditation_category_cross_activities` (`categoryId`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_meditation_category_cross_activities_activityId` ON `meditation_category_cross_activities` (`activityId`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `meditation_activity_progress` (`activityId` INTEGER NOT NULL, `progressTime` INTEGER NOT NULL, `openedTime` INTEGER NOT NULL, `wasCompleted` INTEGER NOT NULL, PRIMARY KEY(`activityId`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '58b816f76e4b9019cd6edf9ebfeaaca0')")
      }

      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `meditation_category`")
        connection.execSQL("DROP TABLE IF EXISTS `meditation_activity`")
        connection.execSQL("DROP TABLE IF EXISTS `meditation_category_cross_activities`")
        connection.execSQL("DROP TABLE IF EXISTS `meditation_activity_progress`")
      }

      public override fun onCreate(connection: SQLiteConnection) {
      }

      public override fun onOpen(connection: SQLiteConnection) {
        internalInitInvalidationTracker(connection)
      }

      public override fun onPreMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
      }

      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        val _columnsMeditationCategory: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsMeditationCategory.put("categoryId", TableInfo.Column("categoryId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMeditationCategory.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMeditationCategory.put("sortingIndex", TableInfo.Column("sortingIndex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysMeditationCategory: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesMeditationCategory: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoMeditationCategory: TableInfo = TableInfo("meditation_category", _columnsMeditationCategory, _foreignKeysMeditationCategory, _indicesMeditationCategory)
        val _existingMeditationCategory: TableInfo = read(connection, "meditation_category")
        if (!_infoMeditationCategory.equals(_existingMeditationCategory)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |meditation_category(com.fensanix.kegel.feature.meditations.common.database.entity.MeditationCategoryEntity).
              | Expected:
              |""".trimMargin() + _infoMeditationCategory + """

              | Found:
              |""".trimMargin() + _existingMeditationCategory)
        }
        val _columnsMeditationActivity: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsMeditationActivity.put("activityId", TableInfo.Column("activityId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMeditationActivity.put("title", TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMeditationActivity.put("duration", TableInfo.Column("duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMeditationActivity.put("audioUrl", TableInfo.Column("audioUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMeditationActivity.put("imageUrl", TableInfo.Column("imageUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMeditationActivity.put("type", TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysMeditationActivity: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesMeditationActivity: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoMeditationActivity: TableInfo = TableInfo("meditation_activity", _columnsMeditationActivity, _foreignKeysMeditationActivity, _indicesMeditationActivity)
        val _existingMeditationActivity: TableInfo = read(connection, "meditation_activity")
        if (!_infoMeditationActivity.equals(_existingMeditationActivity)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |meditation_activity(com.fensanix.kegel.feature.meditations.common.database.entity.MeditationActivityEntity).
              | Expected:
              |""".trimMargin() + _infoMeditationActivity + """

              | Found:
              |""".trimMargin() + _existingMeditationActivity)
        }
        val _columnsMeditationCategoryCrossActivities: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsMeditationCategoryCrossActivities.put("categoryId", TableInfo.Column("categoryId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMeditationCategoryCrossActivities.put("activityId", TableInfo.Column("activityId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMeditationCategoryCrossActivities.put("sortingIndex", TableInfo.Column("sortingIndex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysMeditationCategoryCrossActivities: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesMeditationCategoryCrossActivities: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesMeditationCategoryCrossActivities.add(TableInfo.Index("index_meditation_category_cross_activities_categoryId", false, listOf("categoryId"), listOf("ASC")))
        _indicesMeditationCategoryCrossActivities.add(TableInfo.Index("index_meditation_category_cross_activities_activityId", false, listOf("activityId"), listOf("ASC")))
        val _infoMeditationCategoryCrossActivities: TableInfo = TableInfo("meditation_category_cross_activities", _columnsMeditationCategoryCrossActivities, _foreignKeysMeditationCategoryCrossActivities, _indicesMeditationCategoryCrossActivities)
        val _existingMeditationCategoryCrossActivities: TableInfo = read(connection, "meditation_category_cross_activities")
        if (!_infoMeditationCategoryCrossActivities.equals(_existingMeditationCategoryCrossActivities)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |meditation_category_cross_activities(com.fensanix.kegel.feature.meditations.common.database.entity.MeditationCategoryRefActivityEntity).
              | Expected:
              |""".trimMargin() + _infoMeditationCategoryCrossActivities + """

              | Found:
              |""".trimMargin() + _existingMeditationCategoryCrossActivities)
        }
        val _columnsMeditationActivityProgress: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsMeditationActivityProgress.put("activityId", TableInfo.Column("activityId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMeditationActivityProgress.put("progressTime", TableInfo.Column("progressTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMeditationActivityProgress.put("openedTime", TableInfo.Column("openedTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMeditationActivityProgress.put("wasCompleted", TableInfo.Column("wasCompleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysMeditationActivityProgress: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesMeditationActivityProgress: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoMeditationActivityProgress: TableInfo = TableInfo("meditation_activity_progress", _columnsMeditationActivityProgress, _foreignKeysMeditationActivityProgress, _indicesMeditationActivityProgress)
        val _existingMeditationActivityProgress: TableInfo = read(connection, "meditation_activity_progress")
        if (!_infoMeditationActivityProgress.equals(_existingMeditationActivityProgress)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |meditation_activity_progress(com.fensanix.kegel.feature.meditations.common.database.entity.MeditationActivityProgressEntity).
              | Expected:
              |""".trimMargin() + _infoMeditationActivityProgress + """

              | Found:
              |""".trimMargin() + _existingMeditationActivityProgress)
        }
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "meditation_category", "meditation_activity", "meditation_category_cross_activities", "meditation_activity_progress")
  }

  public override fun clearAllTables() {
    super.performClear(false, "meditation_category", "meditation_activity", "meditation_category_cross_activities", "meditation_activity_progress")
  }

  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    _typeConvertersMap.put(MeditationsDao::class, MeditationsDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  public override val meditationsDao: MeditationsDao
    get() = _meditationsDao.value
}
