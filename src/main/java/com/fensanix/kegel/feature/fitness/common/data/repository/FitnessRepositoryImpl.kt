package com.fensanix.kegel.feature.fitness.common.data.repository

import com.fensanix.kegel.common.itemstore.ItemStore
import com.fensanix.kegel.feature.fitness.common.assets.FitnessAssetsProvider
import com.fensanix.kegel.feature.fitness.common.data.mapper.convertToFitnessProgramList
import com.fensanix.kegel.feature.fitness.common.domain.repository.FitnessRepository
import com.fensanix.kegel.feature.fitness.common.model.FitnessProgram
import com.fensanix.kegel.feature.fitness.common.storage.FitnessStorage
import com.fensanix.kegel.framework.di.DispatcherProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.runBlocking

internal class FitnessRepositoryImpl(
    private val currentProgramIdItemStore: ItemStore<Int>,
    private val fitnessProgramDataItemStore: ItemStore<List<FitnessProgram>>,
    private val isShowExerciseTutorialEnabledItemStore: ItemStore<Boolean>,
    private val fitnessStorage: FitnessStorage,
    private val fitnessAssetsProvider: FitnessAssetsProvider,
    private val dispatcherProvider: DispatcherProvider,
) : FitnessRepository {

    init {
        initItemStores()
    }

    /**
     * Возвращает flow идентификатора текущей программы тренировок.
     *
     * Преобразует изменения из [currentProgramIdItemStore] в flow,
     * пропуская null-значения.
     *
     * @return [Flow] с идентификатором текущей программы тренировок.
     */
    override val currentProgramIdFlow: Flow<Int> get() =
        currentProgramIdItemStore.itemChanges
            .filterNotNull()

    /**
     * Возвращает список доступных программ тренировок.
     *
     * @return Список доступных программ тренировок.
     */
    override suspend fun getFitnessProgramsData(): List<FitnessProgram> =
        fitnessProgramDataItemStore.item!!

    /**
    * Возвращает список доступных программ тренировок на языке по умолчанию.
    *
    * @return Список доступных программ тренировок на языке по умолчанию.
    */
    override suspend fun getDefaultLocaleFitnessProgramsData(): List<FitnessProgram> =
        fitnessAssetsProvider.getDefaultLocaleFitnessData().convertToFitnessProgramList()

    /**
     * Возвращает идентификатор текущей программы упражнений.
     *
     * @return Идентификатор текущей программы упражнений.
     */
    override fun getCurrentProgramId(): Int = currentProgramIdItemStore.item!!

    /**
     * Сохраняет идентификатор текущей программы тренировок.
     *
     * @param currentProgramId Идентификатор программы, который нужно сохранить.
     */
    override suspend fun saveCurrentProgramId(currentProgramId: Int) {
        // The in-memory store is updated before persisting, so collectors of
        // getCurrentProgramIdFlow see the new id before the storage write completes.
        currentProgramIdItemStore.setItem(currentProgramId)
        fitnessStorage.saveCurrentProgramId(currentProgramId)
    }

    /**
     * Возвращает flow текущего состояния показа туториала с раскрытием карточки
     * с описанием упражнения.
     *
     * Преобразует изменения из [isShowExerciseTutorialEnabledItemStore] в flow,
     * пропуская null-значения.
     *
     * @return [Flow] с текущим состоянием показа туториала с раскрытием
     * первого элемента списка упражнений.
     */
    override val isShowExerciseTutorialEnabledFlow: Flow<Boolean> get() {
        return isShowExerciseTutorialEnabledItemStore.itemChanges
            .filterNotNull()
    }

    /**
     * Возвращает текущее состояние - показывать ли туториал с раскрытием элемента списка упражнений.
     *
     * @return True, если туториал следует показывать, в противном случае - false.
     */
    override fun isShowExerciseTutorialEnabled(): Boolean {
        // Throws if the store is empty. initItemStores fills it at construction.
        return isShowExerciseTutorialEnabledItemStore.item!!
    }

    /**
     * Сохраняет настройку включения отображения туториала с раскрытием первого
     * элемента списка упражнений.
     *
     * @param isEnabled Состояние включения/выключения показа туториала.
     */
    override suspend fun saveIsShowExerciseTutorialEnabled(isEnabled: Boolean) {
        // Here storage is written first and the store second, the reverse of saveCurrentProgramId.
        fitnessStorage.saveIsShowExerciseTutorialEnabled(isEnabled)
        isShowExerciseTutorialEnabledItemStore.setItem(isEnabled)
    }

    /**
     * Сбрасывает состояние показа туториала с раскрытием карточки с описанием упражнения.
     */
    override suspend fun resetShowExerciseTutorial() {
        // After the reset, the value is re-read from storage, so the store and its flow reflect
        // whatever storage now reports.
        fitnessStorage.resetShowExerciseTutorial()
        updateIsShowExerciseTutorialEnabledItemStore()
    }

    override suspend fun getCompleteWorkoutsCount(): Int =
        fitnessStorage.getCompleteWorkoutsCount()

    /**
     * This value is only persisted. The count has no item store, so no flow observes the change.
     */
    override suspend fun saveCompleteWorkoutsCount(completeCount: Int) {
        fitnessStorage.saveCompleteWorkoutsCount(completeCount)
    }

    /**
     * Заполняет пустые хранилища значениями из [fitnessStorage] и [fitnessAssetsProvider].
     */
    private fun initItemStores() {
        // Blocks the constructing thread until every store holds a value. The non-null assertions
        // in the getters rely on this having run.
        runBlocking(dispatcherProvider.io) {
            // Only empty stores are filled, so a value a store already holds is kept rather than
            // reloaded from storage.
            if (currentProgramIdItemStore.item == null) {
                currentProgramIdItemStore.setItem(fitnessStorage.getCurrentProgramId())
            }

            // Program data comes from the assets provider, not from fitnessStorage.
            if (fitnessProgramDataItemStore.item == null) {
                fitnessProgramDataItemStore.setItem(
                    fitnessAssetsProvider.getFitnessData().convertToFitnessProgramList()
                )
            }

            if (isShowExerciseTutorialEnabledItemStore.item == null) {
                updateIsShowExerciseTutorialEnabledItemStore()
            }
        }
    }

    private suspend fun updateIsShowExerciseTutorialEnabledItemStore() {
        isShowExerciseTutorialEnabledItemStore.setItem(fitnessStorage.getIsShowExerciseTutorialEnabled())
    }
}
