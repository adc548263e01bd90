/*
 * Supplies the concrete KegelDatabase that Room's runtime opens: it hands out one lazily built DAO
 * per type and describes a nine-table schema at version 6. When the database file is first
 * created, createAllTables issues the CREATE statements and stamps room_master_table with the
 * identity hash. On later opens, onValidateSchema reads each live table and compares it with the
 * expected TableInfo, stopping at the first mismatch. onOpen starts the invalidation tracker from
 * createInvalidationTracker, which watches the same nine tables that clearAllTables empties and
 * dropAllTables drops. The last three overrides report type converters and auto-migrations to the
 * base class.
 */
package com.fensanix.kegel.database

import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.dropFtsSyncTriggers
import androidx.room.util.TableInfo
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

import com.fensanix.kegel.database.entity.fitness.FitnessProgressDao
import com.fensanix.kegel.database.entity.fitness.FitnessProgressDao_Impl
import com.fensanix.kegel.database.entity.networkqueue.NetworkQueueDao
import com.fensanix.kegel.database.entity.networkqueue.NetworkQueueDao_Impl
import com.fensanix.kegel.database.entity.progress.UserProgressDao
import com.fensanix.kegel.database.entity.progress.UserProgressDao_Impl
import com.fensanix.kegel.database.entity.sexology.SexologyDao
import com.fensanix.kegel.database.entity.sexology.SexologyDao_Impl
import com.fensanix.kegel.database.entity.stretching.StretchingProgressDao
import com.fensanix.kegel.database.entity.stretching.StretchingProgressDao_Impl

import kotlin.reflect.KClass

/**
 * Concrete database behind KegelDatabase: the base class drives the open delegate, tracker and
 * migration hooks below, and callers reach data only through the DAO accessors.
 */
@Suppress("UNCHECKED_CAST", "DEPRECATION")
public class KegelDatabase_Impl : KegelDatabase() {
  /**
   * Each DAO is built on the first read of its lazy value and reused after that. Kotlin's default
   * lazy mode lets only one thread run the initializer, so concurrent first reads still produce a
   * single instance. Each implementation is handed this database.
   */
  private val _userProgressDao: Lazy<UserProgressDao> = lazy {
    UserProgressDao_Impl(this)
  }

  private val _sexologyDao: Lazy<SexologyDao> = lazy {
    SexologyDao_Impl(this)
  }

  private val _fitnessProgressDao: Lazy<FitnessProgressDao> = lazy {
    FitnessProgressDao_Impl(this)
  }

  private val _stretchingProgressDao: Lazy<StretchingProgressDao> = lazy {
    StretchingProgressDao_Impl(this)
  }

  private val _networkQueueDao: Lazy<NetworkQueueDao> = lazy {
    NetworkQueueDao_Impl(this)
  }

  /**
   * Every accessor unwraps its lazy field. The first access constructs the DAO, and each later
   * access returns that same object, so callers must not expect a fresh DAO per call.
   */
  public override val userProgressDao: UserProgressDao get() = _userProgressDao.value

  public override val sexologyDao: SexologyDao get() = _sexologyDao.value

  public override val fitnessProgressDao: FitnessProgressDao get() = _fitnessProgressDao.value

  public override val stretchingProgressDao: StretchingProgressDao
      get() = _stretchingProgressDao.value

  /**
   * The network queue DAO is exposed through a function override rather than a property. It still
   * reads a lazy field, so repeated calls return one shared instance, just like the property
   * accessors above.
   */
  public override fun getNetworkQueueDao(): NetworkQueueDao = _networkQueueDao.value

