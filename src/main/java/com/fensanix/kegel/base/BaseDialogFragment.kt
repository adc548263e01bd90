/*
 * Base for dialog fragments with ViewBinding. The binding delegate is built from the subclass's
 * binding class, and its root becomes the dialog's view in onCreateView. onViewCreated then
 * applies edge-to-edge handling before it calls the two subclass hooks, so those hooks run on a
 * view that already has its insets handling.
 */
package com.fensanix.kegel.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding
import com.fensanix.kegel.base.binding.viewInflateBinding
import com.fensanix.kegel.base.edgetoedge.EdgeToEdgeConfig
import com.fensanix.kegel.base.edgetoedge.EdgeToEdgeController
import org.koin.android.ext.android.inject

/**
 * @param vbClass: Class<VB> - passed by the dialogs that extend BaseDialogFragment, so the base
 * class inflates their binding and returns its root as the dialog's view
 */
abstract class BaseDialogFragment<VB : ViewBinding>(
    vbClass: Class<VB>
) : DialogFragment() {

    /**
     * onCreateView reads this property, so the view the dialog shows is always binding.root.
     */
    val binding: VB by viewInflateBinding(vbClass)

    private val edgeToEdgeController: EdgeToEdgeController by inject()
    /**
     * Subclasses override this to change insets handling; the default None is handed to the
     * controller as is.
     */
    protected open val edgeToEdgeConfig: EdgeToEdgeConfig = EdgeToEdgeConfig.None

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        binding.root

    /**
     * The order matters: the controller sees the root before setupViews and setupObservers run. It
     * is given viewLifecycleOwner, which is tied to the view rather than the fragment, and is
     * valid only between onCreateView and onDestroyView.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        edgeToEdgeController.handleEdgeToEdge(
            edgeToEdgeConfig,
            binding.root,
            viewLifecycleOwner
        )

        setupViews()
        setupObservers()
    }

    /**
     * Subclass hooks, called once per view creation and after edge-to-edge handling; the defaults
     * do nothing.
     */
    protected open fun setupViews() = Unit

    protected open fun setupObservers() = Unit
}
