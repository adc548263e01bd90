package com.fensanix.kegel.api.interceptor

/**
 * Private to this file, so no other file can read this key.
 */
private const val USER_PROGRESS_API_KEY = "YOUR_USER_PROGRESS_API_KEY"
