/*
 * A single helper that sends the given navigator to the course's sexology billing destination.
 */
package com.fensanix.kegel.screens.course.tab

import com.fensanix.kegel.framework.navigation.Destination
import com.fensanix.kegel.framework.navigation.Navigator

fun goToSexologyBilling(navigator: Navigator) {
    navigator.goTo(Destination.Course.SexologyBilling)
}
