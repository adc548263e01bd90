/*
 * Contract for moving between screens inside the reminders feature, where a RemindersDestination
 * value picks the target.
 */
package com.fensanix.kegel.screens.reminders.common.navigation.router.internal

import com.fensanix.kegel.screens.reminders.common.navigation.model.RemindersDestination

interface RemindersInternalRouter {

    fun navigate(destination: RemindersDestination)
}
