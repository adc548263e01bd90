/*
 * Declares suspend getter and setter pairs for two boolean display flags, which the two use cases
 * in usecase.common wrap.
 */
package com.fensanix.kegel.core.intimateage.domain.repository.common

interface IntimateAgeRepresentationRepository {

    suspend fun shouldShowAfterVibroTraining(): Boolean

    suspend fun setShouldShowAfterVibroTraining(value: Boolean)

    suspend fun shouldShowDontWantToFindOut(): Boolean

    suspend fun setShouldShowDontWantToFindOut(value: Boolean)

}
