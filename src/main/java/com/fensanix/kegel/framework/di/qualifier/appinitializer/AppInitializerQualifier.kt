/*
 * Two empty marker interfaces nested under, and extending, the outer interface.
 */
package com.fensanix.kegel.framework.di.qualifier.appinitializer

interface AppInitializerQualifier {
    interface Services : AppInitializerQualifier
    interface NetworkQueue : AppInitializerQualifier
}
