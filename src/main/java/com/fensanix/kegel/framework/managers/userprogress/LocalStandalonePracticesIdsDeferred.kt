package com.fensanix.kegel.framework.managers.userprogress

/**
 * Return type is inferred and always matches getLocalStandalonePracticesIds exactly.
 */
suspend fun ServerUserProgressManagerImpl.localStandalonePracticesIdsDeferred() = getLocalStandalonePracticesIds()
