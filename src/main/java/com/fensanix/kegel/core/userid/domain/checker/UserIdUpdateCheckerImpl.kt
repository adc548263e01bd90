/*
 * Decides whether a requested user id may be applied: empty ids are always rejected, and otherwise
 * the update source picks the rule.
 */
package com.fensanix.kegel.core.userid.domain.checker

import com.fensanix.kegel.core.userid.domain.UserIdProvider
import com.fensanix.kegel.core.userid.domain.model.UserIdUpdateSource
import com.fensanix.kegel.domain.usecase.profile.GetLoginStatusUseCase

/**
 * Implementation of [UserIdUpdateChecker] checks if user id can be updated
 */
class UserIdUpdateCheckerImpl(
    private val getLoginStatusUseCase: GetLoginStatusUseCase,
    private val userIdProvider: UserIdProvider,
) : UserIdUpdateChecker {
    override fun canUpdateUserId(userId: String, source: UserIdUpdateSource): Boolean {
        if (userId.isEmpty()) return false
        return when (source) {
            UserIdUpdateSource.WEB -> true
            // App HUD requests apply only while the login status use case reports false.
            UserIdUpdateSource.APP_HUD ->
                !getLoginStatusUseCase.invoke()
            // Recovery applies only when no current user id is stored, so it fills in a missing id
            // but never replaces an existing one.
            UserIdUpdateSource.APP_HUD_RECOVERY ->
                userIdProvider.getUserId().isEmpty()
        }
    }
}
