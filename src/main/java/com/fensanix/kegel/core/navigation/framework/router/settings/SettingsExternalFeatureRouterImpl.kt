/*
 * Turns settings actions into navigation. Each method makes one navigateSafety call on the
 * injected wrapper or calls the shared billing helper. Targets are chosen either by generated
 * directions from the settings fragment or by a raw graph id.
 */
package com.fensanix.kegel.core.navigation.framework.router.settings

import com.fensanix.kegel.R
import com.fensanix.kegel.core.agreements.common.model.AgreementsTypeArg
import com.fensanix.kegel.core.navigation.helper.billing.goToBillingGraph
import com.fensanix.kegel.feature.settings.common.navigation.router.external.SettingsExternalFeatureRouter
import com.fensanix.kegel.framework.navigation.util.bottomDialogNavOptions
import com.fensanix.kegel.framework.navigation.util.navOptions
import com.fensanix.kegel.framework.navigation.wrapper.NavigationWrapper
import com.fensanix.kegel.screens.profile.settings.SettingsFragmentDirections

class SettingsExternalFeatureRouterImpl(
    private val wrapper: NavigationWrapper
) : SettingsExternalFeatureRouter {

    override fun openAgreements(agreementType: AgreementsTypeArg) {
        wrapper.navigateSafety(
            SettingsFragmentDirections.actionSettingsFragmentToAgreementsGraph(
                agreementType = agreementType,
            ),
            navOptions
        )

    }

    /**
     * Passes bottomDialogNavOptions here, where the other direction-based routes pass navOptions.
     */
    override fun openWhatIsWorkoutRepeatedReminders() {
        wrapper.navigateSafety(
            SettingsFragmentDirections.actionSettingsFragmentToWhatAreRepeatedRemindersDialog(),
            bottomDialogNavOptions
        )
    }

    /**
     * Navigates by graph id rather than by generated directions, so this target gets no arguments.
     */
    override fun openLanguageList() {
        wrapper.navigateSafety(
            R.id.language_graph,
            navOptions = navOptions
        )
    }

    /**
     * Unlike the other routes, passes no nav options.
     */
    override fun openLogout() {
        wrapper.navigateSafety(
            SettingsFragmentDirections.actionSettingsFragmentToLogoutDialog(),
        )
    }

    /**
     * Sets isNeedActionAfterSuccess to false, overriding the helper's default of true, and leaves
     * isHandlingClose at its default of true.
     */
    override fun openBilling() {
        goToBillingGraph(
            navigationWrapper = wrapper,
            navOptions = navOptions,
            isNeedActionAfterSuccess = false,
            billingScreenType = "settings button paywall",
        )
    }
}
