// Stand-in for androidx.webkit's WebSettingsCompat (androidx.webkit:webkit, not served): the two dark-mode
// setters HorizontalWebView calls, passed to the platform's WebSettings where the API level has them.
package androidx.webkit;

import android.os.Build;
import android.webkit.WebSettings;

public final class WebSettingsCompat {

    private WebSettingsCompat() {
    }

    /** 0 = off, 1 = auto, 2 = on, as WebSettings.FORCE_DARK_*. */
    @SuppressWarnings("deprecation")
    public static void setForceDark(WebSettings settings, int forceDarkMode) {
        // Below API 29 this does nothing; androidx.webkit throws UnsupportedOperationException
        // when unsupported.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            settings.setForceDark(forceDarkMode);
        }
    }

    public static void setAlgorithmicDarkeningAllowed(WebSettings settings, boolean allow) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            settings.setAlgorithmicDarkeningAllowed(allow);
        }
    }
}
