/*
 * Declares the single call through which meditation screens ask to move to a
 * MeditationDestination.
 */
package com.fensanix.kegel.feature.meditations.common.navigation.router.internal

import com.fensanix.kegel.feature.meditations.common.navigation.model.MeditationDestination

interface MeditationsInternalRouter {
    fun navigate(destination: MeditationDestination)
}
