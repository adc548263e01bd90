package com.fensanix.kegel.framework.di

import android.content.Context
import android.content.res.AssetManager
import com.fensanix.kegel.api.ChecklistApi
import com.fensanix.kegel.api.SexologyInfoVideoApi
import com.fensanix.kegel.feature.findMuscles.data.HowToFindRightMusclesVideoApiLoaderStrategy
import com.fensanix.kegel.feature.info.data.datasource.api.service.InfoVideoApiLoaderStrategy
import com.fensanix.kegel.feature.info.domain.usecase.DownloadAllVideoUseCase
import com.fensanix.kegel.feature.info.domain.usecase.VideoDownloadUseCase
import com.fensanix.kegel.feature.info.presentation.DownloadAllVideoPrefetchStrategyImpl
import com.fensanix.kegel.feature.info.presentation.DownloadVideoPrefetchStrategy
import com.fensanix.kegel.feature.info.presentation.DownloadVideoPrefetchStrategyImpl
import com.fensanix.kegel.framework.managers.level.ExerciseLevelLoader
import com.fensanix.kegel.framework.managers.level.ExerciseLevelLoaderImpl
import com.fensanix.kegel.framework.managers.media.AssetsMediaLoader
import com.fensanix.kegel.framework.managers.media.AssetsMediaLoaderImpl
import com.fensanix.kegel.framework.managers.media.StorageMediaLoader
import com.fensanix.kegel.framework.managers.media.StorageMediaLoaderImpl
import com.fensanix.kegel.framework.repository.SexologyInfoVideoApiLoaderStrategy
import com.fensanix.kegel.stretching.tutorial.data.StretchingTutorialVideoApiLoaderStrategy
import com.fensanix.kegel.stretching.tutorial.data.api.StretchingTutorialVideoApi
import com.fensanix.kegel.stretching.whatisstetching.data.StretchingHowItWorksVideoApiLoaderStrategy
import com.fensanix.kegel.stretching.whatisstetching.data.api.StretchingHowItWorksVideoApi
import org.koin.core.qualifier.named
import org.koin.dsl.module

// Koin definitions for the exercise level loader, the media loaders,
// and the video prefetch and info video API loader strategies.
private val loader =
    module {
        // Initialize other managers
        single<ExerciseLevelLoader> { ExerciseLevelLoaderImpl(get<AssetManager>()) }

        single<AssetsMediaLoader> { AssetsMediaLoaderImpl(get<AssetManager>()) }

        // Context and DispatcherProvider come from other definitions. Resolving this single fails
        // if either is absent.
        single<StorageMediaLoader> { StorageMediaLoaderImpl(get<Context>(), get<DispatcherProvider>()) }

        /**
         * Download video prefetch
         */
        factory<DownloadVideoPrefetchStrategy>(qualifier = named("SEXOLOGY_INFO_VIDEO_STRATEGY")) {
            // Factory definitions build a new strategy on every lookup, unlike the singles above,
            // which share one instance. Each strategy gets the download use case registered under
            // its matching qualifier.
            DownloadVideoPrefetchStrategyImpl(
                videoDownloadUseCase =
                    get<VideoDownloadUseCase>(
                        qualifier = named("SEXOLOGY_INFO_VIDEO_DOWNLOAD"),
                    ),
            )
        }

        factory<DownloadVideoPrefetchStrategy>(qualifier = named("STRETCHING_HOW_IT_WORKS_VIDEO_STRATEGY")) {
            DownloadVideoPrefetchStrategyImpl(
                videoDownloadUseCase =
                    get<VideoDownloadUseCase>(
                        qualifier = named("STRETCHING_HOW_IT_WORKS_VIDEO_DOWNLOAD"),
                    ),
            )
        }

        // This one uses the download-all use case and implementation instead of the single-video
        // variant the other strategies use.
        factory<DownloadVideoPrefetchStrategy>(qualifier = named("STRETCHING_TUTORIAL_VIDEO_STRATEGY")) {
            DownloadAllVideoPrefetchStrategyImpl(
                downloadAllVideoUseCase =
                    get<DownloadAllVideoUseCase>(
                        qualifier = named("STRETCHING_TUTORIAL_VIDEO_DOWNLOAD_ALL"),
                    ),
            )
        }

        // Koin keys definitions by type plus qualifier, so reusing this strategy name for the use
        // case does not clash. A VideoDownloadUseCase must still be registered under this exact
        // name, or the lookup fails when the strategy is requested.
        factory<DownloadVideoPrefetchStrategy>(qualifier = named("HOW_TO_FIND_RIGHT_MUSCLES_VIDEO_STRATEGY")) {
            DownloadVideoPrefetchStrategyImpl(
                videoDownloadUseCase =
                    get<VideoDownloadUseCase>(
                        qualifier = named("HOW_TO_FIND_RIGHT_MUSCLES_VIDEO_STRATEGY"),
                    ),
            )
        }

        /**
         * Info video api
         */
        factory<InfoVideoApiLoaderStrategy>(qualifier = named("SEXOLOGY_INFO_VIDEO_STRATEGY")) {
            // These qualifiers repeat the prefetch strategy names, which works because the bound
            // type differs. Callers can use one name to fetch both the prefetch strategy and the
            // API loader for the same video set.
            SexologyInfoVideoApiLoaderStrategy(
                sexologyInfoVideoApi = get<SexologyInfoVideoApi>(),
            )
        }

        factory<InfoVideoApiLoaderStrategy>(qualifier = named("STRETCHING_HOW_IT_WORKS_VIDEO_STRATEGY")) {
            StretchingHowItWorksVideoApiLoaderStrategy(
                stretchingHowItWorksVideoApi = get<StretchingHowItWorksVideoApi>(),
            )
        }

        factory<InfoVideoApiLoaderStrategy>(qualifier = named("STRETCHING_TUTORIAL_VIDEO_STRATEGY")) {
            StretchingTutorialVideoApiLoaderStrategy(
                stretchingTutorialVideoVideoApi = get<StretchingTutorialVideoApi>(),
            )
        }

        factory<InfoVideoApiLoaderStrategy>(qualifier = named("HOW_TO_FIND_RIGHT_MUSCLES_VIDEO_STRATEGY")) {
            // This loader is backed by ChecklistApi rather than a dedicated video API.
            HowToFindRightMusclesVideoApiLoaderStrategy(
                howToFindRightMusclesApi = get<ChecklistApi>(),
            )
        }
    }
