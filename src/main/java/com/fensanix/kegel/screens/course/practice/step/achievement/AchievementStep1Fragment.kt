/*
 * Collects a free-text list of achievements in a practice step, keeping each line prefixed with a
 * "• " bullet while the user types. One text watcher enables the continue button, and another
 * rewrites the text into bulleted lines and switches the capitalization mode. The continue button
 * stores the cleaned text in a field and passes it to the step callback. Keyboard visibility comes
 * from a collected insets flow: the button and gradient are hidden while the keyboard is up, and
 * touching any other direct child of the root hides it.
 */
package com.fensanix.kegel.screens.course.practice.step.achievement

import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.fensanix.kegel.base.insets.InsetsSubscriber
import com.fensanix.kegel.base.insets.model.Insets
import com.fensanix.kegel.databinding.FragmentPracticeAchievementStep1Binding
import com.fensanix.kegel.extensions.hideKeyboard
import com.fensanix.kegel.extensions.setDebounceClick
import com.fensanix.kegel.screens.course.practice.PracticeStepData
import com.fensanix.kegel.screens.course.practice.step.BaseStepFragment
import com.fensanix.kegel.screens.course.practice.step.StepCallBack
import com.fensanix.kegel.screens.course.practice.step.StepCallBackData
import com.fensanix.kegel.views.TextToolbar
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

