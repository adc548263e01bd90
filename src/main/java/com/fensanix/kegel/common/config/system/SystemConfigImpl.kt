/*
 * Supplies a hard-coded app version name and the device's Android release string, read on each
 * access.
 */
package com.fensanix.kegel.common.config.system

import android.os.Build

class SystemConfigImpl : SystemConfig {

    override val appVersionName: String
        get() = "1.43.0"

    override val osVersion: String
        get() = Build.VERSION.RELEASE
}
