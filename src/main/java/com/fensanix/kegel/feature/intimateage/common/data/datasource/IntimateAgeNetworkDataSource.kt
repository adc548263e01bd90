/*
 * Defines the network contract for the intimacy-age feature, in which every call returns a Result
 * carrying either data or a Failure. Callers can therefore branch on the outcome instead of
 * catching exceptions.
 */
package com.fensanix.kegel.feature.intimateage.common.data.datasource

import com.fensanix.kegel.common.result.Failure
import com.fensanix.kegel.feature.intimateage.age.data.model.IntimateAgeUserAgeData
import com.fensanix.kegel.feature.intimateage.common.data.api.request.IntimateAgeMeasureRequest
import com.fensanix.kegel.feature.intimateage.common.data.api.request.IntimateAgeQuizRequest
import com.fensanix.kegel.feature.intimateage.common.data.api.request.IntimateAgeResetProgressRequest
import com.fensanix.kegel.feature.intimateage.common.data.api.response.IntimateAgeStepResponse
import com.fensanix.kegel.feature.intimateage.common.data.api.response.recap.IntimateAgeRecapTypeDto
import com.fensanix.kegel.feature.intimateage.recap.common.data.model.IntimateAgeRecapData
import com.github.michaelbull.result.Result

interface IntimateAgeNetworkDataSource {

    /**
     * The success value is nullable, so a missing user age is reported as a success holding null,
     * not as a Failure.
     */
    suspend fun getUserAge(userId: String): Result<IntimateAgeUserAgeData?, Failure>

    /**
     * The step is returned in its response form, and mapIntimateAgeStepResponseToProgressStageDto
     * can turn it into a stage DTO.
     */
    suspend fun getStep(userId: String): Result<IntimateAgeStepResponse, Failure>

    suspend fun resetProgress(request: IntimateAgeResetProgressRequest): Result<Unit, Failure>

    /**
     * Carries no data on success, even though the API's quiz call returns a response body;
     * postMeasure has the same shape.
     */
    suspend fun postQuiz(request: IntimateAgeQuizRequest): Result<Unit, Failure>

    suspend fun postMeasure(request: IntimateAgeMeasureRequest): Result<Unit, Failure>

    suspend fun getRecap(
        userId: String,
        type: IntimateAgeRecapTypeDto,
    ): Result<IntimateAgeRecapData, Failure>
}
