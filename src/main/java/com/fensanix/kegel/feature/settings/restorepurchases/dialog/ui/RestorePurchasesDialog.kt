/*
 * Shows a restore-purchases bottom sheet with a single okay button. Both that button and
 * cancelling the sheet close it and report onDismissed to a callback. The callback is nullable, so
 * nothing is reported if setCallback is not called before the sheet closes.
 */
package com.fensanix.kegel.feature.settings.restorepurchases.dialog.ui

import android.content.DialogInterface
import android.os.Bundle
import android.view.View

import com.fensanix.kegel.base.BaseBottomSheetFragment
import com.fensanix.kegel.databinding.DialogRestorePurchaseBinding
import com.fensanix.kegel.extensions.onClick

class RestorePurchasesDialog :
    BaseBottomSheetFragment<DialogRestorePurchaseBinding>(DialogRestorePurchaseBinding::class.java) {

    override var isCanBackPress: Boolean = false

    private var restorePurchaseDialogCallback: RestorePurchaseDialogCallback? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            restorePurchaseOkayButton.onClick {
                // dismiss() does not trigger onCancel, so the callback below is the only
                // notification for the button path.
                dialog?.dismiss()
                restorePurchaseDialogCallback?.onDismissed()
            }
        }
    }

    fun setCallback(restorePurchaseDialogCallback: RestorePurchaseDialogCallback) {
        this.restorePurchaseDialogCallback = restorePurchaseDialogCallback
    }

    /**
     * This runs when the sheet is cancelled rather than dismissed by the button, giving the second
     * close path its single notification.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        restorePurchaseDialogCallback?.onDismissed()
    }

    companion object {
        fun newInstance(): RestorePurchasesDialog {
            return RestorePurchasesDialog()
        }

        const val TAG = "RestorePurchasesDialog"
    }
}
