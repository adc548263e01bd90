/*
 * Contract: setPractice receives the stored practice data, and getStepDataByAction returns
 * non-null screen data for each RewriteScenarioActions value.
 */
package com.fensanix.kegel.screens.course.practice.rewrite_scenario

import com.fensanix.kegel.model.sexology.PracticeStorageData

interface RewriteScenarioManager {
    fun setPractice(practiceStorageData: PracticeStorageData?)
    fun getStepDataByAction(action: RewriteScenarioActions): RewriteScenarioPracticeStepData
}
