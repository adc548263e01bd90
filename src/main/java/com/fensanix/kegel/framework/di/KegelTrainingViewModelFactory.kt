/*
 * Koin definition that builds KegelTrainingViewModel by resolving each of its sixteen dependencies
 * from the given scope and passing them by name to the constructor. Every dependency, including
 * KegelTrainingProgressTrackerViewModel, comes from scope.get, so its lifetime and sharing follow
 * its own Koin definition, not this factory. The parameters holder is never read, so parameters
 * passed at injection time are ignored.
 */
package com.fensanix.kegel.framework.di

import com.fensanix.kegel.base.action.handler.PostBillingActionHandler
import com.fensanix.kegel.core.addons.domain.usecase.WebSubscriptionStateUseCase
import com.fensanix.kegel.domain.usecase.progress.HasVibroTrainingProgressUseCase
import com.fensanix.kegel.framework.managers.exercise.ExerciseManager
import com.fensanix.kegel.framework.managers.userprogress.UserProgressManager
import com.fensanix.kegel.framework.mappers.ExerciseItemProgressMapper
import com.fensanix.kegel.framework.repository.ProfileRepository
import com.fensanix.kegel.framework.repository.UserProgressRepository
import com.fensanix.kegel.framework.repository.UserPurchaseRepository
import com.fensanix.kegel.framework.storage.Storage
import com.fensanix.kegel.screens.main.trainig.viewmodel.KegelTrainingProgressTrackerViewModel
import com.fensanix.kegel.screens.main.trainig.viewmodel.KegelTrainingViewModel
import com.fensanix.kegel.screens.reminders.common.domain.usecase.UpdateRemindersUseCase
import com.fensanix.kegel.screens.reminders.manager.NearestReminderManager
import com.fensanix.kegel.screens.trainingchecklist.common.domain.usecase.ChecklistFeatureCompletedStateUseCase
import com.fensanix.kegel.screens.trainingchecklist.common.domain.usecase.ChecklistFunnelEnabledStateUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Implementing Function2<Scope, ParametersHolder, T> gives the same shape as a Koin definition
 * lambda, so an instance can be registered wherever Koin expects one.
 */
class KegelTrainingViewModelFactory : Function2<Scope, ParametersHolder, KegelTrainingViewModel> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder,
    ): KegelTrainingViewModel {
        // Dependencies are resolved one at a time in this order; if any type has no definition in
        // scope, Koin throws and no view model is built.
        val userProgressRepository = scope.get<UserProgressRepository>()
        val profileRepository = scope.get<ProfileRepository>()
        val exercisesManager = scope.get<ExerciseManager>()
        val userProgressManager = scope.get<UserProgressManager>()
        val mapper = scope.get<ExerciseItemProgressMapper>()
        val storage = scope.get<Storage>()
        val nearestReminderManager = scope.get<NearestReminderManager>()
        val updateRemindersUseCase = scope.get<UpdateRemindersUseCase>()
        val webSubscriptionStateUseCase = scope.get<WebSubscriptionStateUseCase>()
        val userPurchaseRepository = scope.get<UserPurchaseRepository>()
        val dispatcherProvider = scope.get<DispatcherProvider>()
        val postBillingActionHandler = scope.get<PostBillingActionHandler>()
        val hasVibroTrainingProgressUseCase = scope.get<HasVibroTrainingProgressUseCase>()
        val checklistFeatureCompletedStateUseCase = scope.get<ChecklistFeatureCompletedStateUseCase>()
        val checklistFunnelEnabledStateUseCase = scope.get<ChecklistFunnelEnabledStateUseCase>()
        // The progress tracker view model is injected into this view model as a plain dependency;
        // which instance it is depends on its own definition in scope.
        val progressTrackerViewModel = scope.get<KegelTrainingProgressTrackerViewModel>()
        // Named arguments keep this call compiling unchanged if the constructor's parameter order
        // changes.
        return KegelTrainingViewModel(
            userProgressRepository = userProgressRepository,
            profileRepository = profileRepository,
            exerciseManager = exercisesManager,
            userProgressManager = userProgressManager,
            exerciseItemProgressMapper = mapper,
            storage = storage,
            nearestReminderManager = nearestReminderManager,
            updateRemindersUseCase = updateRemindersUseCase,
            webSubscriptionStateUseCase = webSubscriptionStateUseCase,
            userPurchaseRepository = userPurchaseRepository,
            dispatcherProvider = dispatcherProvider,
            postBillingActionHandler = postBillingActionHandler,
            hasVibroTrainingProgressUseCase = hasVibroTrainingProgressUseCase,
            checklistFeatureCompletedStateUseCase = checklistFeatureCompletedStateUseCase,
            checklistFunnelEnabledStateUseCase = checklistFunnelEnabledStateUseCase,
            kegelTrainingProgressTrackerViewModel = progressTrackerViewModel
        )
    }
}
