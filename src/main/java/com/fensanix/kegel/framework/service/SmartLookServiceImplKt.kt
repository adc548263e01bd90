package com.fensanix.kegel.framework.service

/**
 * The key passed to Smartlook.setupAndStartRecording in startRecording.
 */
private const val KEY = "YOUR_SMARTLOOK_API_KEY"
