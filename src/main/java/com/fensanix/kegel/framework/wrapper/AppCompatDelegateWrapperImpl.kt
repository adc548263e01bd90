/*
 * Reads the device locale through LocaleManager or the system Configuration, depending on
 * versionProvider. It also exposes the per-app locale list.
 */
package com.fensanix.kegel.framework.wrapper

import android.app.LocaleManager
import android.content.Context
import android.content.res.Configuration
import android.provider.Settings
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.app.LocaleManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.os.LocaleListCompat
import com.fensanix.kegel.common.sdk.VersionProvider
import java.util.Locale

class AppCompatDelegateWrapperImpl(
    private val context: Context,
    private val versionProvider: VersionProvider
) : AppCompatDelegateWrapper {

    override fun getSystemLocale(): Locale? {
        // On the LocaleManager path the result is null when the service is unavailable.
        return if (versionProvider.isAtLeastT()) {
            ContextCompat.getSystemService(context, LocaleManager::class.java)
                ?.systemLocales
                ?.get(0)
        } else {
            // Fills a fresh Configuration from system settings and returns its first locale.
            val systemConfiguration = Configuration()
            Settings.System.getConfiguration(context.contentResolver, systemConfiguration)
            systemConfiguration.locales.get(0)
        }
    }

    /**
     * Reads go through LocaleManagerCompat but writes go through AppCompatDelegate.
     */
    override var applicationLocales: LocaleListCompat
        get() = LocaleManagerCompat.getApplicationLocales(context)
        set(locales) = AppCompatDelegate.setApplicationLocales(locales)
}
