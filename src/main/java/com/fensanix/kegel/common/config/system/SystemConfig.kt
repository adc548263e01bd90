/*
 * Read-only access to the app version name and OS version.
 */
package com.fensanix.kegel.common.config.system

interface SystemConfig {
    val appVersionName: String
    val osVersion: String
}
