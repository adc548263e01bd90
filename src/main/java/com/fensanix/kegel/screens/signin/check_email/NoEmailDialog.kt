/*
 * Bottom sheet with a single button that dismisses it. It overrides isCanBackPress to false.
 */
package com.fensanix.kegel.screens.signin.check_email

import android.os.Bundle
import android.view.View
import com.fensanix.kegel.base.BaseBottomSheetFragment
import com.fensanix.kegel.databinding.DialogNoEmailBinding
import com.fensanix.kegel.extensions.onClick

class NoEmailDialog: BaseBottomSheetFragment<DialogNoEmailBinding>(DialogNoEmailBinding::class.java)  {

    override var isCanBackPress: Boolean = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.noEmailButton.onClick {
            dismiss()
        }
    }

}
