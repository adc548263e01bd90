/*
 * Wraps common Android Context and Fragment tasks: system service lookups, window and rotation
 * queries, unit conversion, clipboard access, toasts, receiver registration and a mail intent.
 * Lookups for a service that may be absent fall back to null, zero or no action. Failing
 * plural-resource and clipboard reads are recorded to Firebase Crashlytics before a fallback is
 * returned. withSanitizedConfiguration copies the current Configuration, resets font scale,
 * density and an empty locale list through the two private Configuration helpers, and returns a
 * Context built from that copy.
 */
package com.fensanix.kegel.extensions

import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.media.AudioManager
import android.os.Build
import android.util.DisplayMetrics
import android.view.WindowManager
import android.view.WindowMetrics
import android.widget.Toast
import androidx.annotation.ChecksSdkIntAtLeast
import androidx.annotation.ColorRes
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.fragment.app.Fragment
import com.fensanix.kegel.R
import com.github.michaelbull.result.get
import com.github.michaelbull.result.getOrElse
import com.github.michaelbull.result.onErr
import com.github.michaelbull.result.runCatching
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import java.util.Locale

/**
 * Applied by withSanitizedConfiguration, so text ignores the user's system font size setting.
 */
private const val DEFAULT_FONT_SCALE = 1.0f

/**
 * On API 33 and above, receivers registered through registerBroadcastReceiver are not exported by
 * default; on older APIs 0 adds no flag.
 */
@ChecksSdkIntAtLeast(api = Build.VERSION_CODES.TIRAMISU)
private val defaultBroadcastReceiverFlag = when {
    Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> Context.RECEIVER_NOT_EXPORTED
    else -> 0
}

/**
 * requireNotNull throws IllegalArgumentException if the service lookup returns null.
 */
fun Context.getWindowManager(): WindowManager {
    return requireNotNull(ContextCompat.getSystemService(this, WindowManager::class.java))
}

/**
 * WindowManager.currentWindowMetrics exists only from API 30, so this must not run on older
 * devices.
 */
fun Context.getCurrentWindowMetrics(): WindowMetrics {
    return getWindowManager().currentWindowMetrics
}

fun Context.isPortraitOrientation(): Boolean {
    // Rotation values 0 and 2 (0° and 180°) count as portrait; 1 and 3 do not.
    return when (val rotation = ContextCompat.getDisplayOrDefault(this).rotation) {
        0, 2 -> true
        else -> false
    }
}

/**
 * Глобальная правка для безопасной регистрации BroadcastReceiver на всех API.
 */
fun Context.registerBroadcastReceiver(
    receiver: BroadcastReceiver, filter: IntentFilter,
    flags: Int = defaultBroadcastReceiverFlag
): Intent? = registerReceiver(receiver, filter, flags)

fun Context.toDp(pixel: Int): Int {
    // Multiplies by density and truncates, e.g. 10 at density 2.75 gives 27.
    return (pixel * resources.displayMetrics.density).toInt()
}

fun Fragment.getColorInt(@ColorRes colorRes: Int): Int {
    // Before the fragment is attached, context is null and the color resolves with no theme.
    return resources.getColor(colorRes, context?.theme)
}

fun Context.copyToClipboard(text: CharSequence) {
    ContextCompat.getSystemService(this, ClipboardManager::class.java)
        ?.setPrimaryClip(ClipData.newPlainText("Kegel", text))
}

fun Context.getSystemVolume(): Int {
    val audioService = ContextCompat.getSystemService(this, AudioManager::class.java)
    return audioService
        ?.getStreamVolume(AudioManager.STREAM_MUSIC)
        .orZero()
}

private const val QUANTITY_STRING_SINGLE_COUNT = 1

/**
 * If the plural lookup throws, the failure is recorded and the plain string chosen by quantity is
 * used instead, e.g. quantity 1 picks singleStringId and 5 picks pluralStringId.
 */
fun Context.getQuantityStringSafety(
    @PluralsRes id: Int,
    @StringRes singleStringId: Int,
    @StringRes pluralStringId: Int,
    quantity: Int,
    vararg formatArgs: Any
): String {
    return runCatching { resources.getQuantityString(id, quantity, *formatArgs) }
        .getOrElse { throwable ->
            Firebase.crashlytics.recordException(throwable)

            val defaultFormat = if (quantity == QUANTITY_STRING_SINGLE_COUNT) {
                getString(singleStringId)
            } else {
                getString(pluralStringId)
            }

            // Formatting runs only when arguments are given, so a fallback string with no
            // arguments is returned as is.
            if (formatArgs.isEmpty()) defaultFormat else String.format(defaultFormat, *formatArgs)
        }
}

/**
 * Безопасно извлекает текст из системного буфера обмена.
 */
fun Context.extractTextFromClipboardOrNull(): String? {
    // Reads only the first clip item; no clipboard service or an empty clip gives null, and a
    // thrown read is recorded and also yields null.
    return ContextCompat.getSystemService(this, ClipboardManager::class.java)
        ?.primaryClip
        ?.takeIf { it.itemCount != 0 }
        ?.let { runCatching { it.getItemAt(0)?.text?.toString() } }
        ?.onErr { throwable -> Firebase.crashlytics.recordException(throwable) }
        ?.get()
}

fun Context.withSanitizedConfiguration(): Context {
    // Works on a copy so the resources' live configuration is left unchanged.
    val newConfig = Configuration(resources.configuration)

    newConfig.applyDefaultFontScaleAndDensity()
    newConfig.repairEmptyLocaleListIfNeeded()

    return createConfigurationContext(newConfig)
}

@Suppress("DEPRECATION")
private fun Configuration.applyDefaultFontScaleAndDensity() {
    fontScale = DEFAULT_FONT_SCALE
    densityDpi = DisplayMetrics.DENSITY_DEVICE_STABLE
}

private fun Configuration.repairEmptyLocaleListIfNeeded() {
    // Returns early when a locale is present; English is set only for an empty list.
    if (locales.isEmpty.not()) {
        return
    }

    Firebase.crashlytics.recordException(IllegalStateException("Configuration.locales is empty. Falling back to Locale.ENGLISH"))
    setLocale(Locale.ENGLISH)
}

fun Context.showToast(string: String, length: Int = Toast.LENGTH_SHORT) {
    Toast.makeText(this, string, length).show()
}

fun Context.showToast(@StringRes stringId: Int, length: Int = Toast.LENGTH_SHORT) {
    Toast.makeText(this, stringId, length).show()
}

/**
 * Sends through a mailto intent with the address in EXTRA_EMAIL. If no app handles it, the address
 * is copied to the clipboard and a long toast explains why.
 */
fun Context.sendContactSupportEmail(
    emailAddress: String, subject: String = "",
    text: String = ""
) {
    val intent = Intent(Intent.ACTION_SENDTO).apply {
        data = "mailto:".toUri()
        putExtra(Intent.EXTRA_EMAIL, arrayOf(emailAddress))
        putExtra(Intent.EXTRA_SUBJECT, subject)
        putExtra(Intent.EXTRA_TEXT, text)
    }
    try {
        startActivity(intent)
    } catch (exception: ActivityNotFoundException) {
        copyToClipboard(emailAddress)
        val errorMessage = getString(R.string.no_email_clients)
        showToast(errorMessage, Toast.LENGTH_LONG)
    }
}
