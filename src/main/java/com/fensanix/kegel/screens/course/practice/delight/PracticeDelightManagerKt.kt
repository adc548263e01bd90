/*
 * Holds one public top-level string constant, stored as text rather than a number.
 */
package com.fensanix.kegel.screens.course.practice.delight

const val DELIGHT_MAX_STAGE_NUMBER = "3"