class AchievementStep1Fragment :
    BaseStepFragment<FragmentPracticeAchievementStep1Binding>(FragmentPracticeAchievementStep1Binding::class.java) {

    /**
     * Bundle key under which newInstance stores the step data.
     */
    override var ARG_STEP_DATA = "AchievementStep1Fragment.arg_prac_step_data"

    private val insetsSubscriber: InsetsSubscriber by inject()

    /**
     * The getter always returns the bound toolbar view, and assigned values are ignored.
     */
    override var toolbar: TextToolbar
        get() = binding.practiceAchievementStep1Toolbar
        set(value) {}

    override var subtitleTextView: TextView
        get() = binding.practiceAchievementStep1SubtitleTextToolbar
        set(value) {}

    /**
     * Holds the last submitted text, so a recreated view is filled with it by setupEditText.
     */
    private var achievements: String = ""

    /**
     * Both input types keep the text class and the multi-line flag and differ only in
     * capitalization, so switching between them changes only how the next letters are capitalized.
     */
    private val capsWordsInputType: Int
        get() = InputType.TYPE_CLASS_TEXT or
                InputType.TYPE_TEXT_FLAG_CAP_WORDS or
                InputType.TYPE_TEXT_FLAG_MULTI_LINE

    private val capsSentencesInputType: Int
        get() = InputType.TYPE_CLASS_TEXT or
                InputType.TYPE_TEXT_FLAG_CAP_SENTENCES or
                InputType.TYPE_TEXT_FLAG_MULTI_LINE

    override fun setupView() {
        super.setupView()
        // The edit text is set up first, and its initial text is set before any watcher is
        // attached.
        setupEditText()
        handleSystemKeyboardDisplay()
        handleSystemKeyboardHide()
        setupButton()
    }

    private fun setupEditText() {
        val editText = binding.practiceAchievementStep1EditText
        editText.setText(achievements)
        editText.addTextChangedListener(
            object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // The button is enabled for any non-empty text, including a lone bullet,
                    // because the filtering happens only in getAchievements.
                    binding.practiceAchievementStep1ContinueBtn.isEnabled = (s?.length ?: 0) > 0
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            },
        )
        handleTextBullets(editText)
    }

    private fun handleSystemKeyboardDisplay(): Job =
        with(binding) {
            val lifecycleOwner = viewLifecycleOwner
            // Collection runs only while the view lifecycle is at least STARTED and stops when the
            // view is destroyed; the returned Job is not kept.
            lifecycleOwner.lifecycleScope.launch {
                insetsSubscriber.insets
                    .flowWithLifecycle(lifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                    .collect { insets: Insets ->
                        val isVisible = insets.ime.isVisible

                        practiceAchievementStep1ContinueBtn.isVisible = !isVisible
                        practiceAchievementStep2ContinueGradient.isGone = isVisible

                        if (!isVisible) {
                            // Clearing focus when the keyboard closes removes the cursor from the
                            // edit text.
                            view?.clearFocus()
                        } else {
                            // The scroll is posted so it runs after the layout has adjusted to the
                            // keyboard, which keeps the last bullet line in view.
                            practiceAchievementStep1NestedScrollView.post {
                                practiceAchievementStep1NestedScrollView.fullScroll(View.FOCUS_DOWN)
                            }
                        }
                    }
            }
        }

    private fun handleSystemKeyboardHide() {
        // Only direct children of the root get the listener, and edit texts are skipped so that
        // tapping them still opens the keyboard.
        binding.root.children.forEach { view ->
            if (view !is EditText) {
                view.setOnTouchListener { v, _ ->
                    v.performClick()
                    hideKeyboard()
                    // Returning false leaves the touch unconsumed, so the child's own handling
                    // still runs.
                    false
                }
            }
        }
    }

    private fun setupButton() {
        val button = binding.practiceAchievementStep1ContinueBtn
        button.setDebounceClick {
            // A null editable is stored as an empty string.
            achievements = getAchievements() ?: ""
            stepCallBack?.continueStep(
                data = StepCallBackData.SubmitAchievements(achievements),
            )
        }
    }

    private fun getAchievements(): String? {
        // Trimmed lines of length 1 or less are dropped, which removes empty bullets. For example,
        // "• Run\n• " gives ["• Run", "•"] and returns "• Run".
        val achievement = binding.practiceAchievementStep1EditText.text ?: return null
        return achievement.toString()
            .split("\n")
            .map { it.trim() }
            .filter { it.length > 1 }
            .joinToString(separator = "\n").trim()
    }

    private fun handleTextBullets(editText: EditText) {
        editText.addTextChangedListener(
            object : TextWatcher {
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    val str = s.toString()

                    str.let {
                        // Just after a fresh "• " the next word is capitalized as a word; anywhere
                        // else sentence capitalization applies.
                        if (str.takeLast(2) == "• ") {
                            if (editText.inputType != capsWordsInputType) {
                                editText.inputType = capsWordsInputType
                            }
                        } else {
                            if (editText.inputType != capsSentencesInputType) {
                                editText.inputType = capsSentencesInputType
                            }
                        }
                    }

                    // Filter out items emptied by user
                    if (count < before) {
                        // This case runs when text shrank and a line now ends with a bare bullet,
                        // for example when backspacing the space of an empty item. "• Run\n•"
                        // becomes "• Run", removing the empty item, with the cursor at the end.
                        if (str.takeLast(2) == "\n•") {
                            str
                                .dropLast(2)
                                .let { str ->
                                    editText.setText(str)
                                    editText.setSelection(str.length)
                                }
                        }
                    } else {
                        // Rebuilds every line as "• text". Typing a newline after "• Run" gives
                        // the lines ["• Run", ""], which are rewritten and joined as "• Run\n• ".
                        // Every rewrite puts the cursor at the end of the text.
                        str.split("\n").let { split ->
                            split
                                .mapIndexed { index, string ->
                                    var newLine =
                                        string
                                            .replace("• ", "")

                                    // A bullet at the start that is not followed by a space is
                                    // removed so that the join adds exactly one "• ".
                                    if (newLine.take(1) == "•") {
                                        if (newLine.take(2) != "• ") {
                                            newLine = newLine.drop(1)
                                        }
                                    }

                                    if (index == 0) {
                                        newLine = "• $newLine"
                                    }

                                    newLine
                                }
                                .joinToString(separator = "\n• ")
                                .let { draft ->
                                    if (str != draft) {
                                        // setText fires this watcher again, but normalizing the
                                        // rewritten text gives the same string, so the str !=
                                        // draft check ends the repeat.
                                        editText.setText(draft)
                                        editText.setSelection(draft.length)
                                    }
                                }
                        }
                    }
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun afterTextChanged(s: Editable?) {}
            },
        )
    }

    companion object {
        /**
         * The step data travels in the arguments bundle, while the callback is assigned directly
         * on the new instance.
         */
        fun newInstance(
            step: PracticeStepData,
            stepCallBack: StepCallBack,
        ): AchievementStep1Fragment =
            AchievementStep1Fragment().apply {
                arguments =
                    bundleOf(
                        ARG_STEP_DATA to step,
                    )
                this.stepCallBack = stepCallBack
            }
    }
}
