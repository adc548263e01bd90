// Stand-in for the Caltalia billing SDK's user property store (CaltaliaInternal.userPropertiesManager): keeps
// the properties in memory; nothing leaves the machine.
package com.caltalia.sdk

class CaltaliaUserPropertiesManager {
    private val properties = mutableMapOf<String, Any?>()

    @Synchronized
    fun setUserProperty(
        key: CaltaliaUserPropertyKey,
        value: Any?,
        setOnce: Boolean,
        skipCheck: Boolean,
        attributes: Map<String, Any>?,
    ) {
        if (setOnce && properties.containsKey(key.key)) return
        properties[key.key] = value
    }

    @Synchronized
    fun getUserProperty(key: CaltaliaUserPropertyKey): Any? = properties[key.key]
}
