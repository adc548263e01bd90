/*
 * Returns to Kegel training by popping the back stack with vibroTrainingsFragment as the target.
 */
package com.fensanix.kegel.core.navigation.helper.kegel

import com.fensanix.kegel.R
import com.fensanix.kegel.framework.navigation.wrapper.NavigationWrapper

fun returnToKegelTrainingScreen(wrapper: NavigationWrapper) {
    wrapper.popBackStackWhile(R.id.vibroTrainingsFragment)
}
