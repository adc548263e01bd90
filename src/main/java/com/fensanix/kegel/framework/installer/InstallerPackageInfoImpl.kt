/*
 * Resolves the app's installer package name, using the install-source API on R and newer and the
 * older lookup before that, falling back to a placeholder when none is reported.
 */
package com.fensanix.kegel.framework.installer

import android.content.Context
import android.content.pm.PackageManager
import com.fensanix.kegel.common.sdk.VersionProvider

class InstallerPackageInfoImpl(
    private val context: Context,
    private val versionProvider: VersionProvider
): InstallerPackageInfo {

    /**
     * Computed once in the initializer, so later changes to the installer are not picked up.
     */
    override val installerPackageName: String = getInstallPackageName()

    private fun getInstallPackageName(): String {
        val packageManager: PackageManager = context.packageManager
        return if (versionProvider.isAtLeastR()) {
            packageManager.getInstallSourceInfo(context.packageName).initiatingPackageName
                ?: NOT_FOUND_INSTALLER_NAME
        } else {
            packageManager.getInstallerPackageName(context.packageName) ?: NOT_FOUND_INSTALLER_NAME
        }
    }
}
