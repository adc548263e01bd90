/*
 * Holds event names and keys for program selection; being private top-level constants, they are
 * visible only inside this file.
 */
package com.fensanix.kegel.framework.managers.analytics

private const val FITNESS_SELECT_PROGRAM_DONE = "Fitness Select Program Done"

private const val FITNESS_SELECT_PROGRAM_SHOWN = "Fitness Select Program Shown"

private const val KEY_CURRENT_LEVEL = "current difficulty"

private const val KEY_PREV_LEVEL = "previous difficulty"
