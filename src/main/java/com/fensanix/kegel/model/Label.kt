/*
 * Pairs each label with a drawable background and string resource; NONE uses 0, not a valid
 * resource ID.
 */
package com.fensanix.kegel.model

import com.fensanix.kegel.R

enum class Label(val background: Int, val textId: Int) {
    NONE(0, 0),
    HOT(R.drawable.bg_rounded_4_red_gradient, R.string.hot_caps),
    NEW(R.drawable.bg_rounded_4_yellowish_orange_gradient, R.string.new_caps)
}
