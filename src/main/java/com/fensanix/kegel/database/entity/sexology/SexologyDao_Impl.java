/*
 * Stores sexology categories, activities, activity steps, category-to-activity links and practice
 * progress rows in SQLite through Room, and reads them back as nested objects. Writes go through
 * one insertion adapter or one shared DELETE statement per table, and each write runs in its own
 * transaction. Reads that return categories or activities use two passes. The main query runs, a
 * first cursor pass collects parent keys into maps, the private relation loaders fill those maps
 * with batched IN queries, and a second pass builds each parent with its children. The category
 * loader calls the step and progress loaders in turn, so a category read touches all five tables,
 * and the category Flows observe all five. CourseState values are stored as their constant names
 * and mapped back by the two private switch helpers at the end.
 */
package com.fensanix.kegel.database.entity.sexology;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.collection.ArrayMap;
import androidx.collection.LongSparseArray;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.fensanix.kegel.api.model.CourseState;
import com.fensanix.kegel.database.converter.ListStringConverter;
import com.fensanix.kegel.database.converter.SexologyActivityProgressImageStepBlueConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * The only fields are the database, two converters, five insertion adapters and five shared DELETE
 * statements. All are final and set once, when the instance is created, so the class keeps no
 * per-call state of its own. The annotation silences unchecked and deprecation warnings for the
 * whole class.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SexologyDao_Impl implements SexologyDao {
  // Every query, insert and delete in this class runs against this database. The transactions
  // begun here nest inside any transaction the calling thread already holds, and commit only when
  // the outermost one does.
  private final RoomDatabase __db;

  // Converts a List<String> to one TEXT value and back, for the phrasesDirtyTalk and
  // optionsStepBlue columns. It is built here by the class itself rather than handed in, which is
  // why getRequiredConverters returns an empty list.
  private final ListStringConverter listStringConverter = new ListStringConverter();

  // Maps the imageStepBlue column between ActivityProgressImageStepBlue and TEXT. Both call sites
  // check for null before calling it, so it only ever receives a real value or real text.
  private final SexologyActivityProgressImageStepBlueConverter sexologyActivityProgressImageStepBlueConverter = new SexologyActivityProgressImageStepBlueConverter();

  // Each adapter owns one INSERT OR REPLACE statement and the code that binds one entity type to
  // its placeholders. The compiled statement is created on first use and reused by later inserts.
  private final EntityInsertionAdapter<SexologyCategoryEntity> __insertionAdapterOfSexologyCategoryEntity;

  private final EntityInsertionAdapter<SexologyActivityEntity> __insertionAdapterOfSexologyActivityEntity;

  private final EntityInsertionAdapter<SexologyActivityStepEntity> __insertionAdapterOfSexologyActivityStepEntity;

  private final EntityInsertionAdapter<SexologyCategoryRefActivityEntity> __insertionAdapterOfSexologyCategoryRefActivityEntity;

  // Shared by insertPracticeEntity and insertPracticeEntities, so single-row and list inserts of
  // progress use the same SQL and the same 34-column binding.
  private final EntityInsertionAdapter<ActivityProgressDataEntity> __insertionAdapterOfActivityProgressDataEntity;

  // Each of these compiles a DELETE once and lends it out through acquire and release. If the
  // cached statement is already in use, another caller gets a freshly compiled one instead of
  // waiting.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllCategories;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllActivities;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllActivitySteps;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllCategoryWithActivities;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllPracticeEntities;

  // Only builds the adapters and statements here. Each createQuery runs later, when its statement
  // is first acquired, so constructing the DAO executes no SQL.
  public SexologyDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSexologyCategoryEntity = new EntityInsertionAdapter<SexologyCategoryEntity>(__db) {
      @Override
      protected String createQuery() {
        // With INSERT OR REPLACE, a new row that clashes with an existing key removes the old row
        // and writes the new one, so inserting the same category again updates it. The column
        // order here fixes the bind indexes 1 to 4 below.
        return "INSERT OR REPLACE INTO `sexology_categories` (`categoryId`,`name`,`categoryImageUrl`,`serverIndex`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, SexologyCategoryEntity entity) {
        // Placeholders are 1-based, so categoryId fills ?1 and serverIndex fills ?4. Name and
        // image URL are bound without a null check, and Android's bindString rejects null with
        // IllegalArgumentException, so both must be set before insert.
        statement.bindLong(1, entity.getCategoryId());
        statement.bindString(2, entity.getName());
        statement.bindString(3, entity.getCategoryImageUrl());
        statement.bindLong(4, entity.getServerIndex());
      }
    };
    this.__insertionAdapterOfSexologyActivityEntity = new EntityInsertionAdapter<SexologyActivityEntity>(__db) {
      @Override
      protected String createQuery() {
        // Twelve columns. Only activityId, duration, title, type and withPartner are bound
        // unconditionally. Every other field goes through a null check and becomes SQL NULL when
        // absent.
        return "INSERT OR REPLACE INTO `sexology_activities` (`activityId`,`aboutPractice`,`book`,`audio`,`duration`,`howOftenToPractice`,`imageUrl`,`imageUrlSummary`,`repeatsCount`,`title`,`type`,`withPartner`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, SexologyActivityEntity entity) {
        // activityId is the value that the step, link and progress tables join on in the queries
        // below, so it is bound first and must not be null.
        statement.bindString(1, entity.getId());
        if (entity.getAboutPractice() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getAboutPractice());
        }
        if (entity.getBook() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getBook());
        }
        if (entity.getAudio() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getAudio());
        }
        statement.bindLong(5, entity.getDuration());
        if (entity.getHowOftenToPractice() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getHowOftenToPractice());
        }
        if (entity.getImageUrl() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getImageUrl());
        }
        if (entity.getImageUrlSummary() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getImageUrlSummary());
        }
        // A null repeatsCount is stored as SQL NULL rather than 0. The readers check isNull and
        // turn it back into a null Integer, so "unset" and "zero" stay distinct.
        if (entity.getRepeatsCount() == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, entity.getRepeatsCount());
        }
        statement.bindString(10, entity.getTitle());
        statement.bindString(11, entity.getType());
        // SQLite has no boolean column type, so true is written as 1 and false as 0. The readers
        // below decode with != 0, so any nonzero value, for example 2, reads back as true.
        final int _tmp;
        _tmp = entity.getWithPartner() ? 1 : 0;
        statement.bindLong(12, _tmp);
      }
    };
    this.__insertionAdapterOfSexologyActivityStepEntity = new EntityInsertionAdapter<SexologyActivityStepEntity>(__db) {
      @Override
      protected String createQuery() {
        // Fourteen columns keyed by a numeric id. activityId ties each step to its activity and is
        // the column the step loader filters and groups on.
        return "INSERT OR REPLACE INTO `sexology_activity_steps` (`id`,`activityId`,`type`,`title`,`audioTitle`,`buttonTitle`,`url`,`imageName`,`alignment`,`body`,`endButtonTitle`,`imageUrl`,`info`,`startButtonTitle`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, SexologyActivityStepEntity entity) {
        // id, activityId and type are bound directly and must be present. Every text field after
        // them is optional and becomes NULL when absent; the step loader reads each one back
        // through isNull.
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getActivityId());
        statement.bindString(3, entity.getType());
        if (entity.getTitle() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getTitle());
        }
        if (entity.getAudioTitle() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getAudioTitle());
        }
        if (entity.getButtonTitle() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getButtonTitle());
        }
        if (entity.getUrl() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getUrl());
        }
        if (entity.getImageName() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getImageName());
        }
        if (entity.getAlignment() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getAlignment());
        }
        if (entity.getBody() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getBody());
        }
        if (entity.getEndButtonTitle() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getEndButtonTitle());
        }
        if (entity.getImageUrl() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getImageUrl());
        }
        if (entity.getInfo() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getInfo());
        }
        if (entity.getStartButtonTitle() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getStartButtonTitle());
        }
      }
    };
    this.__insertionAdapterOfSexologyCategoryRefActivityEntity = new EntityInsertionAdapter<SexologyCategoryRefActivityEntity>(__db) {
      @Override
      protected String createQuery() {
        // Link table for categories and activities. serverIndex is stored on each
        // category-activity pair rather than on the activity, so one activity can have a different
        // position in each category it belongs to.
        return "INSERT OR REPLACE INTO `sexology_categories_with_activities` (`categoryId`,`activityId`,`serverIndex`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, SexologyCategoryRefActivityEntity entity) {
        // Each link row supplies the key that the category-side loaders group by (categoryId) and
        // the key that the activity join matches (activityId).
        statement.bindLong(1, entity.getCategoryId());
        statement.bindString(2, entity.getActivityId());
        statement.bindLong(3, entity.getServerIndex());
      }
    };
    this.__insertionAdapterOfActivityProgressDataEntity = new EntityInsertionAdapter<ActivityProgressDataEntity>(__db) {
      @Override
      protected String createQuery() {
        // Thirty-four columns, bound 1 to 34 in exactly this order. A new column needs a
        // placeholder here, a bind at the matching index below, and a read in each of the three
        // full progress readers: getPracticeEntity, getPracticeEntities and
        // getPracticeEntitiesFlow.
        return "INSERT OR REPLACE INTO `practice_progress_data` (`practiceId`,`isInstructionPassed`,`instructionProgress`,`isOpened`,`isFinished`,`practiceType`,`practiceProgress`,`practiceName`,`courseId`,`repeatsCount`,`greenFirstStepCompleted`,`wasFinished`,`weekId`,`date`,`state`,`isSkipped`,`stageNumber`,`stageAccepted`,`currentStageProgressDelight`,`maxStageProgressDelight`,`stageRepeatCountDelight`,`currentStageProgressBridge`,`maxStageProgressBridge`,`stageRepeatCountBridge`,`problemIndexBridge`,`phrasesDirtyTalk`,`forbiddenFruitTime`,`optionsStepBlue`,`currentIndexStepBlue`,`optionStepBlue`,`imageStepBlue`,`startChangesStepBlue`,`doNothingStepBlue`,`finishTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, ActivityProgressDataEntity entity) {
        // The first eighteen values are required: strings go through bindString, and numbers and
        // flags through bindLong, with no null checks. From index 19 on, every value is nullable.
        statement.bindString(1, entity.getPracticeId());
        final int _tmp;
        // Seven flags in this row are written as 1/0 with this same pattern. The SQL filters in
        // getActivitiesWithProgress compare isFinished and greenFirstStepCompleted against exactly
        // 0 and 1.
        _tmp = entity.isInstructionPassed() ? 1 : 0;
        statement.bindLong(2, _tmp);
        statement.bindLong(3, entity.getInstructionProgress());
        final int _tmp_1;
        _tmp_1 = entity.isOpened() ? 1 : 0;
        statement.bindLong(4, _tmp_1);
        final int _tmp_2;
        _tmp_2 = entity.isFinished() ? 1 : 0;
        statement.bindLong(5, _tmp_2);
        statement.bindString(6, entity.getPracticeType());
        // practiceProgress is also used in SQL: getActivitiesWithProgress selects unfinished rows
        // whose value is above 0.
        statement.bindLong(7, entity.getPracticeProgress());
        statement.bindString(8, entity.getPracticeName());
        statement.bindString(9, entity.getCourseId());
        statement.bindLong(10, entity.getRepeatsCount());
        final int _tmp_3;
        _tmp_3 = entity.isGreenFirstStepCompleted() ? 1 : 0;
        statement.bindLong(11, _tmp_3);
        final int _tmp_4;
        _tmp_4 = entity.getWasFinished() ? 1 : 0;
        statement.bindLong(12, _tmp_4);
        statement.bindString(13, entity.getWeekId());
        // date feeds the ORDER BY date DESC of both activity-list queries, and the date filter of
        // getActivitiesSortedByOpenedTime.
        statement.bindLong(14, entity.getDate());
        // The state is stored as the constant's name, so CourseState.WaitingNextStage becomes the
        // text WaitingNextStage. A null state makes the switch in the helper throw
        // NullPointerException before anything is bound.
        statement.bindString(15, __CourseState_enumToString(entity.getState()));
        final int _tmp_5;
        _tmp_5 = entity.isSkipped() ? 1 : 0;
        statement.bindLong(16, _tmp_5);
        statement.bindLong(17, entity.getStageNumber());
        final int _tmp_6;
        _tmp_6 = entity.getStageAccepted() ? 1 : 0;
        statement.bindLong(18, _tmp_6);
        // Each nullable Integer or Long from here on becomes SQL NULL instead of 0. The readers
        // check isNull before getInt or getLong, so a stored NULL comes back as null, not 0.
        if (entity.getCurrentStageProgressDelight() == null) {
          statement.bindNull(19);
        } else {
          statement.bindLong(19, entity.getCurrentStageProgressDelight());
        }
        if (entity.getMaxStageProgressDelight() == null) {
          statement.bindNull(20);
        } else {
          statement.bindLong(20, entity.getMaxStageProgressDelight());
        }
        if (entity.getStageRepeatCountDelight() == null) {
          statement.bindNull(21);
        } else {
          statement.bindLong(21, entity.getStageRepeatCountDelight());
        }
        if (entity.getCurrentStageProgressBridge() == null) {
          statement.bindNull(22);
        } else {
          statement.bindLong(22, entity.getCurrentStageProgressBridge());
        }
        if (entity.getMaxStageProgressBridge() == null) {
          statement.bindNull(23);
        } else {
          statement.bindLong(23, entity.getMaxStageProgressBridge());
        }
        if (entity.getStageRepeatCountBridge() == null) {
          statement.bindNull(24);
        } else {
          statement.bindLong(24, entity.getStageRepeatCountBridge());
        }
        if (entity.getProblemIndexBridge() == null) {
          statement.bindNull(25);
        } else {
          statement.bindLong(25, entity.getProblemIndexBridge());
        }
        // The list is passed to the converter as it is, even when null. Whatever string the
        // converter returns decides the column value, and a null result is written as SQL NULL.
        final String _tmp_7 = listStringConverter.fromStringList(entity.getPhrasesDirtyTalk());
        if (_tmp_7 == null) {
          statement.bindNull(26);
        } else {
          statement.bindString(26, _tmp_7);
        }
        if (entity.getForbiddenFruitTime() == null) {
          statement.bindNull(27);
        } else {
          statement.bindLong(27, entity.getForbiddenFruitTime());
        }
        final String _tmp_8 = listStringConverter.fromStringList(entity.getOptionsStepBlue());
        if (_tmp_8 == null) {
          statement.bindNull(28);
        } else {
          statement.bindString(28, _tmp_8);
        }
        if (entity.getCurrentIndexStepBlue() == null) {
          statement.bindNull(29);
        } else {
          statement.bindLong(29, entity.getCurrentIndexStepBlue());
        }
        if (entity.getOptionStepBlue() == null) {
          statement.bindNull(30);
        } else {
          statement.bindString(30, entity.getOptionStepBlue());
        }
        // Unlike the two list fields, imageStepBlue is checked for null before the converter is
        // called, so a missing image step never reaches the converter and is stored as NULL.
        final String _tmp_9 = entity.getImageStepBlue() == null ? null : sexologyActivityProgressImageStepBlueConverter.fromImageStep(entity.getImageStepBlue());
        if (_tmp_9 == null) {
          statement.bindNull(31);
        } else {
          statement.bindString(31, _tmp_9);
        }
        if (entity.getStartChangesStepBlue() == null) {
          statement.bindNull(32);
        } else {
          statement.bindLong(32, entity.getStartChangesStepBlue());
        }
        if (entity.getDoNothingStepBlue() == null) {
          statement.bindNull(33);
        } else {
          statement.bindLong(33, entity.getDoNothingStepBlue());
        }
        if (entity.getFinishTime() == null) {
          statement.bindNull(34);
        } else {
          statement.bindLong(34, entity.getFinishTime());
        }
      }
    };
    // Removes every row of the table. There is no WHERE clause and no placeholder, so the shared
    // statement needs no bindings and can be reused unchanged on each call.
    this.__preparedStmtOfDeleteAllCategories = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM sexology_categories";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllActivities = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM sexology_activities";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllActivitySteps = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM sexology_activity_steps";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllCategoryWithActivities = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM sexology_categories_with_activities";
        return _query;
      }
    };
    // Clears all progress rows. This also empties the simple progress attached to activities by
    // the relation loaders, which read the same table, and makes getActivitiesWithProgress and
    // getActivitiesSortedByOpenedTime return nothing, because they inner-join this table.
    this.__preparedStmtOfDeleteAllPracticeEntities = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM practice_progress_data";
        return _query;
      }
    };
  }

  // Inserts the whole list in one transaction: either every row is written or, if any bind or
  // insert throws, none are. An empty list begins and commits a transaction with no rows written.
  @Override
  public void insertCategories(final List<SexologyCategoryEntity> activities) {
    // Blocking DAO calls must not run inside a coroutine-based transaction on this database. Room
    // checks this and throws here, before the transaction is begun.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter acquires its statement once, binds and executes it for each entity in list
      // order, then releases it.
      __insertionAdapterOfSexologyCategoryEntity.insert(activities);
      // This line is reached only if every insert returned normally. endTransaction in the finally
      // then commits; if this line was skipped because of an exception, the same call rolls the
      // transaction back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Same transactional pattern as insertCategories, writing to sexology_activities. An activity
  // whose key already exists is replaced by the new row.
  @Override
  public void insertActivities(final List<SexologyActivityEntity> activities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSexologyActivityEntity.insert(activities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Writes steps in one transaction. Steps are read back only through the step loader, which
  // attaches them to activities by activityId, so a step whose activityId matches no activity is
  // stored but never returned with one.
  @Override
  public void insertActivitySteps(final List<SexologyActivityStepEntity> activitySteps) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSexologyActivityStepEntity.insert(activitySteps);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Writes the category-activity links. These links are what the activity loader joins through and
  // what the link loader reads, so a category with no links comes back with two empty lists.
  @Override
  public void insertCategoryWithActivities(
      final List<SexologyCategoryRefActivityEntity> categoryWithActivities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSexologyCategoryRefActivityEntity.insert(categoryWithActivities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Single-entity form of insertPracticeEntities, using the same table, SQL and binding. An
  // existing row with the same key is replaced, which is how a progress row is updated.
  @Override
  public void insertPracticeEntity(final ActivityProgressDataEntity activityProgressDataEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfActivityProgressDataEntity.insert(activityProgressDataEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertPracticeEntities(
      final List<ActivityProgressDataEntity> activityProgressDataEntityList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfActivityProgressDataEntity.insert(activityProgressDataEntityList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Runs the interface's default insertAll body inside one outer transaction. Any beginTransaction
  // made from that body nests into this one, so its writes are committed together when this method
  // returns normally. If the body throws, setTransactionSuccessful is skipped and all of it is
  // rolled back together.
  @Override
  public void insertAll(final AllSexologyDataEntity data) {
    __db.beginTransaction();
    try {
      SexologyDao.DefaultImpls.insertAll(this, data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Same wrapping as insertAll, applied to the default deleteAllData body: whatever it removes is
  // removed as one unit, or not at all if it throws.
  @Override
  public void deleteAllData() {
    __db.beginTransaction();
    try {
      SexologyDao.DefaultImpls.deleteAllData(this);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllCategories() {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the cached compiled DELETE, or a new one if the cached one is in use. The
    // outer finally returns it through release even when the delete throws, so the cache is never
    // left locked.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllCategories.acquire();
    try {
      __db.beginTransaction();
      try {
        // executeUpdateDelete returns the number of rows removed. That number is not used here, so
        // deleting from an already empty table behaves the same as deleting many rows.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAllCategories.release(_stmt);
    }
  }

  @Override
  public void deleteAllActivities() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllActivities.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAllActivities.release(_stmt);
    }
  }

  @Override
  public void deleteAllActivitySteps() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllActivitySteps.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAllActivitySteps.release(_stmt);
    }
  }

  @Override
  public void deleteAllCategoryWithActivities() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllCategoryWithActivities.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAllCategoryWithActivities.release(_stmt);
    }
  }

  @Override
  public void deleteAllPracticeEntities() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllPracticeEntities.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAllPracticeEntities.release(_stmt);
    }
  }

  // Suspend read of every category, ordered by serverIndex, each with its activities (steps and
  // simple progress included) and its link rows. The work runs on Room's executor inside one
  // transaction, so the main query and all relation queries see the same data.
  @Override
  public Object getAllCategories(
      final Continuation<? super List<CategoryWithActivityListEntity>> $completion) {
    final String _sql = "SELECT * FROM sexology_categories ORDER BY serverIndex ASC";
    // The query object comes from Room's shared pool and takes no arguments. It goes back to the
    // pool in the inner finally, after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Passed to Room together with the Callable, so that cancelling the calling coroutine can
    // cancel the query while it is still running.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // true selects Room's transaction executor for the Callable, which then begins its own
    // transaction. The result is delivered to the suspended caller through $completion.
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<CategoryWithActivityListEntity>>() {
      @Override
      public List<CategoryWithActivityListEntity> call() throws Exception {
        __db.beginTransaction();
        try {
          // With true, DBUtil.query may copy the result into memory. The cursor is walked twice,
          // once to collect keys and once to build objects, with a moveToPosition(-1) between the
          // two passes.
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfCategoryImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryImageUrl");
            final int _cursorIndexOfServerIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "serverIndex");
            final LongSparseArray<ArrayList<SexologyActivityWithSimpleProgressDataEntity>> _collectionActivity = new LongSparseArray<ArrayList<SexologyActivityWithSimpleProgressDataEntity>>();
            final LongSparseArray<ArrayList<ActivityIdRefServerIndexEntity>> _collectionCategoryWithActivityIds = new LongSparseArray<ArrayList<ActivityIdRefServerIndexEntity>>();
            // First pass: put one empty list per categoryId into both maps. For rows with
            // categoryId 7 and 9, both maps become {7: [], 9: []}. containsKey keeps a repeated id
            // from replacing a list already created.
            while (_cursor.moveToNext()) {
              final long _tmpKey = _cursor.getLong(_cursorIndexOfCategoryId);
              if (!_collectionActivity.containsKey(_tmpKey)) {
                _collectionActivity.put(_tmpKey, new ArrayList<SexologyActivityWithSimpleProgressDataEntity>());
              }
              final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfCategoryId);
              if (!_collectionCategoryWithActivityIds.containsKey(_tmpKey_1)) {
                _collectionCategoryWithActivityIds.put(_tmpKey_1, new ArrayList<ActivityIdRefServerIndexEntity>());
              }
            }
            // Rewinds to before the first row so the second loop starts again at row 0. Without
            // this, moveToNext would return false at once and the result would be empty.
            _cursor.moveToPosition(-1);
            // The loaders fill the maps in place by appending to the ArrayLists already stored
            // under each categoryId. For keys 7 and 9, one IN (?,?) query per loader covers both
            // categories.
            __fetchRelationshipsexologyActivitiesAsdevFensanixKegelDatabaseEntitySexologySexologyActivityEntity(_collectionActivity);
            __fetchRelationshipsexologyCategoriesWithActivitiesAscomFensanixKegelDatabaseEntitySexologySexologyCategoryRefActivityEntity(_collectionCategoryWithActivityIds);
            // getCount sizes the list to the number of category rows, so it never has to grow.
            final List<CategoryWithActivityListEntity> _result = new ArrayList<CategoryWithActivityListEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final SexologyCategoryEntity _item;
              // categoryId and serverIndex are read with getInt for the entity, while the map
              // lookups below read the same categoryId column with getLong. For values in int
              // range, both give the same number.
              _item = new SexologyCategoryEntity(_cursor.getInt(_cursorIndexOfCategoryId),_cursor.getString(_cursorIndexOfName),_cursor.getString(_cursorIndexOfCategoryImageUrl),_cursor.getInt(_cursorIndexOfServerIndex));
              // A lookup here cannot miss, because the first pass stored a list under every
              // categoryId the cursor holds. A category with no links therefore gets an empty
              // list, not null.
              final ArrayList<SexologyActivityWithSimpleProgressDataEntity> _tmpActivitiesCollection = _collectionActivity.get(_cursor.getLong(_cursorIndexOfCategoryId));
              final ArrayList<ActivityIdRefServerIndexEntity> _tmpSexologyCategoryWithActivityIdCollection = _collectionCategoryWithActivityIds.get(_cursor.getLong(_cursorIndexOfCategoryId));
              final CategoryWithActivityListEntity _item_1 = new CategoryWithActivityListEntity(_item,_tmpActivitiesCollection,_tmpSexologyCategoryWithActivityIdCollection);
              _result.add(_item_1);
            }
            // Marked successful only after every row is built. If any loader throws, this is
            // skipped and endTransaction ends the read without commit.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Returns a Flow that runs the query again whenever any of the five listed tables changes. Each
  // emission is the category with its nested activities and link rows, or null when no category
  // has that id.
  @Override
  public Flow<CategoryWithActivityListEntity> getCategoryByIdFlow(final int categoryId) {
    final String _sql = "SELECT * FROM sexology_categories WHERE categoryId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is bound once, here. The bound query is reused on every re-run of the Flow, so later
    // emissions always look up the same category.
    _statement.bindLong(_argIndex, categoryId);
    // The steps and progress tables are listed because the nested loaders read them. A change to
    // one step of any activity in this category therefore re-emits the whole category.
    return CoroutinesRoom.createFlow(__db, true, new String[] {"sexology_activity_steps","practice_progress_data","sexology_categories_with_activities","sexology_activities","sexology_categories"}, new Callable<CategoryWithActivityListEntity>() {
      @Override
      public CategoryWithActivityListEntity call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfCategoryImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryImageUrl");
            final int _cursorIndexOfServerIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "serverIndex");
            final LongSparseArray<ArrayList<SexologyActivityWithSimpleProgressDataEntity>> _collectionActivity = new LongSparseArray<ArrayList<SexologyActivityWithSimpleProgressDataEntity>>();
            final LongSparseArray<ArrayList<ActivityIdRefServerIndexEntity>> _collectionCategoryWithActivityIds = new LongSparseArray<ArrayList<ActivityIdRefServerIndexEntity>>();
            while (_cursor.moveToNext()) {
              final long _tmpKey = _cursor.getLong(_cursorIndexOfCategoryId);
              if (!_collectionActivity.containsKey(_tmpKey)) {
                _collectionActivity.put(_tmpKey, new ArrayList<SexologyActivityWithSimpleProgressDataEntity>());
              }
              final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfCategoryId);
              if (!_collectionCategoryWithActivityIds.containsKey(_tmpKey_1)) {
                _collectionCategoryWithActivityIds.put(_tmpKey_1, new ArrayList<ActivityIdRefServerIndexEntity>());
              }
            }
            _cursor.moveToPosition(-1);
            __fetchRelationshipsexologyActivitiesAsdevFensanixKegelDatabaseEntitySexologySexologyActivityEntity(_collectionActivity);
            __fetchRelationshipsexologyCategoriesWithActivitiesAscomFensanixKegelDatabaseEntitySexologySexologyCategoryRefActivityEntity(_collectionCategoryWithActivityIds);
            final CategoryWithActivityListEntity _result;
            // Only the first row becomes the result. If the table has no row with this categoryId,
            // moveToFirst returns false and the Flow emits null instead of throwing.
            if(_cursor.moveToFirst()) {
              final SexologyCategoryEntity _item;
              _item = new SexologyCategoryEntity(_cursor.getInt(_cursorIndexOfCategoryId),_cursor.getString(_cursorIndexOfName),_cursor.getString(_cursorIndexOfCategoryImageUrl),_cursor.getInt(_cursorIndexOfServerIndex));
              final ArrayList<SexologyActivityWithSimpleProgressDataEntity> _tmpActivitiesCollection = _collectionActivity.get(_cursor.getLong(_cursorIndexOfCategoryId));
              final ArrayList<ActivityIdRefServerIndexEntity> _tmpSexologyCategoryWithActivityIdCollection = _collectionCategoryWithActivityIds.get(_cursor.getLong(_cursorIndexOfCategoryId));
              _result = new CategoryWithActivityListEntity(_item,_tmpActivitiesCollection,_tmpSexologyCategoryWithActivityIdCollection);
            } else {
              _result = null;
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      // The bound query is reused for every re-emission of the Flow, so it cannot be released
      // after a single call. It goes back to the pool only when this Callable is finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Flow form of getAllCategories, with the same query and the same two-pass assembly, re-run when
  // any of the five tables changes. The statement is not released in the finally, because the same
  // query runs again on the next table change.
  @Override
  public Flow<List<CategoryWithActivityListEntity>> getAllCategoriesFlow() {
    final String _sql = "SELECT * FROM sexology_categories ORDER BY serverIndex ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, true, new String[] {"sexology_activity_steps","practice_progress_data","sexology_categories_with_activities","sexology_activities","sexology_categories"}, new Callable<List<CategoryWithActivityListEntity>>() {
      @Override
      public List<CategoryWithActivityListEntity> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfCategoryImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryImageUrl");
            final int _cursorIndexOfServerIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "serverIndex");
            final LongSparseArray<ArrayList<SexologyActivityWithSimpleProgressDataEntity>> _collectionActivity = new LongSparseArray<ArrayList<SexologyActivityWithSimpleProgressDataEntity>>();
            final LongSparseArray<ArrayList<ActivityIdRefServerIndexEntity>> _collectionCategoryWithActivityIds = new LongSparseArray<ArrayList<ActivityIdRefServerIndexEntity>>();
            while (_cursor.moveToNext()) {
              final long _tmpKey = _cursor.getLong(_cursorIndexOfCategoryId);
              if (!_collectionActivity.containsKey(_tmpKey)) {
                _collectionActivity.put(_tmpKey, new ArrayList<SexologyActivityWithSimpleProgressDataEntity>());
              }
              final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfCategoryId);
              if (!_collectionCategoryWithActivityIds.containsKey(_tmpKey_1)) {
                _collectionCategoryWithActivityIds.put(_tmpKey_1, new ArrayList<ActivityIdRefServerIndexEntity>());
              }
            }
            _cursor.moveToPosition(-1);
            __fetchRelationshipsexologyActivitiesAsdevFensanixKegelDatabaseEntitySexologySexologyActivityEntity(_collectionActivity);
            __fetchRelationshipsexologyCategoriesWithActivitiesAscomFensanixKegelDatabaseEntitySexologySexologyCategoryRefActivityEntity(_collectionCategoryWithActivityIds);
            final List<CategoryWithActivityListEntity> _result = new ArrayList<CategoryWithActivityListEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final SexologyCategoryEntity _item;
              _item = new SexologyCategoryEntity(_cursor.getInt(_cursorIndexOfCategoryId),_cursor.getString(_cursorIndexOfName),_cursor.getString(_cursorIndexOfCategoryImageUrl),_cursor.getInt(_cursorIndexOfServerIndex));
              final ArrayList<SexologyActivityWithSimpleProgressDataEntity> _tmpActivitiesCollection = _collectionActivity.get(_cursor.getLong(_cursorIndexOfCategoryId));
              final ArrayList<ActivityIdRefServerIndexEntity> _tmpSexologyCategoryWithActivityIdCollection = _collectionCategoryWithActivityIds.get(_cursor.getLong(_cursorIndexOfCategoryId));
              final CategoryWithActivityListEntity _item_1 = new CategoryWithActivityListEntity(_item,_tmpActivitiesCollection,_tmpSexologyCategoryWithActivityIdCollection);
              _result.add(_item_1);
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Blocking read of one activity with its steps and simple progress, or null when no row has that
  // activityId. The transaction keeps the activity row and the two relation queries consistent
  // with each other.
  @Override
  public SexologyActivityWithSimpleProgressDataEntity getActivityById(final String activityId) {
    final String _sql = "SELECT * FROM sexology_activities WHERE activityId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, activityId);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "activityId");
        final int _cursorIndexOfAboutPractice = CursorUtil.getColumnIndexOrThrow(_cursor, "aboutPractice");
        final int _cursorIndexOfBook = CursorUtil.getColumnIndexOrThrow(_cursor, "book");
        final int _cursorIndexOfAudio = CursorUtil.getColumnIndexOrThrow(_cursor, "audio");
        final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
        final int _cursorIndexOfHowOftenToPractice = CursorUtil.getColumnIndexOrThrow(_cursor, "howOftenToPractice");
        final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
        final int _cursorIndexOfImageUrlSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrlSummary");
        final int _cursorIndexOfRepeatsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "repeatsCount");
        final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
        final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
        final int _cursorIndexOfWithPartner = CursorUtil.getColumnIndexOrThrow(_cursor, "withPartner");
        // Both maps are keyed by activityId text. Steps get an empty list per activity. Progress
        // gets a null placeholder per activity, which the progress loader overwrites only when a
        // matching practice_progress_data row exists.
        final ArrayMap<String, ArrayList<SexologyActivityStepEntity>> _collectionActivitySteps = new ArrayMap<String, ArrayList<SexologyActivityStepEntity>>();
        final ArrayMap<String, ActivitySimpleProgressDataEntity> _collectionPracticeProgressData = new ArrayMap<String, ActivitySimpleProgressDataEntity>();
        while (_cursor.moveToNext()) {
          final String _tmpKey = _cursor.getString(_cursorIndexOfId);
          if (!_collectionActivitySteps.containsKey(_tmpKey)) {
            _collectionActivitySteps.put(_tmpKey, new ArrayList<SexologyActivityStepEntity>());
          }
          final String _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
          // Putting null is what registers the key. The progress loader only fills keys already
          // present, so an activity with no progress row keeps null.
          _collectionPracticeProgressData.put(_tmpKey_1, null);
        }
        _cursor.moveToPosition(-1);
        __fetchRelationshipsexologyActivityStepsAsdevFensanixKegelDatabaseEntitySexologySexologyActivityStepEntity(_collectionActivitySteps);
        __fetchRelationshippracticeProgressDataAscomFensanixKegelDatabaseEntityPracticeActivitySimpleProgressDataEntity(_collectionPracticeProgressData);
        final SexologyActivityWithSimpleProgressDataEntity _result;
        if(_cursor.moveToFirst()) {
          final String _tmpId;
          _tmpId = _cursor.getString(_cursorIndexOfId);
          final String _tmpAboutPractice;
          if (_cursor.isNull(_cursorIndexOfAboutPractice)) {
            _tmpAboutPractice = null;
          } else {
            _tmpAboutPractice = _cursor.getString(_cursorIndexOfAboutPractice);
          }
          final String _tmpBook;
          // book, audio, imageUrl and imageUrlSummary are read without isNull checks. On Android
          // cursors, getString on a NULL column returns null, so a stored NULL still arrives here
          // as null.
          _tmpBook = _cursor.getString(_cursorIndexOfBook);
          final String _tmpAudio;
          _tmpAudio = _cursor.getString(_cursorIndexOfAudio);
          final int _tmpDuration;
          _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
          final String _tmpHowOftenToPractice;
          if (_cursor.isNull(_cursorIndexOfHowOftenToPractice)) {
            _tmpHowOftenToPractice = null;
          } else {
            _tmpHowOftenToPractice = _cursor.getString(_cursorIndexOfHowOftenToPractice);
          }
          final String _tmpImageUrl;
          _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
          final String _tmpImageUrlSummary;
          _tmpImageUrlSummary = _cursor.getString(_cursorIndexOfImageUrlSummary);
          final Integer _tmpRepeatsCount;
          if (_cursor.isNull(_cursorIndexOfRepeatsCount)) {
            _tmpRepeatsCount = null;
          } else {
            _tmpRepeatsCount = _cursor.getInt(_cursorIndexOfRepeatsCount);
          }
          final String _tmpTitle;
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
          final String _tmpType;
          _tmpType = _cursor.getString(_cursorIndexOfType);
          final boolean _tmpWithPartner;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfWithPartner);
          _tmpWithPartner = _tmp != 0;
          // The steps list and the progress object are looked up by the same activityId text used
          // as the key in the first pass, so each row picks up exactly what the loaders stored for
          // it.
          final ArrayList<SexologyActivityStepEntity> _tmpStepsCollection = _collectionActivitySteps.get(_cursor.getString(_cursorIndexOfId));
          final ActivitySimpleProgressDataEntity _tmpProgressCollection = _collectionPracticeProgressData.get(_cursor.getString(_cursorIndexOfId));
          _result = new SexologyActivityWithSimpleProgressDataEntity(_tmpId,_tmpAboutPractice,_tmpBook,_tmpAudio,_tmpDuration,_tmpHowOftenToPractice,_tmpImageUrl,_tmpImageUrlSummary,_tmpStepsCollection,_tmpRepeatsCount,_tmpTitle,_tmpType,_tmpWithPartner,_tmpProgressCollection);
        } else {
          _result = null;
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  // Blocking read of one full progress row by practiceId, or null when none matches. All 34
  // columns are located by name first. If any column is missing, getColumnIndexOrThrow throws
  // IllegalArgumentException before any row is read.
  @Override
  public ActivityProgressDataEntity getPracticeEntity(final String practiceId) {
    final String _sql = "SELECT * FROM practice_progress_data WHERE practiceId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, practiceId);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // No relation pass follows, so this cursor is read once and false is passed rather than
      // asking for a copy.
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _cursorIndexOfPracticeId = CursorUtil.getColumnIndexOrThrow(_cursor, "practiceId");
        final int _cursorIndexOfIsInstructionPassed = CursorUtil.getColumnIndexOrThrow(_cursor, "isInstructionPassed");
        final int _cursorIndexOfInstructionProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "instructionProgress");
        final int _cursorIndexOfIsOpened = CursorUtil.getColumnIndexOrThrow(_cursor, "isOpened");
        final int _cursorIndexOfIsFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "isFinished");
        final int _cursorIndexOfPracticeType = CursorUtil.getColumnIndexOrThrow(_cursor, "practiceType");
        final int _cursorIndexOfPracticeProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "practiceProgress");
        final int _cursorIndexOfPracticeName = CursorUtil.getColumnIndexOrThrow(_cursor, "practiceName");
        final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "courseId");
        final int _cursorIndexOfRepeatsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "repeatsCount");
        final int _cursorIndexOfGreenFirstStepCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "greenFirstStepCompleted");
        final int _cursorIndexOfWasFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "wasFinished");
        final int _cursorIndexOfWeekId = CursorUtil.getColumnIndexOrThrow(_cursor, "weekId");
        final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
        final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
        final int _cursorIndexOfIsSkipped = CursorUtil.getColumnIndexOrThrow(_cursor, "isSkipped");
        final int _cursorIndexOfStageNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "stageNumber");
        final int _cursorIndexOfStageAccepted = CursorUtil.getColumnIndexOrThrow(_cursor, "stageAccepted");
        final int _cursorIndexOfCurrentStageProgressDelight = CursorUtil.getColumnIndexOrThrow(_cursor, "currentStageProgressDelight");
        final int _cursorIndexOfMaxStageProgressDelight = CursorUtil.getColumnIndexOrThrow(_cursor, "maxStageProgressDelight");
        final int _cursorIndexOfStageRepeatCountDelight = CursorUtil.getColumnIndexOrThrow(_cursor, "stageRepeatCountDelight");
        final int _cursorIndexOfCurrentStageProgressBridge = CursorUtil.getColumnIndexOrThrow(_cursor, "currentStageProgressBridge");
        final int _cursorIndexOfMaxStageProgressBridge = CursorUtil.getColumnIndexOrThrow(_cursor, "maxStageProgressBridge");
        final int _cursorIndexOfStageRepeatCountBridge = CursorUtil.getColumnIndexOrThrow(_cursor, "stageRepeatCountBridge");
        final int _cursorIndexOfProblemIndexBridge = CursorUtil.getColumnIndexOrThrow(_cursor, "problemIndexBridge");
        final int _cursorIndexOfPhrasesDirtyTalk = CursorUtil.getColumnIndexOrThrow(_cursor, "phrasesDirtyTalk");
        final int _cursorIndexOfForbiddenFruitTime = CursorUtil.getColumnIndexOrThrow(_cursor, "forbiddenFruitTime");
        final int _cursorIndexOfOptionsStepBlue = CursorUtil.getColumnIndexOrThrow(_cursor, "optionsStepBlue");
        final int _cursorIndexOfCurrentIndexStepBlue = CursorUtil.getColumnIndexOrThrow(_cursor, "currentIndexStepBlue");
        final int _cursorIndexOfOptionStepBlue = CursorUtil.getColumnIndexOrThrow(_cursor, "optionStepBlue");
        final int _cursorIndexOfImageStepBlue = CursorUtil.getColumnIndexOrThrow(_cursor, "imageStepBlue");
        final int _cursorIndexOfStartChangesStepBlue = CursorUtil.getColumnIndexOrThrow(_cursor, "startChangesStepBlue");
        final int _cursorIndexOfDoNothingStepBlue = CursorUtil.getColumnIndexOrThrow(_cursor, "doNothingStepBlue");
        final int _cursorIndexOfFinishTime = CursorUtil.getColumnIndexOrThrow(_cursor, "finishTime");
        final ActivityProgressDataEntity _result;
        // Only the first matching row is turned into an entity; any further matches are ignored.
        if(_cursor.moveToFirst()) {
          final String _tmpPracticeId;
          _tmpPracticeId = _cursor.getString(_cursorIndexOfPracticeId);
          final boolean _tmpIsInstructionPassed;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfIsInstructionPassed);
          // Each flag column is read with getInt and decoded with != 0, the inverse of the 1/0
          // written by the insertion adapter.
          _tmpIsInstructionPassed = _tmp != 0;
          final int _tmpInstructionProgress;
          _tmpInstructionProgress = _cursor.getInt(_cursorIndexOfInstructionProgress);
          final boolean _tmpIsOpened;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsOpened);
          _tmpIsOpened = _tmp_1 != 0;
          final boolean _tmpIsFinished;
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsFinished);
          _tmpIsFinished = _tmp_2 != 0;
          final String _tmpPracticeType;
          _tmpPracticeType = _cursor.getString(_cursorIndexOfPracticeType);
          final int _tmpPracticeProgress;
          _tmpPracticeProgress = _cursor.getInt(_cursorIndexOfPracticeProgress);
          final String _tmpPracticeName;
          _tmpPracticeName = _cursor.getString(_cursorIndexOfPracticeName);
          final String _tmpCourseId;
          _tmpCourseId = _cursor.getString(_cursorIndexOfCourseId);
          final int _tmpRepeatsCount;
          _tmpRepeatsCount = _cursor.getInt(_cursorIndexOfRepeatsCount);
          final boolean _tmpGreenFirstStepCompleted;
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(_cursorIndexOfGreenFirstStepCompleted);
          _tmpGreenFirstStepCompleted = _tmp_3 != 0;
          final boolean _tmpWasFinished;
          final int _tmp_4;
          _tmp_4 = _cursor.getInt(_cursorIndexOfWasFinished);
          _tmpWasFinished = _tmp_4 != 0;
          final String _tmpWeekId;
          _tmpWeekId = _cursor.getString(_cursorIndexOfWeekId);
          final long _tmpDate;
          // date is read with getLong and no isNull check. A NULL date therefore comes back as 0
          // from Android's cursor.
          _tmpDate = _cursor.getLong(_cursorIndexOfDate);
          final CourseState _tmpState;
          // The state text goes back through the name switch. A value that is not one of the eight
          // names throws IllegalArgumentException and aborts the whole read, transaction included.
          _tmpState = __CourseState_stringToEnum(_cursor.getString(_cursorIndexOfState));
          final boolean _tmpIsSkipped;
          final int _tmp_5;
          _tmp_5 = _cursor.getInt(_cursorIndexOfIsSkipped);
          _tmpIsSkipped = _tmp_5 != 0;
          final int _tmpStageNumber;
          _tmpStageNumber = _cursor.getInt(_cursorIndexOfStageNumber);
          final boolean _tmpStageAccepted;
          final int _tmp_6;
          _tmp_6 = _cursor.getInt(_cursorIndexOfStageAccepted);
          _tmpStageAccepted = _tmp_6 != 0;
          final Integer _tmpCurrentStageProgressDelight;
          // Nullable numbers check isNull first, because getInt on NULL would give 0 and lose the
          // difference between unset and zero.
          if (_cursor.isNull(_cursorIndexOfCurrentStageProgressDelight)) {
            _tmpCurrentStageProgressDelight = null;
          } else {
            _tmpCurrentStageProgressDelight = _cursor.getInt(_cursorIndexOfCurrentStageProgressDelight);
          }
          final Integer _tmpMaxStageProgressDelight;
          if (_cursor.isNull(_cursorIndexOfMaxStageProgressDelight)) {
            _tmpMaxStageProgressDelight = null;
          } else {
            _tmpMaxStageProgressDelight = _cursor.getInt(_cursorIndexOfMaxStageProgressDelight);
          }
          final Integer _tmpStageRepeatCountDelight;
          if (_cursor.isNull(_cursorIndexOfStageRepeatCountDelight)) {
            _tmpStageRepeatCountDelight = null;
          } else {
            _tmpStageRepeatCountDelight = _cursor.getInt(_cursorIndexOfStageRepeatCountDelight);
          }
          final Integer _tmpCurrentStageProgressBridge;
          if (_cursor.isNull(_cursorIndexOfCurrentStageProgressBridge)) {
            _tmpCurrentStageProgressBridge = null;
          } else {
            _tmpCurrentStageProgressBridge = _cursor.getInt(_cursorIndexOfCurrentStageProgressBridge);
          }
          final Integer _tmpMaxStageProgressBridge;
          if (_cursor.isNull(_cursorIndexOfMaxStageProgressBridge)) {
            _tmpMaxStageProgressBridge = null;
          } else {
            _tmpMaxStageProgressBridge = _cursor.getInt(_cursorIndexOfMaxStageProgressBridge);
          }
          final Integer _tmpStageRepeatCountBridge;
          if (_cursor.isNull(_cursorIndexOfStageRepeatCountBridge)) {
            _tmpStageRepeatCountBridge = null;
          } else {
            _tmpStageRepeatCountBridge = _cursor.getInt(_cursorIndexOfStageRepeatCountBridge);
          }
          final Integer _tmpProblemIndexBridge;
          if (_cursor.isNull(_cursorIndexOfProblemIndexBridge)) {
            _tmpProblemIndexBridge = null;
          } else {
            _tmpProblemIndexBridge = _cursor.getInt(_cursorIndexOfProblemIndexBridge);
          }
          final String _tmp_7;
          if (_cursor.isNull(_cursorIndexOfPhrasesDirtyTalk)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _cursor.getString(_cursorIndexOfPhrasesDirtyTalk);
          }
          final List<String> _tmpPhrasesDirtyTalk;
          // toStringList is called with null when the column is NULL, so the converter decides
          // what an absent list becomes.
          _tmpPhrasesDirtyTalk = listStringConverter.toStringList(_tmp_7);
          final Long _tmpForbiddenFruitTime;
          if (_cursor.isNull(_cursorIndexOfForbiddenFruitTime)) {
            _tmpForbiddenFruitTime = null;
          } else {
            _tmpForbiddenFruitTime = _cursor.getLong(_cursorIndexOfForbiddenFruitTime);
          }
          final String _tmp_8;
          if (_cursor.isNull(_cursorIndexOfOptionsStepBlue)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = _cursor.getString(_cursorIndexOfOptionsStepBlue);
          }
          final List<String> _tmpOptionsStepBlue;
          _tmpOptionsStepBlue = listStringConverter.toStringList(_tmp_8);
          final Integer _tmpCurrentIndexStepBlue;
          if (_cursor.isNull(_cursorIndexOfCurrentIndexStepBlue)) {
            _tmpCurrentIndexStepBlue = null;
          } else {
            _tmpCurrentIndexStepBlue = _cursor.getInt(_cursorIndexOfCurrentIndexStepBlue);
          }
          final String _tmpOptionStepBlue;
          if (_cursor.isNull(_cursorIndexOfOptionStepBlue)) {
            _tmpOptionStepBlue = null;
          } else {
            _tmpOptionStepBlue = _cursor.getString(_cursorIndexOfOptionStepBlue);
          }
          final ActivityProgressImageStepBlue _tmpImageStepBlue;
          final String _tmp_9;
          if (_cursor.isNull(_cursorIndexOfImageStepBlue)) {
            _tmp_9 = null;
          } else {
            _tmp_9 = _cursor.getString(_cursorIndexOfImageStepBlue);
          }
          // The image step is converted only when the text is non-null, mirroring the null check
          // on the write side.
          _tmpImageStepBlue = _tmp_9 == null ? null : sexologyActivityProgressImageStepBlueConverter.toImageStep(_tmp_9);
          final Integer _tmpStartChangesStepBlue;
          if (_cursor.isNull(_cursorIndexOfStartChangesStepBlue)) {
            _tmpStartChangesStepBlue = null;
          } else {
            _tmpStartChangesStepBlue = _cursor.getInt(_cursorIndexOfStartChangesStepBlue);
          }
          final Integer _tmpDoNothingStepBlue;
          if (_cursor.isNull(_cursorIndexOfDoNothingStepBlue)) {
            _tmpDoNothingStepBlue = null;
          } else {
            _tmpDoNothingStepBlue = _cursor.getInt(_cursorIndexOfDoNothingStepBlue);
          }
          final Long _tmpFinishTime;
          if (_cursor.isNull(_cursorIndexOfFinishTime)) {
            _tmpFinishTime = null;
          } else {
            _tmpFinishTime = _cursor.getLong(_cursorIndexOfFinishTime);
          }
          // The constructor arguments follow the column order of the INSERT statement: 34 values,
          // from practiceId to finishTime.
          _result = new ActivityProgressDataEntity(_tmpPracticeId,_tmpIsInstructionPassed,_tmpInstructionProgress,_tmpIsOpened,_tmpIsFinished,_tmpPracticeType,_tmpPracticeProgress,_tmpPracticeName,_tmpCourseId,_tmpRepeatsCount,_tmpGreenFirstStepCompleted,_tmpWasFinished,_tmpWeekId,_tmpDate,_tmpState,_tmpIsSkipped,_tmpStageNumber,_tmpStageAccepted,_tmpCurrentStageProgressDelight,_tmpMaxStageProgressDelight,_tmpStageRepeatCountDelight,_tmpCurrentStageProgressBridge,_tmpMaxStageProgressBridge,_tmpStageRepeatCountBridge,_tmpProblemIndexBridge,_tmpPhrasesDirtyTalk,_tmpForbiddenFruitTime,_tmpOptionsStepBlue,_tmpCurrentIndexStepBlue,_tmpOptionStepBlue,_tmpImageStepBlue,_tmpStartChangesStepBlue,_tmpDoNothingStepBlue,_tmpFinishTime);
        } else {
          _result = null;
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  // Blocking read of every progress row, in whatever order SQLite returns them, since there is no
  // ORDER BY. It runs a single query, so no transaction is begun. An empty table gives an empty
  // list, not null.
  @Override
  public List<ActivityProgressDataEntity> getPracticeEntities() {
    final String _sql = "SELECT * FROM practice_progress_data";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The cursor is consumed in one pass, so false is passed and no copy is requested.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPracticeId = CursorUtil.getColumnIndexOrThrow(_cursor, "practiceId");
      final int _cursorIndexOfIsInstructionPassed = CursorUtil.getColumnIndexOrThrow(_cursor, "isInstructionPassed");
      final int _cursorIndexOfInstructionProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "instructionProgress");
      final int _cursorIndexOfIsOpened = CursorUtil.getColumnIndexOrThrow(_cursor, "isOpened");
      final int _cursorIndexOfIsFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "isFinished");
      final int _cursorIndexOfPracticeType = CursorUtil.getColumnIndexOrThrow(_cursor, "practiceType");
      final int _cursorIndexOfPracticeProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "practiceProgress");
      final int _cursorIndexOfPracticeName = CursorUtil.getColumnIndexOrThrow(_cursor, "practiceName");
      final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "courseId");
      final int _cursorIndexOfRepeatsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "repeatsCount");
      final int _cursorIndexOfGreenFirstStepCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "greenFirstStepCompleted");
      final int _cursorIndexOfWasFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "wasFinished");
      final int _cursorIndexOfWeekId = CursorUtil.getColumnIndexOrThrow(_cursor, "weekId");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfIsSkipped = CursorUtil.getColumnIndexOrThrow(_cursor, "isSkipped");
      final int _cursorIndexOfStageNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "stageNumber");
      final int _cursorIndexOfStageAccepted = CursorUtil.getColumnIndexOrThrow(_cursor, "stageAccepted");
      final int _cursorIndexOfCurrentStageProgressDelight = CursorUtil.getColumnIndexOrThrow(_cursor, "currentStageProgressDelight");
      final int _cursorIndexOfMaxStageProgressDelight = CursorUtil.getColumnIndexOrThrow(_cursor, "maxStageProgressDelight");
      final int _cursorIndexOfStageRepeatCountDelight = CursorUtil.getColumnIndexOrThrow(_cursor, "stageRepeatCountDelight");
      final int _cursorIndexOfCurrentStageProgressBridge = CursorUtil.getColumnIndexOrThrow(_cursor, "currentStageProgressBridge");
      final int _cursorIndexOfMaxStageProgressBridge = CursorUtil.getColumnIndexOrThrow(_cursor, "maxStageProgressBridge");
      final int _cursorIndexOfStageRepeatCountBridge = CursorUtil.getColumnIndexOrThrow(_cursor, "stageRepeatCountBridge");
      final int _cursorIndexOfProblemIndexBridge = CursorUtil.getColumnIndexOrThrow(_cursor, "problemIndexBridge");
      final int _cursorIndexOfPhrasesDirtyTalk = CursorUtil.getColumnIndexOrThrow(_cursor, "phrasesDirtyTalk");
      final int _cursorIndexOfForbiddenFruitTime = CursorUtil.getColumnIndexOrThrow(_cursor, "forbiddenFruitTime");
      final int _cursorIndexOfOptionsStepBlue = CursorUtil.getColumnIndexOrThrow(_cursor, "optionsStepBlue");
      final int _cursorIndexOfCurrentIndexStepBlue = CursorUtil.getColumnIndexOrThrow(_cursor, "currentIndexStepBlue");
      final int _cursorIndexOfOptionStepBlue = CursorUtil.getColumnIndexOrThrow(_cursor, "optionStepBlue");
      final int _cursorIndexOfImageStepBlue = CursorUtil.getColumnIndexOrThrow(_cursor, "imageStepBlue");
      final int _cursorIndexOfStartChangesStepBlue = CursorUtil.getColumnIndexOrThrow(_cursor, "startChangesStepBlue");
      final int _cursorIndexOfDoNothingStepBlue = CursorUtil.getColumnIndexOrThrow(_cursor, "doNothingStepBlue");
      final int _cursorIndexOfFinishTime = CursorUtil.getColumnIndexOrThrow(_cursor, "finishTime");
      // getCount sizes the list to the exact number of rows, so it never has to grow during the
      // loop.
      final List<ActivityProgressDataEntity> _result = new ArrayList<ActivityProgressDataEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ActivityProgressDataEntity _item;
        final String _tmpPracticeId;
        _tmpPracticeId = _cursor.getString(_cursorIndexOfPracticeId);
        final boolean _tmpIsInstructionPassed;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsInstructionPassed);
        _tmpIsInstructionPassed = _tmp != 0;
        final int _tmpInstructionProgress;
        _tmpInstructionProgress = _cursor.getInt(_cursorIndexOfInstructionProgress);
        final boolean _tmpIsOpened;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsOpened);
        _tmpIsOpened = _tmp_1 != 0;
        final boolean _tmpIsFinished;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsFinished);
        _tmpIsFinished = _tmp_2 != 0;
        final String _tmpPracticeType;
        _tmpPracticeType = _cursor.getString(_cursorIndexOfPracticeType);
        final int _tmpPracticeProgress;
        _tmpPracticeProgress = _cursor.getInt(_cursorIndexOfPracticeProgress);
        final String _tmpPracticeName;
        _tmpPracticeName = _cursor.getString(_cursorIndexOfPracticeName);
        final String _tmpCourseId;
        _tmpCourseId = _cursor.getString(_cursorIndexOfCourseId);
        final int _tmpRepeatsCount;
        _tmpRepeatsCount = _cursor.getInt(_cursorIndexOfRepeatsCount);
        final boolean _tmpGreenFirstStepCompleted;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfGreenFirstStepCompleted);
        _tmpGreenFirstStepCompleted = _tmp_3 != 0;
        final boolean _tmpWasFinished;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfWasFinished);
        _tmpWasFinished = _tmp_4 != 0;
        final String _tmpWeekId;
        _tmpWeekId = _cursor.getString(_cursorIndexOfWeekId);
        final long _tmpDate;
        _tmpDate = _cursor.getLong(_cursorIndexOfDate);
        final CourseState _tmpState;
        _tmpState = __CourseState_stringToEnum(_cursor.getString(_cursorIndexOfState));
        final boolean _tmpIsSkipped;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsSkipped);
        _tmpIsSkipped = _tmp_5 != 0;
        final int _tmpStageNumber;
        _tmpStageNumber = _cursor.getInt(_cursorIndexOfStageNumber);
        final boolean _tmpStageAccepted;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfStageAccepted);
        _tmpStageAccepted = _tmp_6 != 0;
        final Integer _tmpCurrentStageProgressDelight;
        if (_cursor.isNull(_cursorIndexOfCurrentStageProgressDelight)) {
          _tmpCurrentStageProgressDelight = null;
        } else {
          _tmpCurrentStageProgressDelight = _cursor.getInt(_cursorIndexOfCurrentStageProgressDelight);
        }
        final Integer _tmpMaxStageProgressDelight;
        if (_cursor.isNull(_cursorIndexOfMaxStageProgressDelight)) {
          _tmpMaxStageProgressDelight = null;
        } else {
          _tmpMaxStageProgressDelight = _cursor.getInt(_cursorIndexOfMaxStageProgressDelight);
        }
        final Integer _tmpStageRepeatCountDelight;
        if (_cursor.isNull(_cursorIndexOfStageRepeatCountDelight)) {
          _tmpStageRepeatCountDelight = null;
        } else {
          _tmpStageRepeatCountDelight = _cursor.getInt(_cursorIndexOfStageRepeatCountDelight);
        }
        final Integer _tmpCurrentStageProgressBridge;
        if (_cursor.isNull(_cursorIndexOfCurrentStageProgressBridge)) {
          _tmpCurrentStageProgressBridge = null;
        } else {
          _tmpCurrentStageProgressBridge = _cursor.getInt(_cursorIndexOfCurrentStageProgressBridge);
        }
        final Integer _tmpMaxStageProgressBridge;
        if (_cursor.isNull(_cursorIndexOfMaxStageProgressBridge)) {
          _tmpMaxStageProgressBridge = null;
        } else {
          _tmpMaxStageProgressBridge = _cursor.getInt(_cursorIndexOfMaxStageProgressBridge);
        }
        final Integer _tmpStageRepeatCountBridge;
        if (_cursor.isNull(_cursorIndexOfStageRepeatCountBridge)) {
          _tmpStageRepeatCountBridge = null;
        } else {
          _tmpStageRepeatCountBridge = _cursor.getInt(_cursorIndexOfStageRepeatCountBridge);
        }
        final Integer _tmpProblemIndexBridge;
        if (_cursor.isNull(_cursorIndexOfProblemIndexBridge)) {
          _tmpProblemIndexBridge = null;
        } else {
          _tmpProblemIndexBridge = _cursor.getInt(_cursorIndexOfProblemIndexBridge);
        }
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfPhrasesDirtyTalk)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfPhrasesDirtyTalk);
        }
        final List<String> _tmpPhrasesDirtyTalk;
        _tmpPhrasesDirtyTalk = listStringConverter.toStringList(_tmp_7);
        final Long _tmpForbiddenFruitTime;
        if (_cursor.isNull(_cursorIndexOfForbiddenFruitTime)) {
          _tmpForbiddenFruitTime = null;
        } else {
          _tmpForbiddenFruitTime = _cursor.getLong(_cursorIndexOfForbiddenFruitTime);
        }
        final String _tmp_8;
        if (_cursor.isNull(_cursorIndexOfOptionsStepBlue)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfOptionsStepBlue);
        }
        final List<String> _tmpOptionsStepBlue;
        _tmpOptionsStepBlue = listStringConverter.toStringList(_tmp_8);
        final Integer _tmpCurrentIndexStepBlue;
        if (_cursor.isNull(_cursorIndexOfCurrentIndexStepBlue)) {
          _tmpCurrentIndexStepBlue = null;
        } else {
          _tmpCurrentIndexStepBlue = _cursor.getInt(_cursorIndexOfCurrentIndexStepBlue);
        }
        final String _tmpOptionStepBlue;
        if (_cursor.isNull(_cursorIndexOfOptionStepBlue)) {
          _tmpOptionStepBlue = null;
        } else {
          _tmpOptionStepBlue = _cursor.getString(_cursorIndexOfOptionStepBlue);
        }
        final ActivityProgressImageStepBlue _tmpImageStepBlue;
        final String _tmp_9;
        if (_cursor.isNull(_cursorIndexOfImageStepBlue)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getString(_cursorIndexOfImageStepBlue);
        }
        _tmpImageStepBlue = _tmp_9 == null ? null : sexologyActivityProgressImageStepBlueConverter.toImageStep(_tmp_9);
        final Integer _tmpStartChangesStepBlue;
        if (_cursor.isNull(_cursorIndexOfStartChangesStepBlue)) {
          _tmpStartChangesStepBlue = null;
        } else {
          _tmpStartChangesStepBlue = _cursor.getInt(_cursorIndexOfStartChangesStepBlue);
        }
        final Integer _tmpDoNothingStepBlue;
        if (_cursor.isNull(_cursorIndexOfDoNothingStepBlue)) {
          _tmpDoNothingStepBlue = null;
        } else {
          _tmpDoNothingStepBlue = _cursor.getInt(_cursorIndexOfDoNothingStepBlue);
        }
        final Long _tmpFinishTime;
        if (_cursor.isNull(_cursorIndexOfFinishTime)) {
          _tmpFinishTime = null;
        } else {
          _tmpFinishTime = _cursor.getLong(_cursorIndexOfFinishTime);
        }
        _item = new ActivityProgressDataEntity(_tmpPracticeId,_tmpIsInstructionPassed,_tmpInstructionProgress,_tmpIsOpened,_tmpIsFinished,_tmpPracticeType,_tmpPracticeProgress,_tmpPracticeName,_tmpCourseId,_tmpRepeatsCount,_tmpGreenFirstStepCompleted,_tmpWasFinished,_tmpWeekId,_tmpDate,_tmpState,_tmpIsSkipped,_tmpStageNumber,_tmpStageAccepted,_tmpCurrentStageProgressDelight,_tmpMaxStageProgressDelight,_tmpStageRepeatCountDelight,_tmpCurrentStageProgressBridge,_tmpMaxStageProgressBridge,_tmpStageRepeatCountBridge,_tmpProblemIndexBridge,_tmpPhrasesDirtyTalk,_tmpForbiddenFruitTime,_tmpOptionsStepBlue,_tmpCurrentIndexStepBlue,_tmpOptionStepBlue,_tmpImageStepBlue,_tmpStartChangesStepBlue,_tmpDoNothingStepBlue,_tmpFinishTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The query is released at once here, because this blocking call runs it only once, unlike
      // the Flow form below.
      _statement.release();
    }
  }

  // Flow of all progress rows. It re-runs only when practice_progress_data changes, since that is
  // the only table read. Each emission is a new list built from a fresh cursor.
  @Override
  public Flow<List<ActivityProgressDataEntity>> getPracticeEntitiesFlow() {
    final String _sql = "SELECT * FROM practice_progress_data";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, true, new String[] {"practice_progress_data"}, new Callable<List<ActivityProgressDataEntity>>() {
      @Override
      public List<ActivityProgressDataEntity> call() throws Exception {
        // The read runs in its own transaction and is committed only after every row has been
        // decoded. If a state value fails to convert, the emission fails instead of producing a
        // partial list.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfPracticeId = CursorUtil.getColumnIndexOrThrow(_cursor, "practiceId");
            final int _cursorIndexOfIsInstructionPassed = CursorUtil.getColumnIndexOrThrow(_cursor, "isInstructionPassed");
            final int _cursorIndexOfInstructionProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "instructionProgress");
            final int _cursorIndexOfIsOpened = CursorUtil.getColumnIndexOrThrow(_cursor, "isOpened");
            final int _cursorIndexOfIsFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "isFinished");
            final int _cursorIndexOfPracticeType = CursorUtil.getColumnIndexOrThrow(_cursor, "practiceType");
            final int _cursorIndexOfPracticeProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "practiceProgress");
            final int _cursorIndexOfPracticeName = CursorUtil.getColumnIndexOrThrow(_cursor, "practiceName");
            final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "courseId");
            final int _cursorIndexOfRepeatsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "repeatsCount");
            final int _cursorIndexOfGreenFirstStepCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "greenFirstStepCompleted");
            final int _cursorIndexOfWasFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "wasFinished");
            final int _cursorIndexOfWeekId = CursorUtil.getColumnIndexOrThrow(_cursor, "weekId");
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
            final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
            final int _cursorIndexOfIsSkipped = CursorUtil.getColumnIndexOrThrow(_cursor, "isSkipped");
            final int _cursorIndexOfStageNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "stageNumber");
            final int _cursorIndexOfStageAccepted = CursorUtil.getColumnIndexOrThrow(_cursor, "stageAccepted");
            final int _cursorIndexOfCurrentStageProgressDelight = CursorUtil.getColumnIndexOrThrow(_cursor, "currentStageProgressDelight");
            final int _cursorIndexOfMaxStageProgressDelight = CursorUtil.getColumnIndexOrThrow(_cursor, "maxStageProgressDelight");
            final int _cursorIndexOfStageRepeatCountDelight = CursorUtil.getColumnIndexOrThrow(_cursor, "stageRepeatCountDelight");
            final int _cursorIndexOfCurrentStageProgressBridge = CursorUtil.getColumnIndexOrThrow(_cursor, "currentStageProgressBridge");
            final int _cursorIndexOfMaxStageProgressBridge = CursorUtil.getColumnIndexOrThrow(_cursor, "maxStageProgressBridge");
            final int _cursorIndexOfStageRepeatCountBridge = CursorUtil.getColumnIndexOrThrow(_cursor, "stageRepeatCountBridge");
            final int _cursorIndexOfProblemIndexBridge = CursorUtil.getColumnIndexOrThrow(_cursor, "problemIndexBridge");
            final int _cursorIndexOfPhrasesDirtyTalk = CursorUtil.getColumnIndexOrThrow(_cursor, "phrasesDirtyTalk");
            final int _cursorIndexOfForbiddenFruitTime = CursorUtil.getColumnIndexOrThrow(_cursor, "forbiddenFruitTime");
            final int _cursorIndexOfOptionsStepBlue = CursorUtil.getColumnIndexOrThrow(_cursor, "optionsStepBlue");
            final int _cursorIndexOfCurrentIndexStepBlue = CursorUtil.getColumnIndexOrThrow(_cursor, "currentIndexStepBlue");
            final int _cursorIndexOfOptionStepBlue = CursorUtil.getColumnIndexOrThrow(_cursor, "optionStepBlue");
            final int _cursorIndexOfImageStepBlue = CursorUtil.getColumnIndexOrThrow(_cursor, "imageStepBlue");
            final int _cursorIndexOfStartChangesStepBlue = CursorUtil.getColumnIndexOrThrow(_cursor, "startChangesStepBlue");
            final int _cursorIndexOfDoNothingStepBlue = CursorUtil.getColumnIndexOrThrow(_cursor, "doNothingStepBlue");
            final int _cursorIndexOfFinishTime = CursorUtil.getColumnIndexOrThrow(_cursor, "finishTime");
            final List<ActivityProgressDataEntity> _result = new ArrayList<ActivityProgressDataEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final ActivityProgressDataEntity _item;
              final String _tmpPracticeId;
              _tmpPracticeId = _cursor.getString(_cursorIndexOfPracticeId);
              final boolean _tmpIsInstructionPassed;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfIsInstructionPassed);
              _tmpIsInstructionPassed = _tmp != 0;
              final int _tmpInstructionProgress;
              _tmpInstructionProgress = _cursor.getInt(_cursorIndexOfInstructionProgress);
              final boolean _tmpIsOpened;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsOpened);
              _tmpIsOpened = _tmp_1 != 0;
              final boolean _tmpIsFinished;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsFinished);
              _tmpIsFinished = _tmp_2 != 0;
              final String _tmpPracticeType;
              _tmpPracticeType = _cursor.getString(_cursorIndexOfPracticeType);
              final int _tmpPracticeProgress;
              _tmpPracticeProgress = _cursor.getInt(_cursorIndexOfPracticeProgress);
              final String _tmpPracticeName;
              _tmpPracticeName = _cursor.getString(_cursorIndexOfPracticeName);
              final String _tmpCourseId;
              _tmpCourseId = _cursor.getString(_cursorIndexOfCourseId);
              final int _tmpRepeatsCount;
              _tmpRepeatsCount = _cursor.getInt(_cursorIndexOfRepeatsCount);
              final boolean _tmpGreenFirstStepCompleted;
              final int _tmp_3;
              _tmp_3 = _cursor.getInt(_cursorIndexOfGreenFirstStepCompleted);
              _tmpGreenFirstStepCompleted = _tmp_3 != 0;
              final boolean _tmpWasFinished;
              final int _tmp_4;
              _tmp_4 = _cursor.getInt(_cursorIndexOfWasFinished);
              _tmpWasFinished = _tmp_4 != 0;
              final String _tmpWeekId;
              _tmpWeekId = _cursor.getString(_cursorIndexOfWeekId);
              final long _tmpDate;
              _tmpDate = _cursor.getLong(_cursorIndexOfDate);
              final CourseState _tmpState;
              _tmpState = __CourseState_stringToEnum(_cursor.getString(_cursorIndexOfState));
              final boolean _tmpIsSkipped;
              final int _tmp_5;
              _tmp_5 = _cursor.getInt(_cursorIndexOfIsSkipped);
              _tmpIsSkipped = _tmp_5 != 0;
              final int _tmpStageNumber;
              _tmpStageNumber = _cursor.getInt(_cursorIndexOfStageNumber);
              final boolean _tmpStageAccepted;
              final int _tmp_6;
              _tmp_6 = _cursor.getInt(_cursorIndexOfStageAccepted);
              _tmpStageAccepted = _tmp_6 != 0;
              final Integer _tmpCurrentStageProgressDelight;
              if (_cursor.isNull(_cursorIndexOfCurrentStageProgressDelight)) {
                _tmpCurrentStageProgressDelight = null;
              } else {
                _tmpCurrentStageProgressDelight = _cursor.getInt(_cursorIndexOfCurrentStageProgressDelight);
              }
              final Integer _tmpMaxStageProgressDelight;
              if (_cursor.isNull(_cursorIndexOfMaxStageProgressDelight)) {
                _tmpMaxStageProgressDelight = null;
              } else {
                _tmpMaxStageProgressDelight = _cursor.getInt(_cursorIndexOfMaxStageProgressDelight);
              }
              final Integer _tmpStageRepeatCountDelight;
              if (_cursor.isNull(_cursorIndexOfStageRepeatCountDelight)) {
                _tmpStageRepeatCountDelight = null;
              } else {
                _tmpStageRepeatCountDelight = _cursor.getInt(_cursorIndexOfStageRepeatCountDelight);
              }
              final Integer _tmpCurrentStageProgressBridge;
              if (_cursor.isNull(_cursorIndexOfCurrentStageProgressBridge)) {
                _tmpCurrentStageProgressBridge = null;
              } else {
                _tmpCurrentStageProgressBridge = _cursor.getInt(_cursorIndexOfCurrentStageProgressBridge);
              }
              final Integer _tmpMaxStageProgressBridge;
              if (_cursor.isNull(_cursorIndexOfMaxStageProgressBridge)) {
                _tmpMaxStageProgressBridge = null;
              } else {
                _tmpMaxStageProgressBridge = _cursor.getInt(_cursorIndexOfMaxStageProgressBridge);
              }
              final Integer _tmpStageRepeatCountBridge;
              if (_cursor.isNull(_cursorIndexOfStageRepeatCountBridge)) {
                _tmpStageRepeatCountBridge = null;
              } else {
                _tmpStageRepeatCountBridge = _cursor.getInt(_cursorIndexOfStageRepeatCountBridge);
              }
              final Integer _tmpProblemIndexBridge;
              if (_cursor.isNull(_cursorIndexOfProblemIndexBridge)) {
                _tmpProblemIndexBridge = null;
              } else {
                _tmpProblemIndexBridge = _cursor.getInt(_cursorIndexOfProblemIndexBridge);
              }
              final String _tmp_7;
              if (_cursor.isNull(_cursorIndexOfPhrasesDirtyTalk)) {
                _tmp_7 = null;
              } else {
                _tmp_7 = _cursor.getString(_cursorIndexOfPhrasesDirtyTalk);
              }
              final List<String> _tmpPhrasesDirtyTalk;
              _tmpPhrasesDirtyTalk = listStringConverter.toStringList(_tmp_7);
              final Long _tmpForbiddenFruitTime;
              if (_cursor.isNull(_cursorIndexOfForbiddenFruitTime)) {
                _tmpForbiddenFruitTime = null;
              } else {
                _tmpForbiddenFruitTime = _cursor.getLong(_cursorIndexOfForbiddenFruitTime);
              }
              final String _tmp_8;
              if (_cursor.isNull(_cursorIndexOfOptionsStepBlue)) {
                _tmp_8 = null;
              } else {
                _tmp_8 = _cursor.getString(_cursorIndexOfOptionsStepBlue);
              }
              final List<String> _tmpOptionsStepBlue;
              _tmpOptionsStepBlue = listStringConverter.toStringList(_tmp_8);
              final Integer _tmpCurrentIndexStepBlue;
              if (_cursor.isNull(_cursorIndexOfCurrentIndexStepBlue)) {
                _tmpCurrentIndexStepBlue = null;
              } else {
                _tmpCurrentIndexStepBlue = _cursor.getInt(_cursorIndexOfCurrentIndexStepBlue);
              }
              final String _tmpOptionStepBlue;
              if (_cursor.isNull(_cursorIndexOfOptionStepBlue)) {
                _tmpOptionStepBlue = null;
              } else {
                _tmpOptionStepBlue = _cursor.getString(_cursorIndexOfOptionStepBlue);
              }
              final ActivityProgressImageStepBlue _tmpImageStepBlue;
              final String _tmp_9;
              if (_cursor.isNull(_cursorIndexOfImageStepBlue)) {
                _tmp_9 = null;
              } else {
                _tmp_9 = _cursor.getString(_cursorIndexOfImageStepBlue);
              }
              _tmpImageStepBlue = _tmp_9 == null ? null : sexologyActivityProgressImageStepBlueConverter.toImageStep(_tmp_9);
              final Integer _tmpStartChangesStepBlue;
              if (_cursor.isNull(_cursorIndexOfStartChangesStepBlue)) {
                _tmpStartChangesStepBlue = null;
              } else {
                _tmpStartChangesStepBlue = _cursor.getInt(_cursorIndexOfStartChangesStepBlue);
              }
              final Integer _tmpDoNothingStepBlue;
              if (_cursor.isNull(_cursorIndexOfDoNothingStepBlue)) {
                _tmpDoNothingStepBlue = null;
              } else {
                _tmpDoNothingStepBlue = _cursor.getInt(_cursorIndexOfDoNothingStepBlue);
              }
              final Long _tmpFinishTime;
              if (_cursor.isNull(_cursorIndexOfFinishTime)) {
                _tmpFinishTime = null;
              } else {
                _tmpFinishTime = _cursor.getLong(_cursorIndexOfFinishTime);
              }
              _item = new ActivityProgressDataEntity(_tmpPracticeId,_tmpIsInstructionPassed,_tmpInstructionProgress,_tmpIsOpened,_tmpIsFinished,_tmpPracticeType,_tmpPracticeProgress,_tmpPracticeName,_tmpCourseId,_tmpRepeatsCount,_tmpGreenFirstStepCompleted,_tmpWasFinished,_tmpWeekId,_tmpDate,_tmpState,_tmpIsSkipped,_tmpStageNumber,_tmpStageAccepted,_tmpCurrentStageProgressDelight,_tmpMaxStageProgressDelight,_tmpStageRepeatCountDelight,_tmpCurrentStageProgressBridge,_tmpMaxStageProgressBridge,_tmpStageRepeatCountBridge,_tmpProblemIndexBridge,_tmpPhrasesDirtyTalk,_tmpForbiddenFruitTime,_tmpOptionsStepBlue,_tmpCurrentIndexStepBlue,_tmpOptionStepBlue,_tmpImageStepBlue,_tmpStartChangesStepBlue,_tmpDoNothingStepBlue,_tmpFinishTime);
              _result.add(_item);
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Suspend read of activities in the given categories that are unfinished but started: progress
  // above zero, the first step completed, or state equal to waitingState. Results come newest date
  // first. DISTINCT drops the duplicate rows the join produces when an activity is linked to
  // several of the requested categories.
  @Override
  public Object getActivitiesWithProgress(final List<Integer> categoryIdList,
      final CourseState waitingState,
      final Continuation<? super List<SexologyActivityWithSimpleProgressDataEntity>> $completion) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The newlines and leading spaces become part of the SQL text; SQLite ignores this whitespace.
    _stringBuilder.append("\n");
    _stringBuilder.append("            SELECT DISTINCT activity.* FROM sexology_activities AS activity");
    _stringBuilder.append("\n");
    _stringBuilder.append("            INNER JOIN sexology_categories_with_activities AS ref");
    _stringBuilder.append("\n");
    _stringBuilder.append("                ON activity.activityId = ref.activityId");
    _stringBuilder.append("\n");
    // The INNER JOIN on progress drops activities that have no practice_progress_data row. The
    // same progress row later feeds the simple progress object of each result.
    _stringBuilder.append("            INNER JOIN practice_progress_data AS progress");
    _stringBuilder.append("\n");
    _stringBuilder.append("                ON progress.practiceId = activity.activityId");
    _stringBuilder.append("\n");
    _stringBuilder.append("            WHERE ref.categoryId IN (");
    // One placeholder per category id: [3, 5] appends ?,?, so the clause reads IN (?,?). An empty
    // list appends none. SQLite accepts IN () and it matches nothing, so the result is empty.
    final int _inputSize = categoryIdList.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    _stringBuilder.append("\n");
    // All three OR branches require isFinished = 0, so a finished activity is never returned,
    // whatever its progress or state.
    _stringBuilder.append("                AND ((progress.isFinished = 0 AND progress.practiceProgress > 0)");
    _stringBuilder.append("\n");
    _stringBuilder.append("                    OR (progress.isFinished = 0 AND progress.greenFirstStepCompleted = 1)");
    _stringBuilder.append("\n");
    _stringBuilder.append("                    OR (progress.isFinished = 0 AND progress.state = ");
    _stringBuilder.append("?");
    _stringBuilder.append("))");
    _stringBuilder.append("\n");
    _stringBuilder.append("            ORDER BY progress.date DESC");
    _stringBuilder.append("\n");
    _stringBuilder.append("        ");
    final String _sql = _stringBuilder.toString();
    // Total parameters are the category ids plus one state. For [3, 5] that makes 3, with the ids
    // at indexes 1 and 2.
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Integer _item : categoryIdList) {
      // A null Integer in categoryIdList would fail when unboxed for bindLong, so every element
      // must be set.
      _statement.bindLong(_argIndex, _item);
      _argIndex =_argIndex + 1;
    }
    // The state placeholder comes after the IN list, so its index is 1 + list size: 3 for two ids.
    // Binding it at any other index would put the state on a category placeholder.
    _argIndex = 1 + _inputSize;
    // The state column holds text, so waitingState goes through the same name mapping the insert
    // uses; CourseState.Timer is compared as Timer.
    _statement.bindString(_argIndex, __CourseState_enumToString(waitingState));
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<SexologyActivityWithSimpleProgressDataEntity>>() {
      @Override
      public List<SexologyActivityWithSimpleProgressDataEntity> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "activityId");
            final int _cursorIndexOfAboutPractice = CursorUtil.getColumnIndexOrThrow(_cursor, "aboutPractice");
            final int _cursorIndexOfBook = CursorUtil.getColumnIndexOrThrow(_cursor, "book");
            final int _cursorIndexOfAudio = CursorUtil.getColumnIndexOrThrow(_cursor, "audio");
            final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
            final int _cursorIndexOfHowOftenToPractice = CursorUtil.getColumnIndexOrThrow(_cursor, "howOftenToPractice");
            final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
            final int _cursorIndexOfImageUrlSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrlSummary");
            final int _cursorIndexOfRepeatsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "repeatsCount");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfWithPartner = CursorUtil.getColumnIndexOrThrow(_cursor, "withPartner");
            final ArrayMap<String, ArrayList<SexologyActivityStepEntity>> _collectionActivitySteps = new ArrayMap<String, ArrayList<SexologyActivityStepEntity>>();
            final ArrayMap<String, ActivitySimpleProgressDataEntity> _collectionPracticeProgressData = new ArrayMap<String, ActivitySimpleProgressDataEntity>();
            // Each activityId appears at most once thanks to DISTINCT. containsKey still guards
            // the steps map, so a repeated id would not reset its list.
            while (_cursor.moveToNext()) {
              final String _tmpKey = _cursor.getString(_cursorIndexOfId);
              if (!_collectionActivitySteps.containsKey(_tmpKey)) {
                _collectionActivitySteps.put(_tmpKey, new ArrayList<SexologyActivityStepEntity>());
              }
              final String _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
              _collectionPracticeProgressData.put(_tmpKey_1, null);
            }
            _cursor.moveToPosition(-1);
            __fetchRelationshipsexologyActivityStepsAsdevFensanixKegelDatabaseEntitySexologySexologyActivityStepEntity(_collectionActivitySteps);
            __fetchRelationshippracticeProgressDataAscomFensanixKegelDatabaseEntityPracticeActivitySimpleProgressDataEntity(_collectionPracticeProgressData);
            // The list keeps the cursor's order, which is the ORDER BY progress.date DESC of the
            // query.
            final List<SexologyActivityWithSimpleProgressDataEntity> _result = new ArrayList<SexologyActivityWithSimpleProgressDataEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final SexologyActivityWithSimpleProgressDataEntity _item_1;
              final String _tmpId;
              _tmpId = _cursor.getString(_cursorIndexOfId);
              final String _tmpAboutPractice;
              if (_cursor.isNull(_cursorIndexOfAboutPractice)) {
                _tmpAboutPractice = null;
              } else {
                _tmpAboutPractice = _cursor.getString(_cursorIndexOfAboutPractice);
              }
              final String _tmpBook;
              _tmpBook = _cursor.getString(_cursorIndexOfBook);
              final String _tmpAudio;
              _tmpAudio = _cursor.getString(_cursorIndexOfAudio);
              final int _tmpDuration;
              _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
              final String _tmpHowOftenToPractice;
              if (_cursor.isNull(_cursorIndexOfHowOftenToPractice)) {
                _tmpHowOftenToPractice = null;
              } else {
                _tmpHowOftenToPractice = _cursor.getString(_cursorIndexOfHowOftenToPractice);
              }
              final String _tmpImageUrl;
              _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
              final String _tmpImageUrlSummary;
              _tmpImageUrlSummary = _cursor.getString(_cursorIndexOfImageUrlSummary);
              final Integer _tmpRepeatsCount;
              if (_cursor.isNull(_cursorIndexOfRepeatsCount)) {
                _tmpRepeatsCount = null;
              } else {
                _tmpRepeatsCount = _cursor.getInt(_cursorIndexOfRepeatsCount);
              }
              final String _tmpTitle;
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
              final String _tmpType;
              _tmpType = _cursor.getString(_cursorIndexOfType);
              final boolean _tmpWithPartner;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfWithPartner);
              _tmpWithPartner = _tmp != 0;
              final ArrayList<SexologyActivityStepEntity> _tmpStepsCollection = _collectionActivitySteps.get(_cursor.getString(_cursorIndexOfId));
              final ActivitySimpleProgressDataEntity _tmpProgressCollection = _collectionPracticeProgressData.get(_cursor.getString(_cursorIndexOfId));
              _item_1 = new SexologyActivityWithSimpleProgressDataEntity(_tmpId,_tmpAboutPractice,_tmpBook,_tmpAudio,_tmpDuration,_tmpHowOftenToPractice,_tmpImageUrl,_tmpImageUrlSummary,_tmpStepsCollection,_tmpRepeatsCount,_tmpTitle,_tmpType,_tmpWithPartner,_tmpProgressCollection);
              _result.add(_item_1);
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            // The suspend call runs only once, so the statement is released right after its cursor
            // is closed.
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Suspend read of at most ten activities in the given categories that have a progress row with a
  // non-null date, newest first. It is built like getActivitiesWithProgress but has no state
  // parameter and no finish or progress filter.
  @Override
  public Object getActivitiesSortedByOpenedTime(final List<Integer> categoryIdList,
      final Continuation<? super List<SexologyActivityWithSimpleProgressDataEntity>> $completion) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("\n");
    _stringBuilder.append("            SELECT DISTINCT activity.* FROM sexology_activities AS activity");
    _stringBuilder.append("\n");
    _stringBuilder.append("            INNER JOIN sexology_categories_with_activities AS ref ");
    _stringBuilder.append("\n");
    _stringBuilder.append("                ON activity.activityId = ref.activityId");
    _stringBuilder.append("\n");
    _stringBuilder.append("            INNER JOIN practice_progress_data AS progress ");
    _stringBuilder.append("\n");
    _stringBuilder.append("                ON progress.practiceId = activity.activityId");
    _stringBuilder.append("\n");
    _stringBuilder.append("            WHERE ref.categoryId IN (");
    final int _inputSize = categoryIdList.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    _stringBuilder.append("\n");
    // Rows with a NULL date are excluded. A row with date 0 is kept and sorts after every positive
    // date.
    _stringBuilder.append("            AND NOT progress.date IS NULL ");
    _stringBuilder.append("\n");
    _stringBuilder.append("            ORDER BY progress.date DESC ");
    _stringBuilder.append("\n");
    // LIMIT is applied after DISTINCT and ORDER BY, so the ten rows returned are the ten most
    // recent distinct activities.
    _stringBuilder.append("            LIMIT 10");
    _stringBuilder.append("\n");
    _stringBuilder.append("        ");
    final String _sql = _stringBuilder.toString();
    // The ids are the only parameters: with [3, 5] the statement has exactly two, bound at indexes
    // 1 and 2.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Integer _item : categoryIdList) {
      _statement.bindLong(_argIndex, _item);
      _argIndex =_argIndex + 1;
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<SexologyActivityWithSimpleProgressDataEntity>>() {
      @Override
      public List<SexologyActivityWithSimpleProgressDataEntity> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "activityId");
            final int _cursorIndexOfAboutPractice = CursorUtil.getColumnIndexOrThrow(_cursor, "aboutPractice");
            final int _cursorIndexOfBook = CursorUtil.getColumnIndexOrThrow(_cursor, "book");
            final int _cursorIndexOfAudio = CursorUtil.getColumnIndexOrThrow(_cursor, "audio");
            final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
            final int _cursorIndexOfHowOftenToPractice = CursorUtil.getColumnIndexOrThrow(_cursor, "howOftenToPractice");
            final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
            final int _cursorIndexOfImageUrlSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrlSummary");
            final int _cursorIndexOfRepeatsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "repeatsCount");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfWithPartner = CursorUtil.getColumnIndexOrThrow(_cursor, "withPartner");
            final ArrayMap<String, ArrayList<SexologyActivityStepEntity>> _collectionActivitySteps = new ArrayMap<String, ArrayList<SexologyActivityStepEntity>>();
            final ArrayMap<String, ActivitySimpleProgressDataEntity> _collectionPracticeProgressData = new ArrayMap<String, ActivitySimpleProgressDataEntity>();
            while (_cursor.moveToNext()) {
              final String _tmpKey = _cursor.getString(_cursorIndexOfId);
              if (!_collectionActivitySteps.containsKey(_tmpKey)) {
                _collectionActivitySteps.put(_tmpKey, new ArrayList<SexologyActivityStepEntity>());
              }
              final String _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
              _collectionPracticeProgressData.put(_tmpKey_1, null);
            }
            _cursor.moveToPosition(-1);
            __fetchRelationshipsexologyActivityStepsAsdevFensanixKegelDatabaseEntitySexologySexologyActivityStepEntity(_collectionActivitySteps);
            __fetchRelationshippracticeProgressDataAscomFensanixKegelDatabaseEntityPracticeActivitySimpleProgressDataEntity(_collectionPracticeProgressData);
            final List<SexologyActivityWithSimpleProgressDataEntity> _result = new ArrayList<SexologyActivityWithSimpleProgressDataEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final SexologyActivityWithSimpleProgressDataEntity _item_1;
              final String _tmpId;
              _tmpId = _cursor.getString(_cursorIndexOfId);
              final String _tmpAboutPractice;
              if (_cursor.isNull(_cursorIndexOfAboutPractice)) {
                _tmpAboutPractice = null;
              } else {
                _tmpAboutPractice = _cursor.getString(_cursorIndexOfAboutPractice);
              }
              final String _tmpBook;
              _tmpBook = _cursor.getString(_cursorIndexOfBook);
              final String _tmpAudio;
              _tmpAudio = _cursor.getString(_cursorIndexOfAudio);
              final int _tmpDuration;
              _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
              final String _tmpHowOftenToPractice;
              if (_cursor.isNull(_cursorIndexOfHowOftenToPractice)) {
                _tmpHowOftenToPractice = null;
              } else {
                _tmpHowOftenToPractice = _cursor.getString(_cursorIndexOfHowOftenToPractice);
              }
              final String _tmpImageUrl;
              _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
              final String _tmpImageUrlSummary;
              _tmpImageUrlSummary = _cursor.getString(_cursorIndexOfImageUrlSummary);
              final Integer _tmpRepeatsCount;
              if (_cursor.isNull(_cursorIndexOfRepeatsCount)) {
                _tmpRepeatsCount = null;
              } else {
                _tmpRepeatsCount = _cursor.getInt(_cursorIndexOfRepeatsCount);
              }
              final String _tmpTitle;
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
              final String _tmpType;
              _tmpType = _cursor.getString(_cursorIndexOfType);
              final boolean _tmpWithPartner;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfWithPartner);
              _tmpWithPartner = _tmp != 0;
              final ArrayList<SexologyActivityStepEntity> _tmpStepsCollection = _collectionActivitySteps.get(_cursor.getString(_cursorIndexOfId));
              final ActivitySimpleProgressDataEntity _tmpProgressCollection = _collectionPracticeProgressData.get(_cursor.getString(_cursorIndexOfId));
              _item_1 = new SexologyActivityWithSimpleProgressDataEntity(_tmpId,_tmpAboutPractice,_tmpBook,_tmpAudio,_tmpDuration,_tmpHowOftenToPractice,_tmpImageUrl,_tmpImageUrlSummary,_tmpStepsCollection,_tmpRepeatsCount,_tmpTitle,_tmpType,_tmpWithPartner,_tmpProgressCollection);
              _result.add(_item_1);
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Deletes the progress rows whose practiceId is in idList, in one transaction. The SQL text
  // depends on the list size, so a new statement is compiled on every call instead of a shared
  // one. An empty list produces IN () and deletes nothing.
  @Override
  public void deletePracticeEntitiesByIds(final List<String> idList) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM practice_progress_data where practiceId in (");
    final int _inputSize = idList.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // Ids are bound in list order from index 1. A duplicate id simply matches the same row twice
    // in the IN list and removes it once.
    for (String _item : idList) {
      _stmt.bindString(_argIndex, _item);
      _argIndex ++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Fills, in place, the step lists of a map keyed by activityId with every
  // sexology_activity_steps row whose activityId is a key. Callers must put an empty list under
  // each key first. Rows for ids without a list are skipped.
  private void __fetchRelationshipsexologyActivityStepsAsdevFensanixKegelDatabaseEntitySexologySexologyActivityStepEntity(
      final ArrayMap<String, ArrayList<SexologyActivityStepEntity>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // With no keys there is nothing to load; returning early also avoids sending an empty IN ()
    // query.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // 999 is SQLite's traditional limit on bound parameters, so larger maps are split:
    // RelationUtil calls this method again on sub-maps of at most 999 keys, for example 2500 keys
    // as 999, 999 and 502. With true, the sub-maps hold the caller's own lists, so appends land in
    // the original map.
    if (_map.size() > 999) {
      RelationUtil.recursiveFetchArrayMap(_map, true, (map) -> {
        __fetchRelationshipsexologyActivityStepsAsdevFensanixKegelDatabaseEntitySexologySexologyActivityStepEntity(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Columns are named explicitly so the fixed indexes 0 to 13 below line up with them one to
    // one; reordering this list means renumbering those indexes.
    _stringBuilder.append("SELECT `id`,`activityId`,`type`,`title`,`audioTitle`,`buttonTitle`,`url`,`imageName`,`alignment`,`body`,`endButtonTitle`,`imageUrl`,`info`,`startButtonTitle` FROM `sexology_activity_steps` WHERE `activityId` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      _stmt.bindString(_argIndex, _item);
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // The key column is found by name. If it is absent, the method returns with every list left
      // as it was, which is empty for the callers in this class.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "activityId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfActivityId = 1;
      final int _cursorIndexOfType = 2;
      final int _cursorIndexOfTitle = 3;
      final int _cursorIndexOfAudioTitle = 4;
      final int _cursorIndexOfButtonTitle = 5;
      final int _cursorIndexOfUrl = 6;
      final int _cursorIndexOfImageName = 7;
      final int _cursorIndexOfAlignment = 8;
      final int _cursorIndexOfBody = 9;
      final int _cursorIndexOfEndButtonTitle = 10;
      final int _cursorIndexOfImageUrl = 11;
      final int _cursorIndexOfInfo = 12;
      final int _cursorIndexOfStartButtonTitle = 13;
      // There is no ORDER BY, so step order within each list is whatever order SQLite returns, not
      // sorted by id.
      while (_cursor.moveToNext()) {
        final String _tmpKey = _cursor.getString(_itemKeyIndex);
        final ArrayList<SexologyActivityStepEntity> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final SexologyActivityStepEntity _item_1;
          final int _tmpId;
          _tmpId = _cursor.getInt(_cursorIndexOfId);
          final String _tmpActivityId;
          _tmpActivityId = _cursor.getString(_cursorIndexOfActivityId);
          final String _tmpType;
          _tmpType = _cursor.getString(_cursorIndexOfType);
          final String _tmpTitle;
          if (_cursor.isNull(_cursorIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
          }
          final String _tmpAudioTitle;
          if (_cursor.isNull(_cursorIndexOfAudioTitle)) {
            _tmpAudioTitle = null;
          } else {
            _tmpAudioTitle = _cursor.getString(_cursorIndexOfAudioTitle);
          }
          final String _tmpButtonTitle;
          if (_cursor.isNull(_cursorIndexOfButtonTitle)) {
            _tmpButtonTitle = null;
          } else {
            _tmpButtonTitle = _cursor.getString(_cursorIndexOfButtonTitle);
          }
          final String _tmpUrl;
          if (_cursor.isNull(_cursorIndexOfUrl)) {
            _tmpUrl = null;
          } else {
            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
          }
          final String _tmpImageName;
          if (_cursor.isNull(_cursorIndexOfImageName)) {
            _tmpImageName = null;
          } else {
            _tmpImageName = _cursor.getString(_cursorIndexOfImageName);
          }
          final String _tmpAlignment;
          if (_cursor.isNull(_cursorIndexOfAlignment)) {
            _tmpAlignment = null;
          } else {
            _tmpAlignment = _cursor.getString(_cursorIndexOfAlignment);
          }
          final String _tmpBody;
          if (_cursor.isNull(_cursorIndexOfBody)) {
            _tmpBody = null;
          } else {
            _tmpBody = _cursor.getString(_cursorIndexOfBody);
          }
          final String _tmpEndButtonTitle;
          if (_cursor.isNull(_cursorIndexOfEndButtonTitle)) {
            _tmpEndButtonTitle = null;
          } else {
            _tmpEndButtonTitle = _cursor.getString(_cursorIndexOfEndButtonTitle);
          }
          final String _tmpImageUrl;
          if (_cursor.isNull(_cursorIndexOfImageUrl)) {
            _tmpImageUrl = null;
          } else {
            _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
          }
          final String _tmpInfo;
          if (_cursor.isNull(_cursorIndexOfInfo)) {
            _tmpInfo = null;
          } else {
            _tmpInfo = _cursor.getString(_cursorIndexOfInfo);
          }
          final String _tmpStartButtonTitle;
          if (_cursor.isNull(_cursorIndexOfStartButtonTitle)) {
            _tmpStartButtonTitle = null;
          } else {
            _tmpStartButtonTitle = _cursor.getString(_cursorIndexOfStartButtonTitle);
          }
          _item_1 = new SexologyActivityStepEntity(_tmpId,_tmpActivityId,_tmpType,_tmpTitle,_tmpAudioTitle,_tmpButtonTitle,_tmpUrl,_tmpImageName,_tmpAlignment,_tmpBody,_tmpEndButtonTitle,_tmpImageUrl,_tmpInfo,_tmpStartButtonTitle);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Replaces the null placeholder under each activityId with an ActivitySimpleProgressDataEntity
  // built from six columns of the matching practice_progress_data row. Keys that have no row keep
  // null.
  private void __fetchRelationshippracticeProgressDataAscomFensanixKegelDatabaseEntityPracticeActivitySimpleProgressDataEntity(
      final ArrayMap<String, ActivitySimpleProgressDataEntity> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > 999) {
      // false here because the values are single objects put into the sub-map rather than shared
      // lists, so RelationUtil copies each chunk's results back into the caller's map.
      RelationUtil.recursiveFetchArrayMap(_map, false, (map) -> {
        __fetchRelationshippracticeProgressDataAscomFensanixKegelDatabaseEntityPracticeActivitySimpleProgressDataEntity(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // practiceId is selected last, at index 6, and located by name. The six value columns use
    // fixed indexes 0 to 5 in the order listed.
    _stringBuilder.append("SELECT `date`,`state`,`practiceProgress`,`forbiddenFruitTime`,`stageNumber`,`finishTime`,`practiceId` FROM `practice_progress_data` WHERE `practiceId` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      _stmt.bindString(_argIndex, _item);
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "practiceId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfDate = 0;
      final int _cursorIndexOfState = 1;
      final int _cursorIndexOfPracticeProgress = 2;
      final int _cursorIndexOfForbiddenFruitTime = 3;
      final int _cursorIndexOfStageNumber = 4;
      final int _cursorIndexOfFinishTime = 5;
      while (_cursor.moveToNext()) {
        final String _tmpKey = _cursor.getString(_itemKeyIndex);
        // The test is containsKey, not a null check: every requested key is present with a null
        // value, so get alone could not tell a requested id from an unknown one.
        if (_map.containsKey(_tmpKey)) {
          final long _tmpDate;
          _tmpDate = _cursor.getLong(_cursorIndexOfDate);
          final CourseState _tmpState;
          _tmpState = __CourseState_stringToEnum(_cursor.getString(_cursorIndexOfState));
          final int _tmpPracticeProgress;
          _tmpPracticeProgress = _cursor.getInt(_cursorIndexOfPracticeProgress);
          final Long _tmpForbiddenFruitTime;
          if (_cursor.isNull(_cursorIndexOfForbiddenFruitTime)) {
            _tmpForbiddenFruitTime = null;
          } else {
            _tmpForbiddenFruitTime = _cursor.getLong(_cursorIndexOfForbiddenFruitTime);
          }
          final int _tmpStageNumber;
          _tmpStageNumber = _cursor.getInt(_cursorIndexOfStageNumber);
          final Long _tmpFinishTime;
          if (_cursor.isNull(_cursorIndexOfFinishTime)) {
            _tmpFinishTime = null;
          } else {
            _tmpFinishTime = _cursor.getLong(_cursorIndexOfFinishTime);
          }
          final ActivitySimpleProgressDataEntity _item_1 = new ActivitySimpleProgressDataEntity(_tmpDate,_tmpState,_tmpPracticeProgress,_tmpForbiddenFruitTime,_tmpStageNumber,_tmpFinishTime);
          // put overwrites, so if two rows shared a practiceId, the one read later would be the
          // one kept.
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // For each categoryId key, appends the activities linked to that category through
  // sexology_categories_with_activities, each carrying its steps and simple progress. It repeats
  // the two-pass pattern of the top-level readers one level down: collect activity ids, load steps
  // and progress, then build the objects.
  private void __fetchRelationshipsexologyActivitiesAsdevFensanixKegelDatabaseEntitySexologySexologyActivityEntity(
      final LongSparseArray<ArrayList<SexologyActivityWithSimpleProgressDataEntity>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // The same 999-key split as in the step loader, applied to a LongSparseArray of category ids;
    // true because the values are the caller's lists.
    if (_map.size() > 999) {
      RelationUtil.recursiveFetchLongSparseArray(_map, true, (map) -> {
        __fetchRelationshipsexologyActivitiesAsdevFensanixKegelDatabaseEntitySexologySexologyActivityEntity(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The junction's categoryId is appended as the thirteenth column and tells which category each
    // activity row belongs to. The activity columns are aliased to their plain names.
    _stringBuilder.append("SELECT `sexology_activities`.`activityId` AS `activityId`,`sexology_activities`.`aboutPractice` AS `aboutPractice`,`sexology_activities`.`book` AS `book`,`sexology_activities`.`audio` AS `audio`,`sexology_activities`.`duration` AS `duration`,`sexology_activities`.`howOftenToPractice` AS `howOftenToPractice`,`sexology_activities`.`imageUrl` AS `imageUrl`,`sexology_activities`.`imageUrlSummary` AS `imageUrlSummary`,`sexology_activities`.`repeatsCount` AS `repeatsCount`,`sexology_activities`.`title` AS `title`,`sexology_activities`.`type` AS `type`,`sexology_activities`.`withPartner` AS `withPartner`,_junction.`categoryId` FROM `sexology_categories_with_activities` AS _junction INNER JOIN `sexology_activities` ON (_junction.`activityId` = `sexology_activities`.`activityId`) WHERE _junction.`categoryId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in the sparse array's own key order, which is ascending. The order only
    // decides which placeholder each id fills, not which rows come back.
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    // true because the cursor is walked twice: once for activity ids and once to build the
    // objects.
    final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
    try {
      // column of _junction.categoryId
      final int _itemKeyIndex = 12;
      // Fixed indexes follow the SELECT list above, so index 0 is activityId and index 11 is
      // withPartner.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfAboutPractice = 1;
      final int _cursorIndexOfBook = 2;
      final int _cursorIndexOfAudio = 3;
      final int _cursorIndexOfDuration = 4;
      final int _cursorIndexOfHowOftenToPractice = 5;
      final int _cursorIndexOfImageUrl = 6;
      final int _cursorIndexOfImageUrlSummary = 7;
      final int _cursorIndexOfRepeatsCount = 8;
      final int _cursorIndexOfTitle = 9;
      final int _cursorIndexOfType = 10;
      final int _cursorIndexOfWithPartner = 11;
      final ArrayMap<String, ArrayList<SexologyActivityStepEntity>> _collectionActivitySteps = new ArrayMap<String, ArrayList<SexologyActivityStepEntity>>();
      final ArrayMap<String, ActivitySimpleProgressDataEntity> _collectionPracticeProgressData = new ArrayMap<String, ActivitySimpleProgressDataEntity>();
      // An activity linked to two requested categories appears on two rows here but gets only one
      // steps list and one progress slot, so its steps and progress are loaded once.
      while (_cursor.moveToNext()) {
          final String _tmpKey = _cursor.getString(_cursorIndexOfId);
          if (!_collectionActivitySteps.containsKey(_tmpKey)) {
            _collectionActivitySteps.put(_tmpKey, new ArrayList<SexologyActivityStepEntity>());
          }
          final String _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
          _collectionPracticeProgressData.put(_tmpKey_1, null);
      }
      // Rewinds so the building loop below sees every junction row again, after the nested loaders
      // have run.
      _cursor.moveToPosition(-1);
      __fetchRelationshipsexologyActivityStepsAsdevFensanixKegelDatabaseEntitySexologySexologyActivityStepEntity(_collectionActivitySteps);
      __fetchRelationshippracticeProgressDataAscomFensanixKegelDatabaseEntityPracticeActivitySimpleProgressDataEntity(_collectionPracticeProgressData);
      while (_cursor.moveToNext()) {
        // Rows are grouped by the junction's categoryId. Every row matches a key, because the
        // query filtered on the map's keys, and the null check guards the lookup anyway.
        final ArrayList<SexologyActivityWithSimpleProgressDataEntity> _tmpRelation = _map.get(_cursor.getLong(_itemKeyIndex));
        if (_tmpRelation != null) {
          final SexologyActivityWithSimpleProgressDataEntity _item_1;
          final String _tmpId;
          _tmpId = _cursor.getString(_cursorIndexOfId);
          final String _tmpAboutPractice;
          if (_cursor.isNull(_cursorIndexOfAboutPractice)) {
            _tmpAboutPractice = null;
          } else {
            _tmpAboutPractice = _cursor.getString(_cursorIndexOfAboutPractice);
          }
          final String _tmpBook;
          _tmpBook = _cursor.getString(_cursorIndexOfBook);
          final String _tmpAudio;
          _tmpAudio = _cursor.getString(_cursorIndexOfAudio);
          final int _tmpDuration;
          _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
          final String _tmpHowOftenToPractice;
          if (_cursor.isNull(_cursorIndexOfHowOftenToPractice)) {
            _tmpHowOftenToPractice = null;
          } else {
            _tmpHowOftenToPractice = _cursor.getString(_cursorIndexOfHowOftenToPractice);
          }
          final String _tmpImageUrl;
          _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
          final String _tmpImageUrlSummary;
          _tmpImageUrlSummary = _cursor.getString(_cursorIndexOfImageUrlSummary);
          final Integer _tmpRepeatsCount;
          if (_cursor.isNull(_cursorIndexOfRepeatsCount)) {
            _tmpRepeatsCount = null;
          } else {
            _tmpRepeatsCount = _cursor.getInt(_cursorIndexOfRepeatsCount);
          }
          final String _tmpTitle;
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
          final String _tmpType;
          _tmpType = _cursor.getString(_cursorIndexOfType);
          final boolean _tmpWithPartner;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfWithPartner);
          _tmpWithPartner = _tmp != 0;
          // Both category copies of an activity receive the same ArrayList of steps, so a change
          // made through one object's step list is visible through the other.
          final ArrayList<SexologyActivityStepEntity> _tmpStepsCollection = _collectionActivitySteps.get(_cursor.getString(_cursorIndexOfId));
          final ActivitySimpleProgressDataEntity _tmpProgressCollection = _collectionPracticeProgressData.get(_cursor.getString(_cursorIndexOfId));
          _item_1 = new SexologyActivityWithSimpleProgressDataEntity(_tmpId,_tmpAboutPractice,_tmpBook,_tmpAudio,_tmpDuration,_tmpHowOftenToPractice,_tmpImageUrl,_tmpImageUrlSummary,_tmpStepsCollection,_tmpRepeatsCount,_tmpTitle,_tmpType,_tmpWithPartner,_tmpProgressCollection);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Appends (activityId, serverIndex) pairs from the link table to each categoryId's list. This
  // gives callers each category's activity positions alongside the activities themselves.
  private void __fetchRelationshipsexologyCategoriesWithActivitiesAscomFensanixKegelDatabaseEntitySexologySexologyCategoryRefActivityEntity(
      final LongSparseArray<ArrayList<ActivityIdRefServerIndexEntity>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    if (_map.size() > 999) {
      RelationUtil.recursiveFetchLongSparseArray(_map, true, (map) -> {
        __fetchRelationshipsexologyCategoriesWithActivitiesAscomFensanixKegelDatabaseEntitySexologySexologyCategoryRefActivityEntity(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Only the two value columns and the key are selected. The key, categoryId, is found by name
    // at index 2, and the values use fixed indexes 0 and 1.
    _stringBuilder.append("SELECT `activityId`,`serverIndex`,`categoryId` FROM `sexology_categories_with_activities` WHERE `categoryId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "categoryId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfActivityId = 0;
      final int _cursorIndexOfServerIndex = 1;
      // There is no ORDER BY, so the pairs are not sorted by serverIndex. The serverIndex value
      // travels inside each pair instead.
      while (_cursor.moveToNext()) {
        final ArrayList<ActivityIdRefServerIndexEntity> _tmpRelation = _map.get(_cursor.getLong(_itemKeyIndex));
        if (_tmpRelation != null) {
          final ActivityIdRefServerIndexEntity _item_1;
          final String _tmpActivityId;
          _tmpActivityId = _cursor.getString(_cursorIndexOfActivityId);
          final int _tmpServerIndex;
          _tmpServerIndex = _cursor.getInt(_cursorIndexOfServerIndex);
          _item_1 = new ActivityIdRefServerIndexEntity(_tmpActivityId,_tmpServerIndex);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Stores each CourseState as its constant name. The eight cases must stay in step with
  // __CourseState_stringToEnum, because rows written with one are read with the other. Renaming a
  // constant without changing stored text makes reads of old rows throw.
  private String __CourseState_enumToString(final CourseState _value) {
    switch (_value) {
      case Opened: return "Opened";
      case ExplanationCompleted: return "ExplanationCompleted";
      case InProgress: return "InProgress";
      case Completed: return "Completed";
      case Skipped: return "Skipped";
      case WaitingNextStage: return "WaitingNextStage";
      case ResponseNeeded: return "ResponseNeeded";
      case Timer: return "Timer";
      // Reached only by a CourseState constant that is missing from the cases above.
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // Inverse of the mapping above. Matching is exact and case-sensitive, so stored text inprogress
  // would throw. A NULL state column arrives here as null, and the string switch throws
  // NullPointerException.
  private CourseState __CourseState_stringToEnum(final String _value) {
    switch (_value) {
      case "Opened": return CourseState.Opened;
      case "ExplanationCompleted": return CourseState.ExplanationCompleted;
      case "InProgress": return CourseState.InProgress;
      case "Completed": return CourseState.Completed;
      case "Skipped": return CourseState.Skipped;
      case "WaitingNextStage": return CourseState.WaitingNextStage;
      case "ResponseNeeded": return CourseState.ResponseNeeded;
      case "Timer": return CourseState.Timer;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  // Empty, so no converter instance has to be handed in from outside; both converters used here
  // are built by the field initialisers of this class.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
