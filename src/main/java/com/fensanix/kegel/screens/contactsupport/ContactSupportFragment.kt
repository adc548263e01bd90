/*
 * Contact-support screen: tapping the contact button only asks the view model for the user id, and
 * the observer started in setupObservers reacts to each id by sending the support e-mail and then
 * routing to specialist support. The story destination passed in through navigation arguments is
 * forwarded unchanged to that next screen. The second button simply returns to the previous
 * destination.
 */
package com.fensanix.kegel.screens.contactsupport

import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.fensanix.kegel.R
import com.fensanix.kegel.base.BaseFragment
import com.fensanix.kegel.databinding.FragmentContactSupportBinding
import com.fensanix.kegel.extensions.injectRouterWithNavController
import com.fensanix.kegel.extensions.onClick
import com.fensanix.kegel.extensions.sendContactSupportEmail
import com.fensanix.kegel.feature.checklist.common.navigation.model.ChecklistDestination
import com.fensanix.kegel.feature.checklist.common.navigation.router.internal.ChecklistInternalRouter
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class ContactSupportFragment : BaseFragment<FragmentContactSupportBinding>(
    FragmentContactSupportBinding::class.java
) {

    private val args by navArgs<ContactSupportFragmentArgs>()
    private val viewModel: ContactSupportViewModel by viewModel()
    private val router by injectRouterWithNavController<ChecklistInternalRouter>()

    /**
     * Overridden with an empty body, so this screen adds no back-press behaviour of its own.
     */
    override fun handleOnBackPressed(callback: OnBackPressedCallback) = Unit

    override fun setupView() {
        super.setupView()
        // The click does not send anything by itself; the e-mail and navigation happen only when
        // userIdFlow emits, in the collector set up in setupObservers.
        binding.contactSupportBtn.onClick {
            viewModel.getUserId()
        }
        binding.repeatTutorialBtn.onClick {
            // Uses the plain NavController to pop back instead of the checklist router used for
            // forward navigation.
            findNavController().navigateUp()
        }
    }

    override fun setupObservers() {
        super.setupObservers()
        val lifecycleOwner = viewLifecycleOwner
        // Collection is scoped to the view lifecycle and, through flowWithLifecycle, pauses below
        // STARTED and resumes on return, so no e-mail or navigation is triggered while the view is
        // stopped or after it is destroyed.
        lifecycleOwner.lifecycleScope.launch {
            // Each emitted user id opens the support e-mail and then moves on to specialist support
            viewModel.userIdFlow.flowWithLifecycle(
                lifecycleOwner.lifecycle, Lifecycle.State.STARTED
            ).collect {
                requireContext().sendContactSupportEmail(
                    getString(R.string.contact_email),
                    getString(R.string.contact_subject),
                    getString(R.string.contact_email_text, it)
                )
                // Runs directly after the e-mail call in the same collector, so every emitted id
                // produces one navigation.
                navigateToSpecialistSupport()
            }
        }
    }

    private fun navigateToSpecialistSupport() {
        // Reading args here throws if the fragment was opened without a storyDestination argument.
        router.navigate(ChecklistDestination.SpecialistSupport(args.storyDestination))
    }
}
