/*
 * Shows a Google no-Wi-Fi bottom sheet whose okay button dismisses it, and sets the base sheet's
 * isCanBackPress flag to false. It takes no arguments, so nothing reaches it through a Bundle.
 */
package com.fensanix.kegel.screens.main.register.dialog.nowifi

import android.os.Bundle
import android.view.View
import com.fensanix.kegel.base.BaseBottomSheetFragment
import com.fensanix.kegel.databinding.DialogGoogleNoWifiBinding
import com.fensanix.kegel.extensions.onClick

class GoogleNoWifiDialog : BaseBottomSheetFragment<DialogGoogleNoWifiBinding>(
        DialogGoogleNoWifiBinding::class.java
) {

    companion object {
        const val TAG = "GoogleNoWifiDialog"

        fun newInstance() = GoogleNoWifiDialog()
    }

    // ---- Fields
    override var isCanBackPress = false

    // ---- Methods
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The okay button calls dismiss(), and it is the only dismiss path this sheet adds.
        binding.okayButton.onClick {
            dismiss()
        }
    }
}
