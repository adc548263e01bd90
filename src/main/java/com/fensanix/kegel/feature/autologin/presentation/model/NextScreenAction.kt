/*
 * Enum of next-screen choices, with OnboardProof as its only constant.
 */
package com.fensanix.kegel.feature.autologin.presentation.model

enum class NextScreenAction {
    OnboardProof,
}
