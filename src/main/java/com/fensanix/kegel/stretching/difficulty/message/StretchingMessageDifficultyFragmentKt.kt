/*
 * Bundle key the message fragment uses to save and restore its difficulty action.
 */
package com.fensanix.kegel.stretching.difficulty.message

internal const val ARG_ACTION_KEY = "ARG_ACTION_KEY"
