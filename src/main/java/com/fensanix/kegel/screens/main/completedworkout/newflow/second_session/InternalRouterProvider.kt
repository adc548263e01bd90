/*
 * Produces a KegelTrainingInternalRouter on demand by resolving it from the Koin scope of the
 * supplied callbacks. The optional qualifier and parameter producer are forwarded unchanged.
 */
@file:OptIn(KoinInternalApi::class)

package com.fensanix.kegel.screens.main.completedworkout.newflow.second_session

import android.content.ComponentCallbacks
import com.fensanix.kegel.screens.main.trainig.common.navigation.internal.KegelTrainingInternalRouter
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.annotation.KoinInternalApi

class InternalRouterProvider(
  private val callbacks: ComponentCallbacks,
  private val qualifier: Qualifier?,
  private val parameters: (() -> ParametersHolder)?
): Function0<KegelTrainingInternalRouter> {
  override fun invoke(): KegelTrainingInternalRouter {
    // No result is stored, so each call does a fresh scope lookup.
    return callbacks.getKoinScope().get(qualifier = qualifier, parameters = parameters)
  }
}
