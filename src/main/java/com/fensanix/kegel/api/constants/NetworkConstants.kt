/*
 * Shared header names and values for network requests, such as the platform tag "Android" and JSON
 * content types.
 */
package com.fensanix.kegel.api.constants

object NetworkConstants {

    const val HEADER_API_KEY = "api-key"
    const val HEADER_USER_ID = "user-id"

    const val HEADER_LOCALE = "locale"
    const val HEADER_PLATFORM = "platform"
    const val PLATFORM_TYPE = "Android"

    const val HEADER_ACCEPT_LANGUAGE = "Accept-Language"

    /**
     * This variant names the UTF-8 charset, while APPLICATION_JSON_TYPE does not.
     */
    const val JSON_MEDIA_TYPE = "application/json; charset=utf-8"
    const val APPLICATION_JSON_TYPE = "application/json"
}
