package com.fensanix.kegel.model

import com.fensanix.kegel.R
import com.fensanix.kegel.views.TimeProgressTextStep

class DarkBillingData {
    companion object {
        /**
         * Steps are listed with targetTimestamp falling by 10 000 ms each, from 43 000 down to 13
         * 000.
         */
        val steps = listOf(
            TimeProgressTextStep(
                stepHead = R.string.paywall_loader1_head,
                stepText = R.string.paywall_loader1_subhead,
                targetTimestamp = 43_000L
            ),
            TimeProgressTextStep(
                stepHead = R.string.paywall_loader2_head,
                stepText = R.string.paywall_loader2_subhead,
                targetTimestamp = 33_000L
            ),
            TimeProgressTextStep(
                stepHead = R.string.paywall_loader3_head,
                stepText = R.string.paywall_loader3_subhead,
                targetTimestamp = 23_000L
            ),
            TimeProgressTextStep(
                stepHead = R.string.paywall_loader4_head,
                stepText = R.string.paywall_loader4_subhead,
                targetTimestamp = 13_000L
            )
        )
    }
}
