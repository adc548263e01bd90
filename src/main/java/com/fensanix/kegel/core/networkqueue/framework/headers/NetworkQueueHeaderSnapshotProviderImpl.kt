/*
 * Builds the header map attached to queued requests: platform is a constant, while locale and user
 * id come from the language helper and the user-id provider.
 */
package com.fensanix.kegel.core.networkqueue.framework.headers

import com.fensanix.kegel.core.networkqueue.data.headers.NetworkQueueHeaderSnapshotProvider
import com.fensanix.kegel.core.userid.domain.UserIdProvider
import com.fensanix.kegel.extensions.getApplicationLanguageCode

/**
 * Implementation of [NetworkQueueHeaderSnapshotProvider].
 *
 * Reads the locale, platform and user-id headers anew at each call.
 */
class NetworkQueueHeaderSnapshotProviderImpl(
    private val userIdProvider: UserIdProvider,
) : NetworkQueueHeaderSnapshotProvider {

    /**
     * The map is read-only and holds exactly these three keys; a new header must be added as
     * another pair here.
     */
    override fun snapshot(): Map<String, String> =
        mapOf(
            "locale" to getApplicationLanguageCode(),
            "platform" to "Android",
            "user-id" to userIdProvider.getUserId(),
        )
}
