package com.fensanix.kegel.base.billing

/**
 * Initial web subscription result; false until a result is set.
 */
private const val DEFAULT_WEB_SUBS_RESULT = false
