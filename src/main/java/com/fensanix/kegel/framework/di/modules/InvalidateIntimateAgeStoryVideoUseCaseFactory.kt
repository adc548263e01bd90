/*
 * Builds InvalidateIntimateAgeStoryVideoUseCase around IntimateAgeStoryVideoRepository, resolved
 * from the Koin scope when this definition is requested.
 */
package com.fensanix.kegel.framework.di.modules

import com.fensanix.kegel.core.intimateage.domain.usecase.InvalidateIntimateAgeStoryVideoUseCase
import com.fensanix.kegel.feature.intimateage.common.domain.repository.IntimateAgeStoryVideoRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Фабрика для use case инвалидации видео Intimate Age Story.
 */
class InvalidateIntimateAgeStoryVideoUseCaseFactory : Function2<Scope, ParametersHolder, Any> {

    /**
     * The repository type comes from the feature common package, while the use case lives in core.
     * params is ignored, and an unregistered repository makes scope.get throw.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): Any =
        InvalidateIntimateAgeStoryVideoUseCase(
            scope.get(IntimateAgeStoryVideoRepository::class),
        )

}
