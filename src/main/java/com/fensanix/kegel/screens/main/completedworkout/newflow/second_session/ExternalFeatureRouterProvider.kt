/*
 * Looks up a KegelTrainingExternalFeatureRouter in the Koin scope of the given component
 * callbacks. The optional qualifier and parameters are passed through, and the lookup waits until
 * the provider is invoked.
 */
@file:OptIn(KoinInternalApi::class)

package com.fensanix.kegel.screens.main.completedworkout.newflow.second_session

import android.content.ComponentCallbacks
import com.fensanix.kegel.screens.main.trainig.common.navigation.external.KegelTrainingExternalFeatureRouter
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.annotation.KoinInternalApi

class ExternalFeatureRouterProvider(
  private val callbacks: ComponentCallbacks,
  private val qualifier: Qualifier?,
  private val parameters: (() -> ParametersHolder)?
): Function0<KegelTrainingExternalFeatureRouter> {
  override fun invoke(): KegelTrainingExternalFeatureRouter {
    // Every invoke repeats the scope lookup, and the Koin declaration decides whether the same
    // router comes back.
    return callbacks.getKoinScope().get(qualifier = qualifier, parameters = parameters)
  }
}
