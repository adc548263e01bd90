/*
 * Main button states; Loading marks a request in flight.
 */
package com.fensanix.kegel.feature.signin.enteremail.presentation.model

enum class ButtonState {
    Enabled, Disabled, Loading
}
