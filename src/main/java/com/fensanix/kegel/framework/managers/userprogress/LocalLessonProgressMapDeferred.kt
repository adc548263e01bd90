package com.fensanix.kegel.framework.managers.userprogress

import com.fensanix.kegel.model.sexology.LessonStorageData

/**
 * Not suspend, so getLocalCourseLessonProgress runs synchronously on the caller's thread.
 */
fun ServerUserProgressManagerImpl.localLessonProgressMapDeferred(): Map<String, LessonStorageData> {
    return getLocalCourseLessonProgress()
}
