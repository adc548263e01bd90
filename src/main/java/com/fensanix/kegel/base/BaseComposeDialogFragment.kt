/*
 * Hosts a subclass's Compose screen inside a dialog, wrapped in the app theme and the edge-to-edge
 * setting the subclass picks. The dialog's own back presses dismiss it, and back presses sent to
 * the activity go to handleOnBackPressed. Both paths check isCanBackPress each time back is
 * pressed.
 */
package com.fensanix.kegel.base

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentDialog
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.DialogFragment
import com.fensanix.kegel.R
import com.fensanix.kegel.base.edgetoedge.EdgeToEdgeConfig
import com.fensanix.kegel.core.ui.theme.AppTheme
import com.fensanix.kegel.extensions.dispatchBackPressed
import com.fensanix.kegel.views.compose.edgetoedge.EdgeToEdge

abstract class BaseComposeDialogFragment : DialogFragment() {

    protected open val edgeToEdgeConfig: EdgeToEdgeConfig = EdgeToEdgeConfig.None

    @Composable
    protected abstract fun ScreenContent()

    /**
     * Read at press time by both back handlers, so a subclass can change it while the dialog is
     * showing.
     */
    protected open var isCanBackPress: Boolean = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = createComposeView()

    private fun createComposeView(): ComposeView {
        return ComposeView(requireContext()).apply {
            // Keeps the composition until the fragment's view lifecycle is destroyed, rather than
            // ending it when the view is detached.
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

    @Composable
    private fun ThemedScreen(content: @Composable () -> Unit) {
        AppTheme {
            EdgeToEdge(edgeToEdgeConfig) {
                content()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Route activity back presses to handleOnBackPressed while the view is alive
        activity?.onBackPressedDispatcher?.apply {
            // Tied to the view lifecycle, so the callback is removed when the view is destroyed
            // and is not left behind on the activity.
            addCallback(viewLifecycleOwner) {
                handleOnBackPressed(this)
            }
        }

        // Hook for subclasses to start observing their state
        setupObservers()
    }

    protected open fun setupObservers() {}

    protected open fun handleOnBackPressed(callback: OnBackPressedCallback) {
        // When back is blocked, the press is still consumed here, so nothing happens.
        if (!isCanBackPress) return
        // After removal, later activity back presses no longer reach this handler.
        callback.remove()
        dispatchBackPressed()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return ComponentDialog(
            requireActivity(),
            R.style.TransparentBottomSheetDialogTheme_TransparentSystemBars
        ).apply {
            addOnBackPressedDispatcher(this)
        }
    }

    private fun addOnBackPressedDispatcher(dialog: ComponentDialog) {
        // Owned by the dialog, and it consumes every dialog back press, so the dialog stays open
        // while isCanBackPress is false.
        dialog.onBackPressedDispatcher.addCallback(dialog) {
            if (isCanBackPress) {
                dialog.dismiss()
            }
        }
    }
}
