/*
 * Declares a plain enum with three values and no members.
 */
package com.fensanix.kegel.views

enum class RoundedSide {
    None,
    Left,
    Right
}
