/*
 * Base class for screens built on a view binding. onCreateView sets the navbar from navbarState,
 * runs doBeforeSetupView and registers a back callback bound to the view lifecycle. onViewCreated
 * then applies edge-to-edge insets and calls setupView, the one-time oneTimeExecute and
 * setupObservers, in that order. Subclasses change behaviour by overriding the open hooks and
 * properties rather than the lifecycle methods. onResume calls sendShownLog, and onDestroyView
 * calls resetShownState before onBindingCleanedUp.
 */
package com.fensanix.kegel.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import com.fensanix.kegel.base.binding.viewInflateBinding
import com.fensanix.kegel.base.edgetoedge.EdgeToEdgeConfig
import com.fensanix.kegel.base.edgetoedge.EdgeToEdgeController
import com.fensanix.kegel.base.navbar.NavBarState
import com.fensanix.kegel.base.navbar.NavbarViewModel
import com.fensanix.kegel.extensions.dispatchBackPressed
import com.fensanix.kegel.extensions.showToast
import com.fensanix.kegel.framework.managers.analytics.AnalyticsData
import com.fensanix.kegel.framework.managers.analytics.AnalyticsLogger
import com.fensanix.kegel.framework.navigation.helper.NavigationHelper
import com.fensanix.kegel.framework.navigation.helper.NavigationHelperImpl
import com.fensanix.kegel.framework.util.NetworkResponseException
import com.fensanix.kegel.extensions.injectRouterWithNavController
import com.fensanix.kegel.framework.navigation.Destination
import com.fensanix.kegel.framework.navigation.Navigator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel

abstract class BaseFragment<VB : ViewBinding>(vbClass: Class<VB>) :
    Fragment(),
    Analyzed,
    NavigationHelper by NavigationHelperImpl() {

    override val logger: AnalyticsLogger by inject()

    /**
     * Null unless a subclass overrides it with the event to log when the screen is shown.
     */
    override val logScreenShownEvent: AnalyticsData.SingleEvent? = null

    override var isScreenShownLogged: Boolean = false

    val binding: VB by viewInflateBinding(vbClass)

    /**
     * Resolved lazily because findNavController only works once the fragment is hosted in a
     * navigation host, not at construction.
     */
    private val navController: NavController by lazy { findNavController() }
    val navigator: Navigator by injectRouterWithNavController()

    /**
     * Kept on the fragment instance rather than the view, so it stays false when the view is
     * recreated, for example after returning from the back stack.
     */
    private var isFirstLaunch: Boolean = true
    private val edgeToEdgeController: EdgeToEdgeController by inject()
    protected open val navbarState: NavBarState = NavBarState.Invisible
    /**
     * When false, the registered callback still consumes back presses but does nothing with them,
     * so back is blocked.
     */
    protected open var isCanBackPress: Boolean = true
    protected val navbarViewModel: NavbarViewModel by activityViewModel()
    protected open val edgeToEdgeConfig: EdgeToEdgeConfig = EdgeToEdgeConfig.all

    protected open fun doBeforeSetupView() {}
    protected open fun oneTimeExecute() {}
    protected open fun onBindingCleanedUp(binding: VB) {}
    open fun setupView() {}
    open fun setupObservers() {}

    // Bottom insets are left to the navbar while it is visible
    private fun getBasedOnNavBarState(config: EdgeToEdgeConfig): EdgeToEdgeConfig = when (config) {
        is EdgeToEdgeConfig.Default -> {
            // For example, Default with bottom insets on and navbarState Visible becomes a copy
            // with them off. With Invisible or Undefined, the config is kept unchanged.
            if (config.areBottomInsetsApplied) {
                config.copy(areBottomInsetsApplied = navbarState !is NavBarState.Visible)
            } else config
        }
        EdgeToEdgeConfig.None -> config
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        triggerNavbarVisibility()
        doBeforeSetupView()

        // Tied to viewLifecycleOwner, so the callback is dropped when the view is destroyed and
        // registered again on the next onCreateView. The lambda's receiver is the callback itself.
        activity?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner
        ) {
            handleOnBackPressed(this)
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Uses the config already adjusted for the navbar and the view lifecycle, so inset
        // handling follows this view instance.
        edgeToEdgeController.handleEdgeToEdge(
            getBasedOnNavBarState(config = edgeToEdgeConfig),
            binding.root,
            viewLifecycleOwner
        )

        // setupView runs before oneTimeExecute, and observers are attached last, so one-time work
        // sees configured views before any observer fires.
        setupView()
        doOnFirstLaunch()
        setupObservers()
    }

    protected fun handleError(error: NetworkResponseException) {
        // Errors without a message are dropped silently. requireContext throws if the fragment is
        // no longer attached.
        error.errorMessage?.let { requireContext().showToast(it) }
    }

    protected open fun handleOnBackPressed(callback: OnBackPressedCallback) {
        if (isCanBackPress) {
            // Removing the callback first stops it from intercepting later back presses for this
            // view until onCreateView registers a new one.
            callback.remove()
            dispatchBackPressed()
        }
    }

    private fun doOnFirstLaunch() {
        if (isFirstLaunch) {
            isFirstLaunch = false
            oneTimeExecute()
        }
    }

    private fun triggerNavbarVisibility() {
        when (navbarState) {
            // Undefined leaves the navbar in whatever state the previous screen set.
            NavBarState.Undefined -> Unit
            NavBarState.Visible -> {
                navbarViewModel.showNavbar()
            }
            NavBarState.Invisible -> {
                navbarViewModel.hideNavbar()
            }
        }
    }

    /**
     * Bound to the view lifecycle, so observers stop when the view is destroyed. Calling this
     * before the view exists throws.
     */
    protected fun <T> LiveData<T>.observe(action: (T) -> Unit) {
        observe(this@BaseFragment.viewLifecycleOwner, action)
    }

    /**
     * The renamed JVM name avoids a signature clash with the extension above, which compiles to
     * the same parameters.
     */
    @JvmName("observeLiveData")
    protected fun <T> observe(liveData: LiveData<T>, action: (T) -> Unit) = liveData.observe(action)

    protected fun goBack() {
        dispatchBackPressed()
    }

    fun navigateUp() {
        navController.navigateUp()
    }

    protected fun backToFirstSexologyLaunchFragment(
        includeOverview: Boolean = true
    ) {
        // Passes this fragment's controller to the delegated NavigationHelper implementation.
        backToFirstSexologyLaunchFragment(navController, includeOverview)
    }

    fun goTo(destination: Destination) = navigator.goTo(destination)

    override fun onResume() {
        super.onResume()
        sendShownLog()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        resetShownState()
        onBindingCleanedUp(binding)
    }
}
