/*
 * Builds a reusable bottom-aligned dialog with a title, a description and two buttons on top of a
 * view-binding layout. onCreateView inflates the binding through the constructor's factory and
 * applies the overridable title line limit and description gravity. onViewCreated then makes the
 * window transparent, anchors it to the bottom, and pads and sizes it by orientation. Subclasses
 * fill in texts and click handlers through protected members that write straight into the binding,
 * so these work only after onCreateView has run.
 */
package com.fensanix.kegel.base

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.fensanix.kegel.databinding.DialogFragmentBaseBinding
import com.fensanix.kegel.extensions.isPortraitOrientation
import com.fensanix.kegel.extensions.toDp
import com.fensanix.kegel.framework.managers.analytics.AnalyticsData
import com.fensanix.kegel.framework.managers.analytics.AnalyticsLogger
import org.koin.android.ext.android.inject

/**
 * These values go through toDp in setupDialogPaddings and setupDialogSize, and the height is used
 * only in portrait.
 */
private const val GENERAL_DIALOG_MARGIN_LANDSCAPE = 48
private const val HORIZONTAL_DIALOG_MARGIN_PORTRAIT = 16
private const val BOTTOM_DIALOG_MARGIN_LANDSCAPE = 16
private const val VERTICAL_DIALOG_MARGIN_PORTRAIT = 32
private const val DIALOG_HEIGHT_PORTRAIT = 520
private const val DEFAULT_TITLE_MAX_LINES_AMOUNT = 1

/**
 * Base bottom dialog fragment with a title, a description and two buttons.
 */
abstract class BaseTwoButtonDialogFragment(
    private val inflate: (LayoutInflater, ViewGroup?, Boolean) -> DialogFragmentBaseBinding =
        DialogFragmentBaseBinding::inflate
) : DialogFragment(), Analyzed {

    override val logger: AnalyticsLogger by inject()

    override val logScreenShownEvent: AnalyticsData.SingleEvent? = null

    /**
     * Lazy, so findNavController is not called until navigateUp first needs it, after the fragment
     * is attached.
     */
    private val navigationController: NavController by lazy { findNavController() }

    /**
     * Read in onViewCreated; with the default false the dialog cannot be cancelled with the back
     * key.
     */
    protected open val shouldBeCancelable: Boolean = false

    override var isScreenShownLogged: Boolean = false

    protected open val titleMaxLinesAmount: Int = DEFAULT_TITLE_MAX_LINES_AMOUNT

    protected open val descriptionGravity: Int = Gravity.CENTER_HORIZONTAL

    /**
     * Each text setter writes to the binding, so assigning one before onCreateView throws because
     * binding is not yet initialized.
     */
    protected var title: String = EMPTY_STRING
        set(value) {
            field = value
            binding.dialogTitleTV.text = value
        }

    protected var description: String = EMPTY_STRING
        set(value) {
            field = value
            binding.dialogDescriptionTV.text = value
        }

    protected var mainButtonText: String = EMPTY_STRING
        set(value) {
            field = value
            binding.dialogMainButton.text = value
        }

    protected var secondaryButtonText: String = EMPTY_STRING
        set(value) {
            field = value
            binding.dialogSecondaryButton.text = value
        }

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: DialogFragmentBaseBinding

    /**
     * Setting a listener replaces the previous one, because a view holds only one click listener.
     */
    protected fun onMainButtonClick(click: (View) -> Unit) {
        binding.dialogMainButton.setOnClickListener { click(it) }
    }

    protected fun setMainButtonColor(colorStateList: ColorStateList) {
        binding.dialogMainButton.backgroundTintList = colorStateList
    }

    protected fun onSecondaryButtonClick(click: (View) -> Unit) {
        binding.dialogSecondaryButton.setOnClickListener { click(it) }
    }

    protected fun navigateUp() = navigationController.navigateUp()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Passing false means the inflated root is not added to the container here; the fragment
        // returns it instead.
        binding = inflate.invoke(inflater, container, false)

        // Runs only after binding is assigned, because setupUI reads the overridable line limit
        // and gravity into it.
        setupUI()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.apply {
            setCancelable(shouldBeCancelable)

            // Transparent, bottom-aligned window with custom paddings and size
            window?.apply {
                // With a transparent background, the decor-view padding shows as empty space
                // around the layout.
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                setGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)

                setupDialogPaddings()
                setupDialogSize()
            }
        }
    }

    private fun Window.setupDialogPaddings() {
        context.apply {
            val horizontalMargin: Int
            val verticalMargin: Int
            if (isPortraitOrientation()) {
                horizontalMargin = toDp(HORIZONTAL_DIALOG_MARGIN_PORTRAIT)
                verticalMargin = toDp(VERTICAL_DIALOG_MARGIN_PORTRAIT)
            } else {
                horizontalMargin = toDp(GENERAL_DIALOG_MARGIN_LANDSCAPE)
                verticalMargin = toDp(BOTTOM_DIALOG_MARGIN_LANDSCAPE)
            }
            // The top padding reuses the horizontal margin, and only the bottom uses the vertical
            // one. In portrait this gives toDp(16) on the left, top and right and toDp(32) at the
            // bottom; in landscape it gives toDp(48) on three sides and toDp(16) at the bottom.
            decorView.setPadding(horizontalMargin, horizontalMargin, horizontalMargin, verticalMargin)
        }
    }

    private fun Window.setupDialogSize() {
        context.apply {
            // Portrait gets a fixed toDp(520) height, while landscape fills the window height
            // inside the padding.
            val dialogHeight =
                if (isPortraitOrientation()) toDp(DIALOG_HEIGHT_PORTRAIT)
                else MATCH_PARENT
            setLayout(MATCH_PARENT, dialogHeight)
        }
    }

    override fun onResume() {
        super.onResume()
        // Called on every resume, not only the first.
        sendShownLog()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Called on each view teardown, as the counterpart of the sendShownLog call in onResume.
        resetShownState()
    }

    private fun setupUI() = with(binding) {
        dialogTitleTV.maxLines = titleMaxLinesAmount
        dialogDescriptionTV.gravity = descriptionGravity
    }

}
