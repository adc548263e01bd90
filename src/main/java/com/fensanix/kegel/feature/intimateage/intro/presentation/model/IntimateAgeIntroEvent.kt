/*
 * Five payload-free singleton events form a closed set, so a when over IntimateAgeIntroEvent needs
 * no else branch.
 */
package com.fensanix.kegel.feature.intimateage.intro.presentation.model

internal sealed class IntimateAgeIntroEvent {
    data object LearnMore : IntimateAgeIntroEvent()
    data object Close : IntimateAgeIntroEvent()
    data object ShowDontWantToFindOut : IntimateAgeIntroEvent()
    data object Billing : IntimateAgeIntroEvent()
    data object ReturnToEntryScreen : IntimateAgeIntroEvent()
}
