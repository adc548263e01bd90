/*
 * Three named states, carrying no data or behavior of their own.
 */
package com.fensanix.kegel.views

enum class DayState {
    ENABLED,
    DISABLED,
    ALREADY_IN_USE
}
