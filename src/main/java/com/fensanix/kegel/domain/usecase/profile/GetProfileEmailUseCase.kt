/*
 * Returns the user email straight from the profile repository, with no checks of its own.
 */
package com.fensanix.kegel.domain.usecase.profile

import com.fensanix.kegel.framework.repository.ProfileRepository

class GetProfileEmailUseCase(
    private val profileRepository: ProfileRepository,
) {

    operator fun invoke(): String = profileRepository.getUserEmail()
}
