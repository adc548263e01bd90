/*
 * Wires a CompleteIntimateAgeMeasurementProgressUseCase for Koin from the user-id use case and the
 * measurement progress repository found in the resolving scope.
 */
package com.fensanix.kegel.framework.di.modules

import com.fensanix.kegel.core.intimateage.domain.repository.measurement.IntimateAgeMeasurementProgressRepository
import com.fensanix.kegel.core.intimateage.domain.usecase.measurement.CompleteIntimateAgeMeasurementProgressUseCase
import com.fensanix.kegel.domain.usecase.userid.GetUserIdUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class CompleteIntimateAgeMeasurementProgressUseCaseFactory : (Scope, ParametersHolder) -> Any {
    /**
     * params is ignored, and a missing binding for either dependency makes scope.get throw while
     * this definition resolves.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        return CompleteIntimateAgeMeasurementProgressUseCase(
            scope.get<GetUserIdUseCase>(),
            scope.get<IntimateAgeMeasurementProgressRepository>()
        )
    }
}
