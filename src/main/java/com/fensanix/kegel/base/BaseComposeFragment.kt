/*
 * Base fragment whose view is one ComposeView rendering the subclass's ScreenContent inside
 * AppTheme and EdgeToEdge. On view creation it sets the activity-shared navbar from navbarState,
 * registers a back callback tied to the view lifecycle, then builds the compose view;
 * setupObservers runs later from onViewCreated. Subclasses override the open properties and hooks
 * to change navbar, insets and back handling.
 */
package com.fensanix.kegel.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import com.fensanix.kegel.base.edgetoedge.EdgeToEdgeConfig
import com.fensanix.kegel.base.navbar.NavBarState
import com.fensanix.kegel.base.navbar.NavbarViewModel
import com.fensanix.kegel.core.ui.theme.AppTheme
import com.fensanix.kegel.extensions.dispatchBackPressed
import com.fensanix.kegel.views.compose.edgetoedge.EdgeToEdge
import org.koin.androidx.viewmodel.ext.android.activityViewModel

abstract class BaseComposeFragment : Fragment() {

    /**
     * Scoped to the host activity, so all fragments of that activity drive the same navbar.
     */
    protected val navbarViewModel: NavbarViewModel by activityViewModel()

    protected open val navbarState: NavBarState = NavBarState.Invisible
    protected open val edgeToEdgeConfig: EdgeToEdgeConfig = EdgeToEdgeConfig.all
    /**
     * While false, back presses are swallowed, because the callback stays registered and does
     * nothing.
     */
    protected open var isCanBackPress = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        setupNavbarVisibility()
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner) {
            handleOnBackPressed(this)
        }
        return createComposeView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupObservers()
    }

    private fun setupNavbarVisibility() {
        when (navbarState) {
            NavBarState.Visible -> navbarViewModel.showNavbar()
            NavBarState.Invisible -> navbarViewModel.hideNavbar()
            // Undefined leaves the navbar as the previous screen left it.
            NavBarState.Undefined -> Unit
        }
    }

    @Composable
    protected abstract fun ScreenContent()

    private fun createComposeView(): ComposeView {
        return ComposeView(requireContext()).apply {
            // The composition is disposed when the view tree's lifecycle is destroyed, not merely
            // when the view detaches.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                ThemedScreen {
                    ScreenContent()
                }
            }
        }
    }

    protected open fun setupObservers() {}

    @Composable
    private fun ThemedScreen(content: @Composable () -> Unit) {
        AppTheme {
            EdgeToEdge(edgeToEdgeConfig) {
                content()
            }
        }
    }

    protected open fun handleOnBackPressed(callback: OnBackPressedCallback) {
        if (!isCanBackPress) return
        // Removed before dispatching so this callback stops intercepting back presses; it is not
        // registered again for this view.
        callback.remove()
        dispatchBackPressed()
    }

}
