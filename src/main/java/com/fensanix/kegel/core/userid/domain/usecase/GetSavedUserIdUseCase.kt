package com.fensanix.kegel.core.userid.domain.usecase

import com.fensanix.kegel.framework.storage.Storage

/**
 * Use case for retrieving the locally saved user ID.
 */
class GetSavedUserIdUseCase(private val storage: Storage) {

    /**
     * The result is nullable, so callers must handle having no saved user ID.
     */
    operator fun invoke(): String? = storage.userId
}
