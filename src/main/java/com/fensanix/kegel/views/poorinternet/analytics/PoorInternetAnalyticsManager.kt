/*
 * Memberless type; a fragment resolves it from Koin to start analytics tracking.
 */
package com.fensanix.kegel.views.poorinternet.analytics

interface PoorInternetAnalyticsManager
