/*
 * Gives stretching screens a base fragment that also implements AndroidScopeComponent, so
 * subclasses can resolve dependencies from a Koin scope.
 */
package com.fensanix.kegel.stretching.common.ui

import androidx.viewbinding.ViewBinding
import com.fensanix.kegel.base.BaseFragment
import com.fensanix.kegel.extensions.androidScope
import com.fensanix.kegel.framework.di.scope.stretching.StretchingScope
import org.koin.android.scope.AndroidScopeComponent
import org.koin.core.scope.Scope

abstract class BaseStretchingScopeFragment<VB : ViewBinding>(
    vbClass: Class<VB>
) : BaseFragment<VB>(vbClass), AndroidScopeComponent {
    /**
     * The scope id is a constant, so every subclass requests the same id under the StretchingScope
     * name.
     */
    private val scopeDelegate = androidScope(
        scopeId = "StretchingScopeId",
        scopeName = StretchingScope.name
    )

    override val scope: Scope
        get() = scopeDelegate.value
}
