/*
 * Keeps the field's text formatted as a bullet list in which every line starts with "• ". A
 * TextWatcher runs on each change and first switches the keyboard between word and sentence
 * capitalisation. On deletion it removes a trailing empty bullet; otherwise it rebuilds the whole
 * text line by line. Because setText re-enters the same watcher, each rewrite returns early, and
 * the recursion stops once the rebuilt text equals the current text.
 */
package com.fensanix.kegel.views

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import com.google.android.material.textfield.TextInputEditText

class BulletTextInputEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TextInputEditText(context, attrs, defStyleAttr) {

    /**
     * The two input types differ only in their capitalisation flag, and both keep the multi-line
     * flag so that newlines can still be typed.
     */
    private val capsWordsInputType =
        InputType.TYPE_CLASS_TEXT or
                InputType.TYPE_TEXT_FLAG_CAP_WORDS or
                InputType.TYPE_TEXT_FLAG_MULTI_LINE

    private val capsSentencesInputType = InputType.TYPE_CLASS_TEXT or
            InputType.TYPE_TEXT_FLAG_CAP_SENTENCES or
            InputType.TYPE_TEXT_FLAG_MULTI_LINE

    init {
        startHandleBullets()
    }

    private fun startHandleBullets() {
        this.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(newText: CharSequence?, start: Int, before: Int, count: Int) {
                val newTextString = newText.toString()
                // Right after a fresh "• " the keyboard capitalises words; anywhere else it
                // capitalises sentences. inputType is assigned only when it differs from the
                // wanted type.
                if (newTextString.takeLast(2) == "• ") {
                    if (inputType != capsWordsInputType) {
                        inputType = capsWordsInputType
                    }
                } else if (inputType != capsSentencesInputType) {
                    inputType = capsSentencesInputType
                }

                when {
                    /*
                    *  On deletion, remove an empty bullet
                    * */
                    (count < before) -> {
                        // When deleting the space of an empty bullet leaves "\n•" at the end, both
                        // characters are dropped, so "• a\n•" becomes "• a" with the cursor placed
                        // at the end.
                        if (newTextString.takeLast(2) == "\n•") {
                            newTextString.dropLast(2).let {
                                setText(it)
                                setSelection(it.length)
                            }
                            return
                        }
                    }
                    /*
                    *  Otherwise add new bullets
                    * */
                    else -> {
                        // Each line is rebuilt with a single leading bullet: "• a\nb" splits into
                        // "• a" and "b", which are joined as "• a\n• b".
                        val sourceString = "\n"
                        val split = newTextString.split(sourceString)
                        val sb = StringBuilder()

                        split.forEachIndexed { index, item ->
                            var txt = item.replace("• ", "")
                            // A leftover bullet that is not followed by a space is also stripped,
                            // so that only the rebuilt prefix remains.
                            if (txt.take(1) == "•" && txt.take(2) != "• ") {
                                txt = txt.drop(1)
                            }
                            sb.append(if (index == 0) "• $txt" else txt)
                            if (index != split.size - 1) sb.append("\n• ")
                        }

                        // Text is set only when the rebuild changed it, which ends the re-entry
                        // that setText triggers, and the cursor is moved to the end.
                        if (newTextString != sb.toString()) {
                            setText(sb)
                            setSelection(sb.length)
                            return
                        }
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) = Unit

        })
    }
}
