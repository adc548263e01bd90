/*
 * Contract for fetching one user's web subscription info as AddonsData, with errors carried as a
 * Failure in the Result.
 */
package com.fensanix.kegel.feature.addons.data.datasource

import com.fensanix.kegel.common.result.Failure
import com.fensanix.kegel.feature.addons.data.model.AddonsData
import com.github.michaelbull.result.Result

interface SubInfoNetworkDataSource {
    suspend fun getWebSubscriptionInfo(userId: String): Result<AddonsData, Failure>

}
