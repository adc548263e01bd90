/*
 * Decides whether an intimate age recount should be offered by running checks in order, each
 * returning false on failure: the progress stage, the stored user age and its calculation date,
 * the days elapsed, then whether the recount was already shown.
 */
package com.fensanix.kegel.core.navigation.framework.handler.resolvers

import com.fensanix.kegel.common.sdk.system.TimeProvider
import com.fensanix.kegel.core.intimateage.domain.model.stage.IntimateAgeProgressStage
import com.fensanix.kegel.core.intimateage.domain.repository.recount.IntimateAgeRecountStateStatusRepository
import com.fensanix.kegel.core.intimateage.domain.usecase.stage.IntimateAgeProgressStageUseCase
import com.fensanix.kegel.core.intimateage.domain.usecase.userage.IntimateAgeUserAgeUseCase
import java.time.temporal.ChronoUnit

class IntimateAgeRecountStateResolver(
    private val intimateAgeProgressStageUseCase: IntimateAgeProgressStageUseCase,
    private val intimateAgeUserAgeUseCase: IntimateAgeUserAgeUseCase,
    private val recountStateStatusRepository: IntimateAgeRecountStateStatusRepository,
    private val timeProvider: TimeProvider,
) {
    suspend fun resolve(): Boolean {
        val stage = intimateAgeProgressStageUseCase.getStage()
        if (stage !is IntimateAgeProgressStage.InUnlockedFeature) return false

        // A missing user age or a missing calculation date both rule out a recount.
        val userAge = intimateAgeUserAgeUseCase.getUserAge() ?: return false
        val date = userAge.calculationDate?.toLocalDate() ?: return false
        // Recount is offered only once at least 30 days have passed since the last calculation
        val calculationDiff = ChronoUnit.DAYS.between(date, timeProvider.nowDate)
        // Example: calculated on 1 March and today 31 March gives 30 and passes, while 30 March
        // gives 29 and stops here.
        if (calculationDiff < 30) return false

        // Offered only if the recount has not been shown yet.
        return !recountStateStatusRepository.isShown()
    }
}
