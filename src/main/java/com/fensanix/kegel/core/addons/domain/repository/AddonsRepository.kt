package com.fensanix.kegel.core.addons.domain.repository

import com.fensanix.kegel.feature.addons.domain.model.AddonFitness
import com.fensanix.kegel.feature.addons.domain.model.AddonMeditations
import com.fensanix.kegel.feature.addons.domain.model.AddonSexology
import com.fensanix.kegel.feature.addons.domain.model.AddonStretching
import kotlinx.coroutines.flow.Flow

/**
 * Each addon has a Flow for observing values over time and a suspend getter returning one value;
 * both give null when no data is stored for that addon.
 */
interface AddonsRepository {
    fun getAddonFitnessFlow(): Flow<AddonFitness?>
    
    suspend fun getAddonFitnessData(): AddonFitness?
    
    fun getAddonMeditationsFlow(): Flow<AddonMeditations?>
    
    suspend fun getAddonMeditationsData(): AddonMeditations?
    
    fun getAddonSexologyFlow(): Flow<AddonSexology?>
    
    suspend fun getAddonSexologyData(): AddonSexology?
    
    fun getAddonStretchingFlow(): Flow<AddonStretching?>
    
    suspend fun getAddonStretchingData(): AddonStretching?
    
    /**
     * Covers every addon type together, not one.
     */
    suspend fun clearAllAddonsData()
}
