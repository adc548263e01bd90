/*
 * Maps each close source to the string its toString returns, e.g. App gives "mobile app".
 */
package com.fensanix.kegel.framework.managers.analytics

enum class WebSubscriptionCloseSource(val source: String) {
    App("mobile app"),
    Web("web app");

    override fun toString(): String = source
}
