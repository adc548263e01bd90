/*
 * Registers the agreements screen in Koin: the view model takes an agreements type from the caller
 * and an analytics sender built around the resolved logger.
 */
package com.fensanix.kegel.framework.di.modules

import com.fensanix.kegel.core.agreements.common.model.AgreementsTypeArg
import com.fensanix.kegel.framework.managers.analytics.AnalyticsLogger
import com.fensanix.kegel.screens.profile.settings.agreements.analytics.AgreementsAnalyticsSender
import com.fensanix.kegel.screens.profile.settings.agreements.analytics.AgreementsAnalyticsSenderImpl
import com.fensanix.kegel.screens.profile.settings.agreements.presentation.AgreementsViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

val agreementsModule: Module = module {
        // Requesting this view model without an AgreementsTypeArg parameter fails, because the
        // lambda destructures it as the first injection parameter.
        viewModel { (arg: AgreementsTypeArg) ->
            AgreementsViewModel(
                agreementsType = arg,
                analyticsSender = get()
            )
        }

        // A factory binding, so each resolution builds a new sender around the logger.
        factory<AgreementsAnalyticsSender> {
            AgreementsAnalyticsSenderImpl(
                analyticsLogger = get()
            )
        }
    }
