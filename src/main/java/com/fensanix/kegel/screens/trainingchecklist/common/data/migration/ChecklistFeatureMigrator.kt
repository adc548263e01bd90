/*
 * In the shown implementation, calling either method again does nothing once the checklist storage
 * holds the value, and the two may run in either order.
 */
package com.fensanix.kegel.screens.trainingchecklist.common.data.migration

interface ChecklistFeatureMigrator {
    /**
     * Both suspend until done, so callers can read the migrated value from ChecklistFeatureStorage
     * once they return.
     */
    suspend fun migrateChecklistCompletedState()
    suspend fun migrateChecklistFunnelState()
}
