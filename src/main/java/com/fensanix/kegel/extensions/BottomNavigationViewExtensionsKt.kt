/*
 * Shows a text badge on one bottom navigation menu item, reusing that item's existing badge or
 * creating one.
 */
@file:JvmName("BottomNavigationViewExtensionsKt")

package com.fensanix.kegel.extensions

import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.core.content.ContextCompat

import com.fensanix.kegel.R
import com.google.android.material.badge.BadgeDrawable
import com.google.android.material.bottomnavigation.BottomNavigationView

fun BottomNavigationView.showCustomBadge(
    menuItemId: Int,
    text: String,
    @ColorRes colorBackgroundId: Int = R.color.yellowish_orange,
    @ColorRes colorTextId: Int = R.color.white,
    @DimenRes verticalOffset: Int = R.dimen.dp2
) {
    val menuItemBadge: BadgeDrawable = getOrCreateBadge(menuItemId)
    // Made visible here, since a reused badge may have been hidden before.
    menuItemBadge.isVisible = true
    // Both colours are resolved from resource ids through the view's context.
    menuItemBadge.backgroundColor = ContextCompat.getColor(context, colorBackgroundId)
    menuItemBadge.badgeTextColor = ContextCompat.getColor(context, colorTextId)
    // getDimension gives pixels as a float and toInt cuts off the fraction, so 5.25 becomes 5.
    menuItemBadge.verticalOffset = context.resources.getDimension(verticalOffset).toInt()
    menuItemBadge.text = text
}
