/*
 * Where an automatic sign-in link came from, each with a title.
 */
package com.fensanix.kegel.screens.onboarding.main.analytics.constants

enum class AutoSignInLinkSource(val title: String) {
    AppLink("AppLink"),
    Clipboard("Clipboard"),
    Deeplink("Deeplink")
}
