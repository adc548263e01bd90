/*
 * Contract the app uses to send events and user properties to analytics.
 */
package com.fensanix.kegel.api

import org.json.JSONObject

interface AnalyticsService {
    fun updateUserProperties(newUserId: String, userEmail: String)
    fun setRequiredFieldUserLanguage()
    fun track(eventName: String)
    fun track(eventName: String, properties: JSONObject)
    fun setUserProperty(name: String, value: String)
}
