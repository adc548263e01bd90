/*
 * Remote source for checklist videos, returning michaelbull Result values with a Failure on error;
 * the billing variant hands back the raw ResponseBody for billingName.
 */
package com.fensanix.kegel.framework.repository.checklist

import com.fensanix.kegel.common.result.Failure
import com.fensanix.kegel.feature.info.data.datasource.api.response.InfoVideoResponse
import com.github.michaelbull.result.Result
import okhttp3.ResponseBody

interface ChecklistDataSource {
    suspend fun getChecklistVideos(): Result<InfoVideoResponse, Failure>

    suspend fun getChecklistBillingVideos(billingName: String): Result<ResponseBody, Failure>
}
