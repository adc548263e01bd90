package com.fensanix.kegel.extensions

import android.view.View
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.Fragment
import com.fensanix.kegel.R
import com.fensanix.kegel.common.config.AppConfig
import com.fensanix.kegel.feature.language.data.datasource.LanguageDatasource
import com.google.android.material.snackbar.Snackbar
import java.util.Locale

/**
 * Returns null and shows nothing when view is null.
 */
fun Fragment.showNothingToRestoreSnackBar(view: View?, bottomMargin: Int? = null): Unit? {
    return view?.let {
        Snackbar.make(it, R.string.nothing_to_restore, Snackbar.LENGTH_LONG).apply {
            setTextColor(getColorInt(this@showNothingToRestoreSnackBar, R.color.white))
            setBackgroundTint(
                getColorInt(
                    this@showNothingToRestoreSnackBar,
                    R.color.dark_grey_blue
                )
            )
            setActionTextColor(getColorInt(this@showNothingToRestoreSnackBar, R.color.orange_red))
            // The action only dismisses; it triggers no restore.
            setAction(R.string.ok) { dismiss() }
            if (bottomMargin != null) {
                // A negative translation lifts the snackbar, e.g. bottomMargin 48 moves it 48
                // pixels up.
                this.view.translationY = -bottomMargin.toFloat()
            }
        }.show()
    }
}

fun Fragment.showRetryPurchaseSnackBar(view: View?, retry: () -> Unit): Unit? {
    return view?.let {
        Snackbar.make(it, R.string.restore_purchases, Snackbar.LENGTH_LONG).apply {
            setTextColor(getColorInt(this@showRetryPurchaseSnackBar, R.color.white))
            setBackgroundTint(
                getColorInt(
                    this@showRetryPurchaseSnackBar,
                    R.color.dark_grey_blue
                )
            )
            setActionTextColor(getColorInt(this@showRetryPurchaseSnackBar, R.color.orange_red))
            setAction(R.string.ok) { retry() }
            // Always lifted by toDp(56), unlike the restore snackbar's optional margin.
            this.view.translationY = -this.view.context.toDp(56).toFloat()
        }.show()
    }
}

/**
 * No synchronization, so initialize and read on a single thread only.
 */
inline fun <T> lazyNone(crossinline initializer: () -> T): Lazy<T> =
    lazy(LazyThreadSafetyMode.NONE) { initializer() }

fun Locale?.orDefault(defaultValue: Locale = Locale.ENGLISH): Locale {
    return this ?: defaultValue
}

fun getApplicationLanguageCode(): String {
    val applicationLanguageCode = AppConfig.languageCode
    // Fallback chain: first app-locale language, else the datasource default; orIfEmpty then
    // chooses between it and the configured code.
    val deviceLanguageCode =
        AppCompatDelegate.getApplicationLocales().get(0)?.language
            ?: LanguageDatasource().getDefaultLanguage().languageCode
    return orIfEmpty(applicationLanguageCode, deviceLanguageCode)
}
