/*
 * Turns a JSON message string into a WebSubscriptionAction by reading its "action" field. Unknown
 * names and any parse failure both map to None, so callers never see an exception.
 */
package com.fensanix.kegel.feature.settings.websubscription.presentation.parser

import com.fensanix.kegel.feature.settings.websubscription.presentation.model.WebSubscriptionAction
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

private const val ACTION = "action"
private const val ON_CLOSE_ACTION = "onClose"
private const val ON_PAGE_READY_ACTION = "onPageReady"

private fun getWebSubscriptionAction(name: String): WebSubscriptionAction = when (name) {
    ON_PAGE_READY_ACTION -> WebSubscriptionAction.OnPageReady
    ON_CLOSE_ACTION -> WebSubscriptionAction.OnClose
    else -> WebSubscriptionAction.None
}

fun parsePayload(value: String): WebSubscriptionAction {
    return try {
        // getValue throws if the key is missing, and jsonObject or jsonPrimitive throw if the
        // shape differs; the catch below handles every such case.
        val action = Json.parseToJsonElement(value)
            .jsonObject
            .getValue(ACTION)
            .jsonPrimitive
            .content

        getWebSubscriptionAction(action)
    } catch (e: Exception) {
        WebSubscriptionAction.None
    }
}
