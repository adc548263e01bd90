/*
 * Exposes the name of the package that installed this app.
 */
package com.fensanix.kegel.framework.installer

interface InstallerPackageInfo {

    val installerPackageName: String
}
