/*
 * Registers Koin dependency-injection bindings for the sign-in and sign-up flows, where an API, a
 * network data source, a repository and use cases chain together and view models and analytics
 * senders draw from them. The sign-in API is a single instance built from the Retrofit instance
 * qualified "RETROFIT_SUBSCRIPTION", while data sources, repositories, use cases, analytics
 * senders and the router are factories, created anew on each resolution. Several view models and
 * the router take runtime parameters that callers must pass through parametersOf in the declared
 * order. Most analytics senders share the coroutine scope qualified "APP_COROUTINE_SCOPE".
 */
package com.fensanix.kegel.framework.di.modules

import androidx.navigation.NavController
import com.fensanix.kegel.feature.signin.common.data.api.service.SignInApi
import com.fensanix.kegel.feature.signin.common.data.datasource.SignInNetworkDataSource
import com.fensanix.kegel.feature.signin.common.data.datasource.SignInNetworkDataSourceImpl
import com.fensanix.kegel.feature.signin.common.data.repository.SignInRepositoryImpl
import com.fensanix.kegel.feature.signin.common.domain.repository.SignInRepository
import com.fensanix.kegel.feature.signin.common.domain.usecase.CheckEmailConfirmationUseCase
import com.fensanix.kegel.feature.signin.common.domain.usecase.SignInUseCase
import com.fensanix.kegel.feature.signin.common.domain.usecase.SignUpUseCase
import com.fensanix.kegel.feature.signin.common.model.AuthType
import com.fensanix.kegel.feature.signin.common.model.SignInDestination
import com.fensanix.kegel.feature.signin.common.navigation.router.internal.AuthInternalRouter
import com.fensanix.kegel.feature.signin.common.navigation.router.internal.AuthInternalRouterImpl
import com.fensanix.kegel.feature.signin.congrats.analytics.SignInCongratsAnalyticsSender
import com.fensanix.kegel.feature.signin.congrats.analytics.SignInCongratsAnalyticsSenderImpl
import com.fensanix.kegel.feature.signin.congrats.presentation.SignInCongratsViewModel
import com.fensanix.kegel.feature.signin.dialog.analytics.SignInAccountAnalyticsSender
import com.fensanix.kegel.feature.signin.dialog.analytics.SignInAccountAnalyticsSenderImpl
import com.fensanix.kegel.feature.signin.dialog.presentation.SigninAccountViewModel
import com.fensanix.kegel.feature.signin.enteremail.analytics.EnterEmailAnalyticsSender
import com.fensanix.kegel.feature.signin.enteremail.analytics.EnterEmailAnalyticsSenderImpl
import com.fensanix.kegel.feature.signin.enteremail.presentation.EnterEmailViewModel
import com.fensanix.kegel.feature.signin.failed.analytics.SignInFailedAnalyticsSender
import com.fensanix.kegel.feature.signin.failed.analytics.SignInFailedAnalyticsSenderImpl
import com.fensanix.kegel.feature.signin.failed.presentation.SignInFailedViewModel
import com.fensanix.kegel.feature.signin.nosubscription.analytics.SignInNoSubscriptionAnalyticsSender
import com.fensanix.kegel.feature.signin.nosubscription.analytics.SignInNoSubscriptionAnalyticsSenderImpl
import com.fensanix.kegel.feature.signin.nosubscription.presenter.SignInNoSubscriptionViewModel
import com.fensanix.kegel.feature.signup.choose.analytics.CreateAccountAnalyticsSender
import com.fensanix.kegel.feature.signup.choose.analytics.CreateAccountAnalyticsSenderImpl
import com.fensanix.kegel.feature.signup.choose.presentation.ChooseRegisterTypeViewModel
import com.fensanix.kegel.feature.signup.congrats.analytics.SignUpCongratsAnalyticsSender
import com.fensanix.kegel.feature.signup.congrats.analytics.SignUpCongratsAnalyticsSenderImpl
import com.fensanix.kegel.feature.signup.congrats.presentation.SignUpCongratsViewModel
import com.fensanix.kegel.framework.di.qualifier.subs.WebSubscriptionSource
import com.fensanix.kegel.screens.signin.SuccessSignAction
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit

/**
 * Each unqualified get() resolves by the type the constructor expects, so every such type needs
 * one matching unqualified binding among the loaded modules, or Koin fails when the definition is
 * first resolved.
 */
