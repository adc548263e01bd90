/*
 * Defers getting a KegelTrainingFinishVibroTrainingNavigationController until invoked, then asks
 * the Koin scope of the given callbacks for it. An optional qualifier picks among bindings, and
 * optional parameters feed its construction.
 */
@file:OptIn(KoinInternalApi::class)

package com.fensanix.kegel.screens.main.completedworkout.newflow.second_session

import android.content.ComponentCallbacks
import com.fensanix.kegel.screens.main.trainig.common.navigation.controller.KegelTrainingFinishVibroTrainingNavigationController
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.annotation.KoinInternalApi

class FinishVibroNavigationControllerProvider(
  private val callbacks: ComponentCallbacks,
  private val qualifier: Qualifier?,
  private val parameters: (() -> ParametersHolder)?
): Function0<KegelTrainingFinishVibroTrainingNavigationController> {
  override fun invoke(): KegelTrainingFinishVibroTrainingNavigationController {
    // Nothing is cached here, so repeated calls each go back to the scope.
    return callbacks.getKoinScope().get(qualifier = qualifier, parameters = parameters)
  }
}
