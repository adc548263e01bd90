/*
 * Lets the user tune lesson text size and brightness in a bottom sheet, previewing each change
 * through the host fragment's callback. The dialog keeps working values in its own fields and
 * compares them with the defaults and stored values held by LessonTextSettingViewModel. On cancel
 * it writes those values through the view model. It then asks SharedCourseViewModel to refresh
 * text settings if the size moved away from its stored value or a reset happened.
 */
package com.fensanix.kegel.screens.course.text

import android.content.DialogInterface
import android.os.Handler
import android.os.Looper
import com.fensanix.kegel.R
import com.fensanix.kegel.base.BaseBottomSheetFragment
import com.fensanix.kegel.databinding.DialogLessonTextSettingsBinding
import com.fensanix.kegel.extensions.addOnChangeListenerDebounce
import com.fensanix.kegel.extensions.onClick
import com.fensanix.kegel.screens.course.SharedCourseViewModel
import com.fensanix.kegel.screens.course.host.LessonHostFragment
import com.fensanix.kegel.screens.course.host.LessonTextSettingsCallBack
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class LessonTextSettingDialog : BaseBottomSheetFragment<DialogLessonTextSettingsBinding>(
    DialogLessonTextSettingsBinding::class.java,
) {
    private val viewModel: LessonTextSettingViewModel by viewModel()
    private val sharedCourseViewModel: SharedCourseViewModel by activityViewModel()

    /**
     * Working values shown on the sliders; seeded from the stored settings in setupView and
     * written to storage only in onCancel.
     */
    private var changedTextBrightness = 0f
    private var changedTextSize = 0

    /**
     * True when the latest size slider value differs from the size stored when the sheet opened.
     */
    private var textSizeWasChanged = false

    /**
     * Set by reset so that onCancel always requests a text-settings refresh, even if the final
     * size equals the size stored at opening.
     */
    private var forceUpdate = false

    private var lessonTextSettingsCallBack: LessonTextSettingsCallBack? = null

    override fun getTheme(): Int {
        return R.style.NoShadowBottomSheetDialogTheme
    }

    override fun setupView() {
        super.setupView()

        binding.lessonAudioSettingsResetBtn.onClick {
            // Defaults are persisted right away here, unlike slider changes, which are saved only
            // in onCancel.
            viewModel.resetSettings()
            binding.lessonTextSizeSettingSlider.value = viewModel.TEXT_SIZE.toFloat()
            binding.lessonTextBrightnessSettingSlider.value = viewModel.TEXT_BRIGHTNESS

            changedTextBrightness = viewModel.TEXT_BRIGHTNESS
            changedTextSize = viewModel.TEXT_SIZE

            // Values now equal the defaults, so reset has nothing left to undo.
            binding.lessonAudioSettingsResetBtn.isEnabled = false
            lessonTextSettingsCallBack?.onTextSizeChanged(changedTextSize)
            // The brightness preview is posted 200 ms after the size preview instead of being sent
            // in the same step.
            Handler(Looper.getMainLooper()).postDelayed(
                {
                    lessonTextSettingsCallBack?.onTextBrightnessChanges(changedTextBrightness)
                },
                200L,
            )
            forceUpdate = true
        }

        binding.lessonTextSizeSettingSlider.value = viewModel.savedTextSize.toFloat()
        binding.lessonTextBrightnessSettingSlider.value = viewModel.savedTextBrightness
        changedTextBrightness = viewModel.savedTextBrightness
        changedTextSize = viewModel.savedTextSize

        invalidateReset()

        // The callback stays null if no LessonHostFragment is in the parent manager or it does not
        // implement LessonTextSettingsCallBack; changes are then still saved but not previewed.
        val textSettingsCallback = parentFragmentManager.fragments.find {
            it is LessonHostFragment
        }
        if (textSettingsCallback is LessonTextSettingsCallBack) {
            lessonTextSettingsCallBack = textSettingsCallback
        }

        binding.lessonTextSizeSettingSlider.addOnChangeListenerDebounce { value ->
            changedTextSize = value.toInt()
            invalidateReset()
            lessonTextSettingsCallBack?.onTextSizeChanged(changedTextSize)
            textSizeWasChanged = changedTextSize != viewModel.savedTextSize
        }

        binding.lessonTextBrightnessSettingSlider.addOnChangeListenerDebounce { value ->
            changedTextBrightness = value
            invalidateReset()
            lessonTextSettingsCallBack?.onTextBrightnessChanges(value)
        }
    }

    private fun invalidateReset() {
        // Enabled when either value differs from its default, e.g. size 18 with brightness 0.7
        // disables it, while size 20 enables it.
        binding.lessonAudioSettingsResetBtn.isEnabled =
            changedTextBrightness != viewModel.TEXT_BRIGHTNESS || changedTextSize != viewModel.TEXT_SIZE
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        viewModel.saveTextSize(changedTextSize)
        viewModel.saveTextBrightness(changedTextBrightness)

        // savedTextSize keeps the value read when the view model was created, so the saves above
        // don't change it. Example: opened at 18 and slid to 20 refreshes; slid to 20 and back to
        // 18 does not, unless reset set forceUpdate.
        if (changedTextSize != viewModel.savedTextSize && textSizeWasChanged || forceUpdate) {
            sharedCourseViewModel.invalidateTextSettings(false)
        }
    }
}
