package com.fensanix.kegel.framework.managers.userprogress

/**
 * Return type is inferred from getAllLocalPracticeProgress and changes whenever that does.
 */
suspend fun ServerUserProgressManagerImpl.localAllPracticeProgressListDeferred() = getAllLocalPracticeProgress()
