/*
 * Maps each stored value to List<PracticeStorageData> or null and emits it. A null value skips
 * decoding entirely, unlike the Gson collectors beside it. Decoding uses storage's gsonWrapper
 * with OpenedPracticeFlowType's generic type, and because the downstream is untyped, collectors
 * receive Any?.
 */
package com.fensanix.kegel.framework.storage

import com.fensanix.kegel.model.sexology.PracticeStorageData
import kotlinx.coroutines.flow.FlowCollector

/**
 * Decodes each upstream JSON string into List<PracticeStorageData> through the gsonWrapper reached
 * from storage.
 */
class OpenedPracticesFromJsonCollector(
    private val downstream: FlowCollector<Any?>,
    private val storage: AppStorage
): FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        return downstream.emit(
            with(storage) {
                // The value must be a String or null. Any other type throws ClassCastException
                // before decoding.
                (value as String?)?.let {
                    gsonWrapper.fromJson<List<PracticeStorageData>>(it, OpenedPracticeFlowType().type)
                }
            }
        )
    }
}
