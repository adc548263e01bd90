/*
 * Captures Map<String, LessonStorageData> so Gson builds typed values instead of generic maps.
 */
package com.fensanix.kegel.framework.storage

import com.fensanix.kegel.model.sexology.LessonStorageData
import com.google.gson.reflect.TypeToken

class LastLessonTimeListType :
    TypeToken<Map<String, LessonStorageData>>()
