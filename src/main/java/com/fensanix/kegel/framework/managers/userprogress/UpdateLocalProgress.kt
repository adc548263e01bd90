package com.fensanix.kegel.framework.managers.userprogress

import com.fensanix.kegel.database.entity.progress.UserProgressEntity

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

private suspend fun ServerUserProgressManagerImpl.updateLocalProgress(
    progressList: List<UserProgressEntity>
) = coroutineScope {
    progressList.forEach { userProgressEntity ->
        launch {
            localUserProgressManager.saveDayWithProgress(userProgressEntity)
        }
    }
}
