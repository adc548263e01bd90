/*
 * Defines a two-valued state, ACTIVE or INACTIVE, carrying no data or behavior.
 */
package com.fensanix.kegel.views

enum class StepDynamicState {
    ACTIVE,
    INACTIVE
}
