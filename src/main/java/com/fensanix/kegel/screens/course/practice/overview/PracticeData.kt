/*
 * Holds the overview screen state of one practice: its title, progress against maxProgress,
 * completion and skip flags, and one optional storage-data field for each practice kind, each
 * defaulting to null.
 */
package com.fensanix.kegel.screens.course.practice.overview

import com.fensanix.kegel.model.sexology.BridgeStorageData
import com.fensanix.kegel.model.sexology.DelightStorageData
import com.fensanix.kegel.model.sexology.DirtyTalkStorageData
import com.fensanix.kegel.model.sexology.ForbiddenFruitStorageData

/**
 * isSkipped is the only var, so it can change on an existing instance. Because it is a constructor
 * property, it also counts in equals and hashCode.
 */
data class PracticeData(
    val title: String,
    val withPartner: Boolean,
    val maxProgress: Int,
    val progress: Int,
    val description: String?,
    val oftenTitle: String?,
    val isCompleted: Boolean,
    val isGreenFirstStepCompleted: Boolean,
    val delightStorageData: DelightStorageData? = null,
    val bridgeStorageData: BridgeStorageData? = null,
    val dirtyTalkStorageData: DirtyTalkStorageData? = null,
    val forbiddenFruitStorageData: ForbiddenFruitStorageData? = null,
    val isNeedRepeat: Boolean = false,
    var isSkipped: Boolean,

    val ifPracticeStandalone: Boolean,
)
