/*
 * File-private event-name strings for shown privacy policy, terms of use and billing terms.
 */
package com.fensanix.kegel.framework.managers.analytics

private const val PRIVACY_POLICY_SHOWN = "Privacy Policy Shown"

private const val TERM_OF_USE_SHOWN = "Term of Use Shown"

private const val BILLING_TERMS_SHOWN = "Billing Terms Shown"
