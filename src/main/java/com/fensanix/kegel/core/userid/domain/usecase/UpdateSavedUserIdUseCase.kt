package com.fensanix.kegel.core.userid.domain.usecase

import com.fensanix.kegel.framework.storage.Storage

/**
 * Use case for persisting the user ID in [Storage].
 */
class UpdateSavedUserIdUseCase(private val storage: Storage) {

    /**
     * Overwrites any earlier ID. The parameter is non-null, so this cannot clear the stored value.
     */
    operator fun invoke(userId: String) {
        storage.userId = userId
    }
}
