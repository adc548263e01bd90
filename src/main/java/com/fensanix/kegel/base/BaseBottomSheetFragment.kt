/*
 * Base for bottom sheet dialog fragments that get their view binding from the subclass's binding
 * class, set the host's navbar visibility from navbarState, apply an edge-to-edge config, and then
 * call the setupView and setupObservers hooks in that order. Back presses go through
 * isCanBackPress on two paths: the dialog's own onBackPressed and an activity dispatcher callback
 * that starts disabled. Every resume calls the shown-screen log, and onDestroyView resets that
 * state before handing the binding to onBindingCleanedUp.
 */
package com.fensanix.kegel.base

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.lifecycle.LiveData
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import com.fensanix.kegel.R
import com.fensanix.kegel.base.binding.viewInflateBinding
import com.fensanix.kegel.base.edgetoedge.EdgeToEdgeConfig
import com.fensanix.kegel.base.edgetoedge.EdgeToEdgeController
import com.fensanix.kegel.base.navbar.NavBarState
import com.fensanix.kegel.base.navbar.NavbarViewModel
import com.fensanix.kegel.extensions.dispatchBackPressed
import com.fensanix.kegel.framework.managers.analytics.AnalyticsData
import com.fensanix.kegel.framework.managers.analytics.AnalyticsLogger
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.fensanix.kegel.extensions.injectRouterWithNavController
import com.fensanix.kegel.framework.navigation.Destination
import com.fensanix.kegel.framework.navigation.Navigator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel

/**
 * @param vbClass: Class<VB> - should be passed into the Base constructor by those who extend
 * BaseBottomSheetFragment in order to make it possible to inflate binding in the base class
 * and bind it with views in XMLs
 */
abstract class BaseBottomSheetFragment<VB : ViewBinding>(
    vbClass: Class<VB>
) : BottomSheetDialogFragment(), Analyzed {

    /**
     * Scoped to the activity, so hiding or showing here changes the navbar shared with the host
     * and its other fragments.
     */
    private val navbarViewModel: NavbarViewModel by activityViewModel()
    protected val navController: NavController by lazy { findNavController() }
    val navigator: Navigator by injectRouterWithNavController()

    override val logger: AnalyticsLogger by inject()
    override var isScreenShownLogged = false
    override val logScreenShownEvent: AnalyticsData? = null

    /**
     * Read only when triggerNavbarVisibility runs, which is at onCreateView and in showNavbar;
     * Undefined leaves the navbar as it was.
     */
    protected open var navbarState: NavBarState = NavBarState.Invisible // show or hide navbar on show
    val binding: VB by viewInflateBinding(vbClass) // view binding for specific binding in child class
    /**
     * Checked by both back paths; when false, back presses are swallowed and the sheet stays open.
     */
    open var isCanBackPress: Boolean = true
        protected set

    private val edgeToEdgeController by inject<EdgeToEdgeController>() // edge-to-edge confuguration
    protected open val edgeToEdgeConfig: EdgeToEdgeConfig = EdgeToEdgeConfig.None

    protected open val dialogTheme: Int = R.style.TransparentBottomSheetDialogTheme_TransparentSystemBars

    /**
     * Sets the navbar first, then returns the delegate-inflated root, so the inflater and
     * container are never used here.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        triggerNavbarVisibility()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        edgeToEdgeController.handleEdgeToEdge(
            edgeToEdgeConfig,
            binding.root,
            viewLifecycleOwner
        )

        // Registered disabled, so it only intercepts back presses once a subclass enables it; it
        // is removed when the view lifecycle ends.
        activity?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner,
            false
        ) { handleOnBackPressed(this) }

        setupView()
        setupObservers()
    }

    /**
     * Removing the callback before dispatching keeps the same back event from coming back to this
     * callback again.
     */
    protected open fun handleOnBackPressed(callback: OnBackPressedCallback) {
        if (isCanBackPress) {
            callback.remove()
            dispatchBackPressed()
        }
    }

    /**
     * Builds the dialog with dialogTheme, so subclasses change the theme by overriding that value.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        // The dialog's own back press closes the sheet only while isCanBackPress is true.
        return object: BottomSheetDialog(requireActivity(), dialogTheme) {
            override fun onBackPressed() {
                if (isCanBackPress) {
                    super.onBackPressed()
                }
            }
        }
    }

    protected open fun setupView() = Unit

    protected open fun setupObservers() = Unit

    /**
     * Binds observers to viewLifecycleOwner, so they stop when the view is destroyed, not when the
     * fragment is.
     */
    protected fun <T> LiveData<T>.observe(action: (t: T) -> Unit) =
        observe(viewLifecycleOwner) { action(it) }

    fun goTo(destination: Destination) = navigator.goTo(destination)

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not once per instance.
        sendShownLog()
    }

    private fun triggerNavbarVisibility() {
        when (navbarState) {
            NavBarState.Visible -> navbarViewModel.showNavbar()
            NavBarState.Invisible -> navbarViewModel.hideNavbar()
            NavBarState.Undefined -> Unit
        }
    }

    /**
     * Saves Visible as well as applying it, so a later onCreateView keeps the navbar shown.
     */
    protected fun showNavbar() {
        navbarState = NavBarState.Visible
        triggerNavbarVisibility()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Resets the shown state before the cleanup hook, so the next view can log the screen as
        // shown again.
        resetShownState()
        onBindingCleanedUp(binding)
    }

    /** Called after releasing binding
     * Use to clean up resources, such as removing the adapter in a lazy list */
    protected open fun onBindingCleanedUp(binding: VB) = Unit
}
