/*
 * Registers the package's install-source info in Robolectric's package manager, then runs App's
 * own start unchanged.
 */
package com.fensanix.kegel

import org.robolectric.Shadows.shadowOf

/**
 * Robolectric's host uses this in place of [App] (the "Test" + application name rule). An installed
 * package always has install-source info on a device; Robolectric's package manager has none until it
 * is told, so this gives the package the info of a package installed without a store before App starts.
 */
class TestApp : App() {
    override fun onCreate() {
        // The two nulls give the package install-source info with no store behind it. This must
        // run before super.onCreate, which starts App.
        shadowOf(packageManager).setInstallSourceInfo(packageName, null, null)
        super.onCreate()
    }
}
