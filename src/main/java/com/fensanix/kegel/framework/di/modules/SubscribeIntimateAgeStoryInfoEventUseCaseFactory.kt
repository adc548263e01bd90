/*
 * Builds SubscribeIntimateAgeStoryInfoEventUseCase by pairing an info-video business event
 * subscriber with the story analytics sender, both taken from the Koin scope.
 */
package com.fensanix.kegel.framework.di.modules

import com.fensanix.kegel.core.info.domain.InfoVideoBusinessEventSubscriber
import com.fensanix.kegel.feature.intimateage.stories.analytics.IntimateAgeStoryAnalyticsSender
import com.fensanix.kegel.feature.intimateage.stories.domain.usecase.SubscribeIntimateAgeStoryInfoEventUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Фабрика для use case подписки на info-событие Story.
 */
class SubscribeIntimateAgeStoryInfoEventUseCaseFactory : Function2<Scope, ParametersHolder, Any> {

    /**
     * Named arguments bind each dependency to its parameter. params is unused, and resolution
     * fails with an exception if either type has no definition within reach of this scope.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): Any =
        SubscribeIntimateAgeStoryInfoEventUseCase(
            infoVideoBusinessEventSubscriber = scope.get(InfoVideoBusinessEventSubscriber::class),
            intimateAgeStoryAnalyticsSender = scope.get(IntimateAgeStoryAnalyticsSender::class),
        )

}
