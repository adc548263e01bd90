/*
 * Registers the main FAQ screen with Koin. The view model receives the FAQ data use case and the
 * checklist video fetcher. The data use case combines the FAQ repository with the
 * checklist-completion state and the progress for all days.
 */
package com.fensanix.kegel.framework.di.modules

import com.fensanix.kegel.domain.usecase.checklist.FetchChecklistVideosUseCase
import com.fensanix.kegel.domain.usecase.progress.GetAllDaysProgressUseCase
import com.fensanix.kegel.feature.main.faq.data.MainFaqRepositoryImpl
import com.fensanix.kegel.feature.main.faq.domain.repository.MainFaqRepository
import com.fensanix.kegel.feature.main.faq.domain.usecase.GetMainFaqDataUseCase
import com.fensanix.kegel.feature.main.faq.presentation.MainFaqViewModel
import com.fensanix.kegel.screens.trainingchecklist.common.domain.usecase.ChecklistFeatureCompletedStateUseCase
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val mainFaqModule = module {
    viewModel {
        MainFaqViewModel(
            get<GetMainFaqDataUseCase>(),
            get<FetchChecklistVideosUseCase>(),
        )
    }
    factory {
        GetMainFaqDataUseCase(
            get<MainFaqRepository>(),
            get<ChecklistFeatureCompletedStateUseCase>(),
            get<GetAllDaysProgressUseCase>(),
        )
    }
    // Bound to the interface, so the get<MainFaqRepository>() call above finds it. As a factory,
    // it builds a new implementation on every resolution.
    factory<MainFaqRepository> {
        MainFaqRepositoryImpl()
    }
}
