/*
 * Stores queued network requests in the network_queue_task table and reads them back as
 * NetworkQueueTaskEntity rows. Each call runs through Room's performSuspending on the database
 * passed to the constructor. Full-row writes go through the upsert adapter, which binds all
 * fifteen columns from an entity. Short UPDATE and DELETE statements change only the retry
 * counters, the suspended flag or whole rows. The three row-reading queries share one
 * column-to-field mapping, and each method prepares its own statement and closes it in a finally
 * block, so calls share no statement state.
 */
package com.fensanix.kegel.database.entity.networkqueue

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.fensanix.kegel.database.converter.NetworkQueueRetryPolicyTypeConverter

import kotlin.reflect.KClass

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "REDUNDANT_PROJECTION", "ReplaceGetOrSet",
    "DEPRECATION")
public class NetworkQueueDao_Impl(
  private val __db: RoomDatabase,
) : NetworkQueueDao {
  /**
   * One instance serves both directions: fromType when binding column 9 on writes and toType when
   * reading retryPolicyType back, so the stored text must round-trip through this pair.
   */
  private val __networkQueueRetryPolicyTypeConverter: NetworkQueueRetryPolicyTypeConverter =
      NetworkQueueRetryPolicyTypeConverter()

  /**
   * Pairs an INSERT with an UPDATE keyed on id. Room's upsert adapter tries the insert first and,
   * on a unique-key conflict, runs the update instead, so upserting a task with an existing id
   * replaces every stored column.
   */
  private val __upsertAdapterOfNetworkQueueTaskEntity: EntityUpsertAdapter<NetworkQueueTaskEntity>
      = EntityUpsertAdapter<NetworkQueueTaskEntity>(object : EntityInsertAdapter<NetworkQueueTaskEntity>() {
    // The placeholder order fixes the bind indexes below: index n binds the n-th listed column, so
    // adding or reordering a column means changing both.
    protected override fun createQuery(): String = "INSERT INTO `network_queue_task` (`id`,`baseUrl`,`path`,`method`,`headersJson`,`body`,`queryParamsJson`,`requestTimeoutMs`,`retryPolicyType`,`retryPolicyMaxAttempts`,`attempt`,`nextRetryAtEpochMs`,`createdAtEpochMs`,`tag`,`isSuspended`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: NetworkQueueTaskEntity) {
      statement.bindText(1, entity.id)
      statement.bindText(2, entity.baseUrl)
      statement.bindText(3, entity.path)
      statement.bindText(4, entity.method)
      statement.bindText(5, entity.headersJson)
      // Nullable fields need an explicit bindNull. A null body is stored as SQL NULL, which the
      // readers detect with isNull and restore to null rather than an empty string.
      val _tmpBody: String? = entity.body
      if (_tmpBody == null) {
        statement.bindNull(6)
      } else {
        statement.bindText(6, _tmpBody)
      }
      statement.bindText(7, entity.queryParamsJson)
      statement.bindLong(8, entity.requestTimeoutMs)
      statement.bindText(9, __networkQueueRetryPolicyTypeConverter.fromType(entity.retryPolicyType))
      // Widened from Int to Long for binding; readers narrow it back with toInt, so every Int
      // value reads back exactly.
      val _tmpRetryPolicyMaxAttempts: Int? = entity.retryPolicyMaxAttempts
      if (_tmpRetryPolicyMaxAttempts == null) {
        statement.bindNull(10)
      } else {
        statement.bindLong(10, _tmpRetryPolicyMaxAttempts.toLong())
      }
      statement.bindLong(11, entity.attempt.toLong())
      statement.bindLong(12, entity.nextRetryAtEpochMs)
      statement.bindLong(13, entity.createdAtEpochMs)
      val _tmpTag: String? = entity.tag
      if (_tmpTag == null) {
        statement.bindNull(14)
      } else {
        statement.bindText(14, _tmpTag)
      }
      // SQLite has no boolean type, so the flag is stored as 1 or 0; getActive and markAllActive
      // filter on exactly these two values.
      val _tmp: Int = if (entity.isSuspended) 1 else 0
      statement.bindLong(15, _tmp.toLong())
    }
  }, object : EntityDeleteOrUpdateAdapter<NetworkQueueTaskEntity>() {
    // The WHERE clause adds a sixteenth placeholder. Index 1 and index 16 both come from
    // entity.id, so the update rewrites every column but never moves the row to a different key.
    protected override fun createQuery(): String = "UPDATE `network_queue_task` SET `id` = ?,`baseUrl` = ?,`path` = ?,`method` = ?,`headersJson` = ?,`body` = ?,`queryParamsJson` = ?,`requestTimeoutMs` = ?,`retryPolicyType` = ?,`retryPolicyMaxAttempts` = ?,`attempt` = ?,`nextRetryAtEpochMs` = ?,`createdAtEpochMs` = ?,`tag` = ?,`isSuspended` = ? WHERE `id` = ?"

    protected override fun bind(statement: SQLiteStatement, entity: NetworkQueueTaskEntity) {
      statement.bindText(1, entity.id)
      statement.bindText(2, entity.baseUrl)
      statement.bindText(3, entity.path)
      statement.bindText(4, entity.method)
      statement.bindText(5, entity.headersJson)
      val _tmpBody: String? = entity.body
      if (_tmpBody == null) {
        statement.bindNull(6)
      } else {
        statement.bindText(6, _tmpBody)
      }
      statement.bindText(7, entity.queryParamsJson)
      statement.bindLong(8, entity.requestTimeoutMs)
      statement.bindText(9, __networkQueueRetryPolicyTypeConverter.fromType(entity.retryPolicyType))
      val _tmpRetryPolicyMaxAttempts: Int? = entity.retryPolicyMaxAttempts
      if (_tmpRetryPolicyMaxAttempts == null) {
        statement.bindNull(10)
      } else {
        statement.bindLong(10, _tmpRetryPolicyMaxAttempts.toLong())
      }
      statement.bindLong(11, entity.attempt.toLong())
      statement.bindLong(12, entity.nextRetryAtEpochMs)
      statement.bindLong(13, entity.createdAtEpochMs)
      val _tmpTag: String? = entity.tag
      if (_tmpTag == null) {
        statement.bindNull(14)
      } else {
        statement.bindText(14, _tmpTag)
      }
      val _tmp: Int = if (entity.isSuspended) 1 else 0
      statement.bindLong(15, _tmp.toLong())
      // Binds the WHERE key. Left unbound, it would be NULL in SQLite and match no row.
      statement.bindText(16, entity.id)
    }
  })

  /**
   * isReadOnly is false and inTransaction is true, so the insert attempt and any fallback update
   * run inside one write transaction.
   */
  public override suspend fun upsert(item: NetworkQueueTaskEntity): Unit = performSuspending(__db, false,
      true) { _connection ->
    __upsertAdapterOfNetworkQueueTaskEntity.upsert(_connection, item)
  }

  /**
   * Returns every queued task, suspended ones included, oldest createdAtEpochMs first; SQL defines
   * no order among rows with equal timestamps. An empty table gives an empty list, not null.
   */
  public override suspend fun getAll(): List<NetworkQueueTaskEntity> {
    val _sql: String = "SELECT * FROM network_queue_task ORDER BY createdAtEpochMs ASC"
    // Runs read-only and without a transaction, since it is a single SELECT.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Indexes are resolved by name once, before stepping, so the mapping does not depend on
        // the column order SELECT * returns. A missing column throws here instead of a wrong field
        // being read.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfBaseUrl: Int = getColumnIndexOrThrow(_stmt, "baseUrl")
        val _columnIndexOfPath: Int = getColumnIndexOrThrow(_stmt, "path")
        val _columnIndexOfMethod: Int = getColumnIndexOrThrow(_stmt, "method")
        val _columnIndexOfHeadersJson: Int = getColumnIndexOrThrow(_stmt, "headersJson")
        val _columnIndexOfBody: Int = getColumnIndexOrThrow(_stmt, "body")
        val _columnIndexOfQueryParamsJson: Int = getColumnIndexOrThrow(_stmt, "queryParamsJson")
        val _columnIndexOfRequestTimeoutMs: Int = getColumnIndexOrThrow(_stmt, "requestTimeoutMs")
        val _columnIndexOfRetryPolicyType: Int = getColumnIndexOrThrow(_stmt, "retryPolicyType")
        val _columnIndexOfRetryPolicyMaxAttempts: Int = getColumnIndexOrThrow(_stmt, "retryPolicyMaxAttempts")
        val _columnIndexOfAttempt: Int = getColumnIndexOrThrow(_stmt, "attempt")
        val _columnIndexOfNextRetryAtEpochMs: Int = getColumnIndexOrThrow(_stmt, "nextRetryAtEpochMs")
        val _columnIndexOfCreatedAtEpochMs: Int = getColumnIndexOrThrow(_stmt, "createdAtEpochMs")
        val _columnIndexOfTag: Int = getColumnIndexOrThrow(_stmt, "tag")
        val _columnIndexOfIsSuspended: Int = getColumnIndexOrThrow(_stmt, "isSuspended")
        val _result: MutableList<NetworkQueueTaskEntity> = mutableListOf()
        // step returns false once the rows are used up, which ends the loop; each pass builds one
        // entity from the current row.
        while (_stmt.step()) {
          val _item: NetworkQueueTaskEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpBaseUrl: String
          _tmpBaseUrl = _stmt.getText(_columnIndexOfBaseUrl)
          val _tmpPath: String
          _tmpPath = _stmt.getText(_columnIndexOfPath)
          val _tmpMethod: String
          _tmpMethod = _stmt.getText(_columnIndexOfMethod)
          val _tmpHeadersJson: String
          _tmpHeadersJson = _stmt.getText(_columnIndexOfHeadersJson)
          val _tmpBody: String?
          if (_stmt.isNull(_columnIndexOfBody)) {
            _tmpBody = null
          } else {
            _tmpBody = _stmt.getText(_columnIndexOfBody)
          }
          val _tmpQueryParamsJson: String
          _tmpQueryParamsJson = _stmt.getText(_columnIndexOfQueryParamsJson)
          val _tmpRequestTimeoutMs: Long
          _tmpRequestTimeoutMs = _stmt.getLong(_columnIndexOfRequestTimeoutMs)
          val _tmpRetryPolicyType: RetryPolicyType
          val _tmp: String
          _tmp = _stmt.getText(_columnIndexOfRetryPolicyType)
          _tmpRetryPolicyType = __networkQueueRetryPolicyTypeConverter.toType(_tmp)
          val _tmpRetryPolicyMaxAttempts: Int?
          if (_stmt.isNull(_columnIndexOfRetryPolicyMaxAttempts)) {
            _tmpRetryPolicyMaxAttempts = null
          } else {
            // Read as Long and narrowed to Int. The writers in this class bind only Int values, so
            // the narrowing loses nothing for rows they wrote.
            _tmpRetryPolicyMaxAttempts = _stmt.getLong(_columnIndexOfRetryPolicyMaxAttempts).toInt()
          }
          val _tmpAttempt: Int
          _tmpAttempt = _stmt.getLong(_columnIndexOfAttempt).toInt()
          val _tmpNextRetryAtEpochMs: Long
          _tmpNextRetryAtEpochMs = _stmt.getLong(_columnIndexOfNextRetryAtEpochMs)
          val _tmpCreatedAtEpochMs: Long
          _tmpCreatedAtEpochMs = _stmt.getLong(_columnIndexOfCreatedAtEpochMs)
          val _tmpTag: String?
          if (_stmt.isNull(_columnIndexOfTag)) {
            _tmpTag = null
          } else {
            _tmpTag = _stmt.getText(_columnIndexOfTag)
          }
          val _tmpIsSuspended: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsSuspended).toInt()
          // Any nonzero value counts as suspended, although the writers here store only 1 or 0.
          _tmpIsSuspended = _tmp_1 != 0
          _item =
              NetworkQueueTaskEntity(_tmpId,_tmpBaseUrl,_tmpPath,_tmpMethod,_tmpHeadersJson,_tmpBody,_tmpQueryParamsJson,_tmpRequestTimeoutMs,_tmpRetryPolicyType,_tmpRetryPolicyMaxAttempts,_tmpAttempt,_tmpNextRetryAtEpochMs,_tmpCreatedAtEpochMs,_tmpTag,_tmpIsSuspended)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Uses the same mapping as getAll but keeps only rows with isSuspended = 0. Tasks flagged by
   * markAsSuspended stay hidden until markAllActive clears the flag, so every entity returned has
   * isSuspended false.
   */
  public override suspend fun getActive(): List<NetworkQueueTaskEntity> {
    val _sql: String = "SELECT * FROM network_queue_task WHERE isSuspended = 0 ORDER BY createdAtEpochMs ASC"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfBaseUrl: Int = getColumnIndexOrThrow(_stmt, "baseUrl")
        val _columnIndexOfPath: Int = getColumnIndexOrThrow(_stmt, "path")
        val _columnIndexOfMethod: Int = getColumnIndexOrThrow(_stmt, "method")
        val _columnIndexOfHeadersJson: Int = getColumnIndexOrThrow(_stmt, "headersJson")
        val _columnIndexOfBody: Int = getColumnIndexOrThrow(_stmt, "body")
        val _columnIndexOfQueryParamsJson: Int = getColumnIndexOrThrow(_stmt, "queryParamsJson")
        val _columnIndexOfRequestTimeoutMs: Int = getColumnIndexOrThrow(_stmt, "requestTimeoutMs")
        val _columnIndexOfRetryPolicyType: Int = getColumnIndexOrThrow(_stmt, "retryPolicyType")
        val _columnIndexOfRetryPolicyMaxAttempts: Int = getColumnIndexOrThrow(_stmt, "retryPolicyMaxAttempts")
        val _columnIndexOfAttempt: Int = getColumnIndexOrThrow(_stmt, "attempt")
        val _columnIndexOfNextRetryAtEpochMs: Int = getColumnIndexOrThrow(_stmt, "nextRetryAtEpochMs")
        val _columnIndexOfCreatedAtEpochMs: Int = getColumnIndexOrThrow(_stmt, "createdAtEpochMs")
        val _columnIndexOfTag: Int = getColumnIndexOrThrow(_stmt, "tag")
        val _columnIndexOfIsSuspended: Int = getColumnIndexOrThrow(_stmt, "isSuspended")
        val _result: MutableList<NetworkQueueTaskEntity> = mutableListOf()
        // This mapping is repeated in getAll and getById; a column change must be mirrored in all
        // three readers and in both adapters.
        while (_stmt.step()) {
          val _item: NetworkQueueTaskEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpBaseUrl: String
          _tmpBaseUrl = _stmt.getText(_columnIndexOfBaseUrl)
          val _tmpPath: String
          _tmpPath = _stmt.getText(_columnIndexOfPath)
          val _tmpMethod: String
          _tmpMethod = _stmt.getText(_columnIndexOfMethod)
          val _tmpHeadersJson: String
          _tmpHeadersJson = _stmt.getText(_columnIndexOfHeadersJson)
          val _tmpBody: String?
          if (_stmt.isNull(_columnIndexOfBody)) {
            _tmpBody = null
          } else {
            _tmpBody = _stmt.getText(_columnIndexOfBody)
          }
          val _tmpQueryParamsJson: String
          _tmpQueryParamsJson = _stmt.getText(_columnIndexOfQueryParamsJson)
          val _tmpRequestTimeoutMs: Long
          _tmpRequestTimeoutMs = _stmt.getLong(_columnIndexOfRequestTimeoutMs)
          val _tmpRetryPolicyType: RetryPolicyType
          val _tmp: String
          _tmp = _stmt.getText(_columnIndexOfRetryPolicyType)
          _tmpRetryPolicyType = __networkQueueRetryPolicyTypeConverter.toType(_tmp)
          val _tmpRetryPolicyMaxAttempts: Int?
          if (_stmt.isNull(_columnIndexOfRetryPolicyMaxAttempts)) {
            _tmpRetryPolicyMaxAttempts = null
          } else {
            _tmpRetryPolicyMaxAttempts = _stmt.getLong(_columnIndexOfRetryPolicyMaxAttempts).toInt()
          }
          val _tmpAttempt: Int
          _tmpAttempt = _stmt.getLong(_columnIndexOfAttempt).toInt()
          val _tmpNextRetryAtEpochMs: Long
          _tmpNextRetryAtEpochMs = _stmt.getLong(_columnIndexOfNextRetryAtEpochMs)
          val _tmpCreatedAtEpochMs: Long
          _tmpCreatedAtEpochMs = _stmt.getLong(_columnIndexOfCreatedAtEpochMs)
          val _tmpTag: String?
          if (_stmt.isNull(_columnIndexOfTag)) {
            _tmpTag = null
          } else {
            _tmpTag = _stmt.getText(_columnIndexOfTag)
          }
          val _tmpIsSuspended: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsSuspended).toInt()
          _tmpIsSuspended = _tmp_1 != 0
          _item =
              NetworkQueueTaskEntity(_tmpId,_tmpBaseUrl,_tmpPath,_tmpMethod,_tmpHeadersJson,_tmpBody,_tmpQueryParamsJson,_tmpRequestTimeoutMs,_tmpRetryPolicyType,_tmpRetryPolicyMaxAttempts,_tmpAttempt,_tmpNextRetryAtEpochMs,_tmpCreatedAtEpochMs,_tmpTag,_tmpIsSuspended)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Looks up one task by id and returns null when no row has that id.
   */
  public override suspend fun getById(id: String): NetworkQueueTaskEntity? {
    val _sql: String = "SELECT * FROM network_queue_task WHERE id = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // The id is bound before the first step, because the query executes on that step.
        _stmt.bindText(1, id)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfBaseUrl: Int = getColumnIndexOrThrow(_stmt, "baseUrl")
        val _columnIndexOfPath: Int = getColumnIndexOrThrow(_stmt, "path")
        val _columnIndexOfMethod: Int = getColumnIndexOrThrow(_stmt, "method")
        val _columnIndexOfHeadersJson: Int = getColumnIndexOrThrow(_stmt, "headersJson")
        val _columnIndexOfBody: Int = getColumnIndexOrThrow(_stmt, "body")
        val _columnIndexOfQueryParamsJson: Int = getColumnIndexOrThrow(_stmt, "queryParamsJson")
        val _columnIndexOfRequestTimeoutMs: Int = getColumnIndexOrThrow(_stmt, "requestTimeoutMs")
        val _columnIndexOfRetryPolicyType: Int = getColumnIndexOrThrow(_stmt, "retryPolicyType")
        val _columnIndexOfRetryPolicyMaxAttempts: Int = getColumnIndexOrThrow(_stmt, "retryPolicyMaxAttempts")
        val _columnIndexOfAttempt: Int = getColumnIndexOrThrow(_stmt, "attempt")
        val _columnIndexOfNextRetryAtEpochMs: Int = getColumnIndexOrThrow(_stmt, "nextRetryAtEpochMs")
        val _columnIndexOfCreatedAtEpochMs: Int = getColumnIndexOrThrow(_stmt, "createdAtEpochMs")
        val _columnIndexOfTag: Int = getColumnIndexOrThrow(_stmt, "tag")
        val _columnIndexOfIsSuspended: Int = getColumnIndexOrThrow(_stmt, "isSuspended")
        val _result: NetworkQueueTaskEntity?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpBaseUrl: String
          _tmpBaseUrl = _stmt.getText(_columnIndexOfBaseUrl)
          val _tmpPath: String
          _tmpPath = _stmt.getText(_columnIndexOfPath)
          val _tmpMethod: String
          _tmpMethod = _stmt.getText(_columnIndexOfMethod)
          val _tmpHeadersJson: String
          _tmpHeadersJson = _stmt.getText(_columnIndexOfHeadersJson)
          val _tmpBody: String?
          if (_stmt.isNull(_columnIndexOfBody)) {
            _tmpBody = null
          } else {
            _tmpBody = _stmt.getText(_columnIndexOfBody)
          }
          val _tmpQueryParamsJson: String
          _tmpQueryParamsJson = _stmt.getText(_columnIndexOfQueryParamsJson)
          val _tmpRequestTimeoutMs: Long
          _tmpRequestTimeoutMs = _stmt.getLong(_columnIndexOfRequestTimeoutMs)
          val _tmpRetryPolicyType: RetryPolicyType
          val _tmp: String
          _tmp = _stmt.getText(_columnIndexOfRetryPolicyType)
          _tmpRetryPolicyType = __networkQueueRetryPolicyTypeConverter.toType(_tmp)
          val _tmpRetryPolicyMaxAttempts: Int?
          if (_stmt.isNull(_columnIndexOfRetryPolicyMaxAttempts)) {
            _tmpRetryPolicyMaxAttempts = null
          } else {
            _tmpRetryPolicyMaxAttempts = _stmt.getLong(_columnIndexOfRetryPolicyMaxAttempts).toInt()
          }
          val _tmpAttempt: Int
          _tmpAttempt = _stmt.getLong(_columnIndexOfAttempt).toInt()
          val _tmpNextRetryAtEpochMs: Long
          _tmpNextRetryAtEpochMs = _stmt.getLong(_columnIndexOfNextRetryAtEpochMs)
          val _tmpCreatedAtEpochMs: Long
          _tmpCreatedAtEpochMs = _stmt.getLong(_columnIndexOfCreatedAtEpochMs)
          val _tmpTag: String?
          if (_stmt.isNull(_columnIndexOfTag)) {
            _tmpTag = null
          } else {
            _tmpTag = _stmt.getText(_columnIndexOfTag)
          }
          val _tmpIsSuspended: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsSuspended).toInt()
          _tmpIsSuspended = _tmp_1 != 0
          _result =
              NetworkQueueTaskEntity(_tmpId,_tmpBaseUrl,_tmpPath,_tmpMethod,_tmpHeadersJson,_tmpBody,_tmpQueryParamsJson,_tmpRequestTimeoutMs,_tmpRetryPolicyType,_tmpRetryPolicyMaxAttempts,_tmpAttempt,_tmpNextRetryAtEpochMs,_tmpCreatedAtEpochMs,_tmpTag,_tmpIsSuspended)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Counts all rows, suspended ones included.
   */
  public override suspend fun count(): Int {
    val _sql: String = "SELECT COUNT(*) FROM network_queue_task"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: Int
        // COUNT(*) always yields one row, so the else branch is only a fallback. The Long result
        // is narrowed to Int.
        if (_stmt.step()) {
          _result = _stmt.getLong(0).toInt()
        } else {
          _result = 0
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Reports whether any task, active or suspended, has exactly this tag. Rows whose tag is NULL
   * never pass the equality test, and attempt and nextRetryAtEpochMs play no part.
   */
  public override suspend fun hasPendingWithTag(tag: String): Boolean {
    val _sql: String = "SELECT EXISTS(SELECT 1 FROM network_queue_task WHERE tag = ?)"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, tag)
        val _result: Boolean
        // EXISTS yields 1 or 0. For example, two rows tagged "sync" give 1, read as true, and no
        // matching rows give 0, read as false.
        if (_stmt.step()) {
          val _tmp: Int
          _tmp = _stmt.getLong(0).toInt()
          _result = _tmp != 0
        } else {
          _result = false
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Flags one task as suspended and records the attempt count it reached, in one statement so both
   * columns change together. An unknown id updates no row and raises no error, and
   * nextRetryAtEpochMs is left as it was.
   */
  public override suspend fun markAsSuspended(id: String, attempt: Int): Unit {
    val _sql: String = "UPDATE network_queue_task SET isSuspended = 1, attempt = ? WHERE id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Placeholders are numbered in the order they appear in the SQL: attempt first, id second.
        _stmt.bindLong(_argIndex, attempt.toLong())
        _argIndex = 2
        _stmt.bindText(_argIndex, id)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Reactivates every suspended task and resets its attempt to 0. Rows that are already active
   * keep their attempt count, and nextRetryAtEpochMs stays as it was for every row.
   */
  public override suspend fun markAllActive(): Unit {
    val _sql: String = "UPDATE network_queue_task SET isSuspended = 0, attempt = 0 WHERE isSuspended = 1"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Stores a new attempt count and next-retry time for one task and leaves the suspended flag
   * alone. For example, attempt 3 with nextRetryAtEpochMs set to now + 4000 rewrites only those
   * two columns of that row.
   */
  public override suspend fun updateRetryState(
    id: String,
    attempt: Int,
    nextRetryAtEpochMs: Long,
  ): Unit {
    // trimMargin removes each line's indentation up to the '|' and drops the blank first and last
    // lines. The line breaks that remain are ordinary whitespace to SQLite.
    val _sql: String = """
        |
        |            UPDATE network_queue_task
        |            SET attempt = ?, nextRetryAtEpochMs = ?
        |            WHERE id = ?
        |        
        """.trimMargin()
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, attempt.toLong())
        _argIndex = 2
        _stmt.bindLong(_argIndex, nextRetryAtEpochMs)
        _argIndex = 3
        _stmt.bindText(_argIndex, id)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Removes one task by id; a missing id deletes nothing and is not an error.
   */
  public override suspend fun deleteById(id: String): Unit {
    val _sql: String = "DELETE FROM network_queue_task WHERE id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, id)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Empties the whole queue, suspended tasks included, inside a write transaction.
   */
  public override suspend fun deleteAll(): Unit {
    val _sql: String = "DELETE FROM network_queue_task"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * The list is empty, and the one converter this class uses is built in its own field rather than
   * fetched from the database.
   */
  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
