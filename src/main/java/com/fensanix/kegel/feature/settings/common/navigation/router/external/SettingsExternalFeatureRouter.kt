/*
 * Declares the screens in other features that settings can open; only agreements takes an
 * argument, which picks the agreement type.
 */
package com.fensanix.kegel.feature.settings.common.navigation.router.external

import com.fensanix.kegel.core.agreements.common.model.AgreementsTypeArg

interface SettingsExternalFeatureRouter {

    fun openBilling()

    fun openAgreements(agreementType: AgreementsTypeArg)

    fun openLanguageList()

    fun openLogout()

    fun openWhatIsWorkoutRepeatedReminders()

}
