/*
 * Shows one legal text (privacy policy, billing terms or terms of use), chosen by an integer
 * navigation argument that holds a Type ordinal. setupView fills the toolbar title and the body
 * from the matching string resources and wires the back button. The screen-shown analytics event
 * is named from the same ordinal through Type's logEventName.
 */
package com.fensanix.kegel.screens.profile.settings

import androidx.annotation.StringRes
import androidx.navigation.fragment.navArgs
import com.fensanix.kegel.R
import com.fensanix.kegel.base.BaseFragment
import com.fensanix.kegel.databinding.FragmentAgreementsBinding
import com.fensanix.kegel.extensions.dispatchBackPressed
import com.fensanix.kegel.extensions.setTextId
import com.fensanix.kegel.framework.managers.analytics.AnalyticsData

class AgreementsFragment : BaseFragment<FragmentAgreementsBinding>(FragmentAgreementsBinding::class.java) {

    private val args: AgreementsFragmentArgs by navArgs()

    override fun setupView() {
        super.setupView()
        // The argument is compared against ordinals, so it must follow Type's declaration order,
        // and an unmatched value leaves the title and body unset.
        when (args.agreementType) {
            Type.PRIVACY_POLICY.ordinal -> setDataToViews(R.string.privacy_policy, R.string.privacy_policy_text)
            Type.BILLING_TERMS.ordinal -> setDataToViews(R.string.billing_terms, R.string.billing_terms_text)
            Type.TERMS_CONDITIONS.ordinal -> setDataToViews(R.string.terms_and_condition, R.string.terms_and_condition_text)
        }

        binding.agreementsToolbar.setBackButtonVisibility(true)
        binding.agreementsToolbar.backButton.setOnClickListener {
            dispatchBackPressed()
        }
    }

    private fun setDataToViews(
        @StringRes title: Int,
        @StringRes body: Int,
    ) {
        binding.agreementsToolbar.setShowText(getString(title))
        binding.agreementsToolbar.setAutoSizeTextTypeUniformAndMaxLines()
        binding.agreementsBody.setTextId(body)
    }

    override val logScreenShownEvent: AnalyticsData.SingleEvent
        get() = AnalyticsData.SingleEvent(getEventName(args.agreementType))

    companion object {
        // Indexes Type.entries by ordinal, so 1 gives "Billing Terms Shown", and a value outside
        // 0..2 throws an index exception.
        fun getEventName(eventName: Int) = Type.entries[eventName].logEventName

        @Suppress("Unused")
        enum class Type(
            val logEventName: String,
        ) {
            PRIVACY_POLICY("Privacy Policy Shown"),
            BILLING_TERMS("Billing Terms Shown"),
            TERMS_CONDITIONS("Term of Use Shown"),
        }
    }
}
