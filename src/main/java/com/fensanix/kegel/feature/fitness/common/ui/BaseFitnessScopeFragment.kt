package com.fensanix.kegel.feature.fitness.common.ui

import androidx.viewbinding.ViewBinding

import com.fensanix.kegel.base.BaseFragment
import com.fensanix.kegel.extensions.createAndroidScope
import com.fensanix.kegel.framework.di.scope.fitness.FitnessScope

import org.koin.android.scope.AndroidScopeComponent
import org.koin.core.scope.Scope

abstract class BaseFitnessScopeFragment<VB : ViewBinding>(vbClass: Class<VB>) :
    BaseFragment<VB>(vbClass), AndroidScopeComponent {

    /**
     * Every subclass uses the same fixed scope id and the FitnessScope qualifier. The scope closes
     * with the fragment that opened it, so a fragment that outlives that one (the landing reopens
     * the fitness graph) opens it again instead of keeping the closed one.
     */
    override val scope: Scope
        get() = createAndroidScope("FitnessScopeId", FitnessScope.name)

    override fun onCloseScope() {
        super.onCloseScope()
    }
}
