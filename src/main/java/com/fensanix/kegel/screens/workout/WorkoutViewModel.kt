package com.fensanix.kegel.screens.workout

const val EMPTY_STATE = -1

/**
 * Private to this file, unlike EMPTY_STATE, which other files can read.
 */
private const val SESSION_FOR_DAY = 2
