/*
 * Bottom sheet that asks the user to confirm logout. The confirm button asks LogoutViewModel to
 * log out, and cancel only dismisses the sheet. When the view model's event fires, the auth router
 * returns to the profile screen.
 */
package com.fensanix.kegel.screens.profile.logout

import com.fensanix.kegel.base.BaseBottomSheetFragment
import com.fensanix.kegel.databinding.DialogLogoutAccountBinding
import com.fensanix.kegel.extensions.injectRouterWithNavController
import com.fensanix.kegel.extensions.onClick
import com.fensanix.kegel.feature.signin.common.navigation.router.external.AuthExternalFeatureRouter
import org.koin.androidx.viewmodel.ext.android.viewModel

class LogoutDialog :
	BaseBottomSheetFragment<DialogLogoutAccountBinding>(DialogLogoutAccountBinding::class.java)
{
	private val viewModel: LogoutViewModel by viewModel()

	private val externalRouter: AuthExternalFeatureRouter by injectRouterWithNavController()

	override fun setupView()
	{
		super.setupView()

		with(binding)
		{
			logoutDialogButton.onClick { viewModel.logout() }
			cancelDialogButton.onClick { dismiss() }
		}
	}

	override fun setupObservers()
	{
		super.setupObservers()

		// Navigation waits for this event, which is posted after logout finishes, instead of
		// running on the click.
		viewModel.navigateToProfileEvent.observe {
			externalRouter.returnToProfile()
		}
	}
}
