package com.fensanix.kegel.screens.course.practice.doll

/**
 * Held as a String, so compare it with strings, not integers.
 */
const val DOLL_MAX_STAGE_NUMBER = "2"
