package com.fensanix.kegel.domain.usecase.userid

import com.fensanix.kegel.core.userid.domain.UserIdProvider

class GetUserIdUseCase(
    private val userIdProvider: UserIdProvider,
) {

    /**
     * Null means the provider has no user id, so callers must handle absence.
     */
    operator fun invoke(): String? {
        return userIdProvider.getUserId()
    }
}
