/*
 * Supplies the Koin scope ID and a qualifier built from a separate, private name string.
 */
package com.fensanix.kegel.framework.di.scope.tracker

import org.koin.core.qualifier.StringQualifier
import org.koin.core.qualifier.named

object ProgressTrackerMeasurementScope {

    const val ID = "ProgressTrackerMeasurementScopeId"
    private const val NAME = "ProgressTrackerMeasurementScopeName"

    val name: StringQualifier = named(NAME)
}
