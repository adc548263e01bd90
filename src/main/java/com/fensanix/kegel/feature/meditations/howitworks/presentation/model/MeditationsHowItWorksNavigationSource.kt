/*
 * Enumerates the two navigation sources, FAQ and Expert, passed as a fragment argument.
 */
package com.fensanix.kegel.feature.meditations.howitworks.presentation.model

enum class MeditationsHowItWorksNavigationSource {
    FAQ,
    Expert
}
