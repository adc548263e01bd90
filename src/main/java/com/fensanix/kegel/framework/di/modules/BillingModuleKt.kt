/*
 * Wires the billing feature into Koin. A repository over a named ItemStore feeds the shown-state
 * use case, and the subscription-change use case combines purchase state, web-subscription state
 * and an event publisher. Three billing view models are built from the same dependency set and
 * differ only in the WebSubscriptionSource tag handed to the sync use case. Factories build a new
 * object on each resolution and Koin keeps view models per owner, so no binding here is a
 * singleton. The router also needs a NavController supplied by the caller.
 */
package com.fensanix.kegel.framework.di.modules

import androidx.navigation.NavController
import com.fensanix.kegel.common.itemstore.ItemStore
import com.fensanix.kegel.core.addons.domain.usecase.WebSubscriptionStateUseCase
import com.fensanix.kegel.core.billing.domain.SubscribeIsAllProductsLoadedUseCase
import com.fensanix.kegel.core.billing.domain.SubscribeSubscriptionChangesUseCase
import com.fensanix.kegel.domain.usecase.purchase.HasActivePurchasesUseCase
import com.fensanix.kegel.domain.usecase.subscription.SyncWithWebSubscriptionUseCase
import com.fensanix.kegel.framework.di.DispatcherProvider
import com.fensanix.kegel.framework.di.qualifier.subs.WebSubscriptionSource
import com.fensanix.kegel.framework.managers.analytics.AnalyticsLogger
import com.fensanix.kegel.framework.navigation.wrapper.NavigationWrapper
import com.fensanix.kegel.framework.repository.UserPurchaseRepository
import com.fensanix.kegel.screens.main.billing.common.data.BillingFeatureRepositoryImpl
import com.fensanix.kegel.screens.main.billing.common.domain.SubscriptionBroker
import com.fensanix.kegel.screens.main.billing.common.domain.SubscriptionBusinessEventPublisher
import com.fensanix.kegel.screens.main.billing.common.domain.repository.BillingFeatureRepository
import com.fensanix.kegel.screens.main.billing.common.domain.usecase.BillingFeatureShownStateUseCase
import com.fensanix.kegel.screens.main.billing.common.navigation.router.internal.BillingInternalRouter
import com.fensanix.kegel.screens.main.billing.common.navigation.router.internal.BillingInternalRouterImpl
import com.fensanix.kegel.screens.main.billing.darkBilling.presentation.DarkBillingViewModel
import com.fensanix.kegel.screens.main.billing.hybridbilling.presentation.HybridDarkBillingViewModel
import com.fensanix.kegel.screens.main.billing.standardbilling.presentation.BillingViewModel
import com.fensanix.kegel.screens.onboarding.common.domain.usecase.OnboardingFeatureFinishedStateUseCase
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import org.koin.dsl.module

val billingModule: Module = module {
        factory<BillingFeatureRepository> {
            // Resolves only the ItemStore registered under the exact name
            // BILLING_FEATURE_IS_SHOWN. A store bound without that qualifier, or under another
            // name, does not match, and resolution fails at runtime.
            BillingFeatureRepositoryImpl(
                itemStore = get(named("BILLING_FEATURE_IS_SHOWN"))
            )
        }
        // Receives the BillingFeatureRepository bound just above, so each use case gets its own
        // new repository.
        factory<BillingFeatureShownStateUseCase> {
            BillingFeatureShownStateUseCase(
                repository = get()
            )
        }
        // The broker is not declared in this module, so it has to come from another loaded module.
        factory<SubscriptionBusinessEventPublisher> {
            SubscriptionBusinessEventPublisher(
                broker = get()
            )
        }
        factory<SubscribeSubscriptionChangesUseCase> {
            // Only the publisher is bound in this module, so the two use cases passed alongside it
            // must be declared elsewhere.
            SubscribeSubscriptionChangesUseCase(
                hasActivePurchasesUseCase = get(),
                webSubscriptionStateUseCase = get(), // web purchase stream
                subscriptionBusinessEventPublisher = get(),
            )
        }
        viewModel {
            // The parameter block hands the source tag to the SyncWithWebSubscriptionUseCase
            // definition, which has to accept it as an injection parameter. The other dependencies
            // resolve without parameters.
            BillingViewModel(
                userPurchaseRepository = get(),
                logger = get(),
                syncWithWebSubscriptionUseCase = get(
                    parameters = {
                        parametersOf(WebSubscriptionSource.BillingViewModel)
                    }
                ),
                subscribeIsAllProductsLoadedUseCase = get(),
                billingFeatureShownStateUseCase = get(),
                onboardingFeatureFinishedStateUseCase = get(),
                dispatcherProvider = get()
            )
        }
        viewModel {
            // The wiring matches BillingViewModel except for the source tag, so keep the three
            // blocks in step when the shared dependencies change.
            DarkBillingViewModel(
                userPurchaseRepository = get(),
                logger = get(),
                syncWithWebSubscriptionUseCase = get(
                    parameters = {
                        parametersOf(WebSubscriptionSource.DarkBillingViewModel)
                    }
                ),
                subscribeIsAllProductsLoadedUseCase = get(),
                billingFeatureShownStateUseCase = get(),
                onboardingFeatureFinishedStateUseCase = get(),
                dispatcherProvider = get()
            )
        }
        viewModel {
            // This block passes its own tag, giving the sync use case a value distinct from the
            // other two view models.
            HybridDarkBillingViewModel(
                userPurchaseRepository = get(),
                logger = get(),
                syncWithWebSubscriptionUseCase = get(
                    parameters = {
                        parametersOf(WebSubscriptionSource.HybridDarkBillingViewModel)
                    }
                ),
                subscribeIsAllProductsLoadedUseCase = get(),
                billingFeatureShownStateUseCase = get(),
                onboardingFeatureFinishedStateUseCase = get(),
                dispatcherProvider = get()
            )
        }
        // The caller must pass a NavController when requesting the router. It is forwarded
        // unchanged as a parameter to the binding that supplies the wrapper, and that binding must
        // expect it.
        factory<BillingInternalRouter> { (navController: NavController) ->
            BillingInternalRouterImpl(
                wrapper = get(parameters = { parametersOf(navController) })
            )
        }
    }
