/*
 * Shows a bottom sheet with two buttons: one closes the sheet, and the other asks CloseRegisterVM
 * which screen comes next. The view model answers through goToNextScreenEvent. That answer sends
 * the user either to the difficulty rating screen through the auth router, or to the end of the
 * training flow through a navigation controller. The controller is built on first use from the two
 * training routers.
 */
package com.fensanix.kegel.screens.main.register

import com.fensanix.kegel.base.BaseBottomSheetFragment
import com.fensanix.kegel.databinding.DialogCloseRegisterBinding
import com.fensanix.kegel.extensions.injectRouterWithNavController
import com.fensanix.kegel.extensions.onClick
import com.fensanix.kegel.feature.signin.common.navigation.router.external.AuthExternalFeatureRouter
import com.fensanix.kegel.screens.main.trainig.common.navigation.controller.KegelTrainingFinishVibroTrainingNavigationController
import com.fensanix.kegel.screens.main.trainig.common.navigation.external.KegelTrainingExternalFeatureRouter
import com.fensanix.kegel.screens.main.trainig.common.navigation.internal.KegelTrainingInternalRouter
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class CloseRegisterDialog : BaseBottomSheetFragment<DialogCloseRegisterBinding>(
    DialogCloseRegisterBinding::class.java
) {

    private val viewModel by viewModel<CloseRegisterVM>()
    private val externalRouter: AuthExternalFeatureRouter by injectRouterWithNavController()

    private val kegelExternalRouter: KegelTrainingExternalFeatureRouter by injectRouterWithNavController()

    private val kegelInternalRouter: KegelTrainingInternalRouter by injectRouterWithNavController()

    /**
     * Koin builds this controller only on its first use. It passes the external and internal
     * training routers as its parameters, so those routers are resolved before the controller.
     */
    private val kegelTrainingFinishVibroTrainingNavigationController by inject<KegelTrainingFinishVibroTrainingNavigationController>(
        mode = LazyThreadSafetyMode.SYNCHRONIZED,
        parameters = { parametersOf(kegelExternalRouter, kegelInternalRouter) }
    )

    override fun setupView() {
        super.setupView()
        binding.apply {
            closeRegisterDialogWithoutAccountBtn.onClick {
                viewModel.openNextScreen()
            }
            // This button only closes the sheet and triggers no navigation.
            closeRegisterDialogCreateAccountBtn.onClick {
                dismiss()
            }
        }
    }

    override fun setupObservers() {
        super.setupObservers()
        // Every event here comes from openNextScreen, which the other button starts. The when
        // covers both RegisterAction subtypes, so no else branch is needed.
        viewModel.goToNextScreenEvent.observe { action: RegisterAction ->
            when (action) {
                RegisterAction.OpenRateDifficulty -> externalRouter.openRateDifficulty()
                RegisterAction.OpenMainScreen -> {
                    kegelTrainingFinishVibroTrainingNavigationController.finishTrainingFlow()
                }
            }
        }
    }
}
