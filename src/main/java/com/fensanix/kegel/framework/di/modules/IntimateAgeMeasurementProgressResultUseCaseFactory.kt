/*
 * Wires an IntimateAgeMeasurementProgressResultUseCase for Koin with its single dependency, the
 * measurement progress repository, taken from the resolving scope.
 */
package com.fensanix.kegel.framework.di.modules

import com.fensanix.kegel.core.intimateage.domain.repository.measurement.IntimateAgeMeasurementProgressRepository
import com.fensanix.kegel.feature.intimateage.measurement.domain.usecase.IntimateAgeMeasurementProgressResultUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class IntimateAgeMeasurementProgressResultUseCaseFactory : (Scope, ParametersHolder) -> Any {
    /**
     * The ParametersHolder is never read, so values passed at injection time are discarded.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        return IntimateAgeMeasurementProgressResultUseCase(
            scope.get<IntimateAgeMeasurementProgressRepository>()
        )
    }
}
