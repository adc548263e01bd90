/*
 * Tells where navigation came from; mapped to an analytics source.
 */
package com.fensanix.kegel.stretching.whatisstetching.presentation.model

enum class StretchingHowItWorksNavigationSource {
    FAQ,
    Expert
}
