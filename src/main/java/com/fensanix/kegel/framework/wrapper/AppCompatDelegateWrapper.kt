/*
 * Abstracts reading the system locale and reading or setting the app locales.
 */
package com.fensanix.kegel.framework.wrapper

import androidx.core.os.LocaleListCompat
import java.util.Locale

interface AppCompatDelegateWrapper {

    fun getSystemLocale(): Locale?

    var applicationLocales: LocaleListCompat
}
