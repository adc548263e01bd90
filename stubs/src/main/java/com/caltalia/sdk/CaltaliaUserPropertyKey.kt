// Stand-in for the Caltalia billing SDK's user property keys (CaltaliaPlatform.setUserProperty).
package com.caltalia.sdk

sealed class CaltaliaUserPropertyKey(val key: String) {
    class CustomProperty(key: String) : CaltaliaUserPropertyKey(key)
}
