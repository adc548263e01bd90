/*
 * Treats the user as logged in when the stored email is not blank, offering both a one-off check
 * and an updating stream.
 */
package com.fensanix.kegel.domain.usecase.profile

import com.fensanix.kegel.framework.storage.Storage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class GetLoginStatusUseCase(
    private val storage: Storage,
) {

    val flow: Flow<Boolean>
        get() = storage.userEmailFlow.map { !it.isNullOrBlank() }

    operator fun invoke(): Boolean {
        return storage.userEmail.isNotBlank()
    }
}
