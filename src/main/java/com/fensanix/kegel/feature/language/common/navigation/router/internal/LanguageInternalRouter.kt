/*
 * Takes a LanguageDestination and performs the navigation that matches it.
 */
package com.fensanix.kegel.feature.language.common.navigation.router.internal

import com.fensanix.kegel.feature.language.common.navigation.model.LanguageDestination

interface LanguageInternalRouter {

    fun navigate(destination: LanguageDestination)
}
