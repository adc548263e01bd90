/*
 * Lists the one-shot events the screen emits; only Finish exists.
 */
package com.fensanix.kegel.feature.intimateage.timercongrats.presentation.model

enum class IntimateAgeTimerCongratsEvent {
    Finish,
}
