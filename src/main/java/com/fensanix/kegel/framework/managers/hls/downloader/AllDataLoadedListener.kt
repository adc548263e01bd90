/*
 * Single-method callback for being told that loading of all data has finished.
 */
package com.fensanix.kegel.framework.managers.hls.downloader

interface AllDataLoadedListener {
    fun onAllDataLoaded()
}
