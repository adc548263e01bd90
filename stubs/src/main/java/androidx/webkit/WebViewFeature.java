// Stand-in for androidx.webkit's WebViewFeature (androidx.webkit:webkit, not served): the two dark-mode
// features HorizontalWebView asks about, answered from the platform's WebSettings (force dark from API 29,
// algorithmic darkening from API 33).
package androidx.webkit;

import android.os.Build;

public final class WebViewFeature {

    public static final String FORCE_DARK = "FORCE_DARK";
    public static final String ALGORITHMIC_DARKENING = "ALGORITHMIC_DARKENING";

    private WebViewFeature() {
    }

    public static boolean isFeatureSupported(String feature) {
        // Answers from the API level only; androidx.webkit also asks the installed WebView
        // package.
        switch (feature) {
            case FORCE_DARK:
                return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
            case ALGORITHMIC_DARKENING:
                return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU;
            default:
                return false;
        }
    }
}
