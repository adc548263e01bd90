/*
 * Captures List<PracticeStorageData> so Gson builds typed elements instead of generic maps.
 */
package com.fensanix.kegel.framework.storage

import com.fensanix.kegel.model.sexology.PracticeStorageData
import com.google.gson.reflect.TypeToken

class OpenedPracticeListType : TypeToken<List<PracticeStorageData>>()
