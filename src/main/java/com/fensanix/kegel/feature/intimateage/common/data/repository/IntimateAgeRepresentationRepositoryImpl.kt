/*
 * Backs two boolean display flags, one for after vibro training and one for not wanting to find
 * out, with an in-memory item store per flag in front of IntimateAgeStorage. Reads go through
 * getOrLoad with the matching storage read as the loader. Writes go to the item store first and
 * then to storage, so both layers get each new value.
 */
package com.fensanix.kegel.feature.intimateage.common.data.repository

import com.fensanix.kegel.common.itemstore.ItemStore
import com.fensanix.kegel.core.intimateage.domain.repository.common.IntimateAgeRepresentationRepository
import com.fensanix.kegel.extensions.getOrLoad
import com.fensanix.kegel.extensions.upsert
import com.fensanix.kegel.feature.intimateage.common.data.storage.IntimateAgeStorage

class IntimateAgeRepresentationRepositoryImpl(
    private val storage: IntimateAgeStorage,
    private val shouldShowAfterVibroTrainingItemStore: ItemStore<Boolean>,
    private val shouldShowDontWantToFindOutItemStore: ItemStore<Boolean>,
) : IntimateAgeRepresentationRepository {
    override suspend fun shouldShowAfterVibroTraining(): Boolean {
        // The storage read is passed as a block, so getOrLoad decides from this item store whether
        // it runs.
        return shouldShowAfterVibroTrainingItemStore.getOrLoad {
            storage.shouldShowAfterVibroTraining()
        }
    }

    override suspend fun setShouldShowAfterVibroTraining(value: Boolean) {
        // Each flag has its own item store, so setting one flag never changes the other.
        shouldShowAfterVibroTrainingItemStore.upsert(value)
        storage.setShouldShowAfterVibroTraining(value)
    }

    override suspend fun shouldShowDontWantToFindOut(): Boolean {
        return shouldShowDontWantToFindOutItemStore.getOrLoad {
            storage.shouldShowDontWantToFindOut()
        }
    }

    override suspend fun setShouldShowDontWantToFindOut(value: Boolean) {
        shouldShowDontWantToFindOutItemStore.upsert(value)
        storage.setShouldShowDontWantToFindOut(value)
    }
}
