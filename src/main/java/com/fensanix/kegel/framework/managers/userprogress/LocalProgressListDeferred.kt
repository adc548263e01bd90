package com.fensanix.kegel.framework.managers.userprogress

import com.fensanix.kegel.database.entity.progress.UserProgressEntity

/**
 * Returns the stored local progress list directly by delegating to getLocalUserProgress.
 */
private fun ServerUserProgressManagerImpl.localProgressListDeferred(): List<UserProgressEntity> {
    return getLocalUserProgress()
}
