package com.fensanix.kegel.framework.di

import com.fensanix.kegel.database.mapper.SexologyEntityMapper
import com.fensanix.kegel.database.mapper.SexologyEntityMapperImpl
import com.fensanix.kegel.feature.info.data.datasource.mapper.InfoVideoMapper
import com.fensanix.kegel.feature.info.data.datasource.mapper.InfoVideoMapperImpl
import com.fensanix.kegel.framework.managers.level.ExerciseLevelLoader
import com.fensanix.kegel.framework.mappers.ExerciseItemProgressMapper
import com.fensanix.kegel.framework.mappers.ExerciseItemProgressMapperImpl
import com.fensanix.kegel.framework.mappers.ExerciseMapper
import com.fensanix.kegel.framework.mappers.ExerciseMapperImpl
import com.fensanix.kegel.framework.mappers.SexologyMapper
import com.fensanix.kegel.framework.mappers.SexologyMapperImpl
import com.fensanix.kegel.framework.mappers.SexologyUiMapper
import com.fensanix.kegel.framework.mappers.SexologyUiPracticeMapperImpl
import com.fensanix.kegel.framework.mappers.UserCourseProgressMapper
import com.fensanix.kegel.framework.mappers.UserCourseProgressMapperImpl
import com.fensanix.kegel.framework.mappers.UserProgressMapper
import com.fensanix.kegel.framework.mappers.UserProgressMapperImpl
import com.fensanix.kegel.framework.mappers.VideoMapper
import com.fensanix.kegel.framework.mappers.VideoMapperImpl
import com.fensanix.kegel.stretching.workout.presentation.mapper.StretchingTimeMapper
import org.koin.dsl.module

/**
 * Registers the factory bindings for the app's mapper classes,
 * each one created from its implementation and its dependencies.
 */
val mapperModule = module {
    // Each factory builds a new instance on every get(), so no state is shared. Dependencies such
    // as ExerciseLevelLoader must be registered in a loaded module, or resolution fails.
    factory<ExerciseMapper> { ExerciseMapperImpl(get<ExerciseLevelLoader>()) }
    factory<ExerciseItemProgressMapper> { ExerciseItemProgressMapperImpl() }
    factory<UserProgressMapper> { UserProgressMapperImpl() }
    factory<UserCourseProgressMapper> { UserCourseProgressMapperImpl(userPurchaseRepository = get()) }

    factory<SexologyMapper> { SexologyMapperImpl() }
    factory<SexologyEntityMapper> { SexologyEntityMapperImpl(sexologyActivitySorter = get()) }
    factory<SexologyUiMapper> { SexologyUiPracticeMapperImpl() }
    factory<VideoMapper> { VideoMapperImpl() }
    // The endpoint is fixed here rather than resolved from the graph, so every instance uses the
    // same host and changing it means editing this line.
    factory<InfoVideoMapper> { InfoVideoMapperImpl(endpoint = "https://video-host.example") }

    // With no type argument, this is bound only as StretchingTimeMapper itself, so asking for a
    // supertype will not find it.
    factory { StretchingTimeMapper() }
}
