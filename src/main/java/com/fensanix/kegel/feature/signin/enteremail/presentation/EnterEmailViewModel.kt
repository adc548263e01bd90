package com.fensanix.kegel.feature.signin.enteremail.presentation

/**
 * Request delay in milliseconds: 3000L is three seconds.
 */
private const val REQUEST_DELAY = 3000L
