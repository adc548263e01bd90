/*
 * Base fragment that puts each subclass into a Koin scope named after
 * ProgressTrackerMeasurementScope.
 */
package com.fensanix.kegel.feature.progresstracker.common.ui

import androidx.viewbinding.ViewBinding

import com.fensanix.kegel.base.BaseFragment
import com.fensanix.kegel.extensions.androidScope
import com.fensanix.kegel.framework.di.scope.tracker.ProgressTrackerMeasurementScope

import org.koin.android.scope.AndroidScopeComponent
import org.koin.core.scope.Scope

abstract class BaseProgressTrackerScopedFragment<VB : ViewBinding>(
    vbClass: Class<VB>,
) : BaseFragment<VB>(vbClass = vbClass), AndroidScopeComponent {

    /**
     * Every subclass passes the same fixed scope ID and name; the Lazy waits until scope is first
     * read before creating or looking up the scope.
     */
    private val scopeDelegate: Lazy<Scope> = androidScope(
        scopeId = "ProgressTrackerMeasurementScopeId",
        scopeName = ProgressTrackerMeasurementScope.name,
    )
    override val scope: Scope get() = scopeDelegate.value

}
