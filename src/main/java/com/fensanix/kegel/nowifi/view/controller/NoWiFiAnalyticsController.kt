/*
 * Marker type under which the no-connection analytics wiring is resolved.
 */
package com.fensanix.kegel.nowifi.view.controller

interface NoWiFiAnalyticsController
