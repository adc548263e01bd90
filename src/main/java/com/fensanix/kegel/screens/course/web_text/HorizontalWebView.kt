/*
 * Shows an HTML book as horizontal pages. It does this by widening the body into CSS columns and
 * scrolling the view one width at a time on swipes. After each load it reapplies the stored text
 * size and brightness. It then injects a layout script whose page count comes back through a
 * JavaScript alert. onJsAlert uses alerts as its return channel and tells a page-offset reply from
 * a page-count reply by the isWaitingForPageXOffset flag. Playback time arrives from page scripts
 * through the "Android" interface, or from a delayed query of the visible paragraph after each
 * swipe. Progress and load events go to the registered callback.
 */
package com.fensanix.kegel.screens.course.web_text

import android.animation.ObjectAnimator
import android.content.Context
import android.content.pm.ApplicationInfo
import android.os.Build
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.animation.LinearInterpolator
import android.webkit.JavascriptInterface
import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewFeature
import com.fensanix.kegel.framework.util.getScreenWidth
import kotlin.math.abs
import kotlin.math.ceil

class HorizontalWebView @JvmOverloads constructor(
    context: Context,
    attrSet: AttributeSet? =null,
    defStyle: Int = 0): WebView(context, attrSet, defStyle){

    /**
     * X of the last ACTION_DOWN; -1 when no touch has been recorded since the page count changed.
     */
    private var x1 = -1f
    /**
     * Minimum horizontal travel in pixels for a swipe; init sets it to 4% of screen width (1080 px
     * gives 43), and a page-count change resets it to 30.
     */
    private var delta = 30
    /**
     * Scroll position set by the last page turn; it is also where the swipe animation starts from.
     */
    private var currentX = 0
    private var currentPage = 0
    /**
     * Seconds last set by setTextTime or postMessage; a value above zero makes the next layout
     * seek back to it.
     */
    private var currentTextTime = 0
    private var currentTextSize = 0
    /**
     * Seconds of the first visible timed paragraph after a swipe; -1 means none, and postMessage
     * clears it.
     */
    private var timeAfterSwipe = -1
    /**
     * Set while a time restore is pending, so onDataLoaded fires only after the offset reply
     * arrives.
     */
    private var isWaitForEnd = false
    private var pageCount: Int = 0
    private var currentTextBrightness = 0f
    private var isPageFinished: Boolean = false
    private var isScrollingFinished: Boolean = true
    /**
     * Marks the next alert as a page-offset reply rather than a page count.
     */
    private var isWaitingForPageXOffset: Boolean = false
    private var horizontalWebViewCallBack: HorizontalWebViewCallBack? = null

companion object{
        /**
         * Added to forward scroll targets and subtracted from the usable height in the layout
         * script.
         */
        const val PADDING_OFFSET = 10
        const val SCROLL_DURATION = 400L
    }

    /**
     * Decrements currentPage before multiplying; at page 2 with width 1080 the page becomes 1 and
     * the position 1080.
     */
    private fun getPrevPagePosition(): Int {
        return ceil((--currentPage * measuredWidth).toDouble()).toInt()
    }

    /**
     * Increments currentPage first; page 0 with width 1080 becomes page 1 at 1080.
     */
    private fun getNextPagePosition(): Int {
        return ceil((++currentPage * measuredWidth).toDouble()).toInt()
    }

    /**
     * Waits 250 ms, then defines a function that divides pageXOffset by the column width that
     * separateToPages uses and alerts the result. With 5 pages at innerWidth 400, each page is
     * (2000-44)/5 = 391.2, so an offset of 800 reports 2.04.
     */
    private fun loadPageXOffset() {
        postDelayed({
            isWaitingForPageXOffset = true
            val getPageXOffset =
                "function getAndroidPageXOffset(){\n    " +
                        "var width = $pageCount*window.innerWidth - (2*22);\n    " +
                        "var widthOfPage = width/$pageCount;\n    " +
                        "return window.pageXOffset/widthOfPage;" +
                        "\n}"
            this.loadUrl("javascript:$getPageXOffset")
            this.loadUrl("javascript:alert(getAndroidPageXOffset())")
        }, 250)
    }

    /**
     * Runs 450 ms after a swipe, after the 400 ms scroll animation. It uses the page's
     * pTagsWithTime, isInViewport and toSec to read the clip start of the first visible paragraph.
     */
    private fun getTime() {
        postDelayed({
            val script = "for (pTag of pTagsWithTime) {\n                    " +
                    "if (isInViewport(pTag)) {\n                            toSec(pTag.getAttribute('clipBegin'));\n                            break;\n                        }\n                }"
            this.evaluateJavascript(script) { result ->
                timeAfterSwipe = result?.toDoubleOrNull()?.toInt() ?: return@evaluateJavascript
            }
        }, 450)
}

    private fun setDelta() {
        delta = (getScreenWidth(context) * 0.04).toInt()
    }
    
    init {
        setDelta()
        with(settings){
            javaScriptEnabled = true
            allowContentAccess = true
            allowFileAccess = true
            domStorageEnabled = true
            javaScriptCanOpenWindowsAutomatically = true
        }
        // Remote debugging is on only when the app is built debuggable.
        setWebContentsDebuggingEnabled((context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0)

        settings.textZoom = 80

        // Page scripts reach WebAppInterface as window.Android, e.g. Android.postMessage(time).
        addJavascriptInterface(WebAppInterface(), "Android")

        webViewClient = object : WebViewClient(){
            // A load or reload drops the inline styles, so the stored size and brightness are
            // reapplied before pages are laid out again.
            override fun onPageFinished(view: WebView, url: String) {
                isPageFinished = true
                if (currentTextSize > 0) {
                    // invalidate is false here, because a reload would trigger this callback
                    // again.
                    setTextSize(currentTextSize, false)
                }
                if (currentTextBrightness > 0) {
                    setTextBrightness(currentTextBrightness)
                }
                separateToPages()
            }
        }
        webChromeClient = object : WebChromeClient() {
            override fun onJsAlert(
                view: WebView,
                url: String,
                message: String,
                result: JsResult
            ): Boolean {
                // Offset reply: the page is taken as the floor of the fraction, and the view
                // scrolls to it with the same padding used by forward turns.
                if (isWaitingForPageXOffset) {
                    isWaitingForPageXOffset = false
                    message.toFloatOrNull()?.let {
                        // Subtracting one lets getNextPagePosition add it back; 2.04 gives page 2
                        // at 2*width+10. The scroll happens only if the computed page is below the
                        // last page.
                        currentPage = it.toInt() - 1
                        if (currentPage < pageCount - 1) {
                            currentX = getNextPagePosition() + PADDING_OFFSET
                            scrollTo(currentX, 0)
                            horizontalWebViewCallBack?.onPageChanged(currentPage)
                        }
                    }
                    isScrollingFinished = true
                    if (isWaitForEnd) {
                        isWaitForEnd = false
                        //Флажок для того, чтобы просклоунить на заданное время
                        horizontalWebViewCallBack?.onDataLoaded()
                    }
                    // confirm dismisses the alert, and returning true suppresses the dialog.
                    result.confirm()
                    return true
                }

                // Any other alert is the page count from initialize(); a non-integer message
                // counts as one page.
                val newPagesCount: Int = try { message.toInt() }catch (e: Throwable){ 1}
                // Position and swipe state reset only when the count actually changes.
                if (pageCount != newPagesCount) {
                    setPageCount(newPagesCount)
                    currentPage = 0
                    currentX = 0
                    x1 = -1f
                    delta = 30
                    horizontalWebViewCallBack?.onPageChanged(currentPage)
                }
                result.confirm()

                // With a stored time, the view seeks to it and requests the offset; onDataLoaded
                // waits for that reply.
                if (currentTextTime > 0){
                    setTextTime(currentTextTime, false)
                    isWaitForEnd = true
                    loadPageXOffset()
                } else {
                    horizontalWebViewCallBack?.onDataLoaded()
                }
                return true
            }
        }
    }

    fun setPageCount(pageCount: Int) {
        this.pageCount = pageCount
    }

    fun enableLightTheme() = toggleThemeMode(false)

    fun enableDarkTheme() = toggleThemeMode(true)

    /**
     * Prefers algorithmic darkening. Otherwise, below API 33 it uses setForceDark with
     * FORCE_DARK_ON (2) or FORCE_DARK_OFF (0); in every other case nothing changes.
     */
    private fun toggleThemeMode(isDark: Boolean) {
        if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {
            if (WebViewFeature.isFeatureSupported(WebViewFeature.ALGORITHMIC_DARKENING)) {
                // For posterior versions
                WebSettingsCompat.setAlgorithmicDarkeningAllowed(settings, isDark)
            } else if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.TIRAMISU) {
                // For older versions
                @Suppress("DEPRECATION")
                WebSettingsCompat.setForceDark(settings, if (isDark) 2 else 0)
            }
        }
    }

    /**
     * Sets an inline pixel font size on body and stores it for reapply after loads. invalidate
     * announces onStartLoad and reloads, so pagination is recomputed for the new size.
     */
    fun setTextSize(value: Int, invalidate: Boolean, changeFromSettings: Boolean = false) {
        currentTextSize = value
        val js =
            "javascript:(function() {" +
                    "var parent = document.getElementsByTagName('head').item(0);" +
                    "var style = document.querySelector('body').style;" +
                    "style.fontSize = '$value" +  "px';" +
                    "parent.appendChild(style)" +
                    "})()"
        loadUrl(js)

        if (invalidate) {
            horizontalWebViewCallBack?.onStartLoad()
            reload()
        }
    }

    /**
     * Sets the opacity of the first div inside body and stores the value for later loads.
     */
    fun setTextBrightness(value: Float) {
        currentTextBrightness = value
        val js =
            "javascript:(function() {" +
                    "var parent = document.getElementsByTagName('head').item(0);" +
                    "var style = document.querySelector('body').querySelector('div').style;" +
                    "style.opacity = '$value';" +
                    "parent.appendChild(style)" +
                    "})()"
        loadUrl(js)
    }

    /**
     * Negative seconds are ignored. The seek goes through the page's goToSec with 0.9 s added.
     */
    fun setTextTime(seconds: Int, isNeedReload: Boolean = false, end: (()-> Unit)? = null) {
        if (seconds >= 0) {
            currentTextTime = seconds
            evaluateJavascript("javascript:goToSec(${seconds + 0.9f});"){}
            // A reload re-reads the scroll offset, so currentPage follows the seek.
            if (isNeedReload && isScrollingFinished) loadPageXOffset()

            // end runs right away, without waiting for the asynchronous script.
            end?.invoke()
        }
    }

    fun getCurrentPageNumber() = currentPage

    fun getPageCount() = pageCount

    fun isLastPageOnScreen() = (currentPage+1) == pageCount

    /**
     * A time taken after a swipe wins over the last set or reported time.
     */
    fun getCurrentTime(result: (Int) -> (Unit)) {
        result(
            if (timeAfterSwipe > -1) {
                timeAfterSwipe
            } else {
                currentTextTime
            }
        )
    }

    /**
     * Only ACTION_UP with horizontal travel beyond delta turns a page; shorter moves go to the
     * WebView.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                x1 = event.x
                return super.onTouchEvent(event)
            }

            MotionEvent.ACTION_UP -> {
                val x2 = event.x
                val deltaX = x2 - x1
                if (abs(deltaX) > delta) {
                    // A finger moving right (x2 > x1) goes back a page.
                    if (x2 > x1) {
                        turnPageLeft(deltaX)
                    } else {
                        turnPageRight(deltaX)
                    }
                } else {
                    return super.onTouchEvent(event)
                }
                return true
            }
        }
        super.onTouchEvent(event)
        return super.onTouchEvent(event)
    }

    /**
     * Does nothing on the first page.
     */
    private fun turnPageLeft(deltaX: Float){
        if (currentPage > 0) {
            val nextPage = getPrevPagePosition()
            loadAnimation(nextPage, deltaX)
            currentX = nextPage
            scrollTo(currentX, 0)
            horizontalWebViewCallBack?.onPageChanged(currentPage)
            getTime()
        }
    }

    /**
     * On the last page, a forward swipe reports finishReading instead of scrolling.
     */
    private fun turnPageRight(deltaX: Float){
        if (currentPage < pageCount - 1) {
            // Forward targets carry PADDING_OFFSET; page 0 to 1 at width 1080 gives 1090.
            val nextPage = getNextPagePosition() + PADDING_OFFSET
            loadAnimation(nextPage, deltaX)
            currentX = nextPage
            scrollTo(currentX, 0)
            horizontalWebViewCallBack?.onPageChanged(currentPage)
            getTime()
        } else {
            horizontalWebViewCallBack?.finishReading()
        }
    }

    /**
     * Animates from where the finger left the content, currentX - deltaX, to the target over 400
     * ms. From 0 with deltaX -200 to 1090, it runs 200→1090.
     */
    private fun loadAnimation(scrollX : Int, deltaX: Float){
        with(ObjectAnimator.ofInt(this, "scrollX", currentX - deltaX.toInt(), scrollX)) {
            duration = SCROLL_DURATION
            interpolator = LinearInterpolator()
            start()
        }
    }

    /**
     * Estimates the page count from body height, scaled up for the 40 px lost to side margins. At
     * 400x800 with offsetHeight 3600: ourH 790, fullH 4000, floor(5.06)+1 = 6 pages. The body
     * becomes 6*400-44 = 2356 px wide with 6 columns.
     */
    private fun separateToPages(){
        this.loadUrl("javascript:function initialize(){\n    " +
                "var d = document.getElementsByTagName('body')[0];\n    " +
                "var ourH = window.innerHeight - $PADDING_OFFSET;\n    " +
                "var ourW = window.innerWidth - (2*20);\n    " +
                "var ourWOfScreen = window.innerWidth;\n    " +
                "var fullH = d.offsetHeight * (ourWOfScreen/ourW);\n    " +
                "var pageCount = Math.floor(fullH/ourH)+1;\n    " +
                "var currentPage = 0;\n    " +
                "var newW = pageCount*window.innerWidth - (2*22);\n    " +
                "d.style.width = newW+'px';\n    " +
                "d.style.margin = 0;\n    " +
                "d.style.webkitColumnGap = '40px';\n    " +
                "d.style.webkitColumnCount = pageCount;\n    " +
                "document.head.innerHTML = document.head.innerHTML +" +
                " '<meta name=\"viewport\" " +
                "content=\"height=device-height, user-scalable=no\" />';" +
                "    return pageCount;\n}")
        // The count comes back only through the alert that onJsAlert handles.
        this.loadUrl("javascript:alert(initialize())")
    }

    fun setHorizontalWebViewCallBack(callBack: HorizontalWebViewCallBack) {
        horizontalWebViewCallBack = callBack
    }

    fun clearHorizontalWebViewCallBack() {
        horizontalWebViewCallBack = null
    }

    /**
     * Bridge methods are called from page scripts on a WebView thread, not the UI thread.
     */
    inner class WebAppInterface {
        @JavascriptInterface
        fun postMessage(value: String) {
            timeAfterSwipe = -1
            // A report clears the swipe time so the reported time wins; an empty value only clears
            // it.
            if (value.isNotEmpty()) currentTextTime = value.timeStringToSeconds()
        }
    }

    /**
     * Parses "h:m:s[.fraction]" and drops the fraction, so "01:02:03.5" gives 3723. Any count of
     * parts other than three throws.
     */
    fun String.timeStringToSeconds(): Int {
        val parts = this.split(":")
        if (parts.size != 3) {
            throw IllegalArgumentException("Invalid time string format")
        }
        val hours = parts[0].toInt()
        val minutes = parts[1].toInt()
        val seconds = parts[2].split(".")[0].toInt()
        return hours * 3600 + minutes * 60 + seconds
    }
}
