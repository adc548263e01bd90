/*
 * Events a HorizontalWebView reports about paging, loading and the end of reading.
 */
package com.fensanix.kegel.screens.course.web_text

interface HorizontalWebViewCallBack {
    fun onPageChanged(pageNumber: Int)
    fun finishReading()
    fun onDataLoaded()
    fun onStartLoad()
}
