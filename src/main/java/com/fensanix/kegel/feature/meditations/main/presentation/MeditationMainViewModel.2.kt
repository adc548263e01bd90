package com.fensanix.kegel.feature.meditations.main.presentation

/**
 * A count of one; private, so only code in this file can read it.
 */
private const val CHECK_OTHER_PRACTICES_DISPLAYING_THRESHOLD = 1
