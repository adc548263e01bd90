package com.fensanix.kegel.framework.managers.userprogress

/**
 * Inferred return type, so retyping getLocalCourseActivitiesId changes this for every caller.
 */
suspend fun ServerUserProgressManagerImpl.localCourseActivitiesIdDeferred() = getLocalCourseActivitiesId()
