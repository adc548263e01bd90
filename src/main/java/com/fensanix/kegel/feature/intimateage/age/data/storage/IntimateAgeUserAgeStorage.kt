/*
 * Declares suspend operations to read, save and clear the stored intimate age user age.
 */
package com.fensanix.kegel.feature.intimateage.age.data.storage

import com.fensanix.kegel.feature.intimateage.age.data.model.IntimateAgeUserAgeData

interface IntimateAgeUserAgeStorage {
    suspend fun getUserAge(): IntimateAgeUserAgeData?
    suspend fun setUserAge(userAge: IntimateAgeUserAgeData)
    suspend fun clearUserAge()
}
