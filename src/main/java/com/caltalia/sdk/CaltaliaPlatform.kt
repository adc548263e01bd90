/*
 * Implements PlatformProtocol by passing a user property to the internal user properties manager
 * as a custom key with checks turned on, and logs an error instead of throwing if that fails.
 */
package com.caltalia.sdk

internal object CaltaliaPlatform : PlatformProtocol {

    override fun setUserProperty(
        key: PlatformUserPropertyKeyDescribing,
        value: Any?,
        setOnce: Boolean
    ) {
        // Any exception thrown while passing the property on is caught here, so the caller never
        // sees it.
        runCatching {
            CaltaliaInternal.userPropertiesManager.setUserProperty(
                key = CaltaliaUserPropertyKey.CustomProperty(key.name),
                value = value,
                setOnce = setOnce,
                skipCheck = false,
                attributes = key.attributes
            )
        }.onFailure {
            CaltaliaLog.logE("setUserProperty: SDK not initialized. Call Caltalia.start() first.")
        }
    }
}
