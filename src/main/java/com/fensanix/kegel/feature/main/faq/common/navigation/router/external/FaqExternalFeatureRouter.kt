/*
 * Declares three navigation calls, one for each checklist part screen, that the FAQ feature can
 * invoke.
 */
package com.fensanix.kegel.feature.main.faq.common.navigation.router.external

interface FaqExternalFeatureRouter {

    fun openChecklistFirstPartScreen()
    fun openChecklistSecondPartScreen()
    fun openChecklistThirdPartScreen()
}
