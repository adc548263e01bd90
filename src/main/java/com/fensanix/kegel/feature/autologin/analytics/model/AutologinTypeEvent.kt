/*
 * Autologin types, each carrying the title string sent as the analytics type.
 */
package com.fensanix.kegel.feature.autologin.analytics.model

enum class AutologinTypeEvent(
    val title: String,
) {
    Auto("auto")
}