  /**
   * Builds the delegate Room uses to create, drop, open, migrate and validate the schema. The
   * anonymous object keeps no fields of its own. All its work happens on the SQLiteConnection
   * passed into each callback.
   */
  protected override fun createOpenDelegate(): RoomOpenDelegate {
    // Version 6 is the schema version this class expects. The first hash string is the same one
    // written into room_master_table by createAllTables below. Changing one without the other
    // makes the stored identity disagree with the expected one.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(6,
        "b16b4d38f1013f0c1a6075a3f6b82254", "851f445ccf89697eea4537572d9fa7bf") {
      // Every CREATE uses IF NOT EXISTS, so a rerun leaves an existing table untouched instead of
      // failing. Column names, types, NOT NULL flags, defaults, keys and indices here must match
      // the TableInfo built in onValidateSchema, or a freshly created database fails its own
      // validation.
      public override fun createAllTables(connection: SQLiteConnection) {
        // The key spans realYear, realMonth and realDay, so two rows may share year and month as
        // long as their day differs. A second insert with all three values equal collides with the
        // key. Only originalCreatedAt may be null.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `session` (`realYear` INTEGER NOT NULL, `realMonth` INTEGER NOT NULL, `realDay` INTEGER NOT NULL, `currentMonth` INTEGER NOT NULL, `currentDay` INTEGER NOT NULL, `currentSession` INTEGER NOT NULL, `originalCreatedAt` TEXT, PRIMARY KEY(`realYear`, `realMonth`, `realDay`))")
        // The composite key (id, activityId) lets the same id appear under different activities.
        // For example, id 1 may exist once for activity "a" and once for activity "b", but never
        // twice for "a". Only id, activityId and type are NOT NULL.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `sexology_activity_steps` (`id` INTEGER NOT NULL, `activityId` TEXT NOT NULL, `type` TEXT NOT NULL, `title` TEXT, `audioTitle` TEXT, `buttonTitle` TEXT, `url` TEXT, `imageName` TEXT, `alignment` TEXT, `body` TEXT, `endButtonTitle` TEXT, `imageUrl` TEXT, `info` TEXT, `startButtonTitle` TEXT, PRIMARY KEY(`id`, `activityId`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `sexology_activities` (`activityId` TEXT NOT NULL, `aboutPractice` TEXT, `book` TEXT, `audio` TEXT, `duration` INTEGER NOT NULL, `howOftenToPractice` TEXT, `imageUrl` TEXT, `imageUrlSummary` TEXT, `repeatsCount` INTEGER, `title` TEXT NOT NULL, `type` TEXT NOT NULL, `withPartner` INTEGER NOT NULL, PRIMARY KEY(`activityId`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `sexology_categories` (`categoryId` INTEGER NOT NULL, `name` TEXT NOT NULL, `categoryImageUrl` TEXT NOT NULL, `serverIndex` INTEGER NOT NULL, PRIMARY KEY(`categoryId`))")
        // Links a category to an activity. The composite key stops the same pair being stored
        // twice, and the two single-column indices created next let either side be looked up on
        // its own.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `sexology_categories_with_activities` (`categoryId` INTEGER NOT NULL, `activityId` TEXT NOT NULL, `serverIndex` INTEGER NOT NULL, PRIMARY KEY(`categoryId`, `activityId`))")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_sexology_categories_with_activities_categoryId` ON `sexology_categories_with_activities` (`categoryId`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_sexology_categories_with_activities_activityId` ON `sexology_categories_with_activities` (`activityId`)")
        // Keyed by practiceId alone, so each practice has at most one progress row. The first
        // eighteen columns are NOT NULL. The sixteen from currentStageProgressDelight through
        // finishTime are nullable, so rows can omit them.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `practice_progress_data` (`practiceId` TEXT NOT NULL, `isInstructionPassed` INTEGER NOT NULL, `instructionProgress` INTEGER NOT NULL, `isOpened` INTEGER NOT NULL, `isFinished` INTEGER NOT NULL, `practiceType` TEXT NOT NULL, `practiceProgress` INTEGER NOT NULL, `practiceName` TEXT NOT NULL, `courseId` TEXT NOT NULL, `repeatsCount` INTEGER NOT NULL, `greenFirstStepCompleted` INTEGER NOT NULL, `wasFinished` INTEGER NOT NULL, `weekId` TEXT NOT NULL, `date` INTEGER NOT NULL, `state` TEXT NOT NULL, `isSkipped` INTEGER NOT NULL, `stageNumber` INTEGER NOT NULL, `stageAccepted` INTEGER NOT NULL, `currentStageProgressDelight` INTEGER, `maxStageProgressDelight` INTEGER, `stageRepeatCountDelight` INTEGER, `currentStageProgressBridge` INTEGER, `maxStageProgressBridge` INTEGER, `stageRepeatCountBridge` INTEGER, `problemIndexBridge` INTEGER, `phrasesDirtyTalk` TEXT, `forbiddenFruitTime` INTEGER, `optionsStepBlue` TEXT, `currentIndexStepBlue` INTEGER, `optionStepBlue` TEXT, `imageStepBlue` TEXT, `startChangesStepBlue` INTEGER, `doNothingStepBlue` INTEGER, `finishTime` INTEGER, PRIMARY KEY(`practiceId`))")
        // Keyed by the created_at text, so two rows with an identical created_at string conflict.
        // stretching_progress below has exactly the same three columns but is a separate table.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `fitness_progress` (`created_at` TEXT NOT NULL, `difficulty_level` INTEGER NOT NULL, `program_id` INTEGER NOT NULL, PRIMARY KEY(`created_at`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `stretching_progress` (`created_at` TEXT NOT NULL, `difficulty_level` INTEGER NOT NULL, `program_id` INTEGER NOT NULL, PRIMARY KEY(`created_at`))")
        // Keyed by the text id. isSuspended is the only column in this schema with a DEFAULT, so
        // an INSERT that leaves it out stores 0. Only body, retryPolicyMaxAttempts and tag may be
        // null.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `network_queue_task` (`id` TEXT NOT NULL, `baseUrl` TEXT NOT NULL, `path` TEXT NOT NULL, `method` TEXT NOT NULL, `headersJson` TEXT NOT NULL, `body` TEXT, `queryParamsJson` TEXT NOT NULL, `requestTimeoutMs` INTEGER NOT NULL, `retryPolicyType` TEXT NOT NULL, `retryPolicyMaxAttempts` INTEGER, `attempt` INTEGER NOT NULL, `nextRetryAtEpochMs` INTEGER NOT NULL, `createdAtEpochMs` INTEGER NOT NULL, `tag` TEXT, `isSuspended` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`))")
        // room_master_table is not one of the entity tables. dropAllTables does not drop it,
        // clearAllTables does not clear it, and createInvalidationTracker does not list it.
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE on the fixed id 42 overwrites that single row. Running createAllTables
        // again therefore refreshes the stored hash rather than failing or adding a second row.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b16b4d38f1013f0c1a6075a3f6b82254')")
      }

      // Drops the nine entity tables in the order they were created and leaves room_master_table
      // in place. IF EXISTS lets this run even when some tables are already missing. SQLite drops
      // each table's indices along with it.
      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `session`")
        connection.execSQL("DROP TABLE IF EXISTS `sexology_activity_steps`")
        connection.execSQL("DROP TABLE IF EXISTS `sexology_activities`")
        connection.execSQL("DROP TABLE IF EXISTS `sexology_categories`")
        connection.execSQL("DROP TABLE IF EXISTS `sexology_categories_with_activities`")
        connection.execSQL("DROP TABLE IF EXISTS `practice_progress_data`")
        connection.execSQL("DROP TABLE IF EXISTS `fitness_progress`")
        connection.execSQL("DROP TABLE IF EXISTS `stretching_progress`")
        connection.execSQL("DROP TABLE IF EXISTS `network_queue_task`")
      }

