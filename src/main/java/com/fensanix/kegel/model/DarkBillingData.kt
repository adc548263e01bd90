/*
 * Holds a fixed list of four timed loader steps, each pairing a title string, a subtitle string
 * and a time in milliseconds.
 */
package com.fensanix.kegel.model

import com.fensanix.kegel.R
import com.fensanix.kegel.views.TimeProgressTextStep

/**
 * The class has no instance members; the steps are read as DarkBillingData.steps.
 */
class DarkBillingData {
    /**
     * Step n uses the paywall_loader n head and subhead strings, for n from 1 to 4.
     */
    companion object {
        /**
         * Steps are listed with time falling by 10 000 ms each, from 43 000 down to 13
         * 000.
         */
        val steps = listOf(
            TimeProgressTextStep(
                titleId = R.string.paywall_loader1_head,
                subtitleId = R.string.paywall_loader1_subhead,
                time = 43_000L
            ),
            TimeProgressTextStep(
                titleId = R.string.paywall_loader2_head,
                subtitleId = R.string.paywall_loader2_subhead,
                time = 33_000L
            ),
            TimeProgressTextStep(
                titleId = R.string.paywall_loader3_head,
                subtitleId = R.string.paywall_loader3_subhead,
                time = 23_000L
            ),
            TimeProgressTextStep(
                titleId = R.string.paywall_loader4_head,
                subtitleId = R.string.paywall_loader4_subhead,
                time = 13_000L
            )
        )
    }
}
