/*
 * File-private event names and payload keys for the survey. The three event texts are also written
 * inline as literals in the consent and answers-saved objects, so editing one copy does not change
 * the other.
 */
package com.fensanix.kegel.framework.managers.analytics

private const val EVENT_CONSENT_SHOWN = "IA Survey Consent Pop up Shown"
private const val EVENT_CONSENT_COMPLETED = "IA Survey Consent Pop up Completed"
private const val EVENT_ANSWERS_SAVED_SHOWN = "IA Survey Answers Saved Shown"

private const val KEY_STEP = "step"
private const val KEY_ANSWER = "answer"
private const val KEY_VERSION = "version"
