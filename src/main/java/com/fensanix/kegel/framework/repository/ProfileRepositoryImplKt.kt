/*
 * Holds the level, 2, that resetDifficultyLevel restores.
 */
package com.fensanix.kegel.framework.repository

internal const val DEFAULT_DIFFICULTY_LEVEL = 2
