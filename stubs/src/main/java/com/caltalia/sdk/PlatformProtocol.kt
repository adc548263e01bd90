// Stand-in for the Caltalia billing SDK's platform bridge interfaces that the bundled CaltaliaPlatform
// implements and calls: a user property setter and the key it takes.
package com.caltalia.sdk

interface PlatformProtocol {
    fun setUserProperty(key: PlatformUserPropertyKeyDescribing, value: Any?, setOnce: Boolean)
}

interface PlatformUserPropertyKeyDescribing {
    val name: String
    val attributes: Map<String, Any>? get() = null
}
