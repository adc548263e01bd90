/*
 * Holds shared navigation options: fixed transition sets for forward, slow, mirrored, bottom,
 * bottom-sheet and dialog moves, plus builders for bottom-bar tab switches and for clearing the
 * stack. The fixed values are built once when the file's properties are first used and are shared
 * by every caller.
 */
package com.fensanix.kegel.framework.navigation.util

import androidx.annotation.IdRes
import androidx.navigation.NavOptions
import com.fensanix.kegel.R

/**
 * Forward moves slide in from the right and out to the left, and back moves reverse this.
 */
val navOptions = NavOptions.Builder()
    .setEnterAnim(R.anim.fragment_enter_from_right)
    .setExitAnim(R.anim.fragment_exit_to_left)
    .setPopEnterAnim(R.anim.fragment_enter_from_left)
    .setPopExitAnim(R.anim.fragment_exit_to_right)
    .build()

val navOptionsBottom = NavOptions.Builder()
    .setEnterAnim(R.anim.fragment_enter_from_bottom_200)
    .setExitAnim(R.anim.fragment_exit_to_top_200)
    .setPopEnterAnim(R.anim.fragment_enter_from_top_200)
    .setPopExitAnim(R.anim.fragment_exit_to_bottom_200)
    .build()

/**
 * Same directions as navOptionsBottom, but with the 500-named animations instead of the 200-named
 * ones.
 */
val bottomSheetNavOptions = NavOptions.Builder()
    .setEnterAnim(R.anim.fragment_enter_from_bottom_500)
    .setExitAnim(R.anim.fragment_exit_to_top_500)
    .setPopEnterAnim(R.anim.fragment_enter_from_top_500)
    .setPopExitAnim(R.anim.fragment_exit_to_bottom_500)
    .build()

val bottomDialogNavOptions = NavOptions.Builder()
    .setEnterAnim(R.anim.fragment_enter_from_right_empty)
    .setExitAnim(R.anim.fragment_exit_to_left_empty)
    .setPopEnterAnim(R.anim.fragment_enter_from_left_empty)
    .setPopExitAnim(R.anim.fragment_exit_to_right_empty)
    .build()

val navOptionsSlow = NavOptions.Builder()
    .setEnterAnim(R.anim.fragment_enter_from_right_slow)
    .setExitAnim(R.anim.fragment_exit_to_left_slow)
    .setPopEnterAnim(R.anim.fragment_enter_from_left_slow)
    .setPopExitAnim(R.anim.fragment_exit_to_right_slow)
    .build()

/**
 * These are navOptions with each direction swapped, so forward moves slide in from the left.
 */
val navOptionsMirrored = NavOptions.Builder()
    .setEnterAnim(R.anim.fragment_enter_from_left)
    .setExitAnim(R.anim.fragment_exit_to_right)
    .setPopEnterAnim(R.anim.fragment_enter_from_right)
    .setPopExitAnim(R.anim.fragment_exit_to_left)
    .build()

val checklistNavOptionsBottom = NavOptions.Builder()
    .setEnterAnim(R.anim.fragment_anim_slide_out_bottom)
    .setExitAnim(R.anim.fragment_anim_slide_in_top)
    .setPopEnterAnim(R.anim.fragment_anim_slide_out_top)
    .setPopExitAnim(R.anim.fragment_anim_slide_in_bottom)
    .build()

/**
 * Multi-back-stack tab switch: it pops to popUpToId and keeps it, saves the popped tab's stack,
 * restores the target's saved state and keeps a duplicate entry off the top.
 */
fun createBottomBarNavOptions(
    @IdRes popUpToId: Int = R.id.planFragment
): NavOptions {
    return NavOptions.Builder()
        .setLaunchSingleTop(true)
        .setRestoreState(true)
        .setPopUpTo(popUpToId, inclusive = false, saveState = true)
        .build()
}


/**
 * inclusive = true removes clearToId as well, so the new destination replaces it; the transitions
 * match navOptions only when withAnimation is set.
 */
fun getNavOptionsWithClearStack(
    @IdRes clearToId: Int = R.id.launchSyncInfoFragment,
    withAnimation: Boolean = false
): NavOptions = NavOptions.Builder()
    .setPopUpTo(clearToId, inclusive = true)
    .apply {
        if (withAnimation) {
            setEnterAnim(R.anim.fragment_enter_from_right)
            setExitAnim(R.anim.fragment_exit_to_left)
            setPopEnterAnim(R.anim.fragment_enter_from_left)
            setPopExitAnim(R.anim.fragment_exit_to_right)
        }
    }
    .build()
