/*
 * Enumerates the main screen's events; only moving to the next screen is defined.
 */
package com.fensanix.kegel.activities.model

enum class MainEvent {
    GoToNextScreen,
}
