/*
 * Pairs a Levels value with a mutable checked flag, unchecked by default.
 */
package com.fensanix.kegel.model

import com.fensanix.kegel.screens.profile.changedifficulty.Levels

data class ProfileChangeLevelItem(val level: Levels, var isChecked: Boolean = false)
