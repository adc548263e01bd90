package com.fensanix.kegel.framework.di

import com.fensanix.kegel.base.insets.InsetsController
import com.fensanix.kegel.base.insets.InsetsPublisher
import com.fensanix.kegel.base.insets.InsetsSubscriber
import com.fensanix.kegel.common.config.domain.AppConfigEventPublisher
import com.fensanix.kegel.common.config.domain.AppConfigEventSubscriber
import com.fensanix.kegel.common.config.domain.AppConfigurationBroker
import com.fensanix.kegel.core.datechanged.domain.publisher.TimeChangedPublisher
import com.fensanix.kegel.core.datechanged.domain.repository.TimeChangedBroker
import com.fensanix.kegel.core.datechanged.domain.subscriber.TimeChangedSubscriber
import com.fensanix.kegel.core.progress.domain.subscriber.WorkoutProgressBusinessEventSubscriber
import com.fensanix.kegel.core.userid.domain.UserIdUpdateBroker
import com.fensanix.kegel.core.userid.domain.UserIdUpdateEventPublisher
import com.fensanix.kegel.core.userid.domain.UserIdUpdateEventSubscriber
import com.fensanix.kegel.core.window.WindowFocusStateController
import com.fensanix.kegel.core.window.WindowFocusStatePublisher
import com.fensanix.kegel.core.window.WindowFocusStateSubscriber
import com.fensanix.kegel.feature.progress.domain.publisher.WorkoutProgressBusinessEventPublisher
import com.fensanix.kegel.feature.progress.domain.repository.WorkoutProgressBusinessEventBroker
import com.fensanix.kegel.screens.course.domain.SexologyLessonDataBroker
import com.fensanix.kegel.screens.course.domain.SexologyUpdateLessonDataPublisher
import com.fensanix.kegel.screens.course.domain.SexologyUpdateLessonDataSubscriber
import com.fensanix.kegel.screens.workout.common.domain.WorkoutBroker
import com.fensanix.kegel.screens.workout.common.domain.WorkoutBusinessEventPublisher
import org.koin.dsl.binds
import org.koin.dsl.module

private val dispatcherModule =
    module {
        // One provider serves the whole application.
        single<DispatcherProvider> { DispatcherProvider.Impl() }
    }

// Event publishers/subscribers share a broker; controllers are singletons bound to both sides.
private val publisherModule =
    module {
        // A new publisher and subscriber are made on each injection. They reach each other only
        // through the broker that get returns, and get throws if no loaded module defines that
        // broker.
        factory { SexologyUpdateLessonDataPublisher(get<SexologyLessonDataBroker>()) }
        factory { SexologyUpdateLessonDataSubscriber(get<SexologyLessonDataBroker>()) }

        // A single instance is registered under both interfaces, so whoever publishes insets and
        // whoever subscribes share one controller. Changing this to factory would give each side
        // its own instance.
        single { InsetsController() } binds arrayOf(InsetsPublisher::class, InsetsSubscriber::class)

        factory { AppConfigEventPublisher(get<AppConfigurationBroker>()) }
        factory { AppConfigEventSubscriber(get<AppConfigurationBroker>()) }

        factory { UserIdUpdateEventPublisher(get<UserIdUpdateBroker>()) }
        factory { UserIdUpdateEventSubscriber(get<UserIdUpdateBroker>()) }

        factory { WorkoutBusinessEventPublisher(get<WorkoutBroker>()) }

        // This follows the same rule as InsetsController: the publisher and subscriber bindings
        // must resolve to this one instance for focus changes to be seen.
        single {
            WindowFocusStateController()
        } binds arrayOf(WindowFocusStatePublisher::class, WindowFocusStateSubscriber::class)

        factory { WorkoutProgressBusinessEventPublisher(get<WorkoutProgressBusinessEventBroker>()) }
        factory { WorkoutProgressBusinessEventSubscriber(get<WorkoutProgressBusinessEventBroker>()) }

        factory { TimeChangedPublisher(get<TimeChangedBroker>()) }
        factory { TimeChangedSubscriber(get<TimeChangedBroker>()) }
    }
