/*
 * Three distinct compile-time string keys, each value matching its constant name.
 */
package com.fensanix.kegel.framework.di.qualifier.network

object ConverterFactoryQualifier {
    const val KEGEL_GSON = "KEGEL_GSON"
    const val KEGEL_GSON_PROGRESS = "KEGEL_GSON_PROGRESS"
    const val SERIALIZATION = "SERIALIZATION"
}
