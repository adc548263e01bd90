package com.fensanix.kegel.screens.signin.no_internet

/**
 * Result of action when [NoInternetConnectionFragment] opened.
 */
interface NoConnectionInternetResult
