package com.fensanix.kegel.base.popup

/**
 * Zero is never a valid Android resource id, so it means no animation.
 */
private const val EMPTY_ANIM_RES_ID = 0
