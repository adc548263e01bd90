/*
 * Deeplink event kinds, one for each source the user id arrived from, each carrying that user id.
 */
package com.fensanix.kegel.core.deeplink.domain.model

sealed class DeeplinkEventOccurred {

    abstract val userId: String

    data class DeeplinkReceivedOccurred(override val userId: String) : DeeplinkEventOccurred()

    data class AppLinkReceived(override val userId: String) : DeeplinkEventOccurred()

    data class ClipboardReceived(override val userId: String) : DeeplinkEventOccurred()
}
