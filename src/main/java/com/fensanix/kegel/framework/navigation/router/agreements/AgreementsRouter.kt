/*
 * Contract for routing any Agreements destination into the agreements flow.
 */
package com.fensanix.kegel.framework.navigation.router.agreements

import com.fensanix.kegel.framework.navigation.Destination

interface AgreementsRouter {

    fun navigate(destination: Destination.Agreements)
}
