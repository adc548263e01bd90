/*
 * Contract for attaching debug hooks to a root view with a click callback.
 */
package com.fensanix.kegel.feature.plan.ui.debug

import android.view.ViewGroup

interface PlanDebugInitializer {

    fun initialise(rootView: ViewGroup, onClick: () -> Unit)
}
