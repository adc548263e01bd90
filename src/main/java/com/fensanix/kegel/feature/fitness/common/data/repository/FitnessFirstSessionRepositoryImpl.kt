package com.fensanix.kegel.feature.fitness.common.data.repository

import com.fensanix.kegel.core.fitness.domain.repository.FitnessFirstSessionRepository
import com.fensanix.kegel.feature.fitness.common.storage.FitnessStorage

/**
 * Реализация репозитория для управления статусом первой тренировки.
 *
 * Этот класс предоставляет методы для:
 * - Проверки, завершена ли первая тренировка.
 * - Сохранения статуса первой тренировки как завершённой.
 * - Сброса статуса первой тренировки.
 *
 * Использует [FitnessStorage] для взаимодействия с хранилищем данных.
 */
internal class FitnessFirstSessionRepositoryImpl(
    private val storage: FitnessStorage,
) : FitnessFirstSessionRepository {

    override suspend fun isFirstSessionCompleted(): Boolean =
        storage.wasFirstWorkoutCompleted()

    override suspend fun saveFirstSessionAsCompleted() {
        // Reading first skips the write when the flag is already true, so repeated calls leave
        // storage untouched.
        val wasCompleted = storage.wasFirstWorkoutCompleted()

        if (!wasCompleted) {
            storage.setWasFirstWorkoutCompleted(true)
        }
    }

    override suspend fun resetIsFirstSessionCompleted() {
        // Writes false unconditionally, even if the first session was never completed.
        storage.setWasFirstWorkoutCompleted(false)
    }
}
