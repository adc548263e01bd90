/*
 * Supplies a Koin definition as a callable object. When invoked, it builds a
 * MeditationSessionProgressTaskMapper with the JsonHolder resolved from the given scope and
 * ignores the parameters it is passed.
 */
package com.fensanix.kegel.framework.di.modules

import com.fensanix.kegel.common.json.JsonHolder
import com.fensanix.kegel.feature.meditations.common.data.mapper.MeditationSessionProgressTaskMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Factory definition for the meditations module.
internal class MeditationSessionProgressTaskMapperDefinition : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) =
        MeditationSessionProgressTaskMapper(jsonHolder = scope.get<JsonHolder>())
}
