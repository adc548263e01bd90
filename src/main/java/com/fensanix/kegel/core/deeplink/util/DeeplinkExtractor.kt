/*
 * Extracts a user id from a deep link's deep_link_sub5 parameter, or null when absent or blank.
 */
package com.fensanix.kegel.core.deeplink.util

fun extractUserIdOrNullFromDeeplink(deeplink: String): String? {
    // E.g. "a?deep_link_sub5= 42 &b=1" gives " 42 &b=1", then " 42 ", then "42".
    val deepLinkSub5 = deeplink.substringAfter("deep_link_sub5=", "")
        .substringBefore("&")
        .trim()
    return deepLinkSub5.takeIf { it.isNotEmpty() }
}
