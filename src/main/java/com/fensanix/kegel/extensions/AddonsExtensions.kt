/*
 * Yields AllAvailable when the addon is unavailable or the value is null, and otherwise keeps the
 * value.
 */
package com.fensanix.kegel.extensions

import com.fensanix.kegel.feature.addons.domain.model.AddonDataAccessibility

fun AddonDataAccessibility?.orDefault(isAddonAvailable: Boolean) =
    if (isAddonAvailable.not() || this == null) {
        AddonDataAccessibility.AllAvailable
    } else {
        this
    }
