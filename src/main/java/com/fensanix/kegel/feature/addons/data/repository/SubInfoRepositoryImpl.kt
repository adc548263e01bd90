/*
 * Fetches a user's web subscription info over the network and saves it to add-on storage, giving
 * callers only success or a failure. A stored result is what later reads rely on.
 */
package com.fensanix.kegel.feature.addons.data.repository

import com.fensanix.kegel.common.result.Failure
import com.fensanix.kegel.core.addons.domain.repository.SubInfoRepository
import com.fensanix.kegel.core.userid.domain.UserIdProvider
import com.fensanix.kegel.feature.addons.data.datasource.SubInfoNetworkDataSource
import com.fensanix.kegel.feature.addons.framework.storage.AddonsStorage
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.andThen

internal class SubInfoRepositoryImpl(
    private val dataSource: SubInfoNetworkDataSource,
    private val storage: AddonsStorage,
    private val userIdProvider: UserIdProvider,
) : SubInfoRepository {

    override suspend fun fetchSubInfoFromServer(id: String?): Result<Unit, Failure> {
        // A null id falls back to the provider's user id; a non-null id is used as given.
        val userId = (id ?: userIdProvider.getUserId())
        // A failed fetch is passed back unchanged; a successful one is stored first.
        return dataSource.getWebSubscriptionInfo(userId).andThen {
            storage.saveAddonsData(it)
            // The fetched data is dropped after saving, so the result carries only Unit.
            Ok(Unit)
        }
    }
}
