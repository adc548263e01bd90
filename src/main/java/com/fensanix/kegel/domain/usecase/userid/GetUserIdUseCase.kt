/*
 * Returns the user id string straight from the injected provider, with no caching or checks.
 */
package com.fensanix.kegel.domain.usecase.userid

import com.fensanix.kegel.core.userid.domain.UserIdProvider

class GetUserIdUseCase(
    private val userIdProvider: UserIdProvider,
) {

    operator fun invoke(): String {
        return userIdProvider.getUserId()
    }
}