val signInModule = module {

    // SIGN IN COMMON
    single<SignInApi> { get<Retrofit>(named("RETROFIT_SUBSCRIPTION")).create(SignInApi::class.java) }

    // As a factory, each repository that asks for a data source receives its own instance rather
    // than a shared one.
    factory<SignInNetworkDataSource> { SignInNetworkDataSourceImpl(get(), get()) }

    // The repository's single dependency is the data source bound above, so a new repository also
    // builds a new data source.
    factory<SignInRepository> { SignInRepositoryImpl(get()) }

    // Each of the three use cases asks for a SignInRepository, so each one gets its own repository
    // and data-source chain.
    factory { SignInUseCase(get()) }

    factory { SignUpUseCase(get()) }

    factory { CheckEmailConfirmationUseCase(get()) }

    // The six dependencies are matched to constructor parameters by type, not by position, so
    // reordering the constructor does not need changes here.
    viewModel { SignInNoSubscriptionViewModel(get(), get(), get(), get(), get(), get()) }

    // Callers pass parametersOf(userType, userId); both are Strings, so swapping them compiles and
    // resolves but hands the view model mismatched values.
    viewModel { (userType: String, userId: String) ->
        SignInFailedViewModel(
            userType,
            userId,
            get(),
            get()
        )
    }

    // Callers pass four parameters in this order; a null authType falls back to AuthType.Default,
    // so parametersOf(destination, "", action, null) yields a view model with the default auth
    // type. The sync use case is resolved with WebSubscriptionSource.EnterEmailViewModel as its
    // own parameter, which tags the source of that request.
    viewModel { (signInType: SignInDestination, email: String, successSig: SuccessSignAction, authType: AuthType?) ->
        EnterEmailViewModel(
            destination = signInType,
            prefilledEmail = email,
            signAction = successSig,
            authType = authType ?: AuthType.Default,
            syncWithWebSubscriptionUseCase = get { parametersOf(WebSubscriptionSource.EnterEmailViewModel) },
            applyWebSubscriptionDifficultyLevelUseCase = get(),
            emailChecker = get(),
            signInUseCase = get(),
            signUpUseCase = get(),
            refreshUserPrimaryDataUseCase = get(),
            getLoginStatusUseCase = get(),
            getUserIdUseCase = get(),
            hasActivePurchasesUseCase = get(),
            webSubscriptionStateUseCase = get(),
            enterEmailAnalyticsSender = get(),
            userEmailUseCase = get(),
            dispatcherProvider = get()
        )
    }

    viewModel { SignInCongratsViewModel(get()) }

    viewModel { SigninAccountViewModel(get(), get()) }

    // This sender receives the application-wide coroutine scope rather than one bound to a screen,
    // along with a dispatcher provider.
    factory<SignInNoSubscriptionAnalyticsSender> {
        SignInNoSubscriptionAnalyticsSenderImpl(
            getProfileEmailUseCase = get(),
            analyticsLogger = get(),
            appScope = get(named("APP_COROUTINE_SCOPE")),
            dispatcherProvider = get(),
        )
    }

    // Same dependency set as the no-subscription sender, passed by name so argument order does not
    // matter.
    factory<SignInFailedAnalyticsSender> {
        SignInFailedAnalyticsSenderImpl(
            analyticsLogger = get(),
            getProfileEmailUseCase = get(),
            appScope = get(named("APP_COROUTINE_SCOPE")),
            dispatcherProvider = get(),
        )
    }

    // The only analytics sender in this module built without a coroutine scope or dispatcher
    // provider.
    factory<EnterEmailAnalyticsSender> {
        EnterEmailAnalyticsSenderImpl(
            analyticsLogger = get(),
        )
    }

    factory<SignInCongratsAnalyticsSender> {
        SignInCongratsAnalyticsSenderImpl(
            analyticsLogger = get(),
            getProfileEmailUseCase = get(),
            appScope = get(named("APP_COROUTINE_SCOPE")),
            dispatcherProvider = get(),
        )
    }

    // Takes a network utility in place of the profile-email use case that the other scoped senders
    // use.
    factory<SignInAccountAnalyticsSender> {
        SignInAccountAnalyticsSenderImpl(
            analyticsLogger = get(),
            networkUtil = get(),
            appScope = get(named("APP_COROUTINE_SCOPE")),
            dispatcherProvider = get(),
        )
    }

    // Callers must supply the NavController as a parameter; it is forwarded into the wrapper's own
    // lookup, so the wrapper's binding must accept a NavController parameter.
    factory<AuthInternalRouter> { (navController: NavController) ->
        AuthInternalRouterImpl(
            wrapper = get { parametersOf(navController) }
        )
    }
}

/**
 * Kept as a separate module, so it is registered only if it is loaded alongside signInModule.
 */
val signUpModule = module {
    viewModel { SignUpCongratsViewModel(get(), get()) }
    // Callers must pass parametersOf(isFromOnboarding) with a Boolean; resolving without it fails
    // when the parameters are destructured.
    viewModel { (isFromOnboarding: Boolean) ->
        ChooseRegisterTypeViewModel(
            isFromOnboarding,
            get(),
            get()
        )
    }

    factory<SignUpCongratsAnalyticsSender> {
        SignUpCongratsAnalyticsSenderImpl(
            analyticsLogger = get(),
            getProfileEmailUseCase = get(),
            appScope = get(named("APP_COROUTINE_SCOPE")),
            dispatcherProvider = get(),
        )
    }

    // Mirrors the sign-in account sender, with a network utility and the shared application
    // coroutine scope.
    factory<CreateAccountAnalyticsSender> {
        CreateAccountAnalyticsSenderImpl(
            analyticsLogger = get(),
            networkUtil = get(),
            appScope = get(named("APP_COROUTINE_SCOPE")),
            dispatcherProvider = get(),
        )
    }
}
