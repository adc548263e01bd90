/*
 * Declares the single entry point for routing FAQ destinations.
 */
package com.fensanix.kegel.framework.navigation.router.faq

import com.fensanix.kegel.framework.navigation.Destination

interface FaqRouter {

    fun navigate(destination: Destination.Faq)
}
