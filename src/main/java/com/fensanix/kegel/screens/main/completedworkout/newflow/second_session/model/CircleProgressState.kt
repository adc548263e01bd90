/*
 * Declares three states, Start, NoChanges and Finished, that carry no data.
 */
package com.fensanix.kegel.screens.main.completedworkout.newflow.second_session.model

enum class CircleProgressState {
    Start,
    NoChanges,
    Finished
}
