/*
 * Declares a contract for anything that exposes a JSON payload.
 */
package com.fensanix.kegel.framework.managers.analytics

import org.json.JSONObject

interface Data {
    val json: JSONObject
}
