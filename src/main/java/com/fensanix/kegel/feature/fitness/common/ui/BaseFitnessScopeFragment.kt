package com.fensanix.kegel.feature.fitness.common.ui

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.fragment.NavHostFragment
import androidx.viewbinding.ViewBinding

import com.fensanix.kegel.R
import com.fensanix.kegel.base.BaseFragment
import com.fensanix.kegel.extensions.createAndroidScope
import com.fensanix.kegel.framework.di.scope.fitness.FitnessScope

import org.koin.android.scope.AndroidScopeComponent
import org.koin.core.context.GlobalContext
import org.koin.core.scope.Scope

abstract class BaseFitnessScopeFragment<VB : ViewBinding>(vbClass: Class<VB>) :
    BaseFragment<VB>(vbClass), AndroidScopeComponent {

    /**
     * Every subclass uses the same fixed scope id and the FitnessScope qualifier. Inside the
     * navigation host the scope lives as long as the fitness graph's back stack entry, so the
     * screens of one visit share it, also after the fragment that opened it (the landing) is gone;
     * the landing's continue pops that entry and the graph it opens again starts a new scope. The
     * workout activity's fragment, outside the host, joins the open scope.
     */
    override val scope: Scope by lazy {
        val graphEntry = (parentFragment as? NavHostFragment)?.navController?.getBackStackEntry(R.id.fitness_graph)
            ?: return@lazy createAndroidScope(FitnessScope.ID, FitnessScope.name)
        GlobalContext.get().run {
            getScopeOrNull(FitnessScope.ID) ?: createScope(FitnessScope.ID, FitnessScope.name, this@BaseFitnessScopeFragment)
                .also { scope ->
                    graphEntry.lifecycle.addObserver(object : DefaultLifecycleObserver {
                        override fun onDestroy(owner: LifecycleOwner) = scope.close()
                    })
                }
        }
    }

    override fun onCloseScope() {
        super.onCloseScope()
    }
}
