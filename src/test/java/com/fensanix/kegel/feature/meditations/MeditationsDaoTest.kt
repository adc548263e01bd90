/*
 * Checks the meditations DAO against a fresh in-memory database: a row is created from a default
 * only when missing and then updated, a merge callback sees the stored row or null, and rows are
 * deleted by id.
 */
package com.fensanix.kegel.feature.meditations

import androidx.room.Room
import com.fensanix.kegel.feature.meditations.common.database.MeditationsDatabase
import com.fensanix.kegel.feature.meditations.common.database.entity.MeditationActivityProgressEntity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Meditation progress rows in MeditationsDatabase (in memory): created from a default once, then updated and merged in place. */
@RunWith(RobolectricTestRunner::class)
class MeditationsDaoTest {

    /**
     * JUnit makes a new test instance per test, so each test starts with an empty database;
     * main-thread queries are allowed because runBlocking calls the DAO on the test thread.
     */
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), MeditationsDatabase::class.java)
        .allowMainThreadQueries()
        .build()
    private val dao = db.meditationsDao

    @After
    fun close() = db.close()

    /**
     * Every row gets openedTime 1, so rows built here and rows read back can compare equal field
     * by field.
     */
    private fun progress(id: Int, time: Long, completed: Boolean = false) = MeditationActivityProgressEntity(id, time, openedTime = 1, wasCompleted = completed)

    @Test
    fun progressIsCreatedFromTheDefaultOnlyWhenMissing() = runBlocking {
        // There is no row 7 yet, so the default (time 0) is taken and the update is applied to it,
        // storing 30. The second call finds that row, ignores its default of 1000 and stores 30 +
        // 30 = 60.
        dao.updateOrCreateActivityProgress(7, { progress(7, 0) }) { copy(progressTime = progressTime + 30) }
        val second = dao.updateOrCreateActivityProgress(7, { progress(7, 1_000) }) { copy(progressTime = progressTime + 30) }
        assertEquals(60L, second.progressTime)
        assertEquals(second, dao.getActivityProgress(7))
    }

    @Test
    fun mergeSeesTheStoredRowAndDeleteByIdsKeepsTheOthers() = runBlocking {
        dao.insertActivityProgress(progress(1, 100, completed = true))
        // Row 1 meets the stored (100, completed) and keeps 100 and true. Row 2 has no stored row,
        // so local is null and it stays 20, not completed.
        dao.upsertActivityProgressList(listOf(progress(1, 50), progress(2, 20))) { remote, local ->
            remote.copy(progressTime = maxOf(remote.progressTime, local?.progressTime ?: 0), wasCompleted = local?.wasCompleted ?: remote.wasCompleted)
        }
        // The rows are sorted by id because the order getAllActivityProgresses returns is not
        // relied on.
        assertEquals(listOf(progress(1, 100, completed = true), progress(2, 20)), dao.getAllActivityProgresses().sortedBy { it.activityId })

        dao.deleteActivityProgressesByIds(listOf(1))
        assertEquals(listOf(2), dao.getAllActivityProgresses().map { it.activityId })
    }
}
