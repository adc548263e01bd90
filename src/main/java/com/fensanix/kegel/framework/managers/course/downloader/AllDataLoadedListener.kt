/*
 * Single-method callback contract, called to signal that all data loading finished.
 */
package com.fensanix.kegel.framework.managers.course.downloader

interface AllDataLoadedListener {
    fun onAllDataLoaded()
}
