/*
 * Exposes a public scope id string and a Koin StringQualifier built from a private name, which is
 * kept distinct from the id.
 */
package com.fensanix.kegel.framework.di.scope.info

import org.koin.core.qualifier.StringQualifier
import org.koin.core.qualifier.named

object FeatureInfoScope {
    const val ID: String = "FeatureInfoScopeId"
    private const val NAME: String = "FeatureInfoScopeName"
    val name: StringQualifier = named(NAME)
}
