/*
 * Builds a form of text fields with an add button that always stays the last child, so each new
 * field is inserted just before it. Each field keeps its trimmed text in stepStringsMap under the
 * index it was created with. Every edit recomputes ACTIVE or INACTIVE and reports it to the
 * listener. The add button hides once the field count reaches maxTextFieldCount.
 * setTextFieldsWithData rebuilds the fields from saved strings, and getDataFromTextFields reads
 * back the non-empty ones.
 */
package com.fensanix.kegel.views

import android.animation.LayoutTransition
import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.children
import com.fensanix.kegel.R
import com.fensanix.kegel.databinding.ItemStepDynamicButtonBinding
import com.fensanix.kegel.databinding.ItemStepDynamicTextBinding
import com.fensanix.kegel.extensions.setDebounceClick
import com.google.android.material.textfield.TextInputLayout

class StepDynamicView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var maxTextFieldCount: Int = 0
    private var textFieldHint: String = ""
    private var addButtonText: String = ""
    // Starts at 1 because init creates one field.
    private var currentTextFieldCount = 1
    // Linked map, so values come back in the order their keys were first written, not in on-screen
    // order.
    private val stepStringsMap: MutableMap<Int, String> = linkedMapOf()
    private var stepButton: ViewGroup? = null
    private var listener: StepDynamicViewListener? = null
    private var minToBeActive: Int = 0

    init {
        context.obtainStyledAttributes(
            attrs,
            R.styleable.StepDynamicView,
            0,
            0
        ).run {
            try {
                maxTextFieldCount =
                    getInt(R.styleable.StepDynamicView_maxTextFieldCount, 0)
                textFieldHint =
                    getString(R.styleable.StepDynamicView_textFieldHint).orEmpty()
                addButtonText =
                    getString(R.styleable.StepDynamicView_addButtonText).orEmpty()
            } finally {
                recycle()
            }
        }
        // The button is added before the first field, so that field's index is childCount - 1 = 0
        // and it lands in front of the button.
        layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        layoutTransition = LayoutTransition()

        addButton()
        addTextField()
    }

    fun setTextFieldsWithData(data: List<String>) {
        // Animations are switched off while the fields are rebuilt in bulk and switched back on at
        // the end.
        layoutTransition = null
        // Blank strings are dropped and the list is capped, e.g. ["a", "", "b", "c"] with a max of
        // 2 gives ["a", "b"], while a max of 0 always gives an empty list.
        val filteredData = data.filter { it.isNotEmpty() }.take(maxTextFieldCount)

        if (filteredData.isEmpty()) return

        // Copies the children first, because removing views while walking the live sequence would
        // skip some.
        children.toList().forEach { view ->
            if (view is TextInputLayout) {
                removeView(view)
            }
        }
        stepStringsMap.clear()
        currentTextFieldCount = filteredData.size

        // For example, 2 saved strings with a max of 3 keep the button visible, while 3 strings
        // hide it.
        if (currentTextFieldCount >= maxTextFieldCount) {
            stepButton?.visibility = View.GONE
        } else {
            stepButton?.visibility = View.VISIBLE
        }
        // Once the fields are removed, only the button remains at position 0, so explicit indexes
        // 0..n-1 put the fields in front of it. setText fires afterTextChanged, which refills the
        // map and reports the state. Passing false keeps onTextFieldAdded quiet.
        filteredData.forEachIndexed { index, s ->
            addTextField(index, false).editText?.setText(s)
        }

        layoutTransition = LayoutTransition()
    }

    fun getDataFromTextFields(): List<String> {
        // Blank entries are left out, so the result can be shorter than the number of fields.
        return stepStringsMap.values.filter { it.isNotEmpty() }
    }

    private fun addButton() {
        val layoutInflater = LayoutInflater.from(context)
        val binding = ItemStepDynamicButtonBinding.inflate(layoutInflater, this, false)
        val addButton = binding.root
        stepButton = addButton
        binding.title.text = addButtonText
        addButton.setDebounceClick {
            // Counts before checking, e.g. with a max of 3 the first click makes 2 and the second
            // makes 3, which hides the button.
            currentTextFieldCount++
            if (currentTextFieldCount >= maxTextFieldCount) {
                addButton.visibility = View.GONE
            }
            addTextField()
        }
        this.addView(addButton)
    }

    // Without an index the field is inserted just before the add button
    private fun addTextField(
        index: Int? = null,
        invokeListener: Boolean = true
    ): TextInputLayout {
        // With no index, childCount - 1 is the button's position, and both calls read the same
        // count because nothing has been added between them. That position also becomes the
        // field's key in stepStringsMap.
        val textField = getTextField(index ?: childCount - 1)
        addView(textField, index ?: childCount - 1)
        if (invokeListener) listener?.onTextFieldAdded()
        return textField
    }

    private fun getTextField(index: Int): TextInputLayout {
        val layoutInflater = LayoutInflater.from(context)
        val binding = ItemStepDynamicTextBinding.inflate(layoutInflater, this, false)
        allowNestedScrolling(binding, index)
        return binding.root
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun allowNestedScrolling(binding: ItemStepDynamicTextBinding, index: Int) {
        binding.root.editText?.hint = textFieldHint
        binding.root.editText?.setOnTouchListener { view, event ->
            if (view.hasFocus()) {
                // While focused, the field asks its parents not to intercept the gesture so it can
                // scroll its own text, and it releases that on ACTION_UP.
                view.parent.requestDisallowInterceptTouchEvent(true)
                when (event.action and MotionEvent.ACTION_MASK) {
                    MotionEvent.ACTION_UP ->
                        view.parent.requestDisallowInterceptTouchEvent(false)
                }
            } else {
                view.parent.requestDisallowInterceptTouchEvent(false)
            }
            // The add button is the last child, so the last text field sits right before it
            if (indexOfChild(binding.root) == childCount - 2) {
                listener?.onLastTextFieldClicked()
            }
            // Returning false lets the EditText go on with its normal touch handling.
            return@setOnTouchListener false
        }
        binding.root.editText?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val text = s?.toString()?.trim().orEmpty()
                // Writing to the same index replaces that field's earlier text.
                stepStringsMap[index] = text
                listener?.onStateChanged(stepDynamicState)
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {}

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {}
        })
    }

    // Example: with a minimum of 2, the texts ["a", ""] give one non-empty entry, so the state is
    // INACTIVE. The any-check keeps a minimum of 0 from counting all-blank fields as ACTIVE.
    private val stepDynamicState: StepDynamicState
        get() =
            if (isStepStringsMapNotEmpty() &&
                getDataFromTextFields().size >= minToBeActive) {
                StepDynamicState.ACTIVE
            } else {
                StepDynamicState.INACTIVE
            }

    private fun isStepStringsMapNotEmpty(): Boolean {
        return stepStringsMap.values.any { it.isNotEmpty() }
    }

    fun setListener(listener: StepDynamicViewListener) {
        this.listener = listener
    }

    fun getMaxTextFieldCount(): Int {
        return this.maxTextFieldCount
    }

    // Only used when the state is next computed, so nothing is reported right away.
    fun setMinToBeActive(amount: Int) {
        this.minToBeActive = amount
    }

    // Used by later add-button clicks and by setTextFieldsWithData. The visibility of the button
    // is not changed here.
    fun setMaxTextFieldCount(value: Int) {
        this.maxTextFieldCount = value
    }

    fun getTextFieldHint(): String {
        return this.textFieldHint
    }

    // The hint is applied only when a field is created, so existing fields keep their old hint.
    fun setTextFieldHint(value: String) {
        this.textFieldHint = value
    }

    fun getAddButtonText(): String {
        return this.addButtonText
    }

    // The button title is set only once, in addButton during init, so this value is just stored.
    fun setAddButtonText(value: String) {
        this.addButtonText = value
    }
}
