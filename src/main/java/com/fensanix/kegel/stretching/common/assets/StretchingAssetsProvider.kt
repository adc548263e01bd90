/*
 * Loads stretching content for a language code, and must be called from a coroutine.
 */
package com.fensanix.kegel.stretching.common.assets

import com.fensanix.kegel.stretching.main.data.model.StretchingData

interface StretchingAssetsProvider {

    suspend fun getStretchingData(languageCode: String): StretchingData
}
