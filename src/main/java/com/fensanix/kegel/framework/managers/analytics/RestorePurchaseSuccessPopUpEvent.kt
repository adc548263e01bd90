/*
 * Restore-purchase success event with no properties; its name literal repeats a file-private
 * constant from another file rather than referencing it.
 */
package com.fensanix.kegel.framework.managers.analytics

import org.json.JSONObject

class RestorePurchaseSuccessPopUpEvent : AnalyticsData("Restore purchase success PopUp") {
    override val json: JSONObject get() = JSONObject()
}
