package com.fensanix.kegel.core.userid.domain.model

/**
 * Enum class with potential source of user id update request
 */
enum class UserIdUpdateSource {
    /**
     * Adding a value requires a matching branch in UserIdUpdateCheckerImpl's when expression.
     */
    WEB, APP_HUD, APP_HUD_RECOVERY
}
