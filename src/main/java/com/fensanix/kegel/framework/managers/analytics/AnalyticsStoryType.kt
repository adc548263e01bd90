/*
 * Holds an optional story identifier, either NotInitialized or an Identifier wrapping a string.
 * doIfIdentifier runs the callback only for Identifier and does nothing otherwise.
 */
package com.fensanix.kegel.framework.managers.analytics

sealed class AnalyticsStoryType {
    data object NotInitialized : AnalyticsStoryType()

    data class Identifier(val value: String) : AnalyticsStoryType()

    fun doIfIdentifier(initializedAction: (String) -> Unit) {
        when (this) {
            is Identifier -> initializedAction(value)
            is NotInitialized -> {}
        }
    }

    companion object {
        fun of(value: String): Identifier {
            return Identifier(value)
        }
    }
}
