/*
 * Memberless type under which the billing analytics manager is resolved.
 */
package com.fensanix.kegel.views.poorinternet.analytics.manager.billing

interface PoorInternetBillingAnalyticsManager
