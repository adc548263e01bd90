/*
 * Picks a language-specific JSON asset and decodes it into StretchingData on the IO dispatcher.
 * The language code selects one of six bundled files, and any code that is not recognised falls
 * back to English. Opening, reading and parsing all run inside withContext, so a caller on the
 * main thread does not block on disk access or decoding.
 */
package com.fensanix.kegel.stretching.common.assets

import android.content.res.AssetManager

import com.fensanix.kegel.common.json.JsonHolder
import com.fensanix.kegel.feature.language.data.datasource.LanguageDatasource
import com.fensanix.kegel.framework.di.DispatcherProvider
import com.fensanix.kegel.stretching.main.data.model.StretchingData

import kotlinx.coroutines.withContext

private const val STRETCHING_DATA_FILE_NAME_EN = "stretching/stretching_data_en.json"

private const val STRETCHING_DATA_FILE_NAME_DE = "stretching/stretching_data_de.json"

private const val STRETCHING_DATA_FILE_NAME_IT = "stretching/stretching_data_it.json"

private const val STRETCHING_DATA_FILE_NAME_ES = "stretching/stretching_data_es.json"

private const val STRETCHING_DATA_FILE_NAME_PT = "stretching/stretching_data_pt.json"

private const val STRETCHING_DATA_FILE_NAME_FR = "stretching/stretching_data_fr.json"

internal class StretchingAssetsProviderImpl(
    private val jsonHolder: JsonHolder,
    private val assetManager: AssetManager,
    private val dispatcherProvider: DispatcherProvider
) : StretchingAssetsProvider {

    /**
     * Matching uses exact string equality against each AppLanguageCode code, so a code that
     * differs in case or carries a region suffix gets the English file.
     */
    private fun getStretchingJsonFileNameByLocale(languageCode: String): String = when {
        languageCode == LanguageDatasource.AppLanguageCode.EN.code -> STRETCHING_DATA_FILE_NAME_EN
        languageCode == LanguageDatasource.AppLanguageCode.ES.code -> STRETCHING_DATA_FILE_NAME_ES
        languageCode == LanguageDatasource.AppLanguageCode.PT.code -> STRETCHING_DATA_FILE_NAME_PT
        languageCode == LanguageDatasource.AppLanguageCode.DE.code -> STRETCHING_DATA_FILE_NAME_DE
        languageCode == LanguageDatasource.AppLanguageCode.IT.code -> STRETCHING_DATA_FILE_NAME_IT
        languageCode == LanguageDatasource.AppLanguageCode.FR.code -> STRETCHING_DATA_FILE_NAME_FR
        else -> STRETCHING_DATA_FILE_NAME_EN
    }

    /**
     * use closes the stream even if reading fails. A missing asset or malformed JSON throws to the
     * caller instead of returning a default.
     */
    override suspend fun getStretchingData(languageCode: String): StretchingData = withContext(dispatcherProvider.io) {
        assetManager
            .open(getStretchingJsonFileNameByLocale(languageCode))
            .bufferedReader()
            .use { it.readText() }
            .let { jsonHolder.json.decodeFromString(StretchingData.serializer(), it) }
    }
}
