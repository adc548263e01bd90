/*
 * Declares the one navigation entry point for Destination.Reminders values.
 */
package com.fensanix.kegel.framework.navigation.router.reminders

import com.fensanix.kegel.framework.navigation.Destination

interface RemindersRouter {
    fun navigate(destination: Destination.Reminders)
}
