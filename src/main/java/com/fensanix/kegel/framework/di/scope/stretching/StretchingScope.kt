/*
 * Supplies the Koin scope ID and a qualifier built from a private name string.
 */
package com.fensanix.kegel.framework.di.scope.stretching

import org.koin.core.qualifier.StringQualifier
import org.koin.core.qualifier.named

object StretchingScope {

    const val ID = "StretchingScopeId"
    private const val NAME = "StretchingScopeName"

    val name: StringQualifier = named(NAME)
}