      // No extra step after creation: every table, index and the identity row already come from
      // createAllTables.
      public override fun onCreate(connection: SQLiteConnection) {
      }

      // Hooks the invalidation tracker to the opened connection. This lets writes to the tables
      // named in createInvalidationTracker be reported to observers. It is the only place this
      // delegate connects the tracker.
      public override fun onOpen(connection: SQLiteConnection) {
        internalInitInvalidationTracker(connection)
      }

      // Runs before any migration step and removes FTS sync triggers on the connection.
      // createInvalidationTracker passes an empty shadow-table map, so this schema declares no FTS
      // tables.
      public override fun onPreMigrate(connection: SQLiteConnection): Unit =
          dropFtsSyncTriggers(connection)

      // Nothing runs after migrations here. Room still calls onValidateSchema on the migrated
      // database, so a migration that leaves a table in the wrong shape is reported there.
      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      // Checks the nine tables in creation order and returns a failed result naming the first
      // table whose live layout differs. Later mismatches stay hidden until that one is resolved.
      // Each expected column records its name, SQL type, NOT NULL flag, primary key position (0
      // when outside the key, otherwise its 1-based place in the key) and default value.
      public override fun onValidateSchema(connection: SQLiteConnection):
          RoomOpenDelegate.ValidationResult {
        val _columnsSession: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // Positions 1, 2 and 3 give the key order realYear, realMonth, realDay, matching PRIMARY
        // KEY(`realYear`, `realMonth`, `realDay`) in createAllTables. The non-key columns that
        // follow all use position 0.
        _columnsSession.put("realYear", TableInfo.Column("realYear", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSession.put("realMonth", TableInfo.Column("realMonth", "INTEGER", true, 2, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSession.put("realDay", TableInfo.Column("realDay", "INTEGER", true, 3, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSession.put("currentMonth", TableInfo.Column("currentMonth", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSession.put("currentDay", TableInfo.Column("currentDay", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSession.put("currentSession", TableInfo.Column("currentSession", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSession.put("originalCreatedAt", TableInfo.Column("originalCreatedAt", "TEXT",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // No foreign keys or indices are expected for session. These empty sets are compared
        // together with the columns when equals runs.
        val _foreignKeysSession: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesSession: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoSession: TableInfo = TableInfo("session", _columnsSession, _foreignKeysSession,
            _indicesSession)
        // TableInfo.read inspects the live table through the connection. If the table is missing,
        // it reads back with no columns, so the comparison on the next line fails.
        val _existingSession: TableInfo = TableInfo.read(connection, "session")
        if (!_infoSession.equals(_existingSession)) {
          // The message is the table name with its entity class in parentheses, then an Expected
          // line with the expected TableInfo, a blank line, and a Found line with the live
          // TableInfo. trimMargin strips everything up to each leading bar, so the source
          // indentation never reaches the text.
          return RoomOpenDelegate.ValidationResult(false, """
              |session(com.fensanix.kegel.database.entity.progress.UserProgressEntity).
              | Expected:
              |""".trimMargin() + _infoSession + """
              |
              | Found:
              |""".trimMargin() + _existingSession)
        }
        // Mirrors the steps CREATE: id is key position 1 and activityId position 2, matching
        // PRIMARY KEY(`id`, `activityId`). type is the only other NOT NULL column.
        val _columnsSexologyActivitySteps: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsSexologyActivitySteps.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSexologyActivitySteps.put("activityId", TableInfo.Column("activityId", "TEXT", true,
            2, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSexologyActivitySteps.put("type", TableInfo.Column("type", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSexologyActivitySteps.put("title", TableInfo.Column("title", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSexologyActivitySteps.put("audioTitle", TableInfo.Column("audioTitle", "TEXT",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSexologyActivitySteps.put("buttonTitle", TableInfo.Column("buttonTitle", "TEXT",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSexologyActivitySteps.put("url", TableInfo.Column("url", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSexologyActivitySteps.put("imageName", TableInfo.Column("imageName", "TEXT", false,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSexologyActivitySteps.put("alignment", TableInfo.Column("alignment", "TEXT", false,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSexologyActivitySteps.put("body", TableInfo.Column("body", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSexologyActivitySteps.put("endButtonTitle", TableInfo.Column("endButtonTitle",
            "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSexologyActivitySteps.put("imageUrl", TableInfo.Column("imageUrl", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSexologyActivitySteps.put("info", TableInfo.Column("info", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSexologyActivitySteps.put("startButtonTitle", TableInfo.Column("startButtonTitle",
            "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysSexologyActivitySteps: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesSexologyActivitySteps: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoSexologyActivitySteps: TableInfo = TableInfo("sexology_activity_steps",
            _columnsSexologyActivitySteps, _foreignKeysSexologyActivitySteps,
            _indicesSexologyActivitySteps)
        val _existingSexologyActivitySteps: TableInfo = TableInfo.read(connection,
            "sexology_activity_steps")
        if (!_infoSexologyActivitySteps.equals(_existingSexologyActivitySteps)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |sexology_activity_steps(com.fensanix.kegel.database.entity.sexology.SexologyActivityStepEntity).
              | Expected:
              |""".trimMargin() + _infoSexologyActivitySteps + """
              |
              | Found:
              |""".trimMargin() + _existingSexologyActivitySteps)
        }
        // activityId is the sole key. duration, title, type and withPartner are NOT NULL, and
        // repeatsCount is a nullable INTEGER, unlike the NOT NULL repeatsCount in
        // practice_progress_data.
        val _columnsSexologyActivities: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsSexologyActivities.put("activityId", TableInfo.Column("activityId", "TEXT", true,
            1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSexologyActivities.put("aboutPractice", TableInfo.Column("aboutPractice", "TEXT",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSexologyActivities.put("book", TableInfo.Column("book", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSexologyActivities.put("audio", TableInfo.Column("audio", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSexologyActivities.put("duration", TableInfo.Column("duration", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSexologyActivities.put("howOftenToPractice",
            TableInfo.Column("howOftenToPractice", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSexologyActivities.put("imageUrl", TableInfo.Column("imageUrl", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSexologyActivities.put("imageUrlSummary", TableInfo.Column("imageUrlSummary", "TEXT",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSexologyActivities.put("repeatsCount", TableInfo.Column("repeatsCount", "INTEGER",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSexologyActivities.put("title", TableInfo.Column("title", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSexologyActivities.put("type", TableInfo.Column("type", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSexologyActivities.put("withPartner", TableInfo.Column("withPartner", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysSexologyActivities: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesSexologyActivities: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoSexologyActivities: TableInfo = TableInfo("sexology_activities",
            _columnsSexologyActivities, _foreignKeysSexologyActivities,
            _indicesSexologyActivities)
        val _existingSexologyActivities: TableInfo = TableInfo.read(connection,
            "sexology_activities")
        if (!_infoSexologyActivities.equals(_existingSexologyActivities)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |sexology_activities(com.fensanix.kegel.database.entity.sexology.SexologyActivityEntity).
              | Expected:
              |""".trimMargin() + _infoSexologyActivities + """
              |
              | Found:
              |""".trimMargin() + _existingSexologyActivities)
        }
        // All four category columns are NOT NULL, including categoryImageUrl. Saving a category
        // without an image URL is rejected by the table, not only by this check.
        val _columnsSexologyCategories: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsSexologyCategories.put("categoryId", TableInfo.Column("categoryId", "INTEGER", true,
            1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSexologyCategories.put("name", TableInfo.Column("name", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSexologyCategories.put("categoryImageUrl", TableInfo.Column("categoryImageUrl",
            "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSexologyCategories.put("serverIndex", TableInfo.Column("serverIndex", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysSexologyCategories: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesSexologyCategories: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoSexologyCategories: TableInfo = TableInfo("sexology_categories",
            _columnsSexologyCategories, _foreignKeysSexologyCategories,
            _indicesSexologyCategories)
        val _existingSexologyCategories: TableInfo = TableInfo.read(connection,
            "sexology_categories")
        if (!_infoSexologyCategories.equals(_existingSexologyCategories)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |sexology_categories(com.fensanix.kegel.database.entity.sexology.SexologyCategoryEntity).
              | Expected:
              |""".trimMargin() + _infoSexologyCategories + """
              |
              | Found:
              |""".trimMargin() + _existingSexologyCategories)
        }
        // This is the one table whose expected TableInfo carries indices. Both CREATE INDEX
        // statements therefore have to exist on the live database for validation to pass.
        val _columnsSexologyCategoriesWithActivities: MutableMap<String, TableInfo.Column> =
            mutableMapOf()
        _columnsSexologyCategoriesWithActivities.put("categoryId", TableInfo.Column("categoryId",
            "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSexologyCategoriesWithActivities.put("activityId", TableInfo.Column("activityId",
            "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSexologyCategoriesWithActivities.put("serverIndex", TableInfo.Column("serverIndex",
            "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysSexologyCategoriesWithActivities: MutableSet<TableInfo.ForeignKey> =
            mutableSetOf()
        val _indicesSexologyCategoriesWithActivities: MutableSet<TableInfo.Index> = mutableSetOf()
        // Both expected indices are non-unique, single-column and ascending. Their names must
        // equal those in the CREATE INDEX statements in createAllTables.
        _indicesSexologyCategoriesWithActivities.add(TableInfo.Index("index_sexology_categories_with_activities_categoryId",
            false, listOf("categoryId"), listOf("ASC")))
        _indicesSexologyCategoriesWithActivities.add(TableInfo.Index("index_sexology_categories_with_activities_activityId",
            false, listOf("activityId"), listOf("ASC")))
        val _infoSexologyCategoriesWithActivities: TableInfo =
            TableInfo("sexology_categories_with_activities",
            _columnsSexologyCategoriesWithActivities, _foreignKeysSexologyCategoriesWithActivities,
            _indicesSexologyCategoriesWithActivities)
        val _existingSexologyCategoriesWithActivities: TableInfo = TableInfo.read(connection,
            "sexology_categories_with_activities")
        if (!_infoSexologyCategoriesWithActivities.equals(_existingSexologyCategoriesWithActivities))
            {
          return RoomOpenDelegate.ValidationResult(false, """
              |sexology_categories_with_activities(com.fensanix.kegel.database.entity.sexology.SexologyCategoryRefActivityEntity).
              | Expected:
              |""".trimMargin() + _infoSexologyCategoriesWithActivities + """
              |
              | Found:
              |""".trimMargin() + _existingSexologyCategoriesWithActivities)
        }
        // Thirty-four columns: practiceId is the key. The next seventeen are NOT NULL through
        // stageAccepted, and the sixteen after them are nullable, matching the CREATE statement
        // one for one.
        val _columnsPracticeProgressData: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsPracticeProgressData.put("practiceId", TableInfo.Column("practiceId", "TEXT", true,
            1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPracticeProgressData.put("isInstructionPassed",
            TableInfo.Column("isInstructionPassed", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPracticeProgressData.put("instructionProgress",
            TableInfo.Column("instructionProgress", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPracticeProgressData.put("isOpened", TableInfo.Column("isOpened", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPracticeProgressData.put("isFinished", TableInfo.Column("isFinished", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPracticeProgressData.put("practiceType", TableInfo.Column("practiceType", "TEXT",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPracticeProgressData.put("practiceProgress",
            TableInfo.Column("practiceProgress", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPracticeProgressData.put("practiceName", TableInfo.Column("practiceName", "TEXT",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPracticeProgressData.put("courseId", TableInfo.Column("courseId", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPracticeProgressData.put("repeatsCount", TableInfo.Column("repeatsCount", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPracticeProgressData.put("greenFirstStepCompleted",
            TableInfo.Column("greenFirstStepCompleted", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPracticeProgressData.put("wasFinished", TableInfo.Column("wasFinished", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPracticeProgressData.put("weekId", TableInfo.Column("weekId", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPracticeProgressData.put("date", TableInfo.Column("date", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPracticeProgressData.put("state", TableInfo.Column("state", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPracticeProgressData.put("isSkipped", TableInfo.Column("isSkipped", "INTEGER", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPracticeProgressData.put("stageNumber", TableInfo.Column("stageNumber", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPracticeProgressData.put("stageAccepted", TableInfo.Column("stageAccepted",
            "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPracticeProgressData.put("currentStageProgressDelight",
            TableInfo.Column("currentStageProgressDelight", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPracticeProgressData.put("maxStageProgressDelight",
            TableInfo.Column("maxStageProgressDelight", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPracticeProgressData.put("stageRepeatCountDelight",
            TableInfo.Column("stageRepeatCountDelight", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPracticeProgressData.put("currentStageProgressBridge",
            TableInfo.Column("currentStageProgressBridge", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPracticeProgressData.put("maxStageProgressBridge",
            TableInfo.Column("maxStageProgressBridge", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPracticeProgressData.put("stageRepeatCountBridge",
            TableInfo.Column("stageRepeatCountBridge", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPracticeProgressData.put("problemIndexBridge",
            TableInfo.Column("problemIndexBridge", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPracticeProgressData.put("phrasesDirtyTalk", TableInfo.Column("phrasesDirtyTalk",
            "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPracticeProgressData.put("forbiddenFruitTime",
            TableInfo.Column("forbiddenFruitTime", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPracticeProgressData.put("optionsStepBlue", TableInfo.Column("optionsStepBlue",
            "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPracticeProgressData.put("currentIndexStepBlue",
            TableInfo.Column("currentIndexStepBlue", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPracticeProgressData.put("optionStepBlue", TableInfo.Column("optionStepBlue", "TEXT",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPracticeProgressData.put("imageStepBlue", TableInfo.Column("imageStepBlue", "TEXT",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPracticeProgressData.put("startChangesStepBlue",
            TableInfo.Column("startChangesStepBlue", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPracticeProgressData.put("doNothingStepBlue", TableInfo.Column("doNothingStepBlue",
            "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPracticeProgressData.put("finishTime", TableInfo.Column("finishTime", "INTEGER",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysPracticeProgressData: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesPracticeProgressData: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoPracticeProgressData: TableInfo = TableInfo("practice_progress_data",
            _columnsPracticeProgressData, _foreignKeysPracticeProgressData,
            _indicesPracticeProgressData)
        val _existingPracticeProgressData: TableInfo = TableInfo.read(connection,
            "practice_progress_data")
        if (!_infoPracticeProgressData.equals(_existingPracticeProgressData)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |practice_progress_data(com.fensanix.kegel.database.entity.sexology.ActivityProgressDataEntity).
              | Expected:
              |""".trimMargin() + _infoPracticeProgressData + """
              |
              | Found:
              |""".trimMargin() + _existingPracticeProgressData)
        }
        // Three NOT NULL columns, with created_at the only key column at position 1.
        val _columnsFitnessProgress: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsFitnessProgress.put("created_at", TableInfo.Column("created_at", "TEXT", true, 1,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFitnessProgress.put("difficulty_level", TableInfo.Column("difficulty_level",
            "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFitnessProgress.put("program_id", TableInfo.Column("program_id", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysFitnessProgress: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesFitnessProgress: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoFitnessProgress: TableInfo = TableInfo("fitness_progress", _columnsFitnessProgress,
            _foreignKeysFitnessProgress, _indicesFitnessProgress)
        val _existingFitnessProgress: TableInfo = TableInfo.read(connection, "fitness_progress")
        if (!_infoFitnessProgress.equals(_existingFitnessProgress)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |fitness_progress(com.fensanix.kegel.database.entity.fitness.FitnessProgressEntity).
              | Expected:
              |""".trimMargin() + _infoFitnessProgress + """
              |
              | Found:
              |""".trimMargin() + _existingFitnessProgress)
        }
        // The same column set as fitness_progress, checked against its own table. A change to one
        // progress table does not carry over to the other.
        val _columnsStretchingProgress: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsStretchingProgress.put("created_at", TableInfo.Column("created_at", "TEXT", true, 1,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStretchingProgress.put("difficulty_level", TableInfo.Column("difficulty_level",
            "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStretchingProgress.put("program_id", TableInfo.Column("program_id", "INTEGER", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysStretchingProgress: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesStretchingProgress: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoStretchingProgress: TableInfo = TableInfo("stretching_progress",
            _columnsStretchingProgress, _foreignKeysStretchingProgress, _indicesStretchingProgress)
        val _existingStretchingProgress: TableInfo = TableInfo.read(connection,
            "stretching_progress")
        if (!_infoStretchingProgress.equals(_existingStretchingProgress)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |stretching_progress(com.fensanix.kegel.database.entity.stretching.StretchingProgressEntity).
              | Expected:
              |""".trimMargin() + _infoStretchingProgress + """
              |
              | Found:
              |""".trimMargin() + _existingStretchingProgress)
        }
        // Fifteen columns with id as the text key. body, retryPolicyMaxAttempts and tag are the
        // nullable ones, matching the CREATE statement.
        val _columnsNetworkQueueTask: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsNetworkQueueTask.put("id", TableInfo.Column("id", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsNetworkQueueTask.put("baseUrl", TableInfo.Column("baseUrl", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsNetworkQueueTask.put("path", TableInfo.Column("path", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsNetworkQueueTask.put("method", TableInfo.Column("method", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsNetworkQueueTask.put("headersJson", TableInfo.Column("headersJson", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNetworkQueueTask.put("body", TableInfo.Column("body", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsNetworkQueueTask.put("queryParamsJson", TableInfo.Column("queryParamsJson", "TEXT",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNetworkQueueTask.put("requestTimeoutMs", TableInfo.Column("requestTimeoutMs",
            "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNetworkQueueTask.put("retryPolicyType", TableInfo.Column("retryPolicyType", "TEXT",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNetworkQueueTask.put("retryPolicyMaxAttempts",
            TableInfo.Column("retryPolicyMaxAttempts", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsNetworkQueueTask.put("attempt", TableInfo.Column("attempt", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsNetworkQueueTask.put("nextRetryAtEpochMs",
            TableInfo.Column("nextRetryAtEpochMs", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsNetworkQueueTask.put("createdAtEpochMs", TableInfo.Column("createdAtEpochMs",
            "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNetworkQueueTask.put("tag", TableInfo.Column("tag", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        // The default "0" mirrors DEFAULT 0 in the CREATE statement. It is the only non-null
        // default given anywhere in this method.
        _columnsNetworkQueueTask.put("isSuspended", TableInfo.Column("isSuspended", "INTEGER", true,
            0, "0", TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysNetworkQueueTask: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesNetworkQueueTask: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoNetworkQueueTask: TableInfo = TableInfo("network_queue_task",
            _columnsNetworkQueueTask, _foreignKeysNetworkQueueTask, _indicesNetworkQueueTask)
        val _existingNetworkQueueTask: TableInfo = TableInfo.read(connection, "network_queue_task")
        if (!_infoNetworkQueueTask.equals(_existingNetworkQueueTask)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |network_queue_task(com.fensanix.kegel.database.entity.networkqueue.NetworkQueueTaskEntity).
              | Expected:
              |""".trimMargin() + _infoNetworkQueueTask + """
              |
              | Found:
              |""".trimMargin() + _existingNetworkQueueTask)
        }
        // Reached only when all nine comparisons pass. The null message means there is nothing to
        // report.
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  /**
   * Empty shadow-table and view maps mean there is no FTS table or view to map. The nine names
   * listed are the tables whose changes observers can follow, the same set built in
   * createAllTables.
   */
  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "session",
        "sexology_activity_steps", "sexology_activities", "sexology_categories",
        "sexology_categories_with_activities", "practice_progress_data", "fitness_progress",
        "stretching_progress", "network_queue_task")
  }

  /**
   * The false argument to performClear tells it no foreign keys need handling, which agrees with
   * every validation block expecting an empty foreign-key set. It empties the same nine tables and
   * leaves room_master_table alone.
   */
  public override fun clearAllTables() {
    super.performClear(false, "session", "sexology_activity_steps", "sexology_activities",
        "sexology_categories", "sexology_categories_with_activities", "practice_progress_data",
        "fitness_progress", "stretching_progress", "network_queue_task")
  }

  /**
   * Maps each DAO interface to the converter classes its implementation reports, so the base class
   * knows which converters every DAO needs. A new map is built on each call.
   */
  protected override
      fun getRequiredTypeConverterClasses(): Map<KClass<out Any>, List<KClass<out Any>>> {
    val _typeConvertersMap: MutableMap<KClass<out Any>, List<KClass<out Any>>> = mutableMapOf()
    _typeConvertersMap.put(UserProgressDao::class, UserProgressDao_Impl.getRequiredConverters())
    // .kotlin turns each Java Class from SexologyDao_Impl into a KClass so it fits the map's value
    // type. The other four lists are stored as returned.
    _typeConvertersMap.put(SexologyDao::class, SexologyDao_Impl.getRequiredConverters().map { it.kotlin })
    _typeConvertersMap.put(FitnessProgressDao::class, FitnessProgressDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(StretchingProgressDao::class, StretchingProgressDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(NetworkQueueDao::class, NetworkQueueDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  /**
   * Returns an empty set: no auto-migration below takes a spec.
   */
  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  /**
   * Builds a fresh list on every call holding five auto-migration objects, each constructed with
   * no arguments. The autoMigrationSpecs map is never read, which matches the empty set from
   * getRequiredAutoMigrationSpecClasses.
   */
  public override
      fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>):
      List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    _autoMigrations.add(KegelDatabase_AutoMigration_1_2_Impl())
    _autoMigrations.add(KegelDatabase_AutoMigration_2_3_Impl())
    _autoMigrations.add(KegelDatabase_AutoMigration_3_4_Impl())
    _autoMigrations.add(KegelDatabase_AutoMigration_4_5_Impl())
    _autoMigrations.add(KegelDatabase_AutoMigration_5_6_Impl())
    return _autoMigrations
  }
}
