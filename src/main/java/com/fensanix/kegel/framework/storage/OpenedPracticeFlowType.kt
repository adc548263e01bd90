/*
 * Captures List<PracticeStorageData> for Gson; it matches the type of OpenedPracticeListType.
 */
package com.fensanix.kegel.framework.storage

import com.fensanix.kegel.model.sexology.PracticeStorageData
import com.google.gson.reflect.TypeToken

class OpenedPracticeFlowType :
    TypeToken<List<PracticeStorageData>>()
