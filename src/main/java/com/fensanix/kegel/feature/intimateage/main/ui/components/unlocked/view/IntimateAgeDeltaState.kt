/*
 * Gives each direction of intimate age change the color its content is drawn in.
 */
package com.fensanix.kegel.feature.intimateage.main.ui.components.unlocked.view

import androidx.compose.ui.graphics.Color
import com.fensanix.kegel.core.ui.theme.AppColors

enum class IntimateAgeDeltaState(val contentColor: Color) {
    Decrease(AppColors.green),
    NoChange(AppColors.blue7394E0),
    Increase(AppColors.yellowishOrange),
}
