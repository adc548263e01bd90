/*
 * Results of parsing a web page message. None means there is nothing to handle.
 */
package com.fensanix.kegel.feature.settings.websubscription.presentation.model

enum class WebSubscriptionAction {
    None,
    OnPageReady,
    OnClose,
}
