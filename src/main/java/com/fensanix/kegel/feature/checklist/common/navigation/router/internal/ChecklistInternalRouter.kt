/*
 * The single entry point through which checklist screens ask for navigation, with each target
 * described by a ChecklistDestination value.
 */
package com.fensanix.kegel.feature.checklist.common.navigation.router.internal

import com.fensanix.kegel.feature.checklist.common.navigation.model.ChecklistDestination

interface ChecklistInternalRouter {
    fun navigate(destination: ChecklistDestination)
}
