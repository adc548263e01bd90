/*
 * Loads fitness data from JSON files bundled in the app assets and decodes it into FitnessData.
 * getFitnessData picks the file by matching AppConfig.languageCode against six language codes, and
 * getDefaultLocaleFitnessData always reads the English file. Both switch to the IO dispatcher,
 * open the asset stream, decode it with the shared Json instance and close it through use. No
 * state is cached, so each call reopens and decodes the file again.
 */
package com.fensanix.kegel.feature.fitness.common.assets

import android.content.res.AssetManager
import com.fensanix.kegel.common.config.AppConfig
import com.fensanix.kegel.common.json.JsonHolder
import com.fensanix.kegel.feature.fitness.common.data.model.FitnessData
import com.fensanix.kegel.feature.language.data.datasource.LanguageDatasource.AppLanguageCode
import com.fensanix.kegel.framework.di.DispatcherProvider
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.decodeFromStream

/**
 * Paths are relative to the assets root, as AssetManager.open expects.
 */
private const val FITNESS_DATA_FILE_NAME_EN = "fitness/fitness_data_en.json"
private const val FITNESS_DATA_FILE_NAME_ES = "fitness/fitness_data_es.json"
private const val FITNESS_DATA_FILE_NAME_PT = "fitness/fitness_data_pt.json"
private const val FITNESS_DATA_FILE_NAME_DE = "fitness/fitness_data_de.json"
private const val FITNESS_DATA_FILE_NAME_IT = "fitness/fitness_data_it.json"
private const val FITNESS_DATA_FILE_NAME_FR = "fitness/fitness_data_fr.json"

internal class FitnessAssetsProviderImpl(
    private val jsonHolder: JsonHolder,
    private val assetManager: AssetManager,
    private val dispatcherProvider: DispatcherProvider,
) : FitnessAssetsProvider {

    override suspend fun getDefaultLocaleFitnessData(): FitnessData {
        return withContext(dispatcherProvider.io) {
            assetManager.open(FITNESS_DATA_FILE_NAME_EN)
                .use { stream ->
                    jsonHolder.json.decodeFromStream<FitnessData>(stream = stream)
                }
        }
    }

    private fun getFitnessJsonFileNameByLocale(): String {
        // The language is read on every call, so a change to AppConfig.languageCode applies to the
        // next load, and any unmatched code falls back to English.
        return when (AppConfig.languageCode) {
            AppLanguageCode.EN.code -> FITNESS_DATA_FILE_NAME_EN
            AppLanguageCode.ES.code -> FITNESS_DATA_FILE_NAME_ES
            AppLanguageCode.PT.code -> FITNESS_DATA_FILE_NAME_PT
            AppLanguageCode.DE.code -> FITNESS_DATA_FILE_NAME_DE
            AppLanguageCode.IT.code -> FITNESS_DATA_FILE_NAME_IT
            AppLanguageCode.FR.code -> FITNESS_DATA_FILE_NAME_FR
            else -> FITNESS_DATA_FILE_NAME_EN
        }
    }

    override suspend fun getFitnessData(): FitnessData {
        return withContext(dispatcherProvider.io) {
            // A missing asset or malformed JSON throws from open or decode, and nothing here
            // catches it.
            assetManager.open(getFitnessJsonFileNameByLocale())
                .use { stream ->
                    jsonHolder.json.decodeFromStream<FitnessData>(stream = stream)
                }
        }
    }
}
