/*
 * Acts as a pass-through launcher: on creation it applies the app theme, starts MainActivity with
 * NEW_TASK and CLEAR_TOP, suppresses the transition animation and finishes itself immediately.
 */
package com.fensanix.kegel.activities

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.fensanix.kegel.R

class SplashScreenActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTheme(R.style.Theme_Kegel)

        val intent = Intent(this, MainActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                    Intent.FLAG_ACTIVITY_CLEAR_TOP
        }
        startActivity(intent)
        overrideTransition()
        finish()
    }

    @Suppress("DEPRECATION")
    private fun overrideTransition() {
        // API 34 and above use overrideActivityTransition for the close transition, and older
        // versions use the deprecated overridePendingTransition; 0 for both resources means no
        // animation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            overrideActivityTransition(
                Activity.OVERRIDE_TRANSITION_CLOSE,
                0,
                0
            )
            return
        }

        overridePendingTransition(0, 0)
    }
}
