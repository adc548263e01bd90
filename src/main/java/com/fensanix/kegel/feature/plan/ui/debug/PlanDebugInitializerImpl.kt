/*
 * No-op implementation: nothing is attached and onClick is never invoked.
 */
package com.fensanix.kegel.feature.plan.ui.debug

import android.view.ViewGroup

internal class PlanDebugInitializerImpl : PlanDebugInitializer {

    override fun initialise(rootView: ViewGroup, onClick: () -> Unit) = Unit
}
