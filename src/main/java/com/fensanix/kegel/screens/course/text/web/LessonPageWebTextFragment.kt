/*
 * Shows a lesson's text as paged web content, with light and dark themes, text settings and a
 * switch to audio, while keeping the lesson's reading time in step. The activity-scoped shared
 * view model holds the lesson, course, practice flag and current time. The screen's own view
 * model, built from those ids and the book path, loads the book and emits the page URL and
 * time-to-page events, which the observers pass to the web view. The web view reports loading and
 * page changes back through the callback interface, which drives visibility and the page counter.
 * On back, and when switching to audio, the current time is read asynchronously from the web view
 * and saved before control moves on.
 */
package com.fensanix.kegel.screens.course.text.web

import android.content.res.ColorStateList
import android.graphics.Color
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.fensanix.kegel.R
import com.fensanix.kegel.base.BaseFragment
import com.fensanix.kegel.databinding.FragmentLessonWebTextBinding
import com.fensanix.kegel.extensions.injectRouterWithNavController
import com.fensanix.kegel.extensions.onClick
import com.fensanix.kegel.extensions.setDebounceClick
import com.fensanix.kegel.extensions.setDrawableSafe
import com.fensanix.kegel.screens.course.SharedCourseViewModel
import com.fensanix.kegel.screens.course.TextTheme
import com.fensanix.kegel.screens.course.common.navigation.model.SexologyDestination
import com.fensanix.kegel.screens.course.common.navigation.router.internal.SexologyInternalRouter
import com.fensanix.kegel.screens.course.host.LessonHostCallback
import com.fensanix.kegel.screens.course.host.LessonTextSettingsCallBack
import com.fensanix.kegel.screens.course.web_text.HorizontalWebViewCallBack
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class LessonPageWebTextFragment : BaseFragment<FragmentLessonWebTextBinding>(FragmentLessonWebTextBinding::class.java),
    LessonTextSettingsCallBack, HorizontalWebViewCallBack {

    companion object {
        const val TAG = "LessonPageWebTextFragment"

        private const val ARG_INITIAL_TIME = "arg_initial_time"

        /**
         * Puts the initial time into the fragment arguments under ARG_INITIAL_TIME, so it is kept
         * by the framework when the fragment is recreated.
         */
        fun newInstance(initTime: Long): LessonPageWebTextFragment {
            return LessonPageWebTextFragment().apply {
                arguments = bundleOf(
                    ARG_INITIAL_TIME to initTime
                )
            }
        }
    }

    private val router by injectRouterWithNavController<SexologyInternalRouter>()

    private val sharedViewModel by activityViewModel<SharedCourseViewModel>()
    /**
     * The parameters are read when the view model is first accessed, so the shared view model's
     * lesson must be set by then; pathBook may be passed as null.
     */
    private val viewModel by viewModel<WebTextReaderViewModel> {
        parametersOf(
            sharedViewModel.lessonId,
            sharedViewModel.courseId,
            sharedViewModel.lesson?.pathBook
        )
    }

    /** Для переключения на аудио **/
    private var lessonHostCallback: LessonHostCallback? = null

    /**
     * Only a default: setupView replaces it with the theme saved in the view model before applying
     * it.
     */
    private var screenTheme = TextTheme.DARK
    /**
     * Set in onPageChanged and read when switching to audio, where it chooses which save path is
     * used.
     */
    private var needUpdateTimeWhenBackToAudio: Boolean = false

    // последняя страница которую выбрал юзер
    private var lastViewPagerPosition = 0

    /**
     * Either the error layout or the spinner being visible counts as the book not being shown, and
     * then the audio switch skips saving the time.
     */
    private val isPoorInternetVisible: Boolean
        get() =
            binding.billingNoInternetLL.isVisible
                    ||
                    binding.lessonTextWebProgressView.isVisible

    override fun setupView() {
        super.setupView()

        binding.apply {
            // The web view is only set up and the book only loaded when the lesson has a pathBook;
            // without one, no book is loaded.
            sharedViewModel.lesson?.pathBook?.let {
                lessonTextWebView.setHorizontalWebViewCallBack(this@LessonPageWebTextFragment)
                lessonTextWebView.setTextSize(viewModel.currentTextSize, false)
                lessonTextWebView.setTextBrightness(viewModel.currentTextBrightness)
                viewModel.loadUrl(it)
            }

            invalidateText(viewModel.currentTextSize.toFloat())

            lessonTextToolbar.setShowText(sharedViewModel.lesson?.lesson)
            lessonTextToolbar.enableBlackBackground()
            lessonTextToolbar.setTextSize(16)
            lessonTextToolbar.setTextFont(R.font.roboto_bold)
            // The saved theme is read before invalidateScreenTheme, so the user's last choice is
            // applied on entry.
            screenTheme = viewModel.savedTheme
            invalidateScreenTheme()
            lessonTextToolbar.setBackButtonVisibility(true)
            lessonTextToolbar.backButton.setDebounceClick {
                goBack()
            }

            lessonTextOpenTextSettingsBtn.onClick {
                // Settings open only after the book has been reloaded. getCurrentTime answers
                // asynchronously, so navigation below is issued without waiting for the time to be
                // saved.
                if (viewModel.isBookReLoaded) {
                    lessonTextWebView.getCurrentTime { time ->
                        viewModel.settingOpenedOnTime = time.toLong()

                        // Only a positive time is saved and set as the init time; a time of 0
                        // leaves the stored values unchanged.
                        if (viewModel.settingOpenedOnTime > 0) {
                            viewModel.saveLastLessonTime(viewModel.settingOpenedOnTime.toInt(), sharedViewModel.isPractice)
                            viewModel.updateInitTime(viewModel.settingOpenedOnTime)
                        }
                    }
                    router.navigate(SexologyDestination.LessonTextSetting)
                }
            }

            lessonTextSwitchToAudioBtn.onClick {
                // If the page changed since the last switch, progress is saved through the shared
                // view model; otherwise the screen view model saves the time. In both branches the
                // shared text time is updated only when no error or spinner is visible.
                if (needUpdateTimeWhenBackToAudio) {
                    lessonTextWebView.getCurrentTime { time ->
                        // здесть мы во время переключения
                        // тоже посылаем   sharedViewModel.updateTextTime
                        // иначе на аудио переходим але текстовый текущий тайм
                        // не обновляется
                        val timeForSaving = time
                        if (!isPoorInternetVisible) {
                            sharedViewModel.updateTextTime(timeForSaving.toLong())
                            sharedViewModel.saveCurrentLessonProgress(timeForSaving, sharedViewModel.isPractice)
                        }
                        // The page position is recorded even when saving was skipped, so the next
                        // onPageChanged compares against this page.
                        lastViewPagerPosition = lessonTextWebView.getCurrentPageNumber()
                        viewModel.currentPage = lastViewPagerPosition
                        lessonHostCallback?.switchToAudio()
                    }
                } else {
                    lessonTextWebView.getCurrentTime { time ->
                        val timeForSaving = time

                        if (!isPoorInternetVisible) {
                            viewModel.saveLastLessonTime(timeForSaving, isPractice = sharedViewModel.isPractice)

                            sharedViewModel.updateTextTime(timeForSaving.toLong())
                        }
                        lastViewPagerPosition = lessonTextWebView.getCurrentPageNumber()
                        viewModel.currentPage = lastViewPagerPosition
                        lessonHostCallback?.switchToAudio()
                    }
                }
            }

            lessonTextToolbar.rightContainer.onClick {
                if (viewModel.isBookReLoaded) {
                    // Toggles LIGHT and DARK, persists the new value, then restyles the screen;
                    // ignored until the book has been reloaded.
                    screenTheme = if (screenTheme == TextTheme.LIGHT) TextTheme.DARK else TextTheme.LIGHT
                    viewModel.saveTheme(screenTheme)
                    invalidateScreenTheme()
                }
            }

            // Retry asks the view model to load the book again and hides the error layout straight
            // away.
            billingNoInternetLL.setOnRetryClickListener {
                viewModel.reloadBook()
                billingNoInternetLL.isVisible = false
            }

        }
    }

    /**
     * The last-page check runs before the asynchronous time read. goBack is called inside the
     * callback, so leaving waits until both saves have been issued.
     */
    private fun doBeforeBack() {
        if (binding.lessonTextWebView.isLastPageOnScreen()) {
            sharedViewModel.increaseCourseProgress()
        }

        binding.lessonTextWebView.getCurrentTime { time ->
            val timeForSaving = time
            sharedViewModel.saveCurrentLessonProgress(timeForSaving, sharedViewModel.isPractice)
            viewModel.saveLastLessonTimeDelayed(
                timeForSaving,
                sharedViewModel.isPractice,
                sharedViewModel.lessonId,
                sharedViewModel.lessonName,
                sharedViewModel.courseId,
                sharedViewModel.repeatCount
            )

            goBack()
        }
    }

    /**
     * Removing the callback first means it no longer intercepts back presses, so goBack is not
     * caught by it again.
     */
    override fun handleOnBackPressed(callback: OnBackPressedCallback) {
        callback.remove()
        doBeforeBack()
    }

    /**
     * Does nothing unless isForceUpdate is true; the size is truncated to Int, so 17.8 becomes 17.
     */
    private fun invalidateText(textSize: Float, isForceUpdate: Boolean = false, changeFromSettings: Boolean = false) {
        if (isForceUpdate) {
            binding.apply {
                lessonTextWebView.setTextSize(textSize.toInt(), true, changeFromSettings)
            }
        }
    }

    private fun invalidateTextBrightness(percent: Float) {
        binding.apply {
            lessonTextWebView.setTextBrightness(percent)
        }
    }

    override fun setupObservers() {
        super.setupObservers()
        updatePageTitle()

        // The time in the pair's first value is truncated to Int; the second value is passed
        // through unchanged.
        observe(viewModel.setCurrentTimeLiveData) { currentTimeToPage ->
            binding.lessonTextWebView.setTextTime(currentTimeToPage.first.toInt(), currentTimeToPage.second)
        }

        observe(viewModel.setPageLiveData) {
            binding.apply {
                lessonTextWebView.loadUrl(it)
            }
        }

        // A loading event shows the spinner only while the error layout is gone; if the error is
        // showing, the spinner is hidden, so this path never shows both.
        observe(viewModel.showLoadBookEvent) {
            if (it) {
                if (binding.billingNoInternetLL.isGone) {
                    showLessonTextWebProgressView()
                } else {
                    hideLessonTextWebProgressView()
                }
            } else {
                hideLessonTextWebProgressView()
            }

        }

        // Poor connection shows the error layout at once and hides the spinner.
        observe(viewModel.showPoorInternetEvent) {
            binding.apply {
                billingNoInternetLL.isVisible = true
                billingNoInternetLL.showPoorInternetImmediately()

                hideLessonTextWebProgressView()
            }
        }

        // A change that applies to all text sizes forces a reapply of the stored size, marked as
        // not coming from the settings screen.
        sharedViewModel.textSettingsInvalidateAllTextSizeEvent.observe(this) {
            invalidateText(viewModel.currentTextSize.toFloat(), isForceUpdate = true, changeFromSettings = false)
        }

        // A null time is ignored; otherwise the view model recomputes the page for that time.
        observe(sharedViewModel.currentTimeLiveData) {
            viewModel.updatedAndSetCurrentPage(it ?: return@observe, true)
        }
    }

    /**
     * The host sets this to receive the switch to audio; while it is null, the time is still saved
     * but no switch happens.
     */
    fun setLessonHostCallback(callback: LessonHostCallback) {
        this.lessonHostCallback = callback
    }

    fun clearLessonHostCallback() {
        this.lessonHostCallback = null
    }

    private fun invalidateScreenTheme() {
        when (screenTheme) {
            TextTheme.LIGHT -> {
                setLightTheme()
            }
            TextTheme.DARK -> {
                setDarkTheme()
            }
        }
    }

    /**
     * Skipped when the fragment has no context. The light theme sets the shared text colour to
     * black_50 and tints the spinner black.
     */
    private fun setLightTheme() {
        context?.let { context ->

            binding.apply {
                rootContainer.setBackgroundColor(ContextCompat.getColor(context, R.color.white))
                sharedViewModel.updateTextColor(R.color.black_50)
                lessonTextToolbar.setTitleColor(R.color.black)
                lessonTextPagesAmountTv.setTextColor(ContextCompat.getColor(context, R.color.black_50))
                lessonTextSwitchToAudioBtn.setDrawableSafe(R.drawable.headphones_b)
                lessonTextOpenTextSettingsBtn.setDrawableSafe(R.drawable.font_b)
                lessonTextWebView.enableLightTheme()
                lessonTextWebProgressView.indeterminateTintList = ColorStateList.valueOf(Color.BLACK)
            }
        }
    }

    /**
     * Skipped when the fragment has no context. The dark theme sets the background from a colour
     * resource and the shared text colour to white_70.
     */
    private fun setDarkTheme() {
        context?.let { context ->

            binding.apply {
                rootContainer.setBackgroundResource(R.color.main_bg_color_top)
                sharedViewModel.updateTextColor(R.color.white_70)
                lessonTextToolbar.setTitleColor(R.color.white)
                lessonTextPagesAmountTv.setTextColor(ContextCompat.getColor(context, R.color.white_70))
                lessonTextSwitchToAudioBtn.setDrawableSafe(R.drawable.headphones_w)
                lessonTextOpenTextSettingsBtn.setDrawableSafe(R.drawable.font_w)
                lessonTextWebView.enableDarkTheme()
                lessonTextWebProgressView.indeterminateTintList = ColorStateList.valueOf(Color.WHITE)
            }
        }
    }

    /**
     * A size change from the settings screen passes true as the third argument, unlike the forced
     * update in invalidateText.
     */
    override fun onTextSizeChanged(value: Int) {
        binding.apply {
            lessonTextWebView.setTextSize(value, false, true)
        }
    }

    override fun onTextBrightnessChanges(value: Float) {
        invalidateTextBrightness(value)
    }

    override fun finishReading() {
        sharedViewModel.updateProgressAndShowEndScreen()
    }

    /**
     * Compares the web view's current page with the position recorded at the last audio switch;
     * for example, last 3 and current 5 gives true.
     */
    override fun onPageChanged(pageNumber: Int) {
        val lastPage = lastViewPagerPosition
        val currentPage = binding.lessonTextWebView.getCurrentPageNumber()
        needUpdateTimeWhenBackToAudio = lastPage != currentPage

        updatePageTitle()
    }

    /**
     * Invisible keeps the web view's layout space while its content loads.
     */
    override fun onStartLoad() {
        binding.lessonTextWebView.isInvisible = true
    }

    /**
     * After loading, the book and counter are shown, the spinner and error layout are hidden, and
     * the view model is told the book is shown.
     */
    override fun onDataLoaded() {
        hideLessonTextWebProgressView()
        binding.lessonTextWebView.isVisible = true
        binding.lessonTextPagesAmountTv.isVisible = true
        binding.billingNoInternetLL.isVisible = false
        viewModel.bookShown()
    }

    private fun showLessonTextWebProgressView() {
        binding.lessonTextWebProgressView.isVisible = true
    }

    private fun hideLessonTextWebProgressView() {
        binding.lessonTextWebProgressView.isVisible = false
    }

    /**
     * The counter is one-based: page index 0 of 12 pages shows "1", the of_en text, then "12".
     */
    private fun updatePageTitle() {

        binding.apply {
            val str = getString(R.string.of_en)
            lessonTextPagesAmountTv.text = String.format(
                "${lessonTextWebView.getCurrentPageNumber() + 1} $str " +
                        "${lessonTextWebView.getPageCount()}"
            )
        }
    }

    override fun onBindingCleanedUp(binding: FragmentLessonWebTextBinding) {
        super.onBindingCleanedUp(binding)

        // If the last page is on screen when the view is torn down, progress is increased and the
        // shared state is cleared.
        if (binding.lessonTextWebView.isLastPageOnScreen()) {
            sharedViewModel.increaseCourseProgress()
            sharedViewModel.clear()
        }

        // The fragment is detached as the web view's callback before its child views are removed
        // and it is destroyed.
        binding.lessonTextWebView.apply {
            clearHorizontalWebViewCallBack()
            removeAllViews()
            destroy()
        }
    }

}
