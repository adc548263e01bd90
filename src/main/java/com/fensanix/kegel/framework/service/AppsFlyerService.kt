/*
 * Contract for starting attribution tracking and setting an app id.
 */
package com.fensanix.kegel.framework.service

interface AppsFlyerService {

    fun startTracking()

    fun updateId(id: String)
}
