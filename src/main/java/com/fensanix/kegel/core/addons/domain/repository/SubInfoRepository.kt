/*
 * Declares one suspend call that asks a server for subscription info, optionally by id, returning
 * Unit on success or a Failure.
 */
package com.fensanix.kegel.core.addons.domain.repository

import com.fensanix.kegel.common.result.Failure
import com.github.michaelbull.result.Result

interface SubInfoRepository {
    /**
     * Fetches subscription info from server.
     */
    suspend fun fetchSubInfoFromServer(id: String? = null): Result<Unit, Failure>
}
