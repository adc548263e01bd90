package com.fensanix.kegel.screens.signin.check_email

/**
 * 1000 * 60 * 2 = 120000 ms.
 */
private const val RESEND_PERIOD_TIME = 1000 * 60 * 2 // 2 MINUTES
