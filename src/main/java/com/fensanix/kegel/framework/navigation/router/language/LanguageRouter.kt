/*
 * Declares the single entry point for routing language destinations.
 */
package com.fensanix.kegel.framework.navigation.router.language

import com.fensanix.kegel.framework.navigation.Destination

interface LanguageRouter {
    fun navigate(destination: Destination.Language)
}
