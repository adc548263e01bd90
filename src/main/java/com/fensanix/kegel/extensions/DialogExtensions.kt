/*
 * Makes a dialog's window draw behind the system bars. From API 30 this goes through WindowCompat;
 * below it, bar-background and system UI layout flags are set by hand. Afterwards the container
 * and coordinator views, looked up by Material library ids, stop applying system window insets.
 * Either view may be absent, in which case it is skipped.
 */
package com.fensanix.kegel.extensions

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Build
import android.view.View
import android.view.WindowManager
import androidx.core.view.WindowCompat
import com.google.android.material.R

@SuppressLint("InlinedApi")
fun Dialog.enableEdgeToEdge() {
    // 1. Настройка окна (совместимость с разными версиями Android)
    window?.let { dialogWindow ->
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Рекомендуемый подход: убираем системные отступы
            WindowCompat.setDecorFitsSystemWindows(dialogWindow, false)
        } else {
            // Ручная настройка для старых версий
            dialogWindow.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            dialogWindow.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            @Suppress("DEPRECATION")
            val visibility = window?.decorView?.systemUiVisibility ?: 0
            // ORs the layout flags into the existing visibility so flags already set are kept.
            dialogWindow.decorView.systemUiVisibility = visibility or
                (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION)
        }
    }

    // 2. Убираем отступы у основных контейнеров
    findViewById<View>(R.id.container)?.fitsSystemWindows = false

    findViewById<View>(R.id.coordinator)?.fitsSystemWindows = false
}
