/*
 * Delegates a suspending request to wipe all stored addon data to the addons repository.
 */
package com.fensanix.kegel.core.addons.domain.usecase

import com.fensanix.kegel.core.addons.domain.repository.AddonsRepository

class ClearAllAddonsDataUseCase(
    private val addonsRepository: AddonsRepository
) {
    suspend operator fun invoke() {
        addonsRepository.clearAllAddonsData()
    }
}
