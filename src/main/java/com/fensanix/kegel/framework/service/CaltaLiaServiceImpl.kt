/*
 * Wraps the Caltalia SDK. Constructing an instance registers the given analytics logger with the
 * SDK and then starts it with the context and API_KEY. getUserId reads the user id straight from
 * the SDK.
 */
package com.fensanix.kegel.framework.service

import android.content.Context
import com.caltalia.sdk.Caltalia
import com.caltalia.sdk.analytics.CaltaLiaAnalyticsLogger

/**
 * The key CaltaLiaServiceImpl passes to Caltalia.start on construction.
 */
private const val API_KEY = "YOUR_CALTALIA_API_KEY"

class CaltaLiaServiceImpl(
    val context: Context,
    caltaLiaAnalyticsLogger: CaltaLiaAnalyticsLogger
) : CaltaLiaService {

    init {
        Caltalia.addAnalyticsLogger(caltaLiaAnalyticsLogger)
        Caltalia.start(context, API_KEY)
    }

    override fun getUserId(): String? =
        Caltalia.userId()
}
