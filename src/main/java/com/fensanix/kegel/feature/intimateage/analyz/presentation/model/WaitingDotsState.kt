/*
 * Lists None plus three steps of the waiting dots.
 */
package com.fensanix.kegel.feature.intimateage.analyz.presentation.model

enum class WaitingDotsState {
    None,
    First,
    Second,
    Third;
}
