/*
 * Small helpers: an unsynchronized lazy, a locale fallback to English, and resolution of the app's
 * language code.
 */
package com.fensanix.kegel.extensions

import androidx.appcompat.app.AppCompatDelegate
import com.fensanix.kegel.common.config.AppConfig
import com.fensanix.kegel.feature.language.data.datasource.LanguageDatasource
import java.util.Locale

/**
 * Without locking, the value must only be read from one thread.
 */
inline fun <T> lazyNone(crossinline initializer: () -> T): Lazy<T> =
    lazy(LazyThreadSafetyMode.NONE) { initializer() }

fun Locale?.orDefault(defaultValue: Locale = Locale.ENGLISH): Locale {
    return this ?: defaultValue
}

fun getApplicationLanguageCode(): String {
    val applicationLanguageCode = AppConfig.languageCode
    val deviceLanguageCode =
        AppCompatDelegate.getApplicationLocales().get(0)?.language
            ?: LanguageDatasource().defaultLanguage.languageCode
    // AppConfig's code is used unless it is empty, and then the code worked out above is used.
    return applicationLanguageCode.orIfEmpty(deviceLanguageCode)
}
