/*
 * Exposes a public scope id and a Koin StringQualifier built from a private name distinct from it.
 */
package com.fensanix.kegel.framework.di.scope.main

import org.koin.core.qualifier.StringQualifier
import org.koin.core.qualifier.named

object MainScope {
    const val ID: String = "MainScopeId"
    private const val NAME: String = "MainScopeName"
    val name: StringQualifier = named(NAME)
}
