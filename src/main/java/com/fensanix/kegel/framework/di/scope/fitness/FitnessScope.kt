/*
 * Exposes a public scope id string and a Koin StringQualifier built from a private name, which is
 * kept distinct from the id.
 */
package com.fensanix.kegel.framework.di.scope.fitness

import org.koin.core.qualifier.StringQualifier
import org.koin.core.qualifier.named

object FitnessScope {
    const val ID: String = "FitnessScopeId"
    private const val NAME: String = "FitnessScopeName"
    val name: StringQualifier = named(NAME)
}
