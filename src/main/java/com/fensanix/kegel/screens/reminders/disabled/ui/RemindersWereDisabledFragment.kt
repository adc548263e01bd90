/*
 * Shows a screen without the navigation bar that tells the user reminders were disabled, and asks
 * the view model to cancel them once its view is created. Each of the three controls (the
 * toolbar's right container, the main button and the cancel button) navigates up. The main button
 * then also routes to the workout reminders destination through a router bound to the nav
 * controller.
 */
package com.fensanix.kegel.screens.reminders.disabled.ui

import android.os.Bundle
import android.view.View
import com.fensanix.kegel.base.BaseFragment
import com.fensanix.kegel.base.navbar.NavBarState
import com.fensanix.kegel.databinding.DialogRemindersWereDisabledBinding
import com.fensanix.kegel.extensions.injectRouterWithNavController
import com.fensanix.kegel.extensions.onClick
import com.fensanix.kegel.screens.reminders.common.navigation.model.RemindersDestination
import com.fensanix.kegel.screens.reminders.common.navigation.router.internal.RemindersInternalRouter
import com.fensanix.kegel.screens.reminders.disabled.presentation.RemindersWereDisabledViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class RemindersWereDisabledFragment : BaseFragment<DialogRemindersWereDisabledBinding>(
    DialogRemindersWereDisabledBinding::class.java
) {

    private val viewModel: RemindersWereDisabledViewModel by viewModel()

    private val internalRouter: RemindersInternalRouter by injectRouterWithNavController()

    override val navbarState: NavBarState = NavBarState.Invisible

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This runs on every view creation, including a return from the back stack or a
        // recreation, so the cancel use case can run more than once.
        viewModel.onScreenShown()
    }

    override fun setupView() {
        super.setupView()

        binding.remindersWereDisabledToolbar.rightContainer.onClick { doCloseOnClick() }
        binding.remindersWereDisabledButton.onClick {
            doCloseOnClick()
            internalRouter.navigate(RemindersDestination.WorkoutReminders)
        }
        binding.remindersWereDisabledCancelBtn.onClick { doCloseOnClick() }
    }

    private fun doCloseOnClick() {
        navigateUp()
    }
}
