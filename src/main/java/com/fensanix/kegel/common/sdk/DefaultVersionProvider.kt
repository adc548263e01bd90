/*
 * Answers release checks by comparing the running SDK_INT with the Tiramisu, S and R version
 * codes; each is true on that release or newer.
 */
package com.fensanix.kegel.common.sdk

import android.os.Build

class DefaultVersionProvider : VersionProvider {
    override fun isAtLeastT(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
    }

    override fun isAtLeastS(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
    }

    override fun isAtLeastR(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
    }
}
